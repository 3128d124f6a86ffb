/*
 * Forwards marketing-preference updates to the data source on the injected dispatcher and returns
 * the data source's result unchanged.
 */
package app.marketing2

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.UpdateMarketingPrefReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.UpdateMarketingPrefResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarketingPrefRepository(
    private val dataSource: MarketingPrefDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    suspend fun updateMarketingPreferences(reqModel: UpdateMarketingPrefReqModel): CoopResource<UpdateMarketingPrefResModel> {
        // withContext suspends the caller until the call completes. The dispatcher is
        // Dispatchers.Default unless another one is passed in, for example in a test.
        return withContext(defaultDispatcher) {
            dataSource.updateMarketingPreferences(reqModel)
        }
    }
}
