/*
 * Holds a token-check request body for Gson, with string fields defaulting to empty and the device
 * identifier set later.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

open class CheckTokenReqObjectModel {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    @SerializedName("deviceIdentifier")
    lateinit var deviceIdentifier: DeviceIdentifier

    @SerializedName("digitalCustomerID")
    var digitalCustomerID: String = ""

    @SerializedName("codeVerifier")
    var codeVerifier:String = ""

    @SerializedName("jwtCode")
    var jwtCode :String = ""

    var authToken: String = ""

}
