/*
 * Names three origin screens, each with a key string read through getKey.
 */
package com.meldenia.coopcore.analytics_playbook.enum_;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigatingFromEnum {

    VCC("VCC"),
    LOST_AND_STOLEN("Lost and stolen"),
    MANAGE_CARD("manage card");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;
    NavigatingFromEnum(final String key) {
        this.key = key;
    }

    /**
     * The keys are not uniform in case: VCC stays "VCC", LOST_AND_STOLEN gives "Lost and stolen"
     * and MANAGE_CARD gives "manage card".
     */
    public final String getKey() {
        return key;
    }

    public static EnumEntries<NavigatingFromEnum> getEntries() {
        return $ENTRIES;
    }
}
