/*
 * Fetches marketing preferences over the network. Inside safeApiCall it builds the default request
 * headers and a request body from the factory, then calls the API. buildResponse then turns the
 * HTTP response, which may be null, and its status code into a CoopResource.
 */
package app.marketing

import android.content.Context
import app.api.RmbApi
import app.api.getMarketingPreferences
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.GetMarketingPreferencesRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.GetMarketingPreferencesResponseModel

class MarketingPreferencesNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: MarketingPreferencesRequestFactory = MarketingPreferencesRequestFactory()
) : MarketingPreferencesDataSource, NetworkChecker {
    override suspend fun getMarketingPreferences(): CoopResource<GetMarketingPreferencesResponseModel> {
        val response = safeApiCall {

            val requestHeaders = GetMarketingPreferencesRequestHeaderModel().headers
            val requestModel = requestFactory.buildRequest()

            apiService.getMarketingPreferences(requestHeaders, requestModel)
        }

        // The response is nullable here, so its code is read with a safe call instead of being
        // dereferenced directly.
        return buildResponse(context, response?.code(), response)
    }
}
