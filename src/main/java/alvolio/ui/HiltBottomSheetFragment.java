/*
 * Base bottom sheet dialog fragment that ties itself to a Hilt fragment component and injects
 * itself when attached. Both onAttach overloads create the context wrapper once and then call
 * inject, which fetches the component lazily built by componentManager and passes this instance to
 * the component's onCardAction. getContext and onGetLayoutInflater hand out the wrapped context
 * instead of the plain one. getDefaultViewModelProviderFactory layers Hilt's factory over the
 * superclass default.
 */
package alvolio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built lazily by componentManager; volatile so the unlocked first read in the double-checked
     * locking sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    private boolean hasParentContext;
    private ContextWrapper contextWrapper;
    /**
     * Guards inject so onCardAction runs at most once per instance, even when both onAttach
     * overloads fire.
     */
    private boolean injected = false;

    /**
     * Called when the fragment is first attached to a context.
     *
     * @param context The context hosting the fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // checkState throws unless no wrapper exists yet or the existing wrapper resolves to this
        // same activity, so a wrapper bound to an earlier activity is never reused.
        boolean valid = (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity);
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Runs only while contextWrapper is null, so the wrapper and hasParentContext are fixed by
        // the first call that finds it unset.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the component manager for this fragment.
     *
     * @return The new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a call back into inject during onCardAction does not inject
            // a second time.
            injected = true;
            CardActionListener injector = (CardActionListener) generatedComponent();
            // The concrete instance must be an FdDatePickerBottomSheetFragment, or this cast
            // throws ClassCastException.
            FdDatePickerBottomSheetFragment fragment = (FdDatePickerBottomSheetFragment) UnsafeCasts.unsafeCast(this);
            injector.onCardAction(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the wrapped context, or null when not attached.
     *
     * @return The context wrapper.
     */
    @Override
    public Context getContext() {
        // A detached fragment reports null unless hasParentContext is set; otherwise the wrapper
        // is created on demand and returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Wraps the default view model factory with the Hilt one.
     *
     * @return The view model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater gracefulInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy of the superclass inflater whose context is a component wrapper built
        // around that inflater, leaving the original inflater unchanged.
        return gracefulInflater.cloneInContext(FragmentComponentManager.createContextWrapper(gracefulInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer null check skips the lock once the manager exists, and
        // the inner one stops two threads that both saw null from each calling
        // createComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
