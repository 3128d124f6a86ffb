package com.meldenia.coopcore.analytics_playbook.common_events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Maps the two choices of an exit prompt to labels. LEAVE gives "continue" and STAY gives
 * "cancel", so the label and the constant name differ.
 */
public enum ExitApplicationInteraction {
    LEAVE("continue"),
    STAY("cancel");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ExitApplicationInteraction(final String type) {
        this.type = type;
    }

    /**
     * Never null, because each constant passes a literal to the constructor.
     */
    public final String getType() {
        return type;
    }

    public static EnumEntries<ExitApplicationInteraction> getEntries() {
        return $ENTRIES;
    }
}
