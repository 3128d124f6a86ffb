/*
 * Sends marketing-preference updates through RmbApi. Each call builds fresh default headers,
 * passes the request through the factory and runs the API call inside safeApiCall. buildResponse
 * then turns the HTTP code and the raw response into a CoopResource.
 */
package app.marketing2

import android.content.Context
import app.api.RmbApi
import app.api.updateMarketingPref
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.UpdateMarketingPrefReqModel
import com.meldenia.cooprest.models.request.UpdateMarketingPrefRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.UpdateMarketingPrefResModel

class MarketingPrefNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: MarketingPrefRequestFactory = MarketingPrefRequestFactory()
) : MarketingPrefDataSource, NetworkChecker {

    override suspend fun updateMarketingPreferences(reqModel: UpdateMarketingPrefReqModel): CoopResource<UpdateMarketingPrefResModel> {
        val response = safeApiCall {
            val headers = UpdateMarketingPrefRequestHeaderModel().headers
            val requestBody = requestFactory.prepareRequest(reqModel)
            apiService.updateMarketingPref(headers, requestBody)
        }
        // The result of safeApiCall is handled as nullable; when it is null, both the code and the
        // response passed on are null.
        return buildResponse(context, response?.code(), response)
    }
}
