/*
 * Runs transaction fetching on defaultDispatcher, which is Dispatchers.Default unless another is
 * injected, and delegates to the data source; getAccountTransactions is a plain alias.
 */
package app.transactions

import app.format.DateFormatter
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.ListDomesticAccountTransactionsResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchDomesticTransactionsRepository(
    val dataSource: TransactionsDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
):  DateFormatter {

    /**
     * The offset is non-null here even though the data source accepts null, so callers of this
     * repository must always supply one.
     */
    suspend fun fetchTransactions(
        accountId: IDModel,
        offset: Long
    ): CoopResource<ListDomesticAccountTransactionsResponseModel> {
        return withContext(defaultDispatcher) {
            dataSource.getTransactions(accountId, offset)
        }
    }

    suspend fun getAccountTransactions(accountId: IDModel, offset: Long) = fetchTransactions(accountId, offset)
}
