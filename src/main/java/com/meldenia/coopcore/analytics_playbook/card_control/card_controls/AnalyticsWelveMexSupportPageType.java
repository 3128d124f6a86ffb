package com.meldenia.coopcore.analytics_playbook.card_control.card_controls;

import hq.a_2;
import hq.b_2;

/**
 * Only this enum and the gambling info one include SUPPORT_WITH_GAMBLING.
 */
public enum AnalyticsWelveMexSupportPageType {
    CALL_US,
    CALL_CHARGES,
    HELP,
    SUPPORT_WITH_GAMBLING;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<AnalyticsWelveMexSupportPageType> getEntries() {
        return $ENTRIES;
    }
}
