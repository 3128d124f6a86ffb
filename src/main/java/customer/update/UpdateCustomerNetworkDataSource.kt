/*
 * Sends a customer update through RmbApi. The request runs inside safeApiCall, and buildResponse
 * turns the possibly missing response and its HTTP status code into the CoopResource the
 * repository returns.
 */
package customer.update

import android.content.Context
import app.api.RmbApi
import app.api.updateCustomer
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.UpdateCustomerHeaderModel
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.UpdateCustomerResModel

class UpdateCustomerNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
) : UpdateCustomerDataSource,
    NetworkChecker {

    override suspend fun updateCustomer(model: UpdateCustomerReqModel): CoopResource<UpdateCustomerResModel> {
        val wrappedResponse = safeApiCall {
            // Headers are built anew on every call, inside the block passed to safeApiCall.
            val headers = UpdateCustomerHeaderModel().getHeaders()
            apiService.updateCustomer(headers, model)
        }
        // wrappedResponse can be null here, so the status code passed on can be null too.
        return buildResponse(context, wrappedResponse?.code(), wrappedResponse)
    }
}
