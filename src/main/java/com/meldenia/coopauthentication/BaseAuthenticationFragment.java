/*
 * Fragment base that injects the subclass through a Hilt fragment component and hands out a
 * wrapped context. Both onAttach overloads create the wrapper once in ensureContext and then
 * inject once. getContext and onGetLayoutInflater return contexts made by
 * FragmentComponentManager.createContextWrapper, and getComponentManager builds the shared
 * FragmentComponentManager lazily.
 */
package com.meldenia.coopauthentication;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class of AuthenticationFragment that wraps its context and injects its members.
 */
public abstract class BaseAuthenticationFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T> implements GeneratedComponentManager {
    /**
     * True when FragmentGetContextFix is disabled for the host context; it decides what getContext
     * returns when the fragment has no base context.
     */
    private boolean contextCompatible;

    /**
     * Volatile, for the double-checked creation in getComponentManager.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Created on the first attach and kept for later attaches and getContext calls.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set before injecting, so a second onAttach does not inject again.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so any getContext call made while injecting
        // returns it.
        this.ensureContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach. On a later attach, the wrapped context must belong
        // to the same activity, and the result is passed to Preconditions.checkState with the message about
        // differing Contexts.
        boolean activityCheck = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(activityCheck, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectIfNeeded();
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, from the context the fragment was first
            // attached with.
            this.contextCompatible = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Overridable factory that getComponentManager calls at most once, under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AuthenticationFragmentComponent)(this.generatedComponent()))
                    .injectFragment((AuthenticationFragment)(UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context this returns null unless contextCompatible is true; in that case
        // it falls through to the wrapper from ensureContext.
        if (super.getContext() == null && !contextCompatible) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so view models go through DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {

        LayoutInflater ret = super.onGetLayoutInflater(bundle);

        // Returns a clone of the parent's inflater whose context comes from
        // FragmentComponentManager.createContextWrapper for this fragment. The parent's inflater itself is left
        // unchanged.
        return ret.cloneInContext(FragmentComponentManager.createContextWrapper(ret, this));

    }


}
