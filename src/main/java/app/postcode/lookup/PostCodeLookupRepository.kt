/*
 * Wraps the postcode data source so that each lookup runs on a chosen coroutine dispatcher.
 */
package app.postcode.lookup

import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostCodeLookupRepository(
    private val dataSource: PostCodeLookupDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * withContext switches to defaultDispatcher, which is Dispatchers.Default unless another is
     * injected (for example a test dispatcher), and returns the data source's result unchanged.
     */
    suspend fun getListPostCodeLookUp(
        model: GetListPostCodeLookUpRequestModel
    ) = withContext(defaultDispatcher) {
        dataSource.getListPostCodeLookUp(model)
    }
}
