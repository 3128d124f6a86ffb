package com.meldenia.coopcore.analytics_playbook.common;

/**
 * A view reports its page name and page data, and sends that data itself.
 */
public interface AnalyticsViewInterface {
    AnalyticsPageName getCurrentPageName();
    AnalyticsEventInterface getPageAnalyticsData();
    void sendPageAnalyticsData();
}
