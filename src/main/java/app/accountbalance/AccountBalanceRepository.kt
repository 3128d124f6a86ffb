/*
 * Passes account balance requests to a data source and runs each call on a coroutine dispatcher.
 * That dispatcher is Dispatchers.Default unless the constructor is given another.
 */
package app.accountbalance

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.AccountBalanceDetailsRequestModel
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.cooprest.models.response.CoopResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountBalanceRepository(
    private val dataSource: AccountBalanceDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): DateFormatter2 {
    suspend fun getAccountBalanceDetails(request: AccountBalanceDetailsRequestModel): CoopResource<AccountBalanceDetailsResponseModel?>?{
        // withContext suspends the caller until the data source returns, then hands back its
        // CoopResource on the caller's context. This function's return type also allows null.
        return withContext(defaultDispatcher){
            dataSource.getAccountBalanceDetails(request)
        }
    }

}
