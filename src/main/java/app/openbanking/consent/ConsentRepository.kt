package app.openbanking.consent

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.AISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.AISPUpdateConsentResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository for consent operations.
 *
 * @property dataSource The data source used to perform consent service calls.
 * @property defaultDispatcher Coroutine dispatcher for default work (defaults to [Dispatchers.Default]).
 */
class ConsentRepository(
    private val dataSource: ConsentDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DateFormatter2 {

    /**
     * Suspends and updates consent accounts.
     *
     * @param request The update consent request payload.
     * @return A [CoopResource] wrapping the service response.
     */
    suspend fun updateConsentAccounts(
        request: AISPUpdateConsentReqModel,
    ): CoopResource<AISPUpdateConsentResModel> =
        withContext(defaultDispatcher) {
            // Runs on defaultDispatcher, which is Dispatchers.Default unless the caller injects
            // another, such as a test dispatcher. The caller suspends until the data source
            // returns, and its result comes back unchanged.
            dataSource.updateConsentAccounts(request)
        }
}
