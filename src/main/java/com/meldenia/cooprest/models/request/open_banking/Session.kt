package com.meldenia.cooprest.models.request.open_banking

import fp.JsonKey

data class Session(

    @JsonKey("access_token") var accessToken: AccessToken? = AccessToken()
)
