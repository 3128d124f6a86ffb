package com.meldenia.coopcore.analytics_playbook.card_control.card_controls;

import hq.a_2;
import hq.b_2;

/**
 * Unlike the card-controls page types, this has INFO_PANEL and no call options.
 */
public enum AnalyticsGamblingSupportInfoPageType {
    HELP,
    SUPPORT_WITH_GAMBLING,
    INFO_PANEL;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<AnalyticsGamblingSupportInfoPageType> getEntries() {
        return $ENTRIES;
    }
}
