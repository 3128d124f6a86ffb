/*
 * Hooks dependency injection into PaymentLimitsActivity. The constructor registers a listener that
 * calls inject once the activity has a context. inject then casts this to Hilt's component holder
 * and passes the activity to PaymentLimitsInjector.
 */
package com.meldenia.cooppayments.paymentLimits;

import android.content.Context;

import com.meldenia.coopcomponents.base.CloseableActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BasePaymentLimitsActivity extends CloseableActivity {
  private boolean injected = false;

  BasePaymentLimitsActivity() {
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
    // Keeps injection to one run, since inject is reachable both from the listener and from any
    // caller of this protected method.
    if (!injected) {
      injected = true;
      ((PaymentLimitsInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentLimitsActivity((PaymentLimitsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
