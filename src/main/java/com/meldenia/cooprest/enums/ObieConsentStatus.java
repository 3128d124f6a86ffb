package com.meldenia.cooprest.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Constant order fixes the ordinal values, and getEntries exposes that same order.
 */
public enum ObieConsentStatus {
    @SerializedName("AwaitingAuthorisation") AWAITING_AUTHORISATION,
    @SerializedName("Authorised") AUTHORISED,
    @SerializedName("Rejected") REJECTED,
    @SerializedName("Revoked") REVOKED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ObieConsentStatus> getEntries() {
        return $ENTRIES;
    }
}
