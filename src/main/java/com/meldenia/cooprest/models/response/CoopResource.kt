/*
 * Wraps a result with a status, optional data, an error and a response code. success sets error to
 * null and the code to 0, while error keeps any partial data passed in.
 */
package com.meldenia.cooprest.models.response

data class CoopResource<out T>(
    var status: CoopResourceStatus,
    val data: T?,
    val error: CoopResourceError?,
    val responseCode: Int = 0
) {
    companion object {
        fun <T> success(data: T): CoopResource<T> = CoopResource(
            CoopResourceStatus.SUCCESS, data, null
        )

        fun <T> error(
            error: CoopResourceError, data: T?, responseCode: Int = 0
        ): CoopResource<T> = CoopResource(
            CoopResourceStatus.ERROR, data, error, responseCode = responseCode
        )
    }
}
