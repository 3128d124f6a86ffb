/*
 * Injection base for a coroutine fragment whose state type extends LoadingErrorState. Attaching
 * builds a context wrapper once and then performs a single injection through the generated
 * component, cast to PassnumberFragmentInjector with this instance cast to PassnumberFragment. A
 * lazily created FragmentComponentManager, guarded by double-checked locking, supplies that
 * component. getContext and the layout inflater expose wrapped contexts, and view models come from
 * Hilt's fragment factory.
 */
package app.passnumber.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.auth.passnumber.PassnumberFragment;
import com.meldenia.coopcomponents.base.BaseCoroutineFragment;

import state.LoadingErrorState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PassnumberBaseFragment<T extends LoadingErrorState> extends BaseCoroutineFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Monitor used only for the first creation of componentManager.
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Records Hilt's getContext flag when the wrapper is made; when true, getContext does not
     * return null even with no host context.
     */
    private boolean contextVerified;
    /**
     * Volatile, so that a thread reading outside the lock never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards against repeated injection, because super.onAttach(Context) also reaches
     * onAttach(Activity), and both overloads call inject.
     */
    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The order is wrapper, then injection; repeating either step after the first attach has
        // no effect.
        ensureContext();
        inject();
    }

    /**
     * Marks the instance as injected before the casts, so later calls skip the body; a component
     * not implementing PassnumberFragmentInjector, or a subclass that is not a PassnumberFragment,
     * throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((PassnumberFragmentInjector) this.generatedComponent())
                    .injectPassnumberFragment(
                            (PassnumberFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Rejects a later attach whose Activity differs from what FragmentComponentManager.findActivity returns for the
        // existing wrapper.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == context,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        inject();
    }

    /**
     * Builds the wrapper from the current host context only while none exists; afterwards the
     * first wrapper is reused.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextVerified = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Forwards to the manager from componentManager(), creating it on first use.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // No host context yet and the context fix is not enabled
        if (super.getContext() == null && !contextVerified) {
            return null;
        }
        // Past the null guard, the caller gets the wrapper rather than the host context, and one
        // is created if absent.
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default, so injected view models can be
        // built for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context wrapper tied to this fragment before
        // cloning it.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The lock is taken only while the field is still null, and the second null check under it
     * ensures a single manager per instance.
     */
    public final FragmentComponentManager componentManager() {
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
     * Hook that subclasses can override; componentManager invokes it no more than once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

}
