/*
 * Fetches the funds-confirmation access consents list over the network. The request model and a
 * freshly built set of open-banking headers go to the API, and the raw result is turned into a
 * CoopResource by helpers inherited from NetworkChecker.
 */
package coop.openbanking.consents

import android.content.Context
import app.api.RmbApi
import app.api.getFundsConfirmationAccessConsentsList
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.request.open_banking.OpenBankingRequestModelHeaders
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel

class GetFundsConfirmationsConsentsListNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
) : ConsentsListDataSource, NetworkChecker {
    override suspend fun getFundsConfirmationsConsents(
        reqModel: GetConsentsListReqModel
    ): CoopResource<GetConsentsListResModel> {
        // The result can be null, so a null status code and a null result are passed on to
        // buildResponse together.
        val result = safeApiCall {
            apiService.getFundsConfirmationAccessConsentsList(
                OpenBankingRequestModelHeaders().headers,
                reqModel
            )
        }
        return buildResponse(context, result?.code(), result)
    }
}
