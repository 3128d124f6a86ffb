/*
 * Runs the keep-alive call on a coroutine dispatcher and returns the data source's result
 * unchanged. The dispatcher is Dispatchers.Default unless one is injected.
 */
package app.keepalive

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.KeepAliveSessionResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeepAliveSessionRepository constructor(
        private val dataSource: KeepAliveSessionDataSource,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DateFormatter2 {

    suspend fun keepAlive(): CoopResource<KeepAliveSessionResponseModel> = withContext(defaultDispatcher) {
        return@withContext dataSource.keepAlive()
    }

}
