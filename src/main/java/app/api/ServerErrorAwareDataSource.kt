/*
 * Changes only the 500 case of the base mapping. Status 500 becomes GLOBAL_ERROR with the body and
 * no status code, and every other status is left to the base handleResponse.
 */
package app.api

import android.content.Context
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import retrofit2.Response

interface ServerErrorAwareDataSource : BaseDataSourceInterface {
    override fun <T> handleResponse(
        context: Context,
        status: Int?,
        apiCallResult: Response<T>?
    ): CoopResource<T> {
        if (status != null && status == 500) {
            val requestAndStatusModel = getRequestAndStatus(apiCallResult)
            return CoopResource.error(
                CoopResourceError.GLOBAL_ERROR(
                    requestAndStatusModel
                ),
                apiCallResult?.body()
            )
        }

        return super.handleResponse(context, status, apiCallResult)
    }
}
