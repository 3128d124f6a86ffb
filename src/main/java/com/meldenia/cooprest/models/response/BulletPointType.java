/*
 * Lists bullet point styles that Gson reads from the JSON strings "checkmark" and "info".
 * getEntries returns a cached list of both.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BulletPointType {
    @SerializedName("checkmark")
    CHECKMARK,

    @SerializedName("info")
    INFO;

    public static EnumEntries<BulletPointType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BulletPointType> ENTRIES = EnumEntriesKt.enumEntries(values());

}
