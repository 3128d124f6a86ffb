package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * identifier is the only field without a default; every other field falls back to null. Amounts
 * and payment dates stay as unparsed strings.
 */
data class DirectDebitList(
        @field:c_2("accountIdentifier")
        val identifier: DirectDebitsAccountIdentifier,
        @field:c_2("productName")
        val productName: String? = null,
        @field:c_2("bacsUserCode")
        val bacsUserCode: String? = null,
        @field:c_2("beneficiaryReference")
        val beneficiaryReference: String? = null,
        @field:c_2("beneficiaryName")
        val beneficiaryName: String? = null,
        @field:c_2("latestAmount")
        val latestAmount: String? = null,
        @field:c_2("statusCode1")
        val statusCode1: String? = null,
        @field:c_2("statusCode2")
        val statusCode2: String? = null,
        @field:c_2("returnCode")
        val returnCode: String? = null,
        @field:c_2("auddisCode")
        val auddisCode: String? = null,
        @field:c_2("latestPaymentDate")
        val latestPaymentDate:String?=null
)
