/*
 * Response model for one payment whose fields Gson fills from the JSON keys given in each
 * @SerializedName. Both accounts use the SourceAccount type and have no default, so constructing
 * it in Kotlin needs both. The other fields default to null, and the amount and date stay strings.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

data class Payments(
    @field:SerializedName("sourceAccount")
    val sourceAccount: SourceAccount,
    @field:SerializedName("beneficiaryAccount")
    val beneficiaryAccount: SourceAccount,
    @field:SerializedName("sourceAccountProductName")
    val sourceAccountProductName: String? = null,
    @field:SerializedName("sequenceNumber")
    val sequenceNumber: String? = null,
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("beneficiaryName")
    val beneficiaryName: String? = null,
    @field:SerializedName("beneficiaryReference")
    val beneficiaryReference: String? = null,
    @field:SerializedName("effectiveDate")
    val effectiveDate: String? = null,
    @field:SerializedName("paymentAmount")
    val paymentAmount: String? = null
)
