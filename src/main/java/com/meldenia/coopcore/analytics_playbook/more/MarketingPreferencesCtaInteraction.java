package com.meldenia.coopcore.analytics_playbook.more;

import hq.a_2;
import hq.b_2;

/**
 * Same "enable" and "disable" strings as BiometricCtaInteraction, so only the enum type
 * distinguishes the two.
 */
public enum MarketingPreferencesCtaInteraction {
    PREFERENCE_ENABLED("enable"),
    PREFERENCE_DISABLED("disable");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String type;

    MarketingPreferencesCtaInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static a_2<MarketingPreferencesCtaInteraction> getEntries() {
        return $ENTRIES;
    }
}
