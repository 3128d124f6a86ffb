/*
 * Holds one standing order as decoded from JSON by Gson. Gson matches each property to the key
 * named in its SerializedName annotation rather than to the property name, so keys such as
 * _standingOrderType and benefName still land in standingOrderType and beneficiaryName. The model
 * pairs a debit account with a beneficiary account. It nests a status object and up to three
 * optional Schedule objects, and carries payment dates, values, frequency and counts as flat
 * fields, mostly typed as strings.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * Each annotation uses the field target so that Gson, which reads Java fields by reflection, finds
 * it on the backing field. Properties without a default must be passed when building the class in
 * Kotlin, while the optional ones fall back to an empty string, null or zero. Because this is a
 * data class, equals, hashCode and copy cover every constructor property, including the nested
 * status and schedules.
 */
data class StandingOrderList(
    @field:SerializedName("_standingOrderType")
    val standingOrderType: String,

    @field:SerializedName("debitSortCode")
    val debitSortCode: String,

    @field:SerializedName("debitAccountNumber")
    val debitAccountNumber: String,

    @field:SerializedName("debitAccountType")
    val debitAccountType: String,

    @field:SerializedName("benefSortCode")
    val benefSortCode: String,

    @field:SerializedName("productName")
    val productName: String,

    @field:SerializedName("benefAccountNumber")
    val benefAccountNumber: String,

    @field:SerializedName("benefAccountType")
    val benefAccountType: String,

    @field:SerializedName("benefName")
    val beneficiaryName: String,

    @field:SerializedName("benefReferenceNumber")
    val benefReferenceNumber: String,

    @field:SerializedName("sequenceNumber")
    val sequenceNumber: String,

    @field:SerializedName("standingOrderStatusDetails")
    val standingOrderStatusDetails: StandingOrderStatusDetails,

    @field:SerializedName("isLoanAccount")
    val isLoanAccount: Boolean,

    @field:SerializedName("immediatePaymentValue")
    val immediatePaymentValue: String? = "",

    @field:SerializedName("schedule1")
    val schedule1: Schedule? = null,

    @field:SerializedName("schedule2")
    val schedule2: Schedule? = null,

    @field:SerializedName("schedule3")
    val schedule3: Schedule? = null,

    @field:SerializedName("initialPaymentValue")
    val initialPaymentValue: String? = "",

    @field:SerializedName("initialPaymentDate")
    val initialPaymentDate: String? = "",

    @field:SerializedName("scheduleStartDate")
    val scheduleStartDate: String? = "",

    @field:SerializedName("scheduleNextPaymentDate")
    val scheduleNextPaymentDate: String? = "",

    @field:SerializedName("scheduleLastPaymentDate")
    val scheduleLastPaymentDate: String? = "",

    @field:SerializedName("scheduleNumberPayments")
    val scheduleNumberPayments: Long? = 0,

    @field:SerializedName("schedulePaymentValue")
    val schedulePaymentValue: String? = "",

    @field:SerializedName("frequencyCode")
    val frequencyCode: String? = "",

    @field:SerializedName("frequency")
    val frequency: String? = "",

    @field:SerializedName("expirySelectionMode")
    val expirySelectionMode: String? = "",

    @field:SerializedName("finalPaymentValue")
    val finalPaymentValue: String? = "",

    @field:SerializedName("finalPaymentDate")
    val finalPaymentDate: String? = "",
)
