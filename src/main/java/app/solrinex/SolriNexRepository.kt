/*
 * Forwards solriNex requests, with their token, to a data source. Each call runs on a coroutine
 * dispatcher, Dispatchers.Default by default.
 */
package app.solrinex

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.SolriNexResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SolriNexRepository(
    private val dataSource: SolriNexDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): DateFormatter2 {
    suspend fun solriNex(request: SolriNexReqModel, token: String): CoopResource<SolriNexResModel?>? {
        // The request and token go to the data source unchanged, and its CoopResource is returned
        // as it comes back.
        return withContext(defaultDispatcher){
            dataSource.solriNex(request, token)
        }
    }

}
