/*
 * Labels the two choices offered after a wrong pass number with fixed text read through getType.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IncorrectPassNumberInteraction {
    TRY_AGAIN("try again"),
    FORGOT_PASSNUMBER("forgotten passnumber");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    IncorrectPassNumberInteraction(final String type) {
        this.type = type;
    }

    /**
     * FORGOT_PASSNUMBER yields "forgotten passnumber", which differs from its constant name.
     */
    public final String getType() {
        return type;
    }

    public static EnumEntries<IncorrectPassNumberInteraction> getEntries() {
        return $ENTRIES;
    }
}
