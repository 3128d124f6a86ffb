/*
 * Gives a fragment dependency injection through a Hilt component: on attach it wraps the host
 * context so the fragment's component can be found, then injects once by casting the generated
 * component to PassCodeInjector. Both onAttach overloads run the same two steps in order, wrapper
 * first and injection second, because the injection step asks the component manager for the
 * component. The component manager is built lazily once and then shared. View models go through
 * Hilt's default factory, and views are inflated with a wrapped inflater.
 */
package app.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopauthentication.passcode.PassCodeFragment;
import com.meldenia.coopcomponents.base.BaseCoroutineFragment;

import state.LoadingErrorState;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment<T extends LoadingErrorState> extends BaseCoroutineFragment<T> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Set from the get-context flag; when true, getContext keeps returning the wrapper even after
     * the base context is gone.
     */
    private boolean hasBaseContext = false;

    /**
     * Guards against the two onAttach overloads both injecting into the same instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this activity; re-attaching to a
        // different activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            PassCodeInjector injector = (PassCodeInjector) generatedComponent();
            // The injector accepts only PassCodeFragment, so concrete subclasses must be that
            // type.
            PassCodeFragment fragment = (PassCodeFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag off, there is no context to wrap, so null
        // is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        Context hiltContext = FragmentComponentManager.createContextWrapper(baseInflater, this);
        return baseInflater.cloneInContext(hiltContext);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
