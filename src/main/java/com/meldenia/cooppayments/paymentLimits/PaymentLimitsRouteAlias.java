/*
 * Holds the same class name string as PaymentLimitsRoute, in its own separate static field.
 */
package com.meldenia.cooppayments.paymentLimits;

public final class PaymentLimitsRouteAlias {
  public static String activityClassName = "com.meldenia.cooppayments.paymentLimits.PaymentLimitsViewModel";
}
