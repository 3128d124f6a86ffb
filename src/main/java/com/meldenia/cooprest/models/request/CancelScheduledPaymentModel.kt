/*
 * Holds the fields that CancelScheduledPaymentReqModel copies into its parameters map; each field
 * defaults to an empty string.
 */
package com.meldenia.cooprest.models.request

data class CancelScheduledPaymentModel(
        var debitSortCode: String = "",
        var debitAccountNumber: String = "",
        var debitAccountType: String = "",
        var sequenceNumber: String = "",
        var benRef: String = "",
        var accountId: String = ""
)
