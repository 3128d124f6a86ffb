/*
 * Fills the analytics fields that all statements pages share: brand, site area and sections,
 * content type, and journey and macro journey type. Customer ID and timestamp come from
 * AnalyticsValues when populateCommonAnalyticsData runs. Page classes extend it and add their own
 * fields.
 */
package com.meldenia.coopcore.analytics_playbook.statements

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class StatementsAnalyticsJourney : AnalyticsJourneyInterface {

    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            brand = AnalyticsValues.applicationName
            sitearea = "app"
            contenttype = "personal"
            sitesection1 = "service"
            sitesection2 = "accounts"
            journeytype = "Statements"
            macrojourneytype = "Statements"
            customerid = AnalyticsValues.customerID
            timestamp = AnalyticsValues.timeStamp
        }
    }
}
