/*
 * Fills the analytics fields shared by the three scheduled payments page classes, which extend
 * this class. Brand and timestamp are read from AnalyticsValues when the call runs; site area,
 * content type, section levels one to four and both journey types are fixed strings.
 */
package com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class ScheduledPaymentsAnalyticsJourney : AnalyticsJourneyInterface {
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.sitesection2 = "pay and transfer"
        model.sitesection3 = "scheduled payments"
        model.sitesection4 = "funnel"
        model.journeytype = "scheduled payments"
        model.macrojourneytype = "scheduled payments"
        // The timestamp is read on every call, so each populated model gets the value current at
        // that moment.
        model.timestamp = AnalyticsValues.timeStamp
    }
}
