/*
 * Carries the OIDC display mode and login hint, both optional.
 */
package com.meldenia.cooprest.models.response.open_banking

data class OidcContext(
    val display: String? = null,
    val login_hint: String? = null
)
