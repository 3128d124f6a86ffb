/*
 * Base for fragments that Dagger Hilt fills as an AccountInformationFragment through
 * AccountInformationFragmentInjector. On either onAttach overload it first wraps the host context,
 * then injects once; the injector comes from a component manager created lazily under a lock.
 * getContext and onGetLayoutInflater hand out the wrapped context so later lookups and inflated
 * views can reach the component, and the default ViewModel factory is swapped for Hilt's fragment
 * factory.
 */
package app.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;
import com.meldenia.coopdashboard.accounts.account_information.AccountInformationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedAccountFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T> implements GeneratedComponentManager {

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Taken from the Hilt flag when the wrapper is built; when true, getContext keeps returning the
   * wrapper even after the base context becomes null.
   */
  private boolean contextAvailable;

  /**
   * Lets both onAttach overloads, which can both run for one attach, inject only once per
   * instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();

    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects re-attaching to a different activity once a wrapper exists, because the wrapper was
    // built for the first one.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextIfNeeded();

    injectIfNeeded();
  }

  private void initContextIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock after creation, the inner one stops
    // two threads both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting so a reentrant call cannot inject twice; this instance
      // must be an AccountInformationFragment or the cast throws ClassCastException.
      injected = true;
      ((AccountInformationFragmentInjector) generatedComponent()).injectFragment((AccountInformationFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless contextAvailable is set; otherwise hands out the wrapper,
    // building it on demand.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapped context, so views inflated for this fragment see its
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

}
