package app.ixvizo

import com.meldenia.cooprest.models.request.open_banking.IxviZoReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.IxviZoResModel
import app.format.DateFormatter2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for IxviZo-related API operations.
 * Handles data fetching through the data source.
 */
class IxviZoRepository(
    private val dataSource: IxviZoDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DateFormatter2 {

    /**
     * Accepts a consent on [defaultDispatcher].
     *
     * @return CoopResource<IxviZoResModel>.
     */
    suspend fun ixviZo(model: IxviZoReqModel, consentId: String): CoopResource<IxviZoResModel> {
        // Runs the call on defaultDispatcher, which is IO unless one is injected. Callers on the
        // main thread are not blocked, and tests can pass their own dispatcher.
        return withContext(defaultDispatcher) {
            dataSource.ixviZo(model, consentId)
        }
    }
}
