/*
 * Pairs each action on the account-locked screen with a fixed text label, set in the constructor
 * and read through getType.
 */
package com.meldenia.coopcore.analytics_playbook.common_events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountLockedInteraction {
    SCREEN_LOAD("account locked"),
    CALL_US_CTA("account locked call us"),
    CALL_CHARGES_CTA("account locked call charges"),
    CONTINUE_CTA("continue to registration");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    AccountLockedInteraction(final String type) {
        this.type = type;
    }

    /**
     * Returns the label, for example "account locked call us" for CALL_US_CTA; CONTINUE_CTA's
     * label does not start with "account locked".
     */
    public final String getType() {
        return type;
    }

    public static EnumEntries<AccountLockedInteraction> getEntries() {
        return $ENTRIES;
    }
}
