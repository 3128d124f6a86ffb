/*
 * Maps the JSON capitalization names none, words, sentences and all to constants. Each constant
 * carries a fixed integer input type, read through getInputType.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CapitalizationType {
    // Android input type bit flags
    @SerializedName("none")
    NONE(524289),

    @SerializedName("words")
    WORDS(532481),

    @SerializedName("sentences")
    SENTENCES(540673),

    @SerializedName("all")
    ALL(528385);

    /**
     * Set once per constant by the constructor and passed on as the raw integer, with no
     * calculation.
     */
    private final int inputType;

    public static EnumEntries<CapitalizationType> getEntries() {
        return ENTRIES;
    }

    public final int getInputType() {
        return this.inputType;
    }

    private static final EnumEntries<CapitalizationType> ENTRIES = EnumEntriesKt.enumEntries(values());

    CapitalizationType(int inputType) {
        this.inputType = inputType;
    }
}
