/*
 * Two-state outcome, success or error, declared without serialized names. getEntries returns a
 * cached list of both constants.
 */
package com.meldenia.cooprest.models.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoopResourceStatus {
    SUCCESS,
    ERROR;

    public static EnumEntries<CoopResourceStatus> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<CoopResourceStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
