package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * The thirteen properties up to isLoanAccount are non-null and have no default, so every instance
 * must be given all of them. The rest are nullable. When left out of the constructor, they default
 * to an empty string, a null schedule or zero payments. Most annotation strings match their
 * property names, but beneficiaryName carries "benefName" and standingOrderType carries
 * "_standingOrderType".
 */
data class StandingOrderList(
    @field:c_2("_standingOrderType")
    val standingOrderType: String,

    @field:c_2("debitSortCode")
    val debitSortCode: String,

    @field:c_2("debitAccountNumber")
    val debitAccountNumber: String,

    @field:c_2("debitAccountType")
    val debitAccountType: String,

    @field:c_2("benefSortCode")
    val benefSortCode: String,

    @field:c_2("productName")
    val productName: String,

    @field:c_2("benefAccountNumber")
    val benefAccountNumber: String,

    @field:c_2("benefAccountType")
    val benefAccountType: String,

    @field:c_2("benefName")
    val beneficiaryName: String,

    @field:c_2("benefReferenceNumber")
    val benefReferenceNumber: String,

    @field:c_2("sequenceNumber")
    val sequenceNumber: String,

    @field:c_2("standingOrderStatusDetails")
    val standingOrderStatusDetails: StandingOrderStatusDetails,

    @field:c_2("isLoanAccount")
    val isLoanAccount: Boolean,

    @field:c_2("immediatePaymentValue")
    val immediatePaymentValue: String? = "",

    @field:c_2("schedule1")
    val schedule1: Schedule? = null,

    @field:c_2("schedule2")
    val schedule2: Schedule? = null,

    @field:c_2("schedule3")
    val schedule3: Schedule? = null,

    @field:c_2("initialPaymentValue")
    val initialPaymentValue: String? = "",

    @field:c_2("initialPaymentDate")
    val initialPaymentDate: String? = "",

    @field:c_2("scheduleStartDate")
    val scheduleStartDate: String? = "",

    @field:c_2("scheduleNextPaymentDate")
    val scheduleNextPaymentDate: String? = "",

    @field:c_2("scheduleLastPaymentDate")
    val scheduleLastPaymentDate: String? = "",

    @field:c_2("scheduleNumberPayments")
    val scheduleNumberPayments: Long? = 0,

    @field:c_2("schedulePaymentValue")
    val schedulePaymentValue: String? = "",

    @field:c_2("frequencyCode")
    val frequencyCode: String? = "",

    @field:c_2("frequency")
    val frequency: String? = "",

    @field:c_2("expirySelectionMode")
    val expirySelectionMode: String? = "",

    @field:c_2("finalPaymentValue")
    val finalPaymentValue: String? = "",

    @field:c_2("finalPaymentDate")
    val finalPaymentDate: String? = "",
)
