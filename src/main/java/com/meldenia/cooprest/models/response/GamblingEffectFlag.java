package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Y/N flag. Any other text matches neither constant.
 */
public enum GamblingEffectFlag {
    @JsonKey("Y")
    GAMBLING_EFFECTED,

    @JsonKey("N")
    GAMBLING_NOT_EFFECTED;

    public static EnumEntries<GamblingEffectFlag> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<GamblingEffectFlag> ENTRIES = EnumEntriesKt.enumEntries(values());

}
