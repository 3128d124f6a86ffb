package com.meldenia.coopcore.model

/**
 * Each limit comes as both a raw and a formatted string.
 */
data class PaymentLimitsModel(
    val rawLimitPerTransaction: String,
    val formattedLimitPerTransaction: String,
    val rawLimitPerDefinedPeriod: String,
    val formattedLimitPerDefinedPeriod: String,
    val definedPeriod: String
)
