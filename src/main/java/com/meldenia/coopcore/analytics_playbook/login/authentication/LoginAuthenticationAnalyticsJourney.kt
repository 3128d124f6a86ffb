/*
 * Adds fixed login-funnel values to the parent login journey's common analytics data; the parent's
 * fields are written first, so any field also set here ends with the value given here.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.login.LoginAnalyticsJourney

open class LoginAuthenticationAnalyticsJourney : LoginAnalyticsJourney() {
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        super.populateCommonAnalyticsData(model)
        model.sitesection2 = "login"
        model.sitesection3 = "funnel"
        model.journeytype = "login"
        model.macrojourneytype = "login"
        model.servicejourneylaststep = "yes"
    }
}
