package com.meldenia.cooprest.models.response;

import hq.EnumEntries;
import hq.EnumEntriesKt;

public enum StatementType {
    NEW,
    NO_PAPERLESS_STATEMENT
    ;

    /**
     * Built once from values(), so getEntries returns this same instance on every call.
     */
    private static final EnumEntries<StatementType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StatementType> getEntries() {
        return $ENTRIES;
    }
}
