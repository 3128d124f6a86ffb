/*
 * Base journey for the online saver pages. It fills the fields every one of its pages shares:
 * brand, customer id and timestamp are read from AnalyticsValues at call time, and the rest are
 * fixed strings.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class MiteTraAnalyticsJourney : AnalyticsJourneyInterface {
    /**
     * The pages here inherit this unchanged and add their own fields through
     * populatePageAnalyticsData.
     */
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "products"
        model.sitesection2 = "savings"
        model.customerid = AnalyticsValues.customerID
        model.macrojourneytype = "product application"
        model.timestamp = AnalyticsValues.timeStamp
    }
}
