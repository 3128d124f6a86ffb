/*
 * Holds one payment schedule as Gson reads it from JSON, with each property bound through
 * @SerializedName to the key of the same name.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * Dates, the payment value and both frequency fields stay raw strings, so callers parse or format
 * them, and equality compares all seven values.
 */
data class Schedule(
    @field:SerializedName("scheduleStartDate")
    val scheduleStartDate: String,

    @field:SerializedName("scheduleNextPaymentDate")
    val scheduleNextPaymentDate: String,

    @field:SerializedName("scheduleLastPaymentDate")
    val scheduleLastPaymentDate: String,

    @field:SerializedName("schedulePaymentValue")
    val schedulePaymentValue: String,

    @field:SerializedName("frequencyCode")
    val frequencyCode: String,

    @field:SerializedName("frequency")
    val frequency: String,

    @field:SerializedName("expirySelectionMode")
    val expirySelectionMode: String
)
