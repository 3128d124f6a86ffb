/*
 * Fills the fields shared by the accounts pages: brand, site area, content type, first site
 * section, customer id and timestamp.
 */
package com.meldenia.coopcore.analytics_playbook.accounts

import androidx.annotation.Keep
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

@Keep
open class AccountsAnalyticsJourney() : AnalyticsJourneyInterface {

    /**
     * Brand, customer id and timestamp are read from AnalyticsValues each time this runs, so a
     * model holds their values at the moment it is populated.
     */
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            brand = AnalyticsValues.applicationName
            sitearea = "app"
            contenttype = "personal"
            sitesection1 = "service"
            customerid = AnalyticsValues.customerID
            timestamp = AnalyticsValues.timeStamp
        }
    }
}
