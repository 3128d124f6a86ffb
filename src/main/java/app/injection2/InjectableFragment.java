/*
 * Base fragment that lets Hilt supply dependencies to a SecurityUpdateFragment. On attach it wraps
 * the host context in a component-aware ContextWrapper once. It then injects at most once, by
 * casting the component from a lazily built FragmentComponentManager to FragmentInjector.
 * getContext, the default ViewModel factory and the layout inflater all go through Hilt wrappers,
 * so anything created through them can reach the fragment component. Both onAttach overloads call
 * initContext and then inject, in that order.
 */
package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopauthentication.ciam_security_update.SecurityUpdateFragment;
import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A base class for injectable Fragment.
 */
public abstract class InjectableFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T> implements GeneratedComponentManager {

    /**
     * Lock used only around the first creation of componentManager in getComponentManager.
     */
    private final Object componentLock = new Object();

    // Note, this is initialized lazily.
    private volatile FragmentComponentManager componentManager;

    /**
     * Set before the injector runs, and never reset, so repeated attaches inject only once. In
     * AndroidX, onAttach(Context) also calls the deprecated onAttach(Activity) when there is a
     * host activity, so both overloads fire for one attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because contextWrapper is still null. After that, the activity
        // behind the existing wrapper must be the new activity: the wrapper is never rebuilt, so a
        // fragment reattached to a second activity would keep the old one's context.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and the disableGetContext
     * flag are both set once, from the framework context at that moment.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Returns the component held by the lazily created manager; inject casts this result to
        // FragmentInjector.
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable factory, called at most once, by getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets a thread that skips the lock see a fully
        // built manager, and the second null check inside the lock stops two threads that both saw
        // null from creating two managers.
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
     * Injects this fragment's fields once; called from onAttach().
     */
    protected void inject() {
        // The flag is set before injecting, so a nested or repeated call to inject does nothing.
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            // This cast requires the concrete object to be a SecurityUpdateFragment. unsafeCast
            // only avoids the compile-time check, so any other subclass would fail here with a
            // ClassCastException.
            injector.injectFragment((SecurityUpdateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Null until initContext runs; after that it is the context getContext hands out.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper after the framework context has become null.
     */
    private boolean disableGetContext;

    @Override
    public Context getContext() {
        // Return null here if the super call returns null, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        // Covers a call that arrives while the framework context is set but before either onAttach
        // overload has reached initContext.
        initContext();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt as the delegate, so Hilt-aware ViewModels and
        // ordinary ones can both be created.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a Hilt context wrapper, so views inflated for this fragment get
        // a context tied to the fragment component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager
                .createContextWrapper(superLayoutInflater, this));
    }
}
