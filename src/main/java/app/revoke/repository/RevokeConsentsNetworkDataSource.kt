/*
 * Sends consent revocation requests over RmbApi. It builds open banking headers inside safeApiCall
 * and returns that call's result directly, with no separate buildResponse step.
 */
package app.revoke.repository

import android.content.Context
import app.api.RmbApi
import app.api.revokeBrileMexConsentsList
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.OpenBankingRequestModelHeaders
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel

class RevokeConsentsNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi
): RevokeConsentsDataSource, NetworkChecker{
    override suspend fun revokeBrileMexConsents(model: RevokeAccountAccessConsentsReqModel): CoopResource<RevokeConsentsResModel> {
        // This safeApiCall takes the context and its return value is the method's result, so no
        // response code is read here.
        return safeApiCall(context){
            // Fresh open banking headers are built on each call, inside the guarded block.
            val headers = OpenBankingRequestModelHeaders().getHeaders()
            apiService.revokeBrileMexConsentsList(
                headers,
                model
            )
        }
    }
}
