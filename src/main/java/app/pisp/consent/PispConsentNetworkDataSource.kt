/*
 * Sends PISP consent updates over the network through RmbApi, running each request inside
 * safeApiCall, which takes the injected context and a block whose API result becomes the returned
 * CoopResource. The two methods share only the context and apiService fields and follow the same
 * two steps: build SolriNexHeaderModel headers, then make one API call that differs only in the
 * endpoint function.
 */
package app.pisp.consent

import android.content.Context
import app.api.RmbApi
import app.api.pispUpdateConsent
import app.api.pispDSOUpdateConsent
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.SolriNexHeaderModel
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel

/**
 * Network implementation. Each call sends the [SolriNexHeaderModel] headers.
 */
class PispConsentNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi
) : PispConsentDataSource, NetworkChecker {

    override suspend fun updateConsent(
        updateConsentReqModel: PISPUpdateConsentReqModel
    ): CoopResource<UpdateConsentResModel> {
        return safeApiCall(context) {
            // Built inside the block, so each request gets a new SolriNexHeaderModel rather
            // than one shared across calls.
            val headerModel = SolriNexHeaderModel().headers
            apiService.pispUpdateConsent(headerModel, updateConsentReqModel)
        }
    }

    /**
     * Same flow as updateConsent with the DSO endpoint, so any change to the headers or to the
     * safeApiCall wrapping must be made in both methods.
     */
    override suspend fun updateDsoConsent(
        updateConsentReqModel: PISPUpdateConsentReqModel
    ): CoopResource<UpdateConsentResModel> {
        return safeApiCall(context) {
            val headerModel = SolriNexHeaderModel().headers
            apiService.pispDSOUpdateConsent(headerModel, updateConsentReqModel)
        }
    }
}
