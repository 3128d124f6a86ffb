/*
 * Moves each PISP consent update onto defaultDispatcher with withContext, passes the request to
 * the PispConsentDataSource unchanged and returns its CoopResource as is. Callers suspend until
 * the data source call finishes. The dispatcher defaults to Dispatchers.Default but can be passed
 * in, for example a test dispatcher.
 */
package app.pisp.consent

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs PISP consent update calls on [defaultDispatcher].
 */
class PispConsentRepository(
    private val dataSource: PispConsentDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    suspend fun updateConsent(
        updateConsentReqModel: PISPUpdateConsentReqModel
    ): CoopResource<UpdateConsentResModel> = withContext(defaultDispatcher) {
        dataSource.updateConsent(updateConsentReqModel)
    }

    /**
     * Mirrors updateConsent but calls the data source's DSO endpoint method instead.
     */
    suspend fun updateDsoConsent(
        updateConsentReqModel: PISPUpdateConsentReqModel
    ): CoopResource<UpdateConsentResModel> = withContext(defaultDispatcher) {
        dataSource.updateDsoConsent(updateConsentReqModel)
    }
}
