package com.meldenia.coopcore.analytics_playbook.enum_;

import hq.a_2;
import hq.b_2;

public enum NavigatingFromEnum {

    /**
     * Keys are kept exactly as written, so their capitalisation differs, e.g. "VCC" versus "manage
     * card".
     */
    VCC("VCC"),
    LOST_AND_STOLEN("Lost and stolen"),
    MANAGE_CARD("manage card");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String key;
    NavigatingFromEnum(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public static a_2<NavigatingFromEnum> getEntries() {
        return $ENTRIES;
    }
}
