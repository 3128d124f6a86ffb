package com.meldenia.cooprest.models.handlers;

import hq.a_2;
import hq.b_2;

public enum CardStatusLabel {
    ACTIVE,
    FROZEN,
    UNAVAILABLE,
    BLOCKED,
    /**
     * NONE is a real constant, not null, so any switch over this enum must cover it.
     */
    NONE;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<CardStatusLabel> getEntries() {
        return $ENTRIES;
    }
}
