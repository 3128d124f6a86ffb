/*
 * Describes one direct debit entry as Gson reads it from JSON, mapping each JSON key onto a field.
 * Every value except the account identifier is a nullable string that defaults to null.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * The identifier property comes from the JSON key accountIdentifier, and every other property
 * keeps its JSON key name. Amounts and dates stay as unparsed strings.
 */
data class DirectDebitList(
        @field:SerializedName("accountIdentifier")
        val identifier: DirectDebitsAccountIdentifier,
        @field:SerializedName("productName")
        val productName: String? = null,
        @field:SerializedName("bacsUserCode")
        val bacsUserCode: String? = null,
        @field:SerializedName("beneficiaryReference")
        val beneficiaryReference: String? = null,
        @field:SerializedName("beneficiaryName")
        val beneficiaryName: String? = null,
        @field:SerializedName("latestAmount")
        val latestAmount: String? = null,
        @field:SerializedName("statusCode1")
        val statusCode1: String? = null,
        @field:SerializedName("statusCode2")
        val statusCode2: String? = null,
        @field:SerializedName("returnCode")
        val returnCode: String? = null,
        @field:SerializedName("auddisCode")
        val auddisCode: String? = null,
        @field:SerializedName("latestPaymentDate")
        val latestPaymentDate:String?=null
)
