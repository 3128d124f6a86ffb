package com.meldenia.cooprest.models.request

/**
 * Payment limits request model
 *
 */
data class GetPaymentLimitsRequestModel (
    val platform: String,
    val appVersion: String,
    val brand: String
)
