package com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber;

import hq.a_2;
import hq.b_2;

/**
 * Repeats both IncorrectPassNumberInteraction strings and adds OK, which only this dialog enum
 * has.
 */
public enum IncorrectPassNumberDialogInteraction {
    TRY_AGAIN("try again"),
    FORGOT_PASSNUMBER("forgotten passnumber"),
    OK("ok");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String type;

    IncorrectPassNumberDialogInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static a_2<IncorrectPassNumberDialogInteraction> getEntries() {
        return $ENTRIES;
    }
}
