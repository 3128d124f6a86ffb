package com.meldenia.coopcore.model

/**
 *
 * Data class for post and get request.
 *
 * @param endPoint url endpoint
 * @param method the post / get request
 * @param status the network responses status code
 * @param cookies the response headers
 *
 */

data class RequestAndStatusModel(
    val endPoint: String?,
    val method: String?,
    val status: Int = 0,
    val cookies: Map<String, List<String>>? = null
) {
    val endpoint get() = endPoint
    val httpMethod get() = method
    val responseCode get() = status
    val headers get() = cookies
}
