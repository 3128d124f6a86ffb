/*
 * Turns a card's authorisation restriction code into a constant. Gson maps the JSON strings "0" to
 * "3" to no restriction, all restricted, domestic only restricted and international only
 * restricted.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardControlFlag {
    @SerializedName("0")
    NO_RESTRICTIONS,

    @SerializedName("1")
    ALL_AUTHORISATION_RESTRICTED,

    @SerializedName("2")
    DOMESTIC_AUTHORISATION_RESTRICTED,

    @SerializedName("3")
    INTERNATIONAL_AUTHORISATION_RESTRICTED;

    public static EnumEntries<CardControlFlag> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<CardControlFlag> ENTRIES = EnumEntriesKt.enumEntries(values());
}
