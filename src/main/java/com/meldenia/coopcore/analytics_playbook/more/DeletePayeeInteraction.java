/*
 * Maps the confirm and cancel choices of a payee deletion to "delete" and "cancel", read through
 * getType.
 */
package com.meldenia.coopcore.analytics_playbook.more;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeletePayeeInteraction {
    DELETE_PAYEE("delete"),
    CANCEL_DELETE("cancel");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    DeletePayeeInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    /**
     * Lists DELETE_PAYEE before CANCEL_DELETE.
     */
    public static EnumEntries<DeletePayeeInteraction> getEntries() {
        return $ENTRIES;
    }
}
