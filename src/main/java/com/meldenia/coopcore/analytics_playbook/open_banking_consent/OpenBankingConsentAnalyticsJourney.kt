/*
 * Fills the analytics fields every open banking consent event shares: fixed site area, content
 * type and section values, plus brand, customer, marketing cloud and timestamp values.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_consent

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class OpenBankingConsentAnalyticsJourney : AnalyticsJourneyInterface {

    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.sitesection2 = "open banking"
        // These values are read from AnalyticsValues each time this method runs, not when the
        // journey object is built.
        model.customerid = AnalyticsValues.customerID
        model.marketingcloudid = AnalyticsValues.marketingCloudId
        model.timestamp = AnalyticsValues.timeStamp
    }

}
