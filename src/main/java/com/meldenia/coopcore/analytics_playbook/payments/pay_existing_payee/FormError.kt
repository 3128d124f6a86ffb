/*
 * Holds four form error texts, each defaulting to "N/A" when omitted; data-class equality compares
 * all four.
 */
package com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee

data class FormError(
        internal var pageErrorMessage: String = "N/A",
        internal var formErrorMessages: String = "N/A",
        internal var formFieldElementDetails: String = "N/A",
        internal var formFieldErrorMessage: String = "N/A"
)
