package com.meldenia.cooprest.enums;

import hq.a_2;
import hq.b_2;

public enum CardTypeEnum {
    CC,
    DC;

    /**
     * Built once from values() when the enum loads. getEntries returns this same instance on every
     * call.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<CardTypeEnum> getEntries() {
        return $ENTRIES;
    }
}
