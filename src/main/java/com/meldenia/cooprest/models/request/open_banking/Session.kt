/*
 * Holds one access token, which Gson reads from the JSON key access_token.
 */
package com.meldenia.cooprest.models.request.open_banking

import com.google.gson.annotations.SerializedName

data class Session(

    @SerializedName("access_token") var accessToken: AccessToken? = AccessToken()
)
