/*
 * Makes a fragment take part in Hilt injection: both onAttach overloads create the wrapped context
 * and then run injection, which happens only on the first attach. The component manager is created
 * on first demand with double-checked locking. generatedComponent, the view-model factory and the
 * layout inflater all go through Hilt's fragment helpers.
 */
package personaldetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopcomponents.base.CoopBaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;
import com.meldenia.coopdashboard.personal_details.details_updated_success.DetailsUpdatedSuccessFragment;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that lazily creates its component manager, wraps its context
 * and injects the DetailsUpdatedSuccessFragment once it is attached.
 */
@SuppressWarnings("PMD")
public abstract class InjectableFragment<T extends ConsentRedirectionViewModel> extends CoopBaseFragment<T>
		implements GeneratedComponentManager {
	private ContextWrapper contextWrapper;
	/**
	 * Taken from the Hilt get-context fix flag when the wrapper is made; when true, getContext
	 * keeps returning the wrapper even after the host context becomes null.
	 */
	private boolean componentContextReady;

	/**
	 * Volatile so a thread reading it outside the lock sees a fully built manager.
	 */
	private volatile FragmentComponentManager componentManager;

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	private void initContext() {
		if (this.contextWrapper == null) {
			this.contextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.componentContextReady =
					FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	private final Object componentLock = new Object();

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	private boolean injected = false;

	protected void injectOnce() {
		if (!injected) {
			// The flag is set before injecting, so a failing inject is not retried on a later
			// attach.
			injected = true;
			DetailsUpdatedSuccessFragmentInjector injector =
					(DetailsUpdatedSuccessFragmentInjector) generatedComponent();
			// Requires the generated component to implement the injector interface and this object
			// to be a DetailsUpdatedSuccessFragment; otherwise the casts throw ClassCastException.
			injector.inject((DetailsUpdatedSuccessFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		injectOnce();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Reattaching to a different activity than the one behind the existing wrapper fails this
		// state check.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		initContext();
		injectOnce();
	}

	@Override
	public Context getContext() {
		// Before the first attach, or after detaching while the fix is enabled, there is no
		// context to wrap, so null is returned.
		if (super.getContext() == null && !componentContextReady) {
			return null;
		}
		initContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a clone bound to the context that FragmentComponentManager derives
		// from this inflater.
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
