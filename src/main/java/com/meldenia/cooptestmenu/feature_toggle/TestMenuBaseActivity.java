/*
 * Hilt base activity for the test menu. The constructor registers a context-available listener, so
 * members are injected into the concrete TestMenuActivity during super.onCreate, before
 * initSavedStateHandleHolder runs. A single ActivityComponentManager is built lazily and supplies
 * both the generated component and the SavedStateHandleHolder, which onDestroy clears. Default
 * ViewModel creation is routed through Hilt's activity factory.
 */
package com.meldenia.cooptestmenu.feature_toggle;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class TestMenuBaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that the double-checked locking in componentManager sees a fully
     * constructed instance from any thread.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Limits injection to the first call of inject, whether it comes from the context listener or
     * from a direct call.
     */
    private boolean injected;

    /**
     * The constructor is package-private, so only classes in this package can extend this
     * activity.
     */
    TestMenuBaseActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TestMenuBaseActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Runs only when the application is a GeneratedComponentManager. Otherwise the holder stays null, which is why
        // onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default creation extras; a valid
            // holder keeps the extras it already has.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Subclasses can override this to supply a different manager. It runs only inside the locked
     * section of componentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the inject call, so a reentrant call during injection returns
            // early. Both casts throw ClassCastException unless the component implements
            // TestMenuActivityInjector and this object is a TestMenuActivity.
            this.injected = true;
            ((TestMenuActivityInjector) generatedComponent()).inject((TestMenuActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected
        // members.
        this.initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }
}
