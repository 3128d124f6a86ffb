package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * Every field is a non-null String, including dates and the payment value; nothing here parses
 * their format.
 */
data class Schedule(
    @field:c_2("scheduleStartDate")
    val scheduleStartDate: String,

    @field:c_2("scheduleNextPaymentDate")
    val scheduleNextPaymentDate: String,

    @field:c_2("scheduleLastPaymentDate")
    val scheduleLastPaymentDate: String,

    @field:c_2("schedulePaymentValue")
    val schedulePaymentValue: String,

    @field:c_2("frequencyCode")
    val frequencyCode: String,

    @field:c_2("frequency")
    val frequency: String,

    @field:c_2("expirySelectionMode")
    val expirySelectionMode: String
)
