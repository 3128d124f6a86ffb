package com.meldenia.cooprest.models.handlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Five card status labels including a NONE value; no mapping to or from other types happens here.
 */
public enum CardStatusLabel {
    ACTIVE,
    FROZEN,
    UNAVAILABLE,
    BLOCKED,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CardStatusLabel> getEntries() {
        return $ENTRIES;
    }
}
