/*
 * Publishes one fully qualified class name in a public static, non-final String field.
 */
package com.meldenia.cooppayments.paymentLimits;

public final class PaymentLimitsRoute {
  public static String activityClassName = "com.meldenia.cooppayments.paymentLimits.PaymentLimitsViewModel";
}
