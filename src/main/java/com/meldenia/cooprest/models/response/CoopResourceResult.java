/*
 * Two result constants named after HTTP statuses 200 and 206. They have no JSON mapping, and
 * getEntries returns a cached list of both.
 */
package com.meldenia.cooprest.models.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoopResourceResult {
    STATUS_200,
    STATUS_206;

    public static EnumEntries<CoopResourceResult> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<CoopResourceResult> ENTRIES = EnumEntriesKt.enumEntries(values());
}
