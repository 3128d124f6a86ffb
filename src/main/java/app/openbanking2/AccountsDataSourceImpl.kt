/*
 * Fetches Open Banking accounts through RmbApi, wrapping the call in safeApiCall and adjusting how
 * responses become CoopResource values. A fresh set of Open Banking headers is built for each
 * request. buildResponse adds one case on top of the inherited handling.
 */
package app.openbanking2

import android.content.Context
import app.api.ApiResult
import app.api.RmbApi
import app.api.getOBAccounts
import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel
import com.meldenia.cooprest.models.request.open_banking.OpenBankingRequestModelHeaders
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

class AccountsDataSourceImpl(private val context: Context, private val apiService: RmbApi) : AccountsDataSource {
    override suspend fun getOBAccounts(model: OBGetAccountsReqModel): CoopResource<OBGetAccountsResModel> {
        return safeApiCall(context) {
            val headers = OpenBankingRequestModelHeaders().headers
            apiService.getOBAccounts(headers, model)
        }
    }

    override fun <T> buildResponse(context: Context, code: Int?, result: ApiResult<T>?): CoopResource<T> {
        return when (code) {
            // A 206 Partial Content response with a non-null body counts as success. Code 206 with
            // a null body falls through to the inherited buildResponse, as does every other code,
            // including 200.
            206 -> {
                val data = result?.body()
                if (data != null) {
                    CoopResource.success(data)
                } else {
                     super.buildResponse(context, code, result)
                }
            }
            else -> super.buildResponse(context, code, result)
        }
    }
}
