/*
 * Carries one client record as an immutable value, with a default on every property so an instance
 * can be built from any subset of fields.
 */
package com.meldenia.cooprest.models.response.open_banking

/**
 * Lists default to empty and scalars to null, so a call naming only client_id gives grant_types as
 * an empty list and scope as null. grant_types is the only property that can't hold null. The
 * lifespan properties are typed Any?, so their value shape is not fixed here. Being a data class,
 * equality and copy() cover every property.
 */
data class ClientModel(
    val allowed_cors_origins: List<String>? = emptyList(),
    val audience: List<Any>? = emptyList(),
    val authorization_code_grant_access_token_lifespan: Any? = null,
    val authorization_code_grant_id_token_lifespan: Any? = null,
    val authorization_code_grant_refresh_token_lifespan: Any? = null,
    val client_credentials_grant_access_token_lifespan: Any? = null,
    val client_id: String? = null,
    val client_name: String? = null,
    val client_secret_expires_at: Int? = null,
    val client_uri: String? = null,
    val contacts: List<Any>? = emptyList(),
    val created_at: String? = null,
    val grant_types: List<String> = listOf(),
    val implicit_grant_access_token_lifespan: Any? = null,
    val implicit_grant_id_token_lifespan: Any? = null,
    val jwt_bearer_grant_access_token_lifespan: Any? = null,
    val logo_uri: String? = null,
    val owner: String? = null,
    val password_grant_access_token_lifespan: Any? = null,
    val password_grant_refresh_token_lifespan: Any? = null,
    val policy_uri: String? = null,
    val redirect_uris: List<String>? = emptyList(),
    val refresh_token_grant_access_token_lifespan: Any? = null,
    val refresh_token_grant_id_token_lifespan: Any? = null,
    val refresh_token_grant_refresh_token_lifespan: Any? = null,
    val response_types: List<String>? = emptyList(),
    val scope: String? = null,
    val subject_type: String? = null,
    val token_endpoint_auth_method: String? = null,
    val tos_uri: String? = null,
    val updated_at: String? = null,
    val userinfo_signed_response_alg: String? = null
)
