/*
 * Fills the fields shared by open banking CBPII analytics pages, marking them as app, personal,
 * service, open banking and cbpii TPP type. Page classes extend it and add their own fields.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_cbpii

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class OpenBankingCbpiiAnalyticsJourney : AnalyticsJourneyInterface {
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            // Brand, customer id, marketing cloud id and timestamp are read from AnalyticsValues
            // at the moment of the call, not captured when the journey object is built.
            brand = AnalyticsValues.applicationName
            sitearea = "app"
            contenttype = "personal"
            sitesection1 = "service"
            sitesection2 = "open banking"
            customerid = AnalyticsValues.customerID
            marketingcloudid = AnalyticsValues.marketingCloudId
            timestamp = AnalyticsValues.timeStamp
            macrojourneytype = "open banking"
            tpptype = "cbpii"
        }
    }
}
