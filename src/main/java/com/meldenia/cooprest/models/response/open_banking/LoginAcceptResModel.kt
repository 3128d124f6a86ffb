/*
 * Holds the server's reply to accepting a login: the redirect target, or an error code with its
 * description, alongside any errors list.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel

import com.google.gson.annotations.SerializedName

data class LoginAcceptResModel(
    // errors
    var errors: List<ErrorModel>? = null,
    @SerializedName("redirect_to")
    var redirectTo: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("error_description")
    var errorDescription: String? = null
)
