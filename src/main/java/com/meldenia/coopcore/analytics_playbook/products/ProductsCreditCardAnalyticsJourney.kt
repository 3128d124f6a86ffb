/*
 * Fills the analytics fields shared across the credit card application: fixed site, section and
 * journey labels, plus the application name, timestamp and customer id read from AnalyticsValues.
 */
package com.meldenia.coopcore.analytics_playbook.products

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

/**
 * Open so the page class can extend it; that subclass overwrites sitesection2, journeytype and
 * productcategory for its two online saver pages.
 */
open class ProductsCreditCardAnalyticsJourney : AnalyticsJourneyInterface {
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.timestamp = AnalyticsValues.timeStamp
        model.sitesection1 = "products"
        model.sitesection2 = "credit cards"
        model.customerid = AnalyticsValues.customerID
        model.productcategory = "credit cards"
        model.journeytype = "3 year fixed rate credit card application"
        model.macrojourneytype = "product application"
    }
}
