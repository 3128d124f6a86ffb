package com.meldenia.cooprest.models.request.open_banking

import fp.c_2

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
    @c_2("MTS_COOKIE")
    var mts_cookie: String? = null,
)
