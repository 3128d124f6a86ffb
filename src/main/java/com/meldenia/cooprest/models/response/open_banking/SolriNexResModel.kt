/*
 * Gson reads the JSON key redirect_to into redirectTo and errors by its own name; missing keys
 * leave null.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel
import com.google.gson.annotations.SerializedName

data class SolriNexResModel(
    var errors: List<ErrorModel>? = null,
    @SerializedName("redirect_to")
    var redirectTo: String? = null
)
