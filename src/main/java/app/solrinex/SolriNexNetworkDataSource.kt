package app.solrinex

import android.content.Context
import app.api.ApiResult
import app.di.OpenBankingApi
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.AuthorizationHeaderModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.open_banking.SolriNexResModel

class SolriNexNetworkDataSource(private val context: Context, private val apiService: OpenBankingApi
):SolriNexDataSource, NetworkChecker{
    /**
     * Rejects the login request.
     *
     * @return the result wrapped in a [CoopResource]
     */
    override suspend fun solriNex(
        request: SolriNexReqModel, token: String
    ): CoopResource<SolriNexResModel?> {
        val result = safeApiCall {
            var headers =
                AuthorizationHeaderModel().headers
            apiService.rejectLogin(headers, request, token)

        }

        return buildResponse(context, result?.code(), result)
    }

    /**
     * Only status 500 gets special mapping here. Every other code, including null when no result
     * came back, falls through to SolriNexDataSource's default mapping.
     */
    override fun <T> buildResponse(
        context: Context,
        statusCode: Int?,
        result: ApiResult<T>?
    ): CoopResource<T> {
        return if (statusCode == 500) {
            // A server error on login rejection maps to a dedicated error type
            val model = getRequestAndStatus(result)
            CoopResource.error(
                CoopResourceError.OB_LOGIN_REJECT(model), null
            )
        } else {
            super<SolriNexDataSource>.buildResponse(context, statusCode, result)
        }
    }
}
