/*
 * Gives callers marketing preferences by running the data source's suspend fetch on a dispatcher,
 * which is Default unless another is injected. The CoopResource is returned unchanged.
 */
package app.marketing

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.GetMarketingPreferencesResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarketingPreferencesRepository(
    private val dataSource: MarketingPreferencesDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {
    suspend fun fetchMarketingPreferences(): CoopResource<GetMarketingPreferencesResponseModel> {
        // withContext suspends the caller until the fetch finishes, then resumes on the caller's
        // own dispatcher.
        return withContext(defaultDispatcher) {
            dataSource.getMarketingPreferences()
        }
    }
}
