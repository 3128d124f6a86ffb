/*
 * Wires Hilt injection into the onboarding activity base class by registering a hook in the
 * constructor. The hook calls inject() once a context is available, which is before the activity's
 * own creation work completes. inject() obtains the activity component through componentManager(),
 * which builds the manager lazily and at most once. onCreate then ties a SavedStateHandleHolder to
 * the activity's view-model extras, and onDestroy clears it. The view-model factory is routed
 * through Hilt's activity factory.
 */
package com.meldenia.cooponboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.open_banking.OpenBankingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseOnboardingActivity extends OpenBankingActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes a manager built by one thread visible to other threads that read it outside
     * the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    /**
     * The listener must be registered at construction, before the activity creates its context, or
     * inject() would never run.
     */
    BaseOnboardingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without an application that supplies components, no holder is set up, and onDestroy
        // skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so an already valid
            // holder keeps its state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }


    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second test inside the lock stops two threads that both saw
        // null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to return a different manager. componentManager() calls it at
     * most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's factory instead of replacing it, so Hilt's activity factory receives
        // it as a fallback.
        return DefaultViewModelFactories.getActivityFactory(
            this,

            super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes repeated context-available callbacks inject only once.
        if (!injected) {
            injected = true;
            ((OnboardingActivityComponent) generatedComponent()).inject(((OnboardingActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so inject() has already run and the component manager exists.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the application check in initSavedStateHandleHolder failed. This
        // guard avoids calling clear() on null.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
