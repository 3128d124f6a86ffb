/*
 * Gives a Hilt-style fragment base its own component. On attach it wraps the host context, then
 * injects the fragment once through the component obtained from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out context wrappers bound to
 * this fragment, and the default ViewModel factory is routed through Hilt's fragment factory. The
 * wrapper must exist before injection, so each onAttach overload initialises it first.
 */
package biometric;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopauthentication.registration.setup_biometrics.SetUpBiometricsFragment;
import com.meldenia.coopcomponents.base.BaseCoroutineFragment;
import state.LoadingErrorState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseFragment<T extends LoadingErrorState> extends BaseCoroutineFragment<T>
        implements GeneratedComponentManagerHolder {

    // Context wrapper bound to this fragment's component.
    private ContextWrapper contextWrapper;

    // Whether getContext keeps returning the wrapper after the fragment is detached.
    private boolean disableGetContext;

    // Lazily created component manager.
    private volatile FragmentComponentManager componentManager;

    // Lock to control the access upon componentManager.
    private final Object componentLock = new Object();

    // Store the injected status to avoid injecting twice (both onAttach overloads inject)
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattaching to a different Activity, because the cached wrapper and component
        // stay tied to the first one; a null wrapper means this is the first attach.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    private void initContextWrapper() {
        // Built only once, although both onAttach overloads call this and getContext may call it
        // again later.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        // The casts require the subclass to be a SetUpBiometricsFragment and the component to
        // implement SetUpBiometricsComponent; any other type fails with a ClassCastException.
        if (!injected) {
            injected = true;
            ((SetUpBiometricsComponent) generatedComponent()).injectFragment((SetUpBiometricsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A null base context means the fragment is detached; in that state the wrapper is
        // returned only when disableGetContext is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper so that views it inflates receive a context bound to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check keeps two threads from both creating one.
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
