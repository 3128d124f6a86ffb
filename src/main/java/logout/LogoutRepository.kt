/*
 * Runs the data source's logout on the injected dispatcher, which is Dispatchers.Default unless
 * another is given, and returns the result unchanged.
 */
package logout

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.LogoutResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutRepository(
    private val dataSource: LogoutDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    suspend fun logout(): CoopResource<LogoutResModel> = withContext(defaultDispatcher) {
        dataSource.logout()
    }
}
