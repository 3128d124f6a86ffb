/*
 * Adds Hilt field injection to a base fragment. A FragmentComponentManager is built lazily, and
 * the fragment's context is wrapped so Hilt can resolve the component. On attach, the fragment
 * injects once by casting the generated component to AccountLockedInjector and itself to
 * AccountLockedSimSwapFragment. Both onAttach overloads run initContext and then injectFragment,
 * and the injected flag stops a later attach from injecting again. getContext, the layout inflater
 * and the default ViewModel factory all go through Hilt's wrappers.
 */
package account.locked;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopauthentication.registration.account_locked.AccountLockedSimSwapFragment;
import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T> implements GeneratedComponentManager {

    /**
     * Null until first attach, then built once by initContext and reused.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds whether the get-context fix is disabled; when true, getContext keeps returning the
     * wrapper after super.getContext() becomes null.
     */
    private boolean componentAvailable;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injection happen at most once per instance, however many times onAttach runs.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper bound to an earlier activity must not be reused with a different one, so that
        // case throws IllegalStateException; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    private void initContext() {
        // Only the first call builds the wrapper, so every later attach reuses the context
        // captured then.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the {@link FragmentComponentManager} used by this fragment, creating it lazily.
     */
    public final FragmentComponentManager getComponentManager() {
        // The unsynchronized read skips the lock once the manager exists, and the second check
        // inside the lock stops two threads from both creating one.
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
     * Creates the {@link FragmentComponentManager} used by this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable hook, called at most once per instance and only while componentLock is held.
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Set before injecting, so even if inject throws, later attaches skip it; the concrete
        // class must be an AccountLockedSimSwapFragment or the cast below throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((AccountLockedInjector) this.generatedComponent()).inject(((AccountLockedSimSwapFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so calling this before attach still creates the
        // manager.
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without an attached context this returns null unless the get-context fix is disabled.
        if(super.getContext() == null && !componentAvailable) {
            return null;
        }
        // Makes sure the wrapper exists even when getContext is called before onAttach has set it
        // up.
        initContext();
        return contextWrapper;
    }

    @NonNull
    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt can create injected ViewModels, with the base factory
        // still used for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
