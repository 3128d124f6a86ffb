package com.meldenia.coopcore.analytics_playbook.card_control.choose_card;

import hq.a_2;
import hq.b_2;

/**
 * Same constants as AnalyticsManageCardSupportPageType, but a separate type, so they are not
 * interchangeable.
 */
public enum AnalyticsCardPickerSupportPageType {
    CALL_US,
    CALL_CHARGES,
    HELP;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<AnalyticsCardPickerSupportPageType> getEntries() {
        return $ENTRIES;
    }
}
