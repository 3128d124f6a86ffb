/*
 * Fetches credit card transactions through RmbApi. It builds headers and a request model, then
 * runs the call through safeApiCall so failures become a null response. Its own handleResponse
 * maps the result.
 */
package app.creditcard.data

import android.content.Context
import app.api.RmbApi
import app.api.getCreditCardTransactions
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.request.ListAccountTransactionsHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.ListCreditCardAccountTransactionsResModel
import retrofit2.Response

class CreditCardTransactionsNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: ListCreditCardRequestFactory = ListCreditCardRequestFactory()
) : CreditCardTransactionsDataSource {

    /**
     * Replaces the base mapping entirely: only a 200 with a non-null body succeeds. Every other
     * case becomes SERVER_ERROR with no status code and no connectivity check, including a null
     * response and codes such as 401 or 500.
     */
    override fun <T> handleResponse(
        context: Context,
        status: Int?,
        apiCallResult: Response<T>?
    ): CoopResource<T> {
        if (status != null && status == 200 && apiCallResult != null) {
            val data = apiCallResult.body()
            if (data != null) {
                return CoopResource.success(data)
            }
        }
        return CoopResource.error(CoopResourceError.SERVER_ERROR(), apiCallResult?.body())
    }

    override suspend fun getCreditCardTransactions(accountId: IDModel): CoopResource<ListCreditCardAccountTransactionsResModel> {
        // Building the headers and request inside the lambda means exceptions from them are also
        // caught and reported as a null response.
        val response = safeApiCall {
            val headers = ListAccountTransactionsHeaderModel().getHeaders()
            val model = requestFactory.buildRequest(accountId)
            apiService.getCreditCardTransactions(headers, model)
        }
        return handleResponse(context, response?.code(), response)
    }
}
