/*
 * Labels the three buttons of the dialog shown after a wrong pass number; each label is fixed in
 * the constructor and read through getType.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IncorrectPassNumberDialogInteraction {
    TRY_AGAIN("try again"),
    FORGOT_PASSNUMBER("forgotten passnumber"),
    OK("ok");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    IncorrectPassNumberDialogInteraction(final String type) {
        this.type = type;
    }

    /**
     * OK maps to "ok". The other two labels match IncorrectPassNumberInteraction's, which has no
     * OK.
     */
    public final String getType() {
        return type;
    }

    public static EnumEntries<IncorrectPassNumberDialogInteraction> getEntries() {
        return $ENTRIES;
    }
}
