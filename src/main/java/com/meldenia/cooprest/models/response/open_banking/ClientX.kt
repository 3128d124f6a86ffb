/*
 * Holds one OAuth 2.0 client registration record as an immutable value, with snake_case property
 * names that match the standard client metadata keys. Each field is a read-only constructor
 * property, and most are nullable with a null default, so a record can be built from partial data
 * and changed only through the generated copy.
 */
package com.meldenia.cooprest.models.response.open_banking

/**
 * Only policy_uri and redirect_uris have no default and are non-nullable, so every construction
 * must supply both. The token lifespan fields are typed Any?, so they can hold values of any shape
 * and carry no type checking.
 */
data class ClientX(
    val allowed_cors_origins: List<String>? = null,
    val audience: List<Any?>? = null,
    val authorization_code_grant_access_token_lifespan: Any? = null,
    val authorization_code_grant_id_token_lifespan: Any? = null,
    val authorization_code_grant_refresh_token_lifespan: Any? = null,
    val client_credentials_grant_access_token_lifespan: Any? = null,
    val client_id: String? = null,
    val client_name: String? = null,
    val client_secret_expires_at: Int? = null,
    val client_uri: String? = null,
    val contacts: List<Any?>? = null,
    val created_at: String? = null,
    val grant_types: List<String>? = null,
    val implicit_grant_access_token_lifespan: Any? = null,
    val implicit_grant_id_token_lifespan: Any? = null,
    val jwt_bearer_grant_access_token_lifespan: Any? = null,
    val logo_uri: String? = null,
    val owner: String? = null,
    val password_grant_access_token_lifespan: Any? = null,
    val password_grant_refresh_token_lifespan: Any? = null,
    val policy_uri: String,
    val redirect_uris: List<String>,
    val refresh_token_grant_access_token_lifespan: Any? = null,
    val refresh_token_grant_id_token_lifespan: Any? = null,
    val refresh_token_grant_refresh_token_lifespan: Any? = null,
    val response_types: List<String>? = null,
    val scope: String? = null,
    val subject_type: String? = null,
    val token_endpoint_auth_method: String? = null,
    val tos_uri: String? = null,
    val updated_at: String? = null,
    val userinfo_signed_response_alg: String? = null
)
