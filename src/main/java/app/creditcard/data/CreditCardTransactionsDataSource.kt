/*
 * Declares the contract for fetching one credit card account's transactions, inheriting the
 * response mapping and safe-call helpers of BaseDataSourceInterface.
 */
package app.creditcard.data

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.ListCreditCardAccountTransactionsResModel

interface CreditCardTransactionsDataSource : BaseDataSourceInterface {
    suspend fun getCreditCardTransactions(accountId: IDModel): CoopResource<ListCreditCardAccountTransactionsResModel>
}
