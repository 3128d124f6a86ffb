/*
 * Implements AnalyticsManagerInterface by logging each event's model at verbose level, choosing by
 * a config flag between pretty-printed JSON and the model's map as text.
 */
package com.meldenia.coopcore.analytics_playbook.common

import app.common.AppConfig
import app.common.Logger2
import org.json.JSONObject

class MockAnalyticsEventManager : AnalyticsManagerInterface {

    private fun printJsonToConsole(model: AnalyticsDataModel) {
        // org.json throws JSONException when jsonString is not a JSON object, and send does not
        // catch it.
        val formattedJson = JSONObject(model.jsonString).toString(4)
        Logger2.logVerbose("Analytics data as json", formattedJson)
    }

    private fun printMapToConsole(model: AnalyticsDataModel) {
        Logger2.logVerbose("Analytics data as map", model.map.toString())
    }

    override fun send(event: AnalyticsEventInterface) {
        if (AppConfig.getInstance().biometricsEnabled) {
            printJsonToConsole(event.getAnalyticsModel())
        } else {
            printMapToConsole(event.getAnalyticsModel())
        }
    }

}
