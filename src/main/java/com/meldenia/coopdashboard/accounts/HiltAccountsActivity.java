/*
 * Activity base that injects an AccountsActivity once a context is available. The constructor
 * registers the listener, and inject looks up the component through this object and calls the
 * injector only once.
 */
package com.meldenia.coopdashboard.accounts;

import android.content.Context;

import com.meldenia.coopcomponents.base.BaseDashboardActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAccountsActivity extends BaseDashboardActivity {
  private boolean injected = false;

  HiltAccountsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set first so that later calls skip injection. The casts assume the runtime object
      // implements GeneratedComponentManagerHolder and is an AccountsActivity.
      injected = true;
      ((AccountsActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountsActivity((AccountsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
