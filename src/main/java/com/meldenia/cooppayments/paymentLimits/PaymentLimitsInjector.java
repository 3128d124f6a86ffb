/*
 * BasePaymentLimitsActivity casts the object from generatedComponent() to this interface and
 * passes itself in.
 */
package com.meldenia.cooppayments.paymentLimits;

/** Injects dependencies into PaymentLimitsActivity. */
public interface PaymentLimitsInjector {
  void injectPaymentLimitsActivity(PaymentLimitsActivity paymentLimitsActivity);
}
