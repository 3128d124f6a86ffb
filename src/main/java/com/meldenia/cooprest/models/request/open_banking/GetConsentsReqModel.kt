package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.models.request.ClientContext
import fp.c_2

/**
 * Only clientContext is required; consentID and tppType default to null.
 */
data class GetConsentsReqModel(
    @c_2("clientContext")
    var clientContext: ClientContext,
    @c_2("consentID")
    var consentID: String? = null,
    @c_2("tppType")
    var tppType: String? = null
)
