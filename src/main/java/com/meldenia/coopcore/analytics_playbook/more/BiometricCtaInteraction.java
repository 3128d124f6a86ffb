/*
 * Maps the biometric toggle's two outcomes to labels read through getType: BIOMETRIC_ENABLED gives
 * "enable", BIOMETRIC_DISABLED gives "disable".
 */
package com.meldenia.coopcore.analytics_playbook.more;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BiometricCtaInteraction {
    BIOMETRIC_ENABLED("enable"),
    BIOMETRIC_DISABLED("disable");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    BiometricCtaInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    /**
     * The labels equal MarketingPreferencesCtaInteraction's, so the label alone does not say which
     * toggle changed.
     */
    public static EnumEntries<BiometricCtaInteraction> getEntries() {
        return $ENTRIES;
    }
}
