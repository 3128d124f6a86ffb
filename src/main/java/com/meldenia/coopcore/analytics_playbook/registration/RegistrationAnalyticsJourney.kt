/*
 * Fills the journey-wide analytics fields that every registration page below inherits, leaving
 * page-specific fields to each subclass.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class RegistrationAnalyticsJourney : AnalyticsJourneyInterface {

    /**
     * Writes fixed registration labels, while brand and timestamp are read from AnalyticsValues on
     * each call, so they reflect its values at the moment the model is populated.
     */
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        model.brand = AnalyticsValues.applicationName
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.sitesection2 = "login/register"
        model.sitesection3 = "register"
        model.sitesection4 = "funnel"
        model.journeytype = "registration"
        model.macrojourneytype = "registration"
        model.timestamp = AnalyticsValues.timeStamp
    }
}
