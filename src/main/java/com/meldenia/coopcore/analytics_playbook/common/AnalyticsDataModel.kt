/*
 * Holds one analytics payload as a flat set of nullable String properties that callers fill in and
 * then read out. jsonString serialises the whole object with Gson at the moment it is read, and
 * map parses that JSON back into key-value pairs, so both views come from the same fields. Gson
 * leaves out null fields by default, so only properties holding a non-null value appear in either
 * view.
 */
package com.meldenia.coopcore.analytics_playbook.common

import com.google.gson.Gson

/**
 * Gson reflects over backing fields, so jsonString and map, which are getters without backing
 * fields, are not written out themselves. A new property declared with an initializer would have a
 * backing field and would be written out. Keys are the property names exactly as spelled, since no
 * naming annotation is present.
 */
class AnalyticsDataModel {
    /**
     * Computed on every access with a new Gson and no caching, so it always reflects the
     * fields as they are at that moment. Changing a field after reading it changes the next read.
     */
    val jsonString get() = Gson().toJson(this).toString()
    /**
     * Built by serialising to JSON and parsing it back, so each access pays for two conversions.
     * The keys are whatever Gson writes for each property, so renaming a property can change
     * the keys consumers see. The cast to Map<String, String> is unchecked because of type
     * erasure. A non-String value would only fail where an entry is read as a String.
     */
    val map get() = Gson().fromJson(jsonString, Map::class.java) as Map<String, String>

    /**
     * Every property is a nullable String defaulting to null, so a fresh instance gives "{}" from
     * jsonString and an empty map.
     */
    var hasaccount: String? = null
    var neworrepeatvisitor: String? = null
    var visitnumber: String? = null
    var dayssincelastvisit: String? = null
    var sitearea: String? = null
    var sitesection1: String? = null
    var sitesection2: String? = null
    var sitesection3: String? = null
    var sitesection4: String? = null
    var sitesection5: String? = null
    /**
     * Example: setting only pagename = "home" and visitnumber = "3" yields JSON and a map with
     * exactly those two entries. Numeric-looking values stay quoted strings, which keeps the
     * Map<String, String> cast true.
     */
    var pagename: String? = null
    var previouspagename: String? = null
    var pageloadtime: String? = null
    var querystring: String? = null
    /**
     * An empty string is not null, so a field set to "" is still written as a key with an empty
     * value. Only null removes a key.
     */
    var pageerror: String? = null
    var pageerrormessage: String? = null
    var url: String? = null
    var errorurl: String? = null
    var viewedelementtype: String? = null
    var viewedelementdetails: String? = null
    var viewedelementposition: String? = null
    var viewedelementstate: String? = null
    var viewedelementtotalpositions: String? = null
    var interactionelementtype: String? = null
    var interactionelementdetails: String? = null
    var interactionelementposition: String? = null
    var interactionelementstate: String? = null
    var interactionelementtotalposition: String? = null
    var search: String? = null
    var searchterm: String? = null
    var searchzeroresults: String? = null
    var searchmultipleresults: String? = null
    var searchcountdisplayed: String? = null
    var searchcounttotal: String? = null
    var prodview: String? = null
    var productname: String? = null
    var productcategory: String? = null
    var purchase: String? = null
    var productcomplete: String? = null
    var timestamp: String? = null
    var formerror: String? = null
    var formerrormessage: String? = null
    var formfielderror: String? = null
    var formfielderrorelementdetails: String? = null
    var formfielderrormessage: String? = null
    var retrieverestartapplication: String? = null
    var exitproductjourney: String? = null
    var macrojourneytype: String? = null
    var journeytype: String? = null
    var ofapplicants: String? = null
    var status:String? = null
    var productvariant: String? = null
    var issuenumber: String? = null
    var productjourneypreamble: String? = null
    /**
     * The numbered and lettered step properties are independent fields. Nothing here orders them
     * or ties, say, productjourneystep3a to productjourneystep3, so any combination can be set and
     * each one set is sent as its own key.
     */
    var productjourneystep1: String? = null
    var productjourneystep2: String? = null
    var productjourneystep3: String? = null
    var productjourneystep3a: String? = null
    var productjourneystep3b: String? = null
    var productjourneystep4: String? = null
    var productjourneystep4a: String? = null
    var productjourneystep4b: String? = null
    var productjourneystep4c: String? = null
    var productjourneystep5: String? = null
    var productjourneystep5a: String? = null
    var productjourneystep5b: String? = null
    var productjourneystep6: String? = null
    var productjourneystep7: String? = null
    var productjourneystep8: String? = null
    var productjourneystep8a: String? = null
    var productjourneystep9: String? = null
    var productjourneystep9a: String? = null
    var productjourneystep10: String? = null
    var productjourneystep11: String? = null
    var productjourneystep12: String? = null
    var productjourneystep13: String? = null
    var productjourneystep13b: String? = null
    var productjourneystep14: String? = null
    var productjourneystep15: String? = null
    var productjourneystep16: String? = null
    var productjourneystep16a: String? = null
    var productjourneylaststep: String? = null
    var elementctainteraction: String? = null
    var elementviewpopup: String? = null
    var servicejourneypreamble: String? = null
    var customerid: String? = null
    var servicejourneystep1: String? = null
    var servicejourneystep1a: String? = null
    var servicejourneystep1b: String? = null
    var servicejourneystep1c: String? = null
    var servicejourneystep2: String? = null
    var servicejourneystep2a: String? = null
    var servicejourneystep2b: String? = null
    var servicejourneystep2c: String? = null
    var servicejourneystep2d: String? = null
    var servicejourneystep3: String? = null
    var servicejourneystep3a: String? = null
    var servicejourneystep3b: String? = null
    var servicejourneystep3c: String? = null
    var servicejourneystep3d: String? = null
    var servicejourneystep4: String? = null
    var servicejourneystep5: String? = null
    var servicejourneystep5a: String? = null
    var servicejourneystep6: String? = null
    var servicejourneystep6a: String? = null
    var servicejourneystep6b: String? = null
    var servicejourneystep6c: String? = null
    var servicejourneystep7: String? = null
    var servicejourneystep7a: String? = null
    var servicejourneystep7b: String? = null
    var servicejourneystep7c: String? = null
    var servicejourneystep8: String? = null
    var servicejourneystep9: String? = null
    var servicejourneystep10: String? = null
    var servicejourneystep11: String? = null
    var servicejourneystep12: String? = null
    var servicejourneystep13: String? = null
    var servicejourneystep14: String? = null
    var servicejourneystep15: String? = null
    var servicejourneystep16: String? = null
    var servicejourneystep17: String? = null
    var servicejourneystep18: String? = null
    var servicejourneystep19: String? = null
    /**
     * servicejourneylaststep and its b, c and d variants are separate keys, and setting one does
     * not clear another. A value stays on the instance until it is assigned null again, so reusing
     * one instance across events carries earlier values into later jsonString and map reads.
     */
    var servicejourneylaststep: String? = null
    var servicejourneylaststepb: String? = null
    var servicejourneylaststepc: String? = null
    var servicejourneylaststepd: String? = null
    var servicejourneycomplete: String? = null
    var tppagenttradingname: String? = null
    var tppid: String? = null
    /**
     * The key is this exact spelling, so a consumer looking it up must match it. employmentstatus
     * on the next line is a distinct key.
     */
    var jointemployementstatus: String? = null
    var employmentstatus: String? = null
    var propertytype: String? = null
    var propertyvalue: String? = null
    var deposit: String? = null
    var mortgageamount: String? = null
    var mortgagelength: String? = null
    var mortgagereason: String? = null
    var loanamount: String? = null
    var cardstatus: String? = null
    var amount: String? = null
    var appointmenttime: String? = null
    var appointmenttype: String? = null
    var brand: String? = null
    var channelstacking: String? = null
    var contenttype: String? = null
    var internalcampaigncode: String? = null
    var tpptype: String? = null
    /**
     * The four token properties are separate fields. The class does not check the order in which
     * they are set, or that one is set before another.
     */
    var tokensent: String? = null
    var tokenreceived: String? = null
    var tokensaved: String? = null
    var tokenextracted: String? = null
    var marketingcampaign: String? = null
    var paymentoption: String? = null
    var tpptradingname: String? = null
    var viewchangelisttile: String? = null
    var lockedout: String? = null
    var timeout: String? = null
    var timeoutwarning: String? = null
    var logout: String? = null
    var binarypreferences: String? = null
    var marketingpreferences: String? = null
    var surveyinvite: String? = null
    var marketingcloudid: String? = null
    var uaid: String? = null
    var customimportevent: String? = null
    /**
     * A property added after this one reaches jsonString and map with no other change here,
     * because both views come from reflection over every serialisable field.
     */
    var productholdings: String? = null
}
