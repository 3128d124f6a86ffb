/*
 * Four support page kinds: the card picker's three values plus SUPPORT_WITH_GAMBLING.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.card_controls;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsWelveMexSupportPageType {
    CALL_US,
    CALL_CHARGES,
    HELP,
    SUPPORT_WITH_GAMBLING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the same immutable list on each call, ordered as declared.
     */
    public static EnumEntries<AnalyticsWelveMexSupportPageType> getEntries() {
        return $ENTRIES;
    }
}
