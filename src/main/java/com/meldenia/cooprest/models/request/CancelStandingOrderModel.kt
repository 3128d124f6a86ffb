/*
 * Identifies a standing order to cancel by debit account and sequence number.
 */
package com.meldenia.cooprest.models.request

data class CancelStandingOrderModel(
    var debitAccountNumber : String = "",
    var debitSortCode : String = "",
    var debitAccountType : String = "",
    var sequenceNumber : String = ""
)
