package com.meldenia.cooprest.models.request.open_banking

import com.google.gson.annotations.SerializedName

/**
 * error defaults to null, so a request built with no arguments carries none.
 */
data class GetLoginReqModel(
    @SerializedName("error")
    var error: String? = null,
)
