/*
 * Lets a dialog fragment receive its dependencies from a Hilt fragment component when it attaches.
 * Both onAttach overloads wrap the host context once through initContext and then run
 * injectDialog. injectDialog gets the component from the lazily built FragmentComponentManager,
 * casts it to FingerprintDialogInjector and injects this instance as a FingerprintDialog.
 * getContext and onGetLayoutInflater hand out context wrappers tied to this fragment, and the
 * default ViewModel factory is routed through DefaultViewModelFactories.
 */
package app.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.auth.fingerprint.FingerprintDialog;
import com.meldenia.coopcomponents.base.BaseCoroutineDialogFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import state.LoadingErrorState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Base class that wires dependency injection into FingerprintDialog.
public abstract class HiltFingerprintFragment<T extends LoadingErrorState> extends BaseCoroutineDialogFragment<T>
        implements GeneratedComponentManager {
    /**
     * Created once in initContext from the base context, then reused for every later getContext
     * call.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
     * after the base context is gone.
     */
    private boolean contextAvailable;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach for the same instance skips injection.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectDialog();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would still hold the old wrapper, so that
        // case fails this check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectDialog();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, and unless the fix is disabled, null is returned
        // instead of the stale wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper built from this fragment, so views it inflates see
        // the fragment's context wrapper.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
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

    protected void injectDialog() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not a FingerprintDialogInjector or if
            // this instance is not a FingerprintDialog.
            FingerprintDialogInjector injector = ((FingerprintDialogInjector) generatedComponent());
            FingerprintDialog dialogFragment = ((FingerprintDialog) UnsafeCasts.unsafeCast(this));
            injector.inject(dialogFragment);
        }
    }
}
