/*
 * Turns the one-letter card status codes A, C, L, E, N and T into constants for active, closed,
 * new and temporarily blocked cards. Three separate constants describe a closed card.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardStatus {
    @SerializedName("A")
    ACTIVE,

    @SerializedName("C")
    CLOSED,

    @SerializedName("L")
    CLOSED_REPORTED_LOST_OR_STOLEN,

    @SerializedName("E")
    CLOSED_CARD_EXPIRED,

    @SerializedName("N")
    NEW_CARD,

    @SerializedName("T")
    TEMPORARY_BLOCKED;

    public static EnumEntries<CardStatus> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<CardStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
