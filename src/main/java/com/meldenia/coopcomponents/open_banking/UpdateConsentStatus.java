/*
 * States of a consent update, three of them success outcomes, each able to carry a text message.
 */
package com.meldenia.coopcomponents.open_banking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpdateConsentStatus {
    UPDATE_CONSENT_IN_PROGRESS,

    UPDATE_CONSENT_AWAITING_AUTHORISATION_SUCCESSFUL,
    UPDATE_CONSENT_AUTHORISED_SUCCESSFUL,
    UPDATE_CONSENT_REJECTED_SUCCESSFUL,
    UPDATE_CONSENT_FAILED,

    IDLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Stored on the enum constant itself, so a message set on one status is seen wherever that
     * constant is used until it is overwritten; it starts null.
     */
    private String message;

    public final String getMessage() {
        return message;
    }

    public final void setMessage(final String message) {
        this.message = message;
    }
}
