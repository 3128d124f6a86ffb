package com.meldenia.coopcore.analytics_playbook.common_events;

/** What happened on a "call us for advice" screen; the type is the analytics text. */
public enum CallUsForAdviceInteraction {
    SCREEN_LOAD("call us for advice"),
    CALL_US("call us"),
    CALL_CHARGES("call charges");

    private final String type;

    CallUsForAdviceInteraction(final String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
