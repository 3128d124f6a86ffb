package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.cooprest.models.response.open_banking.ContextModel
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null; contextModel is annotated "context", and subject has no annotation.
 */
data class LoginAcceptReqModel(
    @SerializedName("context")
    val contextModel: ContextModel? = null,
    val subject: String? = null
)
