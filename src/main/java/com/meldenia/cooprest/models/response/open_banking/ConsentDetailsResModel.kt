/*
 * Mirrors a login-request payload field by field, and every property is nullable with a null
 * default. The class can therefore be built with no arguments, or with any subset of values passed
 * by name. The errors, amr and requested_access_token_audience lists are List<Any>, so their
 * elements have no fixed type.
 */
package com.meldenia.cooprest.models.response.open_banking

data class ConsentDetailsResModel(
    val errors: List<Any>? = null,
    val acr: String? = null,
    val amr: List<Any>? = null,
    val challenge: String? = null,
    val client: ClientX? = null,
    val context: Context? = null,
    val login_challenge: String? = null,
    val login_session_id: String? = null,
    val oidc_context: OidcContext? = null,
    val request_url: String? = null,
    val requested_access_token_audience: List<Any>? = null,
    val requested_scope: List<String>? = null,
    val skip: Boolean? = null,
    val subject: String? = null
)
