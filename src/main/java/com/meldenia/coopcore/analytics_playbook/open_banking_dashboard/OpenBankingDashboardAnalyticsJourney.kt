package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

/**
 * [com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface] class that represents
 * common data that is needed for any analytics events and screen views within the open banking dashboard
 *
 */
open class OpenBankingDashboardAnalyticsJourney : AnalyticsJourneyInterface {
    /**
     * Populate analytics data that is common to all the open banking dashboard analytics pages and events
     */
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        // Fills only the fields shared by every open banking dashboard page and event;
        // page-specific fields are set elsewhere and may override none of these.
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.sitesection2 = "more"
        model.sitesection3 = "open banking"
        model.customerid = AnalyticsValues.customerID
        model.marketingcloudid = AnalyticsValues.marketingCloudId
        model.macrojourneytype = "open banking"
        // Read on each call, so the timestamp marks when the model is populated rather than when
        // the journey object was built.
        model.timestamp = AnalyticsValues.timeStamp
    }
}
