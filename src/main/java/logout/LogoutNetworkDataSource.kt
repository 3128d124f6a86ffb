/*
 * Sends the logout request to the API. Each call builds fresh headers, plus a body from the
 * request factory, inside safeApiCall. It then hands the result and its code to buildResponse.
 */
package logout

import android.content.Context
import app.api.RmbApi
import app.api.logout
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.LogoutReqModel
import com.meldenia.cooprest.models.request.LogoutRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.LogoutResModel

class LogoutNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: LogoutRequestFactory = LogoutRequestFactory()
) : LogoutDataSource, NetworkChecker {

    override suspend fun logout(): CoopResource<LogoutResModel> {

        val result = safeApiCall {
            val headers = LogoutRequestHeaderModel().headers
            val requestBodyModel: LogoutReqModel = requestFactory.create()
            apiService.logout(headers = headers, body = requestBodyModel)
        }

        // If safeApiCall yields null, then both the code and the result reach buildResponse as
        // null.
        return buildResponse(context, result?.code(), result)
    }
}
