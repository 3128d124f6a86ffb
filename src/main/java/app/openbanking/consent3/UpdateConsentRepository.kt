package app.openbanking.consent3

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.UpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Responsibility:
 * - Handles switching execution to a background dispatcher.
 *
 * Functionality:
 * - Calls `updateConsent()` from the UpdateConsentDataSource.
 * - Sends the updated consent data as `UpdateConsentReqModel` to the server.
 * - Returns the updated response as `UpdateConsentResModel`.
 */

class UpdateConsentRepository(
    private val dataSource: UpdateConsentDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    suspend fun updateConsent(
        requestModel: UpdateConsentReqModel?
    ): CoopResource<UpdateConsentResModel> {
        // Work moves to defaultDispatcher. This is Dispatchers.Default unless another dispatcher
        // is injected, which lets tests pass their own.
        return withContext(defaultDispatcher) {
            // The data source's CoopResource is returned as is, with no mapping here.
            dataSource.updateConsent(requestModel)
        }
    }
}
