/*
 * Bottom sheet fragment base that wraps its context for dependency injection and injects itself
 * once when attached. Either onAttach overload creates the context wrapper if absent and then
 * calls injectOnce. injectOnce fetches the component from a lazily built FragmentComponentManager
 * and passes this fragment, cast to DatePickerBottomSheetDialogFragment, to the component's
 * onDetailsSelected. getContext returns the wrapped context, layout inflation uses a context
 * wrapped around this fragment, and the ViewModel factory goes through
 * DefaultViewModelFactories.getFragmentFactory with the superclass factory as its base. The
 * wrapper, the flag and the injected guard are each set once and kept for the fragment's lifetime.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.transfer.DetailsCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A {@link BottomSheetDialogFragment} which supports injection of dependencies
 * using Hilt.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Made once and reused; onAttach(Activity) compares the activity behind it with the new activity
   * to reject reattachment to a different one.
   */
  private ContextWrapper contextWrapper;
  /**
   * Result of the FragmentGetContextFix flag check taken when the wrapper is made; while it is
   * false, getContext returns null once the base context is gone.
   */
  private boolean isHiltContext;
  /**
   * Volatile so that the unlocked first read in componentManager sees a fully assigned manager
   * built by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injection call, so a repeated attach or a nested call made during injection
   * does nothing.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectOnce();
  }

  HiltBottomSheetFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*base=*/ this);
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager used to inject the dependencies of this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the dependencies of this fragment. Only the first call has any effect.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((DetailsCallback) generatedComponent())
          .onDetailsSelected(
              ((DatePickerBottomSheetDialogFragment)
                  dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /* Nullable */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the parent inflater's settings, while views inflated for this fragment get a
    // context wrapped around it.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Lazily creates and returns the component manager of this fragment.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
