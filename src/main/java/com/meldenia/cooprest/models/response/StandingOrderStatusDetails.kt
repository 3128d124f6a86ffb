/*
 * Holds the status of a standing order as Gson reads it from JSON, with each property bound key by
 * key through @SerializedName.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * The three permission and pending flags are Booleans, while the dates, the payment value and the
 * codes stay strings for callers to parse.
 */
data class StandingOrderStatusDetails(
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("nextPaymentDate")
    val nextPaymentDate: String,
    @field:SerializedName("nextPaymentValue")
    val nextPaymentValue: String,
    @field:SerializedName("lastUpdateDate")
    val lastUpdateDate: String,
    @field:SerializedName("cancelAllowedFlag")
    val cancelAllowedFlag: Boolean,
    @field:SerializedName("updateAllowedFlag")
    val updateAllowedFlag: Boolean,
    @field:SerializedName("pendingCancelFlag")
    val pendingCancelFlag: Boolean,
    @field:SerializedName("taxCode")
    val taxCode: String,
    @field:SerializedName("soType")
    val soType: String
)
