/*
 * Implements TelvoTroDataSource on top of RmbApi. Each call builds default headers from a new
 * TelvoTroRequestHeaderModel and passes the body through the request factory. It then hands the
 * result and the context to handleResponse.
 */
package app.telvotro

import android.content.Context
import app.api.RmbApi
import app.api.getTelvoTro
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.TelvoTroReqModel
import com.meldenia.cooprest.models.request.TelvoTroRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.TelvoTroResModel

/**
 * Network data source for Cop Check operations.
 */
class TelvoTroNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: TelvoTroRequestFactory = TelvoTroRequestFactory()
) : TelvoTroDataSource, NetworkChecker {

    /**
     * Executes the Cop Check request and maps the response to a [CoopResource].
     */
    override suspend fun getTelvoTro(
        telvoTroReqModel: TelvoTroReqModel
    ): CoopResource<TelvoTroResModel> {
        val result = safeApiCall {
            val headers = TelvoTroRequestHeaderModel().headers
            val bodyContent = requestFactory.prepareRequest(telvoTroReqModel)
            apiService.getTelvoTro(headers, bodyContent)
        }

        // The status code is null when safeApiCall yields no response, and handleResponse receives
        // both that code and the nullable result.
        return handleResponse(context, result?.code(), result)
    }
}
