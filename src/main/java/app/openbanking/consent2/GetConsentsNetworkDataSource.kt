/*
 * Fetches consents over the network: getConsents passes safeApiCall the context and a block that
 * builds open-banking headers and calls the RmbApi getConsents extension, then returns whatever
 * CoopResource safeApiCall yields.
 */
package app.openbanking.consent2

import android.content.Context
import app.api.RmbApi
import app.api.getConsents
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.GetConsentsReqModel
import com.meldenia.cooprest.models.request.open_banking.OpenBankingRequestModelHeaders
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel

class GetConsentsNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
) : GetConsentsDataSource, NetworkChecker {

    override suspend fun getConsents(getConsentReq: GetConsentsReqModel): CoopResource<GetConsentsResModel> {
        // Here safeApiCall wraps both the call and the response building, unlike the list
        // source; headers are rebuilt per request.
        return safeApiCall(context) {
            val headers = OpenBankingRequestModelHeaders().headers
            // The request model is forwarded unchanged; this class adds only the headers.
            apiService.getConsents(
                headers,
                getConsentReq
            )
        }
    }
}
