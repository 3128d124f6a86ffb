/*
 * Assembles the search request for one page of domestic account transactions, combining the app
 * theme as client context, paging criteria and a date-descending sort.
 */
package app.transactions

import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.request.PagingCriteriaModel
import com.meldenia.cooprest.models.request.SearchDomesticAccountTransactionsRequestModel
import com.meldenia.cooprest.models.request.TransactionCriteriaModel
import com.meldenia.cooprest.models.request.TransactionSortCriteriaModel
import app.common.AppConfig

class SearchDomesticTransactionsRequestFactory {

    fun buildRequest(
        accountId: IDModel,
        offset: Long?
    ): SearchDomesticAccountTransactionsRequestModel {
        val clientContext =
            ClientContext(AppConfig.getInstance().getTheme())
        // The caller's offset, including null, reaches PagingCriteriaModel unchanged.
        val direction = PagingCriteriaModel.DirectionEnum.NEXT
        // Page size of 100, continuing after the given offset
        val criteria = PagingCriteriaModel(100, offset, direction)

        val sortBy = TransactionSortCriteriaModel.SortByEnum.DATE
        val order = TransactionSortCriteriaModel.OrderEnum.DESC
        val sortCriteria = TransactionSortCriteriaModel(sortBy, order)

        // The same date-descending sort is built twice: once here inside the transaction criteria,
        // whose other string fields are all empty, and once as the top-level sort criteria.
        val transactionCriteriaModel =
            TransactionCriteriaModel("", "", "", "", TransactionSortCriteriaModel(sortBy, order), "")


        return SearchDomesticAccountTransactionsRequestModel(clientContext, accountId, transactionCriteriaModel, sortCriteria, criteria)
    }
}
