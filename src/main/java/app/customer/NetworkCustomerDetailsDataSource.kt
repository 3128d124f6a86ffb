/*
 * Fetches full customer details from the remote API and turns the raw Retrofit response into a
 * CoopResource. getCustomerFullDetails builds fresh default headers and a request body from the
 * factory, runs the call inside safeApiCall, then hands the response, which may be null, and its
 * HTTP code to buildResponse. The helper overrides pin each shared method to the
 * CustomerDetailsDataSource default.
 */
package app.customer

import android.content.Context
import app.api.RmbApi
import app.api.getCustomerFullDetails
import app.format.NetworkChecker
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.GetCustomerFullDetailsRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import retrofit2.Response

class NetworkCustomerDetailsDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: CustomerDetailsRequestFactory = CustomerDetailsRequestFactory()
) : CustomerDetailsDataSource, NetworkChecker {

    override suspend fun <T> safeApiCall(block: suspend () -> Response<T>): Response<T>? {
        return super<CustomerDetailsDataSource>.safeApiCall(block)
    }

    override fun <T> getRequestAndStatus(result: Response<T>?): RequestAndStatusModel? {
        return super<CustomerDetailsDataSource>.getRequestAndStatus(result)
    }

    override fun isOnline(context: Context): Boolean {
        return super<CustomerDetailsDataSource>.isOnline(context)
    }

    override fun <T> buildResponse(context: Context, messageId: Int?, result: Response<T>?): CoopResource<T> {
        return super<CustomerDetailsDataSource>.buildResponse(context, messageId, result)
    }

    override suspend fun getCustomerFullDetails(): CoopResource<FullCustomerDetailsResModel> {
        val result = safeApiCall {
            apiService.getCustomerFullDetails(
                GetCustomerFullDetailsRequestHeaderModel().headers,
                requestFactory.createRequest()
            )
        }

        // If safeApiCall yields null, buildResponse receives null for both messageId and result.
        return buildResponse(context, result?.code(), result)
    }
}
