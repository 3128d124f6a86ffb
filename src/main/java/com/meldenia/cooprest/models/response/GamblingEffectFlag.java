/*
 * Turns the one-letter JSON flags "Y" and "N" into GAMBLING_EFFECTED and GAMBLING_NOT_EFFECTED.
 * getEntries returns both in that order.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GamblingEffectFlag {
    @SerializedName("Y")
    GAMBLING_EFFECTED,

    @SerializedName("N")
    GAMBLING_NOT_EFFECTED;

    public static EnumEntries<GamblingEffectFlag> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<GamblingEffectFlag> ENTRIES = EnumEntriesKt.enumEntries(values());

}
