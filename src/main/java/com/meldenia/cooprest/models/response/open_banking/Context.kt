/*
 * Holds optional session context values: linked account identifiers, an authentication token,
 * brand, dcid and session id.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.AccountIdentifier

data class Context(
    val accounts: List<AccountIdentifier>? = null,
    val authenticationToken: String? = null,
    val brand: String? = null,
    val dcid: String? = null,
    val jSessionId: String? = null
)
