/*
 * Closed set of two card type constants, CC and DC, with a cached Kotlin EnumEntries list of them.
 */
package com.meldenia.cooprest.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardTypeEnum {
    CC,
    DC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CardTypeEnum> getEntries() {
        return $ENTRIES;
    }
}
