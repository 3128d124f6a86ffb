/*
 * Fetches account balance details over the network. The request is sent inside safeApiCall, and
 * the outcome, with its status code, is turned into a CoopResource by buildResponse from
 * NetworkChecker.
 */
package app.accountbalance

import android.content.Context
import app.api.RmbApi
import app.api.getAccountBalanceDetails
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.AccountBalanceDetailsRequestHeaderModel
import com.meldenia.cooprest.models.request.AccountBalanceDetailsRequestModel
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.cooprest.models.response.CoopResource

class AccountBalanceNetworkDataSource(private val context: Context,
                                      private val apiService: RmbApi):
    AccountBalanceDataSource, NetworkChecker {

    override suspend fun getAccountBalanceDetails(
        request: AccountBalanceDetailsRequestModel
    ): CoopResource<AccountBalanceDetailsResponseModel?> {
        // The result of safeApiCall may be null. When it is, the status code passed to
        // buildResponse is null as well.
        val result = safeApiCall {
            // A new AccountBalanceDetailsRequestHeaderModel supplies the headers on every request.
            apiService.getAccountBalanceDetails(
                AccountBalanceDetailsRequestHeaderModel().headers,
                request
            )

        }

        // The context is passed along so buildResponse can use it while mapping the response.
        return buildResponse(context, result?.code(), result)

    }
}
