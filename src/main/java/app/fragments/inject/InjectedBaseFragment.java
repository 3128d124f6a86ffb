package app.fragments.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopauthentication.registration.mobile_number_required.MobileNumberRequiredFragment;
import com.meldenia.coopcomponents.base.BaseViewModelFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;

/**
 * Both onAttach overloads run ensureContext and then inject. Guards in each stop a repeated attach
 * from building the wrapper or injecting a second time.
 */
public abstract class InjectedBaseFragment<T extends ConsentRedirectionViewModel> extends BaseViewModelFragment<T> implements xp.c_2 {

    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextVerified;
    private volatile up.f_2 componentManager;
    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Fails when a wrapper already exists and up.f_2.d(contextWrapper) is not this same
        // Activity instance.
        xp.d_2.c(
                contextWrapper == null
                        || up.f_2.d(contextWrapper) == context,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        inject();
    }

    /**
     * Only the first call builds the wrapper and records contextVerified. Later calls keep both
     * values unchanged.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = up.f_2.b(super.getContext(), this);
            contextVerified = qp.a_2.a(super.getContext());
        }
    }


    public final up.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checking again under the lock, together with the volatile field, keeps creation
                // to one manager per fragment.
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

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so an injection that throws is never retried.
            injected = true;

            ((MobileNumberRequiredFragmentInjector) this.generatedComponent())
                    .injectMobileNumberRequiredFragment(
                            (MobileNumberRequiredFragment) xp.e_2.a(this));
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
        return layoutInflater.cloneInContext(
                up.f_2.c(layoutInflater, this));
    }

}
