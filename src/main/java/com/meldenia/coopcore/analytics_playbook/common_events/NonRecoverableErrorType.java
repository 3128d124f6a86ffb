/*
 * Gives each non-recoverable error kind a fixed page error message, set in the constructor and
 * read through getPageErrorMessage.
 */
package com.meldenia.coopcore.analytics_playbook.common_events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NonRecoverableErrorType {
    GENERIC("non-recoverable error"),
    REGISTRATION("registration non-recoverable error"),
    STATEMENTS("statements non-recoverable error");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String pageErrorMessage;

    NonRecoverableErrorType(final String pageErrorMessage) {
        this.pageErrorMessage = pageErrorMessage;
    }

    /**
     * Returns, for example, "statements non-recoverable error" for STATEMENTS; GENERIC's message
     * is the bare phrase with no prefix.
     */
    public final String getPageErrorMessage() {
        return pageErrorMessage;
    }

    /**
     * Lists GENERIC, REGISTRATION and STATEMENTS in that order.
     */
    public static EnumEntries<NonRecoverableErrorType> getEntries() {
        return $ENTRIES;
    }
}
