package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardControlFlag {
    @JsonKey("0")
    NO_RESTRICTIONS,

    @JsonKey("1")
    ALL_AUTHORISATION_RESTRICTED,

    @JsonKey("2")
    DOMESTIC_AUTHORISATION_RESTRICTED,

    @JsonKey("3")
    INTERNATIONAL_AUTHORISATION_RESTRICTED;

    public static EnumEntries<CardControlFlag> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<CardControlFlag> ENTRIES = EnumEntriesKt.enumEntries(values());
}
