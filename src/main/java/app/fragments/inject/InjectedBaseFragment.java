/*
 * Injection base for a fragment whose view model extends ConsentRedirectionViewModel. On attach,
 * it wraps the host context once and then injects itself once through the generated component,
 * cast to MobileNumberRequiredFragmentInjector. The component comes from a
 * FragmentComponentManager that is created lazily under double-checked locking. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory is Hilt's
 * fragment factory layered over the inherited one.
 */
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedBaseFragment<T extends ConsentRedirectionViewModel> extends BaseViewModelFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Lock held only while componentManager() creates the manager for the first time.
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper from Hilt's flag; when true, getContext returns the wrapper
     * even without a host context.
     */
    private boolean contextVerified;
    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Lets inject run its body at most once, although both onAttach overloads call it and the
     * Context overload reaches the Activity one through super.
     */
    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then injection; both steps are idempotent, so a second pass through the
        // other overload does nothing more.
        ensureContext();
        inject();
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Fails when a wrapper already exists and FragmentComponentManager.findActivity(contextWrapper) is not this same
        // Activity instance.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == context,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        inject();
    }

    /**
     * Creates the wrapper only on the first call and keeps it after that, even if the host context
     * changes; for activities, the check in onAttach(Activity) rejects such a change.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextVerified = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Double-checked locking: the first read skips the lock once the manager exists, and the
     * second read under componentLock stops two threads from each creating one.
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
     * Overridable factory hook, called at most once per instance by componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the cast and the call, so a repeated call is a no-op; the component
     * must implement MobileNumberRequiredFragmentInjector and this must be a
     * MobileNumberRequiredFragment, or the cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((MobileNumberRequiredFragmentInjector) this.generatedComponent())
                    .injectMobileNumberRequiredFragment(
                            (MobileNumberRequiredFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        // Returns the component held by the lazily created manager.
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // No host context yet and the context fix is not enabled
        if (super.getContext() == null && !contextVerified) {
            return null;
        }
        // Once a host context exists or the flag is set, this returns the wrapper in place of the
        // raw host context, creating it if needed.
        ensureContext();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers Hilt's fragment factory over the inherited default, so view models requested here
        // can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a fresh wrapper on each call, so views inflated by this
        // fragment get the fragment-scoped context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
