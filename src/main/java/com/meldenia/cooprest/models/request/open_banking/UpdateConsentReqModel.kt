/*
 * Holds the fields for updating a consent: client context, challenges, consent ID, customer,
 * identifier, status, username and account number.
 */
package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.open_banking.Identifier

/**
 * Every property defaults to null, so callers set only what an update needs through named
 * arguments.
 */
data class UpdateConsentReqModel(
    val clientContext: ClientContext? = null, // Client Details
    val consentChallenge: String? = null, // Consent Challenge
    val consentID: String? = null, // Consent ID
    val digitalCustomerId: String? = null,
    val identifier: Identifier? = null,
    val loginChallenge: String? = null, // Login Challenge
    val status: ObieConsentStatus? = null, // Status
    val username: String? = null,
    val accountNumber: String? = null

)
