package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.AccountIdentifier

/**
 * identifierList defaults to null, so callers may leave out account identifiers.
 */
data class GetConsentsListReqModel(
    val clientContext: ClientContext,
    val digitalCustomerId: String,
    val identifierList: List<AccountIdentifier>? = null
)
