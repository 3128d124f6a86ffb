package com.meldenia.coopcore.analytics_playbook.card_control.manage_card;

import hq.a_2;
import hq.b_2;

/**
 * Matches the card picker set. There is no gambling support entry here.
 */
public enum AnalyticsManageCardSupportPageType {
    CALL_US,
    CALL_CHARGES,
    HELP;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<AnalyticsManageCardSupportPageType> getEntries() {
        return $ENTRIES;
    }
}
