/*
 * Turns Retrofit responses into CoopResource results for data sources that can also check
 * connectivity. safeApiCall runs a suspend call and turns any exception other than cancellation
 * into a null response. Its context overload passes the code and response to buildResponse, which
 * calls handleResponse. handleResponse maps status codes to success or to a CoopResourceError
 * kind, attaching the path, method and code gathered by getRequestAndStatus. Implementers may
 * override handleResponse, and buildResponse and safeApiCall then go through the override.
 */
package app.api

import android.content.Context
import app.format.NetworkChecker
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import retrofit2.Response
import okhttp3.HttpUrl
import kotlin.coroutines.cancellation.CancellationException

interface BaseDataSourceInterface :
    NetworkChecker {
    fun <T> handleResponse(
        context: Context,
        status: Int?,
        apiCallResult: Response<T>?
    ): CoopResource<T> {
        val requestAndStatusModel = getRequestAndStatus(apiCallResult)
        // A 200 with a null body or null response is not a success: it falls through to the
        // connectivity check at the end.
        if (status != null && status == 200) {
            if (apiCallResult != null) {
                val data = apiCallResult.body()
                if (data != null) {
                    return CoopResource.success(data)
                }
            }
        } else if (status != null && status == 204) {
            // A 204 result carries no body, only the error kind and status.
            return CoopResource.error(
                CoopResourceError.NO_CONTENT(requestAndStatusModel),
                null,
                status
            )
        } else if ((status != null && status == 206) || (status != null && status == 400)) {
            return CoopResource.error(
                CoopResourceError.GLOBAL_BAD_REQUEST_ERROR(requestAndStatusModel),
                apiCallResult?.body(),
                status
            )
        } else if ((status != null && status == 503) || (status != null && status == 401)) {
            return CoopResource.error(
                CoopResourceError.NON_RECOVERABLE_SYSTEM_ERROR(
                    requestAndStatusModel
                ),
                apiCallResult?.body(),
                status
            )
        } else if (status != null && status == 500) {
            return CoopResource.error(
                CoopResourceError.GLOBAL_GO_BACK_ERROR(requestAndStatusModel),
                apiCallResult?.body(),
                status
            )
        } else if (status != null && status == 409) {
            return CoopResource.error(
                CoopResourceError.OB_LOGIN_REJECT(requestAndStatusModel),
                apiCallResult?.body(),
                status
            )
        } else if (status != null && status == 403) {
            return CoopResource.error(
                CoopResourceError.NON_RECOVERABLE_SYSTEM_ERROR(
                    requestAndStatusModel
                ),
                apiCallResult?.body(),
                status
            )
        }
        // Unhandled outcomes are reported depending on connectivity.
        val error = if (hasInternetConnection(context)) {
            CoopResourceError.GLOBAL_GO_BACK_ERROR(
                requestAndStatusModel
            )
        } else {
            CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR(
                requestAndStatusModel
            )
        }
        // Unlike the branches above, this result is built without a status code, so a null status
        // (no response at all) and unmapped codes such as 404 both end here.
        return CoopResource.error(
            error,
            null
        )
    }

    /** The data sources' name for [handleResponse]. */
    fun <T> buildResponse(context: Context, statusCode: Int?, response: Response<T>?): CoopResource<T> =
        handleResponse(context, statusCode, response)

    /**
     * Returns null when there is no response, so the error models above then carry no request
     * details.
     */
    fun <T> getRequestAndStatus(call: Response<T>?): RequestAndStatusModel? {
        return call?.let {
            RequestAndStatusModel(
                buildPath(it.raw().request.url),
                it.raw().request.method,
                it.code()
            )
        }
    }

    /**
     * Example: a URL path "/a//b/" has segments "a", "", "b", "", giving "/a/b". A root URL has
     * only an empty segment, so the result is null.
     */
    private fun buildPath(url: HttpUrl): String? {
        val s = StringBuilder()
        for (seg in url.pathSegments) {
            if (!seg.isBlank()) {
                s.append("/").append(seg)
            }
        }
        return if (s.isBlank()) null else s.toString()
    }

    suspend fun <T> safeApiCall(
        apiCall: suspend () -> Response<T>
    ): Response<T>? {
        // A failing call yields no response.
        return try {
            apiCall()
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; catching it below would let a
            // cancelled caller carry on with a null response.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null response passes a null status, which routes to the connectivity-dependent error in
     * handleResponse.
     */
    suspend fun <T> safeApiCall(
        context: Context,
        apiCall: suspend () -> Response<T>
    ): CoopResource<T> = safeApiCall(apiCall).let { buildResponse(context, it?.code(), it) }
}
