package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.open_banking.Identifier

/**
 * pageSize and pageNumber have no defaults, so every caller must supply them.
 */
data class GetSelriToHistoryReqModel(
    var pageSize: Int,
    var pageNumber: Int,
    var consentID: String? = null,
    var clientContext: ClientContext,
    var identifier: Identifier?
)
