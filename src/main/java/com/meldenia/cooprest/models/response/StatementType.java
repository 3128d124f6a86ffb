/*
 * Two statement kinds, NEW and NO_PAPERLESS_STATEMENT; getEntries returns them as a Kotlin
 * EnumEntries list built once from values().
 */
package com.meldenia.cooprest.models.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatementType {
    NEW,
    NO_PAPERLESS_STATEMENT
    ;

    private static final EnumEntries<StatementType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StatementType> getEntries() {
        return ENTRIES;
    }
}
