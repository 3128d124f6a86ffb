/*
 * Wraps the consents data source so the fetch runs on a chosen coroutine dispatcher, IO by
 * default, and callers can invoke it from any context. The data source's CoopResource is returned
 * unchanged.
 */
package coop.openbanking.consents

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFundsConfirmationsConsentsListRepository(
    private val dataSource: ConsentsListDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO

) : DateFormatter2 {
    suspend fun getFundsConfirmationsConsentsList(reqModel: GetConsentsListReqModel): CoopResource<GetConsentsListResModel> {
        // withContext suspends the caller until the fetch finishes on that dispatcher.
        return withContext(defaultDispatcher) {
            dataSource.getFundsConfirmationsConsents(reqModel)
        }
    }
}
