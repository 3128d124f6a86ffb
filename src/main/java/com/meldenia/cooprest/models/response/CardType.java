package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardType {
    @JsonKey("DC")
    DEBIT_CARD("DC"),

    @JsonKey("CC")
    CREDIT_CARD("CC"),

    @JsonKey("AC")
    ADDITIONAL_CARD("AC"),

    @JsonKey("CH")
    CHARGE_CARD("CH"),

    @JsonKey("PC")
    PURCHASE_CARD("PC");

    private final String type;

    public static EnumEntries<CardType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<CardType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getType() {
        return this.type;
    }

    CardType(String type) {
        this.type = type;
    }
}
