package com.meldenia.cooprest.enums;

import app.common.AppConfig;

import hq.a_2;
import hq.b_2;

public enum CommonContentUrlAndPath {
    /**
     * The file name is read from the AppConfig instance when this enum initialises. Later config
     * changes are never reflected in getValue.
     */
    LocalFilename(AppConfig.Companion.getInstance().getCommonContentFile());

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    CommonContentUrlAndPath(String value) {
        this.value = value;
    }

    public static a_2<CommonContentUrlAndPath> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
