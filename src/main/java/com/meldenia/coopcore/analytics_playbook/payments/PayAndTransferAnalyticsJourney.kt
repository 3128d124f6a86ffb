/*
 * Fills the shared fields of an analytics data model with fixed values for the pay-and-transfer
 * area of the app, and takes brand and timestamp from AnalyticsValues.
 */
package com.meldenia.coopcore.analytics_playbook.payments

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class PayAndTransferAnalyticsJourney: AnalyticsJourneyInterface {
    /**
     * Each call overwrites whatever these seven fields of the model already held.
     */
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            brand = AnalyticsValues.applicationName
            sitearea = "app"
            contenttype = "personal"
            sitesection1 = "service"
            sitesection2 = "pay and transfer"
            macrojourneytype = "payments"
            timestamp = AnalyticsValues.timeStamp
        }
    }
}
