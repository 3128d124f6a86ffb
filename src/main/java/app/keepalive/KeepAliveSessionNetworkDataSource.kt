/*
 * Sends the keep-alive call through RmbApi. keepAlive takes headers from a new header model and a
 * body from the nested request factory, runs the call inside safeApiCall, then passes the raw
 * response and its HTTP code to buildResponse with the Context. The factory is a constructor
 * default, so a caller can supply its own.
 */
package app.keepalive

import android.content.Context
import app.api.RmbApi
import app.api.keepAlive
import app.common.AppConfig
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.KeepAliveSessionRequestHeaderModel
import com.meldenia.cooprest.models.request.KeepAliveSessionRequestModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.KeepAliveSessionResponseModel

class KeepAliveSessionNetworkDataSource constructor(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: KeepAliveRequestFactory = KeepAliveRequestFactory(),
) : KeepAliveSessionDataSource {

    /**
     * Sends a keep-alive request for the current session.
     */
    override suspend fun keepAlive(): CoopResource<KeepAliveSessionResponseModel> {
        val response = safeApiCall {
            val headerModel = KeepAliveSessionRequestHeaderModel()
            val headers = headerModel.getHeaders()
            val requestModel = requestFactory.buildRequest()
            apiService.keepAlive(headers, requestModel)
        }
        // The response can be null, so code() is read with a safe call and buildResponse then gets
        // null for both.
        return buildResponse(context, response?.code(), response)
    }

    class KeepAliveRequestFactory {

        fun buildRequest(): KeepAliveSessionRequestModel {
            // Reads the theme from the shared AppConfig instance on each call, so every request
            // carries the current value.
            val clientDetails = ClientContext(AppConfig.instance.theme)
            return KeepAliveSessionRequestModel(clientDetails)
        }
    }

}
