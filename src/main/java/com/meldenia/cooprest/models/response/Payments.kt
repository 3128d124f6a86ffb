package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * Both accounts are required and share the SourceAccount type. Every other field is optional and
 * defaults to null.
 */
data class Payments(
    @field:c_2("sourceAccount")
    val sourceAccount: SourceAccount,
    @field:c_2("beneficiaryAccount")
    val beneficiaryAccount: SourceAccount,
    @field:c_2("sourceAccountProductName")
    val sourceAccountProductName: String? = null,
    @field:c_2("sequenceNumber")
    val sequenceNumber: String? = null,
    @field:c_2("status")
    val status: String? = null,
    @field:c_2("beneficiaryName")
    val beneficiaryName: String? = null,
    @field:c_2("beneficiaryReference")
    val beneficiaryReference: String? = null,
    @field:c_2("effectiveDate")
    val effectiveDate: String? = null,
    @field:c_2("paymentAmount")
    val paymentAmount: String? = null
)
