package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BulletPointType {
    @JsonKey("checkmark")
    CHECKMARK,

    @JsonKey("info")
    INFO;

    public static EnumEntries<BulletPointType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BulletPointType> ENTRIES = EnumEntriesKt.enumEntries(values());

}
