/*
 * Base fragment that adds Hilt injection. Attach wraps the host context once, then injects the
 * fragment a single time as a SavingsProductsFragment through the component cast to
 * SavingsProductsInjector. The component manager is created lazily under a lock. After attach,
 * getContext, the layout inflater and the default ViewModel factory all route through Hilt's
 * wrappers.
 */
package app.savings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;
import com.meldenia.main.features.products.savings_hub_v2.SavingsProductsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SavingsProductsBaseFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first initContext; once set, it is never cleared in this class.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * True when Hilt's getContext fix is disabled, letting getContext return the wrapper even while
   * the host context is null.
   */
  private boolean contextReady;

  /**
   * Guards injectFragment, which both onAttach overloads reach, so injection runs once per
   * instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity while the old wrapper is still held.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked inside the lock so two racing callers still create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before inject, so a failing inject is not attempted again.
      injected = true;
      SavingsProductsInjector savingsProductsInjector = (SavingsProductsInjector)generatedComponent();
      // Throws ClassCastException unless the concrete subclass is a SavingsProductsFragment.
      SavingsProductsFragment fragment = (SavingsProductsFragment)UnsafeCasts.unsafeCast(this);
      savingsProductsInjector.inject(fragment);
    }
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the fix is disabled; contextReady implies a wrapper
    // already exists.
    if (super.getContext() == null && !contextReady)
      return null;
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
