package com.meldenia.coopcore.analytics_playbook.more;

import hq.a_2;
import hq.b_2;

public enum BiometricCtaInteraction {
    /**
     * "enable" and "disable" also come from MarketingPreferencesCtaInteraction, so only the enum
     * type tells them apart.
     */
    BIOMETRIC_ENABLED("enable"),
    BIOMETRIC_DISABLED("disable");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String type;

    BiometricCtaInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static a_2<BiometricCtaInteraction> getEntries() {
        return $ENTRIES;
    }
}
