package com.meldenia.coopcore.analytics_playbook.common_events;

import hq.a_2;
import hq.b_2;

public enum NonRecoverableErrorType {
    /**
     * GENERIC is the bare phrase. The others put their area in front of "non-recoverable error".
     */
    GENERIC("non-recoverable error"),
    REGISTRATION("registration non-recoverable error"),
    STATEMENTS("statements non-recoverable error");

    private static final a_2 $ENTRIES = b_2.a(values());
    /**
     * getPageErrorMessage returns this exactly as given here.
     */
    private final String pageErrorMessage;

    NonRecoverableErrorType(final String pageErrorMessage) {
        this.pageErrorMessage = pageErrorMessage;
    }

    public final String getPageErrorMessage() {
        return pageErrorMessage;
    }

    public static a_2<NonRecoverableErrorType> getEntries() {
        return $ENTRIES;
    }
}
