package com.meldenia.coopdashboard.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;

import up.f_2;

import xp.c_2;
import xp.d_2;

/**
 * T must extend ConsentRedirectionViewModel.
 */
public abstract class AccountsBaseFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T> implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes, and so does a repeat attach to the same activity. A different
    // activity fails, since a retained fragment would keep a stale wrapper.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    initializeContextWrapper();
    inject();
  }

  private void initializeContextWrapper() {
    // Set only on the first call. Later attaches reuse the wrapper and the disableGetContextFix
    // value read from the first context.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      disableGetContextFix = qp.a_2.a(super.getContext());
    }
  }

  public final f_2 componentManager() {
    // Double-checked locking. componentManager is volatile, so the unlocked read sees a fully
    // built instance and at most one is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject(), and this flag keeps the injection to a single run.
    if (!injected) {
      injected = true;
      ((AccountsFragmentInjector) generatedComponent()).injectAccountsFragment((AccountsFragment) xp.e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, stays null unless disableGetContextFix is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Also covers a call made before onAttach has built the wrapper.
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return tp.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the superclass inflater unchanged and gives the copy a different context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
