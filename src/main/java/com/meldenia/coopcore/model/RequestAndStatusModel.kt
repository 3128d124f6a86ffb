package com.meldenia.coopcore.model

/**
 *
 * Data class for post and get request.
 *
 * @param endpoint url endpoint
 * @param httpMethod the post / get request
 * @param responseCode the network responses status code
 * @param headers the response headers
 *
 */

data class RequestAndStatusModel(
    val endpoint: String?,
    val httpMethod: String?,
    val responseCode: Int = 0,
    val headers: Map<String, List<String>>? = null
)
