/*
 * Fills the analytics fields shared by the login pages that extend it: fixed app, personal and
 * service labels, plus brand, customer id and timestamp read from AnalyticsValues each time the
 * method runs.
 */
package com.meldenia.coopcore.analytics_playbook.login

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class LoginAnalyticsJourney: AnalyticsJourneyInterface {
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.customerid = AnalyticsValues.customerID
        model.timestamp = AnalyticsValues.timeStamp
    }
}
