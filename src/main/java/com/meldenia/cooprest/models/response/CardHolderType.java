/*
 * Maps the card holder flag in JSON, where "1" is the primary holder and "0" an additional one.
 * The declaration order is the reverse of the codes, so an ordinal is not the code.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardHolderType {
    @SerializedName("1")
    PRIMARY,

    @SerializedName("0")
    ADDITIONAL;

    private static final EnumEntries<CardHolderType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CardHolderType> getEntries() {
        return ENTRIES;
    }
}
