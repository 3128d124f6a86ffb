package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * Dates and the payment value are held as strings. The three flags are the only non-string fields.
 */
data class StandingOrderStatusDetails(
    @field:c_2("status")
    val status: String,
    @field:c_2("nextPaymentDate")
    val nextPaymentDate: String,
    @field:c_2("nextPaymentValue")
    val nextPaymentValue: String,
    @field:c_2("lastUpdateDate")
    val lastUpdateDate: String,
    @field:c_2("cancelAllowedFlag")
    val cancelAllowedFlag: Boolean,
    @field:c_2("updateAllowedFlag")
    val updateAllowedFlag: Boolean,
    @field:c_2("pendingCancelFlag")
    val pendingCancelFlag: Boolean,
    @field:c_2("taxCode")
    val taxCode: String,
    @field:c_2("soType")
    val soType: String
)
