/*
 * Holds the same optional session values as Context, plus a step-up completion flag and a cookie
 * that Gson reads and writes under the JSON key MTS_COOKIE.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.AccountIdentifier
import com.google.gson.annotations.SerializedName

data class ContextModel(
    val accounts: List<AccountIdentifier>? = null,
    val authenticationToken: String? = null,
    val brand: String? = null,
    val dcid: String? = null,
    val jSessionId: String? = null,
    val isStepUpCompleted: Boolean? = null,
    @field:SerializedName("MTS_COOKIE")
    var mts_cookie: String? = null,
)
