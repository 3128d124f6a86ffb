/*
 * Moves the login request onto defaultDispatcher, which is IO unless another is injected, and
 * returns the data source's CoopResource unchanged.
 */
package data.login

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetLoginResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLoginRequestRepository(
    private val dataSource: LoginNetworkDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DateFormatter2 {
    suspend fun getLoginRequest(loginChallenge: String): CoopResource<GetLoginResModel> {
        // withContext suspends the caller until the call finishes on that dispatcher.
        return withContext(defaultDispatcher) {
            dataSource.getLoginRequest(loginChallenge)
        }
    }
}
