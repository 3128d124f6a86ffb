package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.models.request.ClientContext
import com.google.gson.annotations.SerializedName

/**
 * Only clientContext is required; consentID and tppType default to null.
 */
data class GetConsentsReqModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext,
    @SerializedName("consentID")
    var consentID: String? = null,
    @SerializedName("tppType")
    var tppType: String? = null
)
