/*
 * One constant that wraps a ready-made CoopError for a statements connection failure. The
 * CoopError is built once when the enum class initialises, and getCoopError returns that same
 * shared object on every call.
 */
package com.meldenia.cooprest.enums;

import app.common.CoopError;
import app.common.StatementsError;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatementsRestAPIErrors {

    /**
     * Builds the CoopError with an empty first argument, a StatementsError carrying the message
     * "Statements connection error", and null for the remaining three arguments.
     */
    StatementsConnectionError(
            new CoopError(
                    "",
                    new StatementsError("Statements connection error"),
                    null,
                    null,
                    null)
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final CoopError coopError;

    StatementsRestAPIErrors(CoopError coopError) {
        this.coopError = coopError;
    }

    public static EnumEntries<StatementsRestAPIErrors> getEntries() {
        return $ENTRIES;
    }

    public final CoopError getCoopError() {
        return coopError;
    }

}
