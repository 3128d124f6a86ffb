/*
 * Request body for fetching Open Banking accounts: a client context plus an optional consent ID,
 * TPP type and step-up flag.
 */
package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.models.request.ClientContext

data class OBGetAccountsReqModel( // OB stands for Open Banking
        var clientContext: ClientContext,
        var consentID: String? = null,
        var tppType: String? = null,
        var stepUpJourney: Boolean? = null,
)
