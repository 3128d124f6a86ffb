/*
 * Holds string constants for kinds of scheduled payment and their end conditions. The constructor
 * is private and INSTANCE is the only object, and because the fields are static they can be read
 * without it.
 */
package com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments;

public final class ScheduledPaymentsConstants {
  public static final String COMPLEX_STANDING_ORDER = "StandingOrderComplex";

  public static final String SIMPLE_STANDING_ORDER = "SimpleStandingOrder";

  public static final String BY_NUM_PAYMENTS = "BY_NUM_PAYMENTS";

  public static final String NO_END_DATE = "NO_END_DATE";

  public static final String DIRECT_DEBITS = "Direct Debits";

  public static final String STANDING_ORDERS = "Standing orders";

  /**
   * Unlike the other constants, this value is a dotted key rather than display text.
   */
  public static final String FUTURE_DATED_PAYMENTS = "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text";

  public static final ScheduledPaymentsConstants INSTANCE = new ScheduledPaymentsConstants();

  private ScheduledPaymentsConstants() {
  }
}
