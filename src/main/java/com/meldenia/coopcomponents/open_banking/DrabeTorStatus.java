package com.meldenia.coopcomponents.open_banking;

import hq.a_2;
import hq.b_2;

public enum DrabeTorStatus {
    CONSENT_REJECT_IN_PROGRESS,
    CONSENT_REJECT_SUCCESSFUL,
    CONSENT_REJECT_FAILED,

    IDLE;

    private static final a_2 $ENTRIES = b_2.a(values());

    /**
     * True only for CONSENT_REJECT_SUCCESSFUL. IDLE, in-progress and failed all return false.
     */
    public final boolean isSuccessful() {
        return this == CONSENT_REJECT_SUCCESSFUL;
    }
}
