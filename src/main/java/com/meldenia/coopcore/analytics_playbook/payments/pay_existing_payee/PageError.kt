/*
 * Holds one page error text, defaulting to "N/A" when omitted.
 */
package com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee

data class PageError(internal var pageErrorMessage: String = "N/A")
