package com.meldenia.coopcomponents.open_banking;

import hq.a_2;
import hq.b_2;

public enum UpdateConsentStatus {
    UPDATE_CONSENT_IN_PROGRESS,

    UPDATE_CONSENT_AWAITING_AUTHORISATION_SUCCESSFUL,
    UPDATE_CONSENT_AUTHORISED_SUCCESSFUL,
    UPDATE_CONSENT_REJECTED_SUCCESSFUL,
    UPDATE_CONSENT_FAILED,

    IDLE;

    private static final a_2 $ENTRIES = b_2.a(values());
    /**
     * Held on the single shared constant, so a set is seen by every reference to it. Null until
     * first set.
     */
    private String message;

    public final String getMessage() {
        return message;
    }

    public final void setMessage(final String message) {
        this.message = message;
    }
}
