/*
 * Fills the analytics fields shared by the page classes of the transfer-between-accounts journey;
 * each page extends this open class and adds its own fields through populatePageAnalyticsData.
 */
package com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class TransferBetweenAccountsAnalyticsJourney: AnalyticsJourneyInterface {
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.sitesection2 = "pay and transfer"
        model.sitesection3 = "funnel"
        model.sitesection4 = "transfer between accounts"
        model.journeytype = "transfer between accounts"
        model.macrojourneytype = "payments"
        // Brand and timestamp are read from AnalyticsValues each time this method runs, not fixed
        // when the object is built.
        model.timestamp = AnalyticsValues.timeStamp
    }
}
