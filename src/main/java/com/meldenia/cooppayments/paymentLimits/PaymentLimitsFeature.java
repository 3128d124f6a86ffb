/*
 * Feature switch for payment limits; isEnabled returns true on every call.
 */
package com.meldenia.cooppayments.paymentLimits;

public final class PaymentLimitsFeature {

  public static boolean isEnabled() {
    return true;
  }
}
