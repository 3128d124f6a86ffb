/*
 * Enumerates four call-us contexts with no extra data; entries holds them as a Kotlin EnumEntries
 * list.
 */
package com.meldenia.coopcomponents.call_us;

public enum CallUsEnum {
    ADVICE_ON_CARD_BLOCKS,
    TRANSACTION_DETAILS,
    PISP_CONFIRM_PAYMENT,
    ADVICE_ON_PAYMENTS;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
