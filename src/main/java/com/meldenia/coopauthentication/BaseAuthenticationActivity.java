/*
 * Activity base that lazily creates a Hilt component for the activity and injects the subclass
 * once, as soon as a context is available. The constructor registers the injection listener, and
 * componentManager builds the shared ActivityComponentManager on first use. onCreate then links
 * the SavedStateHandleHolder, which onDestroy clears.
 */
package com.meldenia.coopauthentication;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.open_banking.OpenBankingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class of AuthenticationActivity that creates its component and injects its members.
 */
public abstract class BaseAuthenticationActivity extends OpenBankingActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the unlocked first read in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before injection, so inject calls injectActivity at most once per instance.
     */
    private boolean injected = false;

    BaseAuthenticationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener defers inject until the activity has a context, rather than running it
        // inside the constructor.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    private void initSavedStateHandleHolder() {
        // savedStateHandleHolder is assigned only when the application implements
        // GeneratedComponentManager; otherwise it stays null, which is why onDestroy checks for
        // null.
        if (this.getApplication() instanceof GeneratedComponentManager
                && (this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Extras are copied in only when the holder reports itself invalid; a valid holder is
            // left as it is.
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: only a caller that finds the manager missing takes the lock, and
        // later calls return the cached manager.
        if (this.componentManagerInstance == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    /**
     * Subclasses can override this to supply another manager; componentManager calls it at most
     * once, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so view models go through DefaultViewModelFactories.getActivityFactory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AuthenticationActivityComponent)this.generatedComponent()).injectActivity((AuthenticationActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is set up once the framework's own creation has
        // finished.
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
