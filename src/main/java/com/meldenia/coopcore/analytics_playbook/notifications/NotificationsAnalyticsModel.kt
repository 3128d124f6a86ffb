/*
 * Holds the flat string fields of one notifications analytics event and turns them into JSON with
 * Gson. Every field starts as "N/A", so anything a caller never sets is serialised as that text
 * rather than left out or null.
 */
package com.meldenia.coopcore.analytics_playbook.notifications

import com.google.gson.Gson

class NotificationsAnalyticsModel {
    var pagename: String = "N/A"
    var brand: String = "N/A"
    var sitearea: String = "N/A"
    var contenttype: String = "N/A"
    var neworrepeatvisitor: String = "N/A"
    var dayssincelastvisit: String = "N/A"
    var visitnumber: String = "N/A"
    var previouspagename: String = "N/A"
    var sitesection1: String = "N/A"
    var sitesection2: String = "N/A"
    var sitesection3: String = "N/A"
    var sitesection4: String = "N/A"
    var sitesection5: String = "N/A"
    var customerid: String = "N/A"
    var marketingcampaign: String = "N/A"
    var channelstacking: String = "N/A"
    var internalcampaigncode: String = "N/A"
    var journeytype: String = "N/A"
    var macrojourneytype: String = "N/A"
    var uaid: String = "N/A"
    var timestamp: String = "N/A"
    var productcategory: String = "N/A"
    var productname: String = "N/A"
    var productholdings: String = "N/A"
    var timeout: String = "N/A"
    var formerror: String = "N/A"
    var servicejourneypreamble: String = "N/A"
    var servicejourneystep1: String = "N/A"
    var servicejourneycomplete: String = "N/A"
    var productjourneypreamble: String = "N/A"
    var productjourneylaststep: String = "N/A"
    var exitproductjourney: String = "N/A"
    var productcomplete: String = "N/A"
    var customimportevent: String = "N/A"
    var prodview: String = "N/A"
    var purchase: String = "N/A"

    /**
     * This serialises the model passed in, not this instance. Gson uses the property names as JSON
     * keys, so renaming a field changes its key in the output.
     */
    fun getJsonString(model: NotificationsAnalyticsModel): String {
        return Gson().toJson(model).toString()
    }
}
