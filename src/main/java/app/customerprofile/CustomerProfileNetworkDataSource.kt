/*
 * Fetches the customer profile over the network, using the safeApiCall and buildResponse helpers
 * that come with NetworkChecker. The API call runs inside safeApiCall, and its possibly null
 * result and HTTP code go to buildResponse, which turns them into a CoopResource.
 */
package app.customerprofile

import android.content.Context
import app.api.RmbApi
import app.api.getCustomerProfile
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.GetCustomerProfileRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel

class CustomerProfileNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: CustomerProfileRequestFactory = CustomerProfileRequestFactory()
) : CustomerProfileDataSource, NetworkChecker {

    override suspend fun getCustomerProfile(): CoopResource<GetCustomerProfileResponseModel> {
        val response = safeApiCall {
            // The headers and body are built inside the safeApiCall block, so each call gets new
            // ones.
            val headers = GetCustomerProfileRequestHeaderModel().headers
            val body = requestFactory.buildCustomerProfileRequest()
            apiService.getCustomerProfile(headers, body)
        }

        // If safeApiCall returns null, the safe call makes the code null as well.
        return buildResponse(context, response?.code(), response)
    }
}
