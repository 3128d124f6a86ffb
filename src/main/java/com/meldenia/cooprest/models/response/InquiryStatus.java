package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Mixes digit and letter codes. "0" and "1" are JSON strings here, not numbers.
 */
public enum InquiryStatus {
    @JsonKey("0")
    PERMANENT,

    @JsonKey("1")
    TEMPORARY,

    @JsonKey("F")
    FRAUD,

    @JsonKey("S")
    SMART,

    @JsonKey("T")
    PERMANENT_TRANSFER_OUT,

    @JsonKey("P")
    PURGED;

    private static final EnumEntries<InquiryStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InquiryStatus> getEntries() {
        return ENTRIES;
    }
}
