/*
 * Wires Hilt dependency injection into a splash activity. The constructor registers a listener, so
 * that once a context is available inject() asks the activity component to fill in the activity's
 * fields. componentManager() builds the component manager at most once, and generatedComponent(),
 * the view-model factory and the saved-state holder all share it. onCreate binds a
 * SavedStateHandleHolder after the superclass has run, and onDestroy clears it again.
 */
package com.meldenia.mainapp.features.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.notifications.BaseNotificationsActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableSplashActivity extends BaseNotificationsActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager
     * that another thread published under the lock.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InjectableSplashActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Context-available listeners fire from the androidx ComponentActivity's onCreate,
                // so injection happens inside super.onCreate, before initSavedStateHandleHolder
                // runs.
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        android.app.Application application = getApplication();
        // When the application does not implement GeneratedComponentManager, the holder stays null; onDestroy checks
        // for that.
        if (application instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default view-model creation extras; a
            // valid one is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated callback or a direct call does
            // nothing; the unchecked cast means the runtime object must be a SplashActivity.
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
