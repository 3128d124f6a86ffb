/*
 * Connects a Dagger Hilt component to the fragment lifecycle and injects the registration-success
 * fragment once it is attached. On attach it wraps the host context, then gets the component from
 * the lazily built manager and passes itself to injectFragment. The context, the inflater and the
 * ViewModel factory it hands out are all component-aware.
 */
package app.registration.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopauthentication.registration.success.RegistrationSuccessFragment;
import com.meldenia.coopcomponents.base.BaseCoroutineFragment;

import state.LoadingErrorState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<T extends LoadingErrorState> extends BaseCoroutineFragment<T> implements GeneratedComponentManager {

    /**
     * The context wrapper handed out by {@link #getContext()}.
     */
    private ContextWrapper contextWrapper;

    /**
     * The component manager, created once on first use.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * A lock used to guarantee the component manager is only created once.
     */
    private final Object componentLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity, because the wrapper is built only once and
        // would still point at the first host.
        Preconditions.checkState(
                        contextWrapper == null
                                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    /**
     * Set from the context-fix flag when the wrapper is built; getContext reads it once the parent
     * context is gone.
     */
    private boolean parentContextAvailable;

    /**
     * Guards injection so that the two onAttach overloads, which may both run, inject at most once
     * per instance.
     */
    private boolean injected = false;

    /**
     * Creates the {@link #contextWrapper} if it doesn't exist yet.
     */
    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Once created, the wrapper is kept for later calls even after detach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant or failed call is never repeated.
            // The component must implement RegistrationSuccessFragmentInjector, or the cast
            // throws.
            injected = true;

            ((RegistrationSuccessFragmentInjector) generatedComponent()).injectFragment(((RegistrationSuccessFragment) UnsafeCasts.unsafeCast(this)));
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a parent context, return null unless the context check allowed going on.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        // When a parent context exists, this creates the wrapper if onAttach has not done so yet.
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt's fragment factory, which receives the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns a layout inflater that creates views in the context of the component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily creates and retrieves the component manager.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new {@link FragmentComponentManager}; subclasses may override this.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

}
