/*
 * Holds the same two optional OIDC fields as OidcContext.
 */
package com.meldenia.cooprest.models.response.open_banking

data class OidcContextModel(
    val display: String? = null,
    val login_hint: String? = null
)
