/*
 * Turns one-character inquiry status codes from JSON into constants. The codes mix digits and
 * letters: "0" is permanent and "1" temporary, while F, S, T and P stand for fraud, smart,
 * permanent transfer out and purged.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InquiryStatus {
    @SerializedName("0")
    PERMANENT,

    @SerializedName("1")
    TEMPORARY,

    @SerializedName("F")
    FRAUD,

    @SerializedName("S")
    SMART,

    @SerializedName("T")
    PERMANENT_TRANSFER_OUT,

    @SerializedName("P")
    PURGED;

    private static final EnumEntries<InquiryStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InquiryStatus> getEntries() {
        return ENTRIES;
    }
}
