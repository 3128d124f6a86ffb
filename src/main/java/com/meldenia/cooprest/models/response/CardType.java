/*
 * Lists card kinds keyed by two-letter codes. Each constant holds its code twice: once as the JSON
 * name Gson reads and once as the type field that getType returns.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardType {
    @SerializedName("DC")
    DEBIT_CARD("DC"),

    @SerializedName("CC")
    CREDIT_CARD("CC"),

    @SerializedName("AC")
    ADDITIONAL_CARD("AC"),

    @SerializedName("CH")
    CHARGE_CARD("CH"),

    @SerializedName("PC")
    PURCHASE_CARD("PC");

    /**
     * Holds the raw code for sending or comparing. For example, CREDIT_CARD.getType() gives "CC",
     * the same string it is parsed from.
     */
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
