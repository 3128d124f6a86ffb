/*
 * Wraps one module-internal, mutable page error message defaulting to "N/A".
 */
package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

data class PageError(
    internal var pageerrormessage: String = "N/A"
)
