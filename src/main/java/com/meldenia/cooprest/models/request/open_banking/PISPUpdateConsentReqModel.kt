/*
 * Request body for updating a payment consent. Every field is nullable and defaults to null, so
 * callers set only the values an update needs, such as the new ObieConsentStatus and its
 * identifier.
 */
package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.open_banking.Identifier

data class PISPUpdateConsentReqModel(
        val clientContext: ClientContext? = null,
        val consentChallenge: String? = null,
        val consentID: String? = null,
        val digitalCustomerId: String? = null,
        val identifier: Identifier? = null,
        val loginChallenge: String? = null,
        val status: ObieConsentStatus? = null,
        val username: String? = null,
        val accountOwner: String? = null,
        val tppType: String? = null

)
