package com.meldenia.coopcore.analytics_playbook.common_events;

import hq.a_2;
import hq.b_2;

public enum AccountLockedInteraction {
    SCREEN_LOAD("account locked"),
    CALL_US_CTA("account locked call us"),
    CALL_CHARGES_CTA("account locked call charges"),
    /**
     * This reports "continue to registration", not an "account locked" phrase like the others.
     */
    CONTINUE_CTA("continue to registration");

    private static final a_2 $ENTRIES = b_2.a(values());
    /**
     * getType returns this string, so renaming a constant leaves the value unchanged.
     */
    private final String type;

    AccountLockedInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static a_2<AccountLockedInteraction> getEntries() {
        return $ENTRIES;
    }
}
