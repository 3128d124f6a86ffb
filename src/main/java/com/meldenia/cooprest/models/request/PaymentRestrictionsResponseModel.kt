package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * A response model kept in the request package; both fields are read-only.
 */
data class PaymentRestrictionsResponseModel(
        @c_2("dailytransactionlimit.json") val dailyTransactionsLimitModel: DailyPaymentLimitsResponseModel,
        @c_2("internalsortcodes.json") val restrictedSortCodesResponseModel: RestrictedSortCodesResponseModel
)
