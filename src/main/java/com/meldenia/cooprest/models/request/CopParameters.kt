/*
 * Holds request and response fields for Gson, under keys that match their property names.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

/**
 * Every default is the four-letter text "null", not a Kotlin null, so a field left unset is
 * serialized as that string instead of being left out.
 */
data class CopParameters constructor(
    @SerializedName("RequestReference")
    var RequestReference: String? = "null",
    @SerializedName("CustomerNumber")
    var CustomerNumber: String? = "null",
    @SerializedName("RequestType")
    var RequestType: String? = "null",
    @SerializedName("ResponseCode")
    var ResponseCode: String? = "null",
    @SerializedName("ResponseName")
    var ResponseName: String? = "null",
    @SerializedName("FailedRequestCount")
    var FailedRequestCount: String? = "null",
    @SerializedName("RespondingBankCode")
    var RespondingBankCode: String? = "null"
)
