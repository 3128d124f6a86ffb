/*
 * Mutable holder of display text for a payment's details, plus an optional Schedule; every field
 * defaults to empty text or null, so an instance can be built with only the named arguments it
 * needs.
 */
package com.meldenia.cooppayments.payments_hub.scheduled_payments.payment_details.model

import com.meldenia.cooprest.models.response.Schedule

data class PaymentDetailsModel(
    var title: String = "",
    var value: String = "",
    var schedule: Schedule? = null,
    var paymentPlan: String = "",
    var scheduleText: String = "",
    var amountText: String = "",
    var frequencyText: String = "",
    var initialPaymentText: String = "",
    var finalPaymentText: String = "",
    var finalPaymentDate: String = "",
    var sortCodeAccountNumberAccessibilityText: String? = null
)
