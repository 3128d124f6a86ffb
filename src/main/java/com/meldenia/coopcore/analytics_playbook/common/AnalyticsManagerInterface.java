/*
 * Single-method sink: send takes one event object, and each implementation decides what sending
 * does.
 */
package com.meldenia.coopcore.analytics_playbook.common;

public interface AnalyticsManagerInterface {
    void send(AnalyticsEventInterface analyticsEventInterface);
}
