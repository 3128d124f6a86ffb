package app.openbanking.consent3

import android.content.Context
import app.api.RmbApi
import app.api.updateConsent
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.SolriNexHeaderModel
import com.meldenia.cooprest.models.request.open_banking.UpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel

/**
 * Responsibility:
 * - Implements UpdateConsentDataSource for the network layer.
 * - Centralizes all API calls related to updating open banking consent.
 * - UpdateConsentNetworkDataSource simply fetches the UpdateConsentResModel from the API
 *   and returns it to the UpdateConsentRepository.
 */

class UpdateConsentNetworkDataSource(
    private val context : Context,
    private val apiService: RmbApi

) : NetworkChecker, UpdateConsentDataSource {

    override suspend fun updateConsent(
        requestModel: UpdateConsentReqModel?
    ): CoopResource<UpdateConsentResModel> {
        // The call runs inside safeApiCall, which gets the context and yields the result as a
        // CoopResource.
        return safeApiCall(context) {
            // A new SolriNexHeaderModel is built on every call, so no two requests share a
            // header instance.
            val headers = SolriNexHeaderModel().headers
            // A null request model fails inside the call, which then yields the error resource.
            apiService.updateConsent(headers, requestModel!!)
        }
    }
}
