/*
 * Holds one constant whose string is read from AppConfig's shared instance when this enum class is
 * first initialised, so later changes to the config are not reflected in it.
 */
package com.meldenia.cooprest.enums;

import app.common.AppConfig;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommonContentUrlAndPath {
    /**
     * Calls AppConfig.Companion.getInstance() during enum initialisation, so that instance must be
     * obtainable before any code first touches this enum.
     */
    LocalFilename(AppConfig.Companion.getInstance().getCommonContentFile());

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    CommonContentUrlAndPath(String value) {
        this.value = value;
    }

    public static EnumEntries<CommonContentUrlAndPath> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
