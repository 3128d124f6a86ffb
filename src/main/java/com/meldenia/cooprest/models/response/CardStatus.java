package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Single-letter status codes. Three separate letters (C, L, E) all describe a closed card.
 */
public enum CardStatus {
    @JsonKey("A")
    ACTIVE,

    @JsonKey("C")
    CLOSED,

    @JsonKey("L")
    CLOSED_REPORTED_LOST_OR_STOLEN,

    @JsonKey("E")
    CLOSED_CARD_EXPIRED,

    @JsonKey("N")
    NEW_CARD,

    @JsonKey("T")
    TEMPORARY_BLOCKED;

    public static EnumEntries<CardStatus> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<CardStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
