package com.meldenia.cooprest.models.request.open_banking

import com.google.gson.annotations.SerializedName

/**
 * the model class for access token
 *
 * @property authenticationToken string
 * @property brand string
 * @property dcid string
 * @property jSessionId string
 */
data class AccessToken(
    var authenticationToken: String? = null,
    var brand: String? = null,
    var dcid: String? = null,
    var jSessionId: String? = null,
    var consentID: String? = null,
    var tppType: String? = null,
    var channel: String? = null,
    var channelIdentifier: String? = null,
    val isStepUpCompleted: Boolean? = null,
    @SerializedName("MTS_COOKIE")
    var mts_cookie: String? = null,
)
