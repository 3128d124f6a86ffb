/*
 * Runs the consents-list fetch on a chosen dispatcher: getConsentsList calls the data source
 * inside withContext on the injected dispatcher and returns its CoopResource unchanged.
 */
package app.openbanking.consent2

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountAccessConsentsListRepository(
    private val accountAccessConsentsListDataSource: AccountAccessConsentsListDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DateFormatter2 {

    suspend fun getConsentsList(getConsentsListReq: GetConsentsListReqModel): CoopResource<GetConsentsListResModel> {
        // The caller suspends until the data source returns; if the constructor gets no
        // dispatcher, this runs on Dispatchers.Default.
        return withContext(defaultDispatcher) {
            accountAccessConsentsListDataSource.getConsents(getConsentsListReq)
        }
    }
}
