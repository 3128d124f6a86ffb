/*
 * Sends each event to Adobe MobileCore as a tracked state, but only when the app config's
 * biometrics flag is on. The event is stored in the shared session first.
 */
package com.meldenia.coopcore.analytics_playbook.common

import com.adobe.marketing.mobile.MobileCore
import com.meldenia.coopcore.analytics_playbook.AnalyticsEventSession
import app.common.AppConfig

class AnalyticsEventManager : AnalyticsManagerInterface {
    private fun sendToAdobe(analyticsModel: AnalyticsDataModel) {
        val map = analyticsModel.map
        // A model with no pagename is dropped without tracking.
        analyticsModel.pagename?.let {
            MobileCore.trackState(it, map)
        }
    }

    override fun send(event: AnalyticsEventInterface) {
        if (AppConfig.getInstance().isBiometricsEnabled) {
            AnalyticsEventSession.INSTANCE.eventInterface = event
            sendToAdobe(event.getAnalyticsModel())
        }
    }
}
