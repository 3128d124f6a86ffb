/*
 * Fetches customer reference data from the remote API: headers and a request body are built, the
 * call runs inside safeApiCall, and buildResponse turns the outcome into a CoopResource. The
 * request factory can be replaced through the constructor.
 */
package customer.reference

import android.content.Context
import app.api.RmbApi
import app.api.getCustomerReferenceData
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.GetCustomerReferenceDataHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.StaticDataResModel

class NetworkCustomerReferenceDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: CustomerReferenceRequestFactory = CustomerReferenceRequestFactory()
) : DataSource, NetworkChecker {

    override suspend fun getCustomerReferenceData(): CoopResource<StaticDataResModel> {
        // The result can be null, so both the code and the response reach buildResponse as null
        // then.
        val response = safeApiCall {
            val headers = GetCustomerReferenceDataHeaderModel().getHeaders()
            val body = requestFactory.createRequest()
            apiService.getCustomerReferenceData(headers, body)
        }
        return buildResponse(context, response?.code(), response)
    }
}
