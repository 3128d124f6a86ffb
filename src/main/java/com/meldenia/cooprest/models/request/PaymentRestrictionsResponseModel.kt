/*
 * Gson maps two JSON keys named like file names to their own models, one for daily transaction
 * limits and one for internal sort codes.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class PaymentRestrictionsResponseModel(
        @SerializedName("dailytransactionlimit.json") val dailyTransactionsLimitModel: DailyPaymentLimitsResponseModel,
        @SerializedName("internalsortcodes.json") val restrictedSortCodesResponseModel: RestrictedSortCodesResponseModel
)
