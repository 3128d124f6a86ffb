/*
 * Adds Hilt injection to a fragment base class. Either onAttach overload wraps the host context
 * once. It then injects the fragment a single time through the component from a lazily built
 * FragmentComponentManager, cast to CallUsComponentInjector. After that, getContext and the layout
 * inflater hand out the wrapped context, and the default ViewModel factory goes through Hilt's
 * fragment factory.
 */
package app.callus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;
import com.meldenia.coopcomponents.call_us.CallUsComponentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CallUsBaseFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T>
        implements GeneratedComponentManager {

    public CallUsBaseFragment() {
    }

    /**
     * Volatile so that, under the double-checked locking in getComponentManager, other threads
     * never see a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Holds whether Hilt's getContext fix is disabled; when true, getContext keeps returning the
     * wrapper even while the host context is null.
     */
    private boolean contextReady;
    /**
     * Both onAttach overloads call injectFragment, so this flag keeps injection to once per
     * fragment instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, that is, when the same
        // instance is attached to a new host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }

    private void initContext() {
        // Built only once; later calls keep the first wrapper, which the activity check in
        // onAttach(Activity) compares against.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager by default.
     * This method can be overridden by subclasses to provide a custom {@link FragmentComponentManager}.
     *
     * @return a new {@link FragmentComponentManager} instance
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment once.
     * This method is invoked from onAttach and performs dependency injection
     * using the component obtained from {@link #generatedComponent()}.
     * It casts the fragment with {@link UnsafeCasts#unsafeCast(Object)} to
     * {@link CallUsComponentFragment} before injecting it using {@link CallUsComponentInjector}.
     */
    protected void injectFragment() {
        if (!injected) {
            // Set before injecting, so a failure during inject is not retried by a later attach.
            injected = true;

            CallUsComponentInjector callUsComponentInjector = ((CallUsComponentInjector) generatedComponent());
            CallUsComponentFragment fragment = (CallUsComponentFragment) UnsafeCasts.unsafeCast(this);
            callUsComponentInjector.inject(fragment);

        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
    // Before attach this returns null unless the fix is disabled; contextReady is only true after
    // initContext has built a wrapper, so the fall-through never wraps a null context.
    if (super.getContext() == null && !contextReady) {
        return null;
    }
    initContext();
    return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the delegate, so Hilt's fragment factory wraps it
        // rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper tied to this fragment rather than the
        // bare host context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
