/*
 * Base for Hilt-injected fragments built on CoopBaseFragment. On attach it wraps the host context
 * in a component-aware ContextWrapper, then injects itself, cast to AboutFragment, through the
 * generated AboutFragmentComponent. generatedComponent reads from a FragmentComponentManager that
 * is created lazily under a lock. getContext, the layout inflater and the default ViewModel
 * factory all go through Hilt wrappers, so objects built from them resolve against this fragment's
 * component.
 */
package app.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;
import com.meldenia.coopdashboard.more.about.AboutFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Built once from the host context and then kept; onAttach(Activity) compares its activity with
    * the new one to catch a retained fragment reattaching to another activity.
    */
   private ContextWrapper componentContext;
   private final Object componentLock = new Object();
   /**
    * Volatile so the double-checked read in componentManager sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Copy of Hilt's get-context-fix-disabled flag; when true, getContext keeps returning the
    * wrapper after the host context is gone.
    */
   private boolean contextInjected;
   /**
    * Set on the first injectIfNeeded call and never reset, including across detach and reattach.
    */
   private boolean injectedFlag;

   public HiltBaseFragment() {
      this.injectedFlag = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // A mismatch exists only when a wrapper was already built and FragmentComponentManager.findActivity(context) is not this
      // activity.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws IllegalStateException with this message when the activities differ, before the
      // wrapper is reused or injection runs.
      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   private void ensureComponentContext() {
      // Only the first call builds the wrapper, so the fragment keeps the context of its first
      // host.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Checked again under the lock so two racing threads cannot each create a manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Injects the fragment only once per instance.
   protected void injectIfNeeded() {
      if (!this.injectedFlag) {
         // Set before injecting, so if injection throws, later attaches do not retry it.
         this.injectedFlag = true;
         ((AboutFragmentComponent) this.generatedComponent()).injectAboutFragment((AboutFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: after detach super.getContext() is null; with the fix enabled contextInjected is
      // false and this returns null, otherwise the old wrapper comes back.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
