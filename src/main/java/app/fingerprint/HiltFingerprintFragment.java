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

import app.component.Checks;
import app.component.ComponentLookup;
import app.component.GeneratedComponentManager;
import app.component.manager.ActivityComponentManager;
import app.context.ContextChecks;
import app.loading.LoadingErrorState;
import app.viewmodel.ViewModelFactories;

// Base class that wires dependency injection into FingerprintDialog.
public abstract class HiltFingerprintFragment<T extends LoadingErrorState> extends BaseCoroutineDialogFragment<T>
        implements GeneratedComponentManager {
    /**
     * Created once on first attach and kept afterwards; getContext() returns this wrapper instead
     * of the raw context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded with the wrapper; it lets getContext() keep returning the wrapper after
     * super.getContext() goes null.
     */
    private boolean contextAvailable;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Both onAttach overloads may run for one attach, so initContext() and injectDialog() must
     * tolerate repeat calls.
     */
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
        // Re-attaching to a different activity would leave the wrapper and injected state tied to
        // the old one.
        Checks.check(
                contextWrapper == null
                        || ActivityComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectDialog();
    }

    private void initContext() {
        // Runs only once; later attaches reuse the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = ActivityComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = ContextChecks.isAvailable(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no context now and none was available at first init.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapped so that ViewModels created through the default factory can take part in
        // injection.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned with the component-aware context so that inflated views see the injected graph.
        return layoutInflater.cloneInContext(
                ActivityComponentManager.createInflaterContext(layoutInflater, this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking; the volatile field makes a manager built by one thread fully
        // visible to the others.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectDialog() {
        if (!injected) {
            // Set before injecting, so injection never repeats, even if inject() throws.
            injected = true;
            FingerprintDialogInjector injector = ((FingerprintDialogInjector) generatedComponent());
            // Throws ClassCastException unless the lookup result is a FingerprintDialog.
            FingerprintDialog dialogFragment = ((FingerprintDialog) ComponentLookup.lookup(this));
            injector.inject(dialogFragment);
        }
    }
}
