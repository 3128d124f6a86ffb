package com.meldenia.coopcore.analytics_playbook.common;

/**
 * A view reports its page name and page data, and sends that data itself.
 */
public interface AnalyticsViewInterface {
    AnalyticsPageName getCurrentPageName();
    /** The page's analytics event; null, so nothing is sent, until a screen supplies one. */
    default AnalyticsEventInterface getPageAnalyticsData() {
        return null;
    }
    void sendPageAnalyticsData();
}
