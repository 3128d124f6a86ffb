/*
 * Carries the client context, consent ID and selected account identifiers for revoking
 * account-access consents.
 */
package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.open_banking.Identifier

/**
 * Every property is nullable with no default, so each must be passed, even as null.
 */
data class RevokeAccountAccessConsentsReqModel(

    val clientContext: ClientContext?, // Client Details
    var consentID: String?, // Consent ID
    var isAllAccountSelected : Boolean?,
    var identifierList: List<Identifier>?
)
