package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel
import json.JsonKey

/**
 * redirectTo is read from the JSON key redirect_to. Both fields may be absent.
 */
data class DrabeTorResModel(
    var errors: List<ErrorModel>? = null,
    @field:JsonKey("redirect_to")
    var redirectTo: String? = null
)
