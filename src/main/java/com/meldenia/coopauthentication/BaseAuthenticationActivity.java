package com.meldenia.coopauthentication;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.open_banking.OpenBankingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import internal.ComponentLookup;
import internal.ComponentManagerProvider;
import internal.GeneratedComponentManager;
import managers.ComponentManager;
import managers.SavedStateHandleHolder;
import viewmodels.ViewModelFactories;

/**
 * Hilt base class of AuthenticationActivity that creates its component and injects its members.
 */
public abstract class BaseAuthenticationActivity extends OpenBankingActivity implements GeneratedComponentManager {

    private volatile ComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, so injection runs when the context becomes
     * available without subclasses calling it.
     */
    BaseAuthenticationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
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
        // ComponentManagerProvider; otherwise it stays null, which is why onDestroy checks for
        // null.
        if (this.getApplication() instanceof ComponentManagerProvider
                && (this.savedStateHandleHolder = this.componentManager().b()).b()) {
            this.savedStateHandleHolder.c(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field makes the single created instance visible to
        // all threads, and it is created at most once.
        if (this.componentManagerInstance == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so view models go through ViewModelFactories.a.
        return ViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes repeated calls inject only once.
        if (!injected) {
            injected = true;
            ((AuthenticationActivityComponent)this.generatedComponent()).injectActivity((AuthenticationActivity)ComponentLookup.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is where the context listener has already triggered
        // injection.
        this.initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
