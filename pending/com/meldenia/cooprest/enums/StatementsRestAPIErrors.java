package com.meldenia.cooprest.enums;

import app.common.AppError;
import app.common.StatementsError;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatementsRestAPIErrors {

    /**
     * The single AppError is created once, when the enum loads. Every getCoopError call returns
     * that same instance.
     */
    StatementsConnectionError(
            new AppError(
                    "",
                    new StatementsError("Statements connection error"),
                    null,
                    null,
                    null,
                    28,
                    null)
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final AppError coopError;

    StatementsRestAPIErrors(AppError coopError) {
        this.coopError = coopError;
    }

    public static EnumEntries<StatementsRestAPIErrors> getEntries() {
        return $ENTRIES;
    }

    public final AppError getCoopError() {
        return coopError;
    }

}
