/*
 * Supplies the shared analytics fields for the open banking login journey:
 * populateCommonAnalyticsData fills brand, site, customer and timing fields on an
 * AnalyticsDataModel.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_login_journey

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class OpenBankingLoginJourneyAnalyticsJourney : AnalyticsJourneyInterface {

    /**
     * AnalyticsValues is read at each call, so the model takes whatever those values hold at that
     * moment; the other three fields are fixed strings.
     */
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.customerid = AnalyticsValues.customerID
        model.marketingcloudid = AnalyticsValues.marketingCloudId
        model.timestamp = AnalyticsValues.timeStamp
    }

}
