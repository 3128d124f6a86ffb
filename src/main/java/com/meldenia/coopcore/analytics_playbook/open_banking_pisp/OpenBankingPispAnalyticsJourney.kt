/*
 * Fills the journey-wide analytics fields for the open banking domestic payment flow, combining
 * identifiers and timestamp from AnalyticsValues with fixed site and journey labels.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_pisp

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class OpenBankingPispAnalyticsJourney : AnalyticsJourneyInterface {

    /**
     * AnalyticsValues is read at call time, so the model gets whatever those values hold when this
     * runs.
     */
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.customerid = AnalyticsValues.customerID
        model.marketingcloudid = AnalyticsValues.marketingCloudId
        model.timestamp = AnalyticsValues.timeStamp
        model.journeytype = "pisp - domestic payment"
        model.macrojourneytype = "open banking pisp"
        model.tpptype = "pisp"
    }
}
