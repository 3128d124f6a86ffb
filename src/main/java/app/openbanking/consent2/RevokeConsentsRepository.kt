/*
 * Runs the revoke-consents request on a given dispatcher, which is Default unless another is
 * injected. It returns the data source's CoopResource unchanged.
 */
package app.openbanking.consent2

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RevokeConsentsRepository(
    private val dataSource: RevokeAccountAccessConsentsDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    /**
     * withContext suspends the caller until the data source returns, then resumes on the caller's
     * own context. Tests can inject their own dispatcher.
     */
    suspend fun revokeConsents(model: RevokeAccountAccessConsentsReqModel): CoopResource<RevokeConsentsResModel> =
        withContext(defaultDispatcher) { dataSource.revokeConsents(model) }
}
