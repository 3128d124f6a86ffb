package app.openbanking.consent2

import android.content.Context
import app.api.RmbApi
import app.api.revokeAccountAccessConsentsList
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.OpenBankingRequestModelHeaders
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel

class RevokeConsentsDataSource constructor(private val context: Context, private val apiService: RmbApi) :
    RevokeAccountAccessConsentsDataSource, NetworkChecker {

    /**
     * The request runs inside safeApiCall from BaseDataSourceInterface, which is given the context.
     * Headers are built fresh for every call and passed with the model unchanged.
     */
    override suspend fun revokeConsents(model: RevokeAccountAccessConsentsReqModel): CoopResource<RevokeConsentsResModel> =
        safeApiCall(context) {
            apiService.revokeAccountAccessConsentsList(
                OpenBankingRequestModelHeaders().headers,
                model
            )
        }
}
