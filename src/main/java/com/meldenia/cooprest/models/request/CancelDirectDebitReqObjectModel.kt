package com.meldenia.cooprest.models.request

/**
 * All fields default to empty strings; amount stays text until CancelDirectDebitReqModel passes it
 * through toBigDecimalOrNull.
 */
data class CancelDirectDebitReqObjectModel(
        var amount: String = "",
        var benName: String = "",
        var benReference: String = "",
        var bacsUserCode: String = "",
        var debitAccountNumber: String = "",
        var debitAccountType: String = "",
        var debitSortCode: String = "",
        var auddisCode: String = "",
        var lastPaymentDate: String = ""
)
