/*
 * Fetches the login request from OpenBankingApi with authorization headers and turns the Retrofit
 * response into a CoopResource. getLoginRequest makes the call through safeApiCall and passes the
 * possibly null response to buildResponse. buildResponse adds one case before the inherited
 * handling.
 */
package data.login

import android.content.Context
import app.di.OpenBankingApi
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.AuthorizationHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.open_banking.GetLoginResModel
import retrofit2.Response

class GetLoginRequestNetworkDataSource(
    private val context: Context,
    private val apiService: OpenBankingApi,
) : LoginNetworkDataSource, NetworkChecker {

    override fun <T> buildResponse(
        context: Context,
        statusCode: Int?,
        response: Response<T>?
    ): CoopResource<T> {
        val request = getRequestAndStatus(response)

        return when {
            // No response at all: report the login service as unavailable
            response == null && isOnline(context) -> {
                CoopResource.error(
                    CoopResourceError.OB_ORY_HYDRA_UNAVAILABLE_ERROR(request),
                    null
                )
            }
            else -> {
                super<LoginNetworkDataSource>.buildResponse(context, statusCode, response)
            }
        }
    }

    override suspend fun getLoginRequest(hKData: String): CoopResource<GetLoginResModel> {
        val response = safeApiCall {
            apiService.getLogin(
                AuthorizationHeaderModel().getHeaders(),
                hKData
            )
        }
        // When no response came back, the status code passed is null.
        return buildResponse(context, response?.code(), response)
    }
}
