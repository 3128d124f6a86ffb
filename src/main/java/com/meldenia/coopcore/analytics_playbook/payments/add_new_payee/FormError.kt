/*
 * Holds four mutable error texts; any field not given or set reads "N/A".
 */
package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

data class FormError(
    var pageerrormessage: String = "N/A",
    var formerrormessage: String = "N/A",

    var formfielderrorelementdetails: String = "N/A",
    var formfielderrormessage: String = "N/A"
)
