/*
 * Runs consent revocation on a coroutine dispatcher and passes the request to the injected
 * RevokeConsentsDataSource.
 */
package app.revoke.repository

import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel
import app.format.DateFormatter2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RevokeConsentsRepository(
    private val dataSource: RevokeConsentsDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): DateFormatter2{
    suspend fun revokeBrileMexConsents(model: RevokeAccountAccessConsentsReqModel): CoopResource<RevokeConsentsResModel>{
        // The caller suspends on the dispatcher until the data source returns, and gets back its
        // CoopResource unchanged.
        return withContext(defaultDispatcher) {
            dataSource.revokeBrileMexConsents(model = model)
        }
    }
}
