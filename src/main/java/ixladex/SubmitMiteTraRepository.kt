/*
 * Runs the data source's submission on a coroutine dispatcher, so callers can invoke it from any
 * coroutine. It uses Dispatchers.IO unless another dispatcher is injected.
 */
package ixladex

import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.SubmitMiteTraResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitMiteTraRepository(
    private val dataSource: SubmitMiteTraDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun submitMiteTra(journey: String): CoopResource<SubmitMiteTraResponseModel> {
        return withContext(defaultDispatcher) {
            dataSource.submitMiteTra(journey)
        }
    }
}
