package com.meldenia.mainapp.features.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.notifications.BaseNotificationsActivity;

import up.g_2;

/**
 * Field injection is triggered from a context-available listener, so it completes before any
 * subclass code runs after super.onCreate.
 */
public abstract class InjectableSplashActivity extends BaseNotificationsActivity implements xp.c_2 {
    private g_2 savedStateHandleHolder;
    /**
     * Volatile together with the lock below ensures the manager is created at most once, even when
     * several threads call componentManager() concurrently.
     */
    private volatile up.a_2 cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so any later call to inject() does nothing.
     */
    private boolean injected = false;

    InjectableSplashActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        android.app.Application application = getApplication();
        // When the application does not implement xp.b_2, the holder stays null; onDestroy checks
        // for that.
        if (application instanceof xp.b_2) {
            savedStateHandleHolder = componentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final up.a_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
    }

    protected up.a_2 createComponentManager() {
        return new up.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return tp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) xp.e_2.a(this));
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
            savedStateHandleHolder.a();
        }
    }
}
