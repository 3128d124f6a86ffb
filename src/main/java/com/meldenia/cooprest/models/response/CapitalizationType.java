package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CapitalizationType {
    // Android input type bit flags
    @JsonKey("none")
    NONE(524289),

    @JsonKey("words")
    WORDS(532480),

    @JsonKey("sentences")
    SENTENCES(540672),

    @JsonKey("all")
    ALL(528384);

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
