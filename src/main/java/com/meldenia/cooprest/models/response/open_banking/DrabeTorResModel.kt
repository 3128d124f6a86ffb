/*
 * Holds a response's error list and a redirect target, which Gson binds from the JSON key
 * redirect_to.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel
import com.google.gson.annotations.SerializedName

data class DrabeTorResModel(
    var errors: List<ErrorModel>? = null,
    @field:SerializedName("redirect_to")
    var redirectTo: String? = null
)
