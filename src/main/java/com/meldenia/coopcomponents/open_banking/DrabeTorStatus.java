/*
 * States of a consent reject, plus IDLE for when none is under way.
 */
package com.meldenia.coopcomponents.open_banking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrabeTorStatus {
    CONSENT_REJECT_IN_PROGRESS,
    CONSENT_REJECT_SUCCESSFUL,
    CONSENT_REJECT_FAILED,

    IDLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * True only for CONSENT_REJECT_SUCCESSFUL; IDLE, in-progress and failed all give false.
     */
    public final boolean isSuccessful() {
        return this == CONSENT_REJECT_SUCCESSFUL;
    }
}
