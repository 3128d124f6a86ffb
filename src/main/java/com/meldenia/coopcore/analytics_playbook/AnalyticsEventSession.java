/*
 * Process-wide holder for one event object, kept in a static field that the single INSTANCE reads
 * and writes.
 */
package com.meldenia.coopcore.analytics_playbook;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;

public final class AnalyticsEventSession {
    public static final AnalyticsEventSession INSTANCE;
    private static AnalyticsEventInterface eventInterface;

    private AnalyticsEventSession() {
    }

    public final AnalyticsEventInterface getAnalyticsEventInterface() {
        return eventInterface;
    }

    /**
     * Reads the same field as getAnalyticsEventInterface; both return null until setEventInterface
     * runs.
     */
    public final AnalyticsEventInterface getEventInterface() {
        return eventInterface;
    }

    /**
     * Replaces the held value for every caller at once; passing null clears it.
     */
    public final void setEventInterface(final AnalyticsEventInterface analyticsEventInterface) {
        eventInterface = analyticsEventInterface;
    }

    static {
        INSTANCE = new AnalyticsEventSession();
    }
}
