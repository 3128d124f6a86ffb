/*
 * Declares the contract for fetching a page of transactions by account and optional offset, with
 * the result wrapped in a CoopResource.
 */
package app.transactions

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.ListDomesticAccountTransactionsResponseModel

interface TransactionsDataSource : BaseDataSourceInterface {
    suspend fun getTransactions(
        accountId: IDModel,
        offset: Long?
    ): CoopResource<ListDomesticAccountTransactionsResponseModel>
}
