/*
 * Fills the fields shared by every page in this journey: brand, customer id and timestamp come
 * from AnalyticsValues, while site area, content type and the first section are fixed strings.
 */
package com.meldenia.coopcore.analytics_playbook.more

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class MoreAnalyticsJourney : AnalyticsJourneyInterface {

    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        with(model) {
            brand = AnalyticsValues.applicationName
            sitearea = "app"
            contenttype = "personal"
            sitesection1 = "service"
            customerid = AnalyticsValues.customerID
            timestamp = AnalyticsValues.timeStamp
        }
    }
}
