package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.IDModel

/**
 * The model class to pass parameter in request
 *
 * @property clientContext to store clientContext model
 * @property consentChallenge string
 * @property consentID string
 * @property digitalCustomerId string
 * @property identifiers model list
 * @property loginChallenge string
 * @property status consent status
 * @property username string
 */
data class AISPUpdateConsentReqModel(
    val clientContext: ClientContext? = null,
    val consentChallenge: String? = null,
    val consentID: String? = null,
    val digitalCustomerId: String? = null,
    val identifiers: List<IDModel>? = null,
    val loginChallenge: String? = null,
    var status: ObieConsentStatus? = null,
    val username: String? = null,
    val accountOwner: String? = null,
    val tppType: String? = null,
    val stepUpJourney: Boolean? = null,
)
