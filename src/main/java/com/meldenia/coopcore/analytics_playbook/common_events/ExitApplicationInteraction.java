package com.meldenia.coopcore.analytics_playbook.common_events;

import hq.a_2;
import hq.b_2;

public enum ExitApplicationInteraction {
    /**
     * LEAVE returns "continue" and STAY returns "cancel". The string, not the constant name, is
     * what getType gives.
     */
    LEAVE("continue"),
    STAY("cancel");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String type;

    ExitApplicationInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static a_2<ExitApplicationInteraction> getEntries() {
        return $ENTRIES;
    }
}
