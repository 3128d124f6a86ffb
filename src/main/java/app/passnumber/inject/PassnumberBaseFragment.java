package app.passnumber.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.auth.passnumber.PassnumberFragment;
import com.meldenia.coopcomponents.base.BaseCoroutineFragment;

import app.state.LoadingErrorState;

/**
 * The attach flow matches InjectedBaseFragment, but injection goes through
 * PassnumberFragmentInjector.
 */
public abstract class PassnumberBaseFragment<T extends LoadingErrorState> extends BaseCoroutineFragment<T> implements xp.c_2 {

    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextVerified;
    private volatile up.f_2 componentManager;
    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        // If super.onAttach reaches onAttach(Activity), that nested call already runs both steps.
        // The guards make these repeats no-ops.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised first, so a failing injection leaves it set and is never retried.
            injected = true;

            ((PassnumberFragmentInjector) this.generatedComponent())
                    .injectPassnumberFragment(
                            (PassnumberFragment) xp.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Rejects a later attach whose Activity differs from what up.f_2.d returns for the
        // existing wrapper.
        xp.d_2.c(
                contextWrapper == null
                        || up.f_2.d(contextWrapper) == context,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = up.f_2.b(super.getContext(), this);
            contextVerified = qp.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // No host context yet and the context fix is not enabled
        if (super.getContext() == null && !contextVerified) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return tp.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the superclass inflater untouched and returns a copy bound to the
        // given context.
        return layoutInflater.cloneInContext(
                up.f_2.c(layoutInflater, this));
    }

    public final up.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The field is rechecked inside the lock, and being volatile makes the published
                // manager visible to other threads.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected up.f_2 createComponentManager() {
        return new up.f_2(this);
    }

}
