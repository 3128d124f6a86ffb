/*
 * Three support page kinds for the card picker. They match AnalyticsManageCardSupportPageType
 * value for value but are a distinct type.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.choose_card;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsCardPickerSupportPageType {
    CALL_US,
    CALL_CHARGES,
    HELP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Ordinal order: CALL_US, CALL_CHARGES, HELP.
     */
    public static EnumEntries<AnalyticsCardPickerSupportPageType> getEntries() {
        return $ENTRIES;
    }
}
