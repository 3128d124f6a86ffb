/*
 * Holds the server's login request details, with every field nullable and defaulting to null,
 * alongside an optional errors list; property names keep the snake_case form.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel

data class GetLoginResModel(
    // errors
    var errors: List<ErrorModel>? = null,

    val challenge: String? = null,
    val client: ClientModel? = null,
    val oidc_context: OidcContextModel? = null,
    val request_url: String? = null,
    val requested_access_token_audience: List<String?>? = null,
    val requested_scope: List<String>? = null,
    val session_id: String? = null,
    val skip: Boolean? = null,
    val subject: String? = null
)
