/*
 * Declares how full customer details are fetched as a CoopResource, on top of the shared request,
 * response and connectivity helpers of BaseDataSourceInterface. The four overrides only forward to
 * those defaults, and the local and network sources call them through
 * super<CustomerDetailsDataSource>.
 */
package app.customer

import android.content.Context
import app.api.BaseDataSourceInterface
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import retrofit2.Response

interface CustomerDetailsDataSource : BaseDataSourceInterface {
    /**
     * Implementations turn their response into a CoopResource through buildResponse.
     */
    suspend fun getCustomerFullDetails(): CoopResource<FullCustomerDetailsResModel>

    override fun <T> getRequestAndStatus(result: Response<T>?): RequestAndStatusModel? {
        return super.getRequestAndStatus(result)
    }

    override fun <T> buildResponse(context: Context, messageId: Int?, result: Response<T>?): CoopResource<T> {
        return super.buildResponse(context, messageId, result)
    }

    override fun isOnline(context: Context): Boolean {
        return super.isOnline(context)
    }

    override suspend fun <T> safeApiCall(block: suspend () -> Response<T>): Response<T>? {
        return super.safeApiCall(block)
    }
}
