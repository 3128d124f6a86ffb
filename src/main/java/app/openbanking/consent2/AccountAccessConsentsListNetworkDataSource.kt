/*
 * Fetches the account access consents list over the network: getConsents builds open-banking
 * headers and sends them with the request through the RmbApi extension call inside safeApiCall,
 * then buildResponse turns the raw response into a CoopResource.
 */
package app.openbanking.consent2

import android.content.Context
import app.api.RmbApi
import app.api.getAccountAccessConsentsList
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.request.open_banking.OpenBankingRequestModelHeaders
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel

class AccountAccessConsentsListNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
) : AccountAccessConsentsListDataSource, NetworkChecker {

    override suspend fun getConsents(getConsentsListReq: GetConsentsListReqModel): CoopResource<GetConsentsListResModel> {
        val response = safeApiCall {
            val headers = OpenBankingRequestModelHeaders().headers
            apiService.getAccountAccessConsentsList(
                headers,
                getConsentsListReq
            )
        }

       // When safeApiCall yields null, both the status code and the response reach buildResponse
       // as null.
       return buildResponse(context, response?.code(), response)

    }
}
