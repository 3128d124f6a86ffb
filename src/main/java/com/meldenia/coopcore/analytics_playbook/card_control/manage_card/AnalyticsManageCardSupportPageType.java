/*
 * Three support page kinds for card management. They match the card picker's set value for value
 * but are a separate type.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.manage_card;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsManageCardSupportPageType {
    CALL_US,
    CALL_CHARGES,
    HELP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Immutable list in declaration order: CALL_US, CALL_CHARGES, HELP.
     */
    public static EnumEntries<AnalyticsManageCardSupportPageType> getEntries() {
        return $ENTRIES;
    }
}
