/*
 * Three page kinds for gambling support information; the constants carry no data.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.card_controls;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsGamblingSupportInfoPageType {
    HELP,
    SUPPORT_WITH_GAMBLING,
    INFO_PANEL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the constants as an immutable list in declaration order: HELP,
     * SUPPORT_WITH_GAMBLING, INFO_PANEL.
     */
    public static EnumEntries<AnalyticsGamblingSupportInfoPageType> getEntries() {
        return $ENTRIES;
    }
}
