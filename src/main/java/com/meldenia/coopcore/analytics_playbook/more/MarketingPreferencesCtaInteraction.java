/*
 * Maps a marketing preference toggle's two states to "enable" and "disable", fixed per constant
 * and read through getType.
 */
package com.meldenia.coopcore.analytics_playbook.more;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarketingPreferencesCtaInteraction {
    PREFERENCE_ENABLED("enable"),
    PREFERENCE_DISABLED("disable");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    MarketingPreferencesCtaInteraction(final String type) {
        this.type = type;
    }

    /**
     * The labels equal BiometricCtaInteraction's, so the string alone does not identify which
     * setting changed.
     */
    public final String getType() {
        return type;
    }

    public static EnumEntries<MarketingPreferencesCtaInteraction> getEntries() {
        return $ENTRIES;
    }
}
