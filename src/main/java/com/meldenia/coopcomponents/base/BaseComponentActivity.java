/*
 * Activity base that lazily creates one ActivityComponentManager per instance and exposes its
 * generated component for dependency injection. The constructor registers a context-available
 * listener that calls inject, which casts that component to SecureActivityInjector and injects
 * this activity as a SessionTimeoutActivity at most once. onCreate links the manager's
 * SavedStateHandleHolder to the default ViewModel creation extras and onDestroy clears it, while
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package com.meldenia.coopcomponents.base;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.open_banking.OpenBankingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseComponentActivity extends OpenBankingActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {


    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer null check skips locking once the manager exists; the second check inside the
        // lock stops two racing threads from each creating one.
        if (componentManager == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    BaseComponentActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal(){
            addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    BaseComponentActivity.this.inject();
                }
            });
    }


        private void initSavedStateHandleHolder(){
                // This runs only when the application is a GeneratedComponentManager; otherwise
                // savedStateHandleHolder stays null, which is why onDestroy checks for null.
                if( this.getApplication() instanceof GeneratedComponentManager)
                {
                  savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                  // An invalid holder is given this activity's default ViewModel creation extras.
                  if(savedStateHandleHolder.isInvalid()){
                      savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
                  }
                }
        }


        /**
         * Called at most once per instance, from getComponentManager; subclasses may override it
         * to supply another manager.
         */
        protected ActivityComponentManager createComponentManager(){
            return new ActivityComponentManager(this);

       }



    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            SecureActivityInjector sessiontimeoutInjector = (SecureActivityInjector)generatedComponent();
            sessiontimeoutInjector.injectSecureActivity((SessionTimeoutActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
            }

    }
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.initSavedStateHandleHolder();

        }
        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (savedStateHandleHolder != null) {
                savedStateHandleHolder.clear();
            }

        }

}
