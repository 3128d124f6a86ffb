/*
 * Pairs each payment frequency with a prefix string and an i18n key, read through getPrefix and
 * getI18Key. Week-based frequencies use an IntrvlWkDay prefix and month-based ones use
 * IntrvlMnthDay. The two digits follow the constant's name, so FORTNIGHTLY carries 02 under
 * IntrvlWkDay and QUARTERLY carries 03 under IntrvlMnthDay. Each i18n key shares a common path and
 * ends with the lowercase constant name.
 */
package com.meldenia.cooprest.models.handlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DSOPaymentFrequency {
    WEEKLY("IntrvlWkDay:01:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.weekly"),
    FORTNIGHTLY("IntrvlWkDay:02:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.fortnightly"),
    FOUR_WEEKLY("IntrvlWkDay:04:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.four_weekly"),
    /**
     * The month-based constants restart at 01, so MONTHLY and WEEKLY both use 01 and differ only
     * in the IntrvlWkDay or IntrvlMnthDay part of the prefix.
     */
    MONTHLY("IntrvlMnthDay:01:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.monthly"),
    BI_MONTHLY("IntrvlMnthDay:02:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.bi_monthly"),
    QUARTERLY("IntrvlMnthDay:03:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.quarterly"),
    HALF_YEARLY("IntrvlMnthDay:06:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.half_yearly"),
    ANNUALLY("IntrvlMnthDay:12:", "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.annually");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each prefix ends with a colon after the two digits.
     */
    private final String prefix;

    private final String i18Key;

    DSOPaymentFrequency(String prefix, String i18Key) {
        this.prefix = prefix;
        this.i18Key = i18Key;
    }

    public static EnumEntries<DSOPaymentFrequency> getEntries() {
        return $ENTRIES;
    }

    public final String getI18Key() {
        return this.i18Key;
    }

    public final String getPrefix() {
        return this.prefix;
    }
}
