package com.meldenia.cooprest.enums;

import app.common.AppError;
import app.common.StatementsError;

import hq.a_2;
import hq.b_2;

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

    private static final a_2 $ENTRIES = b_2.a(values());
    private final AppError coopError;

    StatementsRestAPIErrors(AppError coopError) {
        this.coopError = coopError;
    }

    public static a_2<StatementsRestAPIErrors> getEntries() {
        return $ENTRIES;
    }

    public final AppError getCoopError() {
        return coopError;
    }

}
