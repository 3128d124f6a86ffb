/*
 * Holds three limit values as strings, mapped by Gson from the TransactionLimit, Period and
 * TotalTransactionLimit JSON keys, and implements Validator.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName
import app.format.Validator

data class DailyPaymentLimitsResponseModel (
    @SerializedName("TransactionLimit")
    val transactionLimit: String,

    @SerializedName("Period" )
    val period: String,

    @SerializedName("TotalTransactionLimit" )
    val totalTransactionLimit: String
) : Validator
