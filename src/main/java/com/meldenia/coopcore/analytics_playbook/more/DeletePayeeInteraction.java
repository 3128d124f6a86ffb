package com.meldenia.coopcore.analytics_playbook.more;

import hq.a_2;
import hq.b_2;

public enum DeletePayeeInteraction {
    DELETE_PAYEE("delete"),
    /**
     * "cancel" is also what ExitApplicationInteraction.STAY returns, so the string alone does not
     * identify the action.
     */
    CANCEL_DELETE("cancel");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String type;

    DeletePayeeInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static a_2<DeletePayeeInteraction> getEntries() {
        return $ENTRIES;
    }
}
