/*
 * Sends the application over the network and wraps the outcome. The header model, the body from
 * SubmitMiteTraRequestFactory and the API call are all built inside safeApiCall. The raw response
 * and its status code then go to buildResponse.
 */
package ixladex

import android.content.Context
import app.api.RmbApi
import app.api.submitMiteTraApplication
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.SubmitApplicationRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.SubmitMiteTraResponseModel

class SubmitMiteTraNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: SubmitMiteTraRequestFactory = SubmitMiteTraRequestFactory()
) : SubmitMiteTraDataSource, NetworkChecker {

    override suspend fun submitMiteTra(journey: String): CoopResource<SubmitMiteTraResponseModel> {
        val apiResponse = safeApiCall {
            val headers = SubmitApplicationRequestHeaderModel().headers
            val request = requestFactory.createRequest(context, journey)
            apiService.submitMiteTraApplication(headers, request)
        }
        // If apiResponse is null, buildResponse receives a null code as well as the null response.
        return buildResponse(context, apiResponse?.code(), apiResponse)
    }
}
