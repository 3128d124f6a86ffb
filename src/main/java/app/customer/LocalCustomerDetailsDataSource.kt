/*
 * Serves full customer details from a bundled JSON asset instead of the network. The data still
 * goes through the same buildResponse path as the network source, so callers get a CoopResource of
 * the same shape.
 */
package app.customer

import android.content.Context
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import decimal.readAssetText
import com.google.gson.Gson
import retrofit2.Response

class LocalCustomerDetailsDataSource(private val context: Context) : CustomerDetailsDataSource {

    override fun <T> getRequestAndStatus(result: Response<T>?): RequestAndStatusModel? {
        return super<CustomerDetailsDataSource>.getRequestAndStatus(result)
    }

    override suspend fun <T> safeApiCall(block: suspend () -> Response<T>): Response<T>? {
        return super<CustomerDetailsDataSource>.safeApiCall(block)
    }

    override fun isOnline(context: Context): Boolean {
        return super<CustomerDetailsDataSource>.isOnline(context)
    }

    override fun <T> buildResponse(context: Context, messageId: Int?, result: Response<T>?): CoopResource<T> {
        return super<CustomerDetailsDataSource>.buildResponse(context, messageId, result)
    }

    override suspend fun getCustomerFullDetails(): CoopResource<FullCustomerDetailsResModel> {
        // The asset is read and parsed on every call; nothing is cached.
        val mockResponse = context.readAssetText("get_customer_full_details.json")
        // A new Gson instance maps the JSON onto the model on each call.
        val customerDetails = Gson().fromJson(mockResponse, FullCustomerDetailsResModel::class.java)
        // Retrofit's Response.success always reports code 200, so buildResponse receives 200 as
        // its messageId here.
        val result = Response.success(customerDetails)
        return buildResponse(context, result.code(), result)
    }
}
