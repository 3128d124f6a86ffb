/*
 * Fetches one page of domestic account transactions from the network. It builds request headers
 * and a search request, calls the API inside safeApiCall, and hands the possibly null Response
 * with its status code to buildResponse to produce a CoopResource.
 */
package app.transactions

import android.content.Context
import app.api.RmbApi
import app.api.getAccountTransactionsWithSearch
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.request.ListAccountTransactionsHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.ListDomesticAccountTransactionsResponseModel
import retrofit2.Response

class SearchDomesticTransactionsNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: SearchDomesticTransactionsRequestFactory = SearchDomesticTransactionsRequestFactory()
): TransactionsDataSource, NetworkChecker {

    override suspend fun getTransactions(
        accountId: IDModel,
        offset: Long?
    ): CoopResource<ListDomesticAccountTransactionsResponseModel> {

        // Header building, request building and the API call all run inside the safeApiCall block,
        // whose result is nullable.
        val response: Response<ListDomesticAccountTransactionsResponseModel>? = safeApiCall {
            val headers = ListAccountTransactionsHeaderModel().headers
            val model = requestFactory.buildRequest(accountId, offset)
            apiService.getAccountTransactionsWithSearch(headers, model)
        }

        // When response is null, both the code and the response passed on are null.
        return buildResponse(context, response?.code(), response)
    }
}
