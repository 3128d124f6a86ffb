package com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber;

import hq.a_2;
import hq.b_2;

/**
 * Its strings match the dialog enum's TRY_AGAIN and FORGOT_PASSNUMBER, but it has no OK.
 */
public enum IncorrectPassNumberInteraction {
    TRY_AGAIN("try again"),
    FORGOT_PASSNUMBER("forgotten passnumber");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String type;

    IncorrectPassNumberInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static a_2<IncorrectPassNumberInteraction> getEntries() {
        return $ENTRIES;
    }
}
