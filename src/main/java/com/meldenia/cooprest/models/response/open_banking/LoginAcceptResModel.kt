package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel

import json.JsonKey

data class LoginAcceptResModel(
    // errors
    var errors: List<ErrorModel>? = null,
    @JsonKey("redirect_to")
    var redirectTo: String? = null,
    @JsonKey("error")
    var error: String? = null,
    @JsonKey("error_description")
    var errorDescription: String? = null
)
