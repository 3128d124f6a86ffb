package app.belbelor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.GetSelriToHistoryReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.FundsConfirmation
import com.meldenia.cooprest.models.response.open_banking.GetSelriToHistoryResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Repository for fetching funds check history data from a data source.
 *
 * @param dataSource The data source for fetching funds check history data.
 * @param defaultDispatcher The coroutine dispatcher used for asynchronous operations.
 */
class SelriToHistoryRepository(
    private val dataSource: SelriToHistoryDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): DateFormatter2 {
    /**
     * Fetches funds check history data from the data source.
     *
     * @param getOriginalSelriToRequestModel The request model for fetching funds check history.
     * @return A resource representing the result of the data fetch operation.
     */
    suspend fun fetchSelriToHistory(getOriginalSelriToRequestModel: GetSelriToHistoryReqModel): CoopResource<GetSelriToHistoryResModel?> {
        // The fetch runs on defaultDispatcher, which is Dispatchers.Default unless another is
        // injected, so the caller's thread is not blocked. Tests can pass their own dispatcher.
        return withContext(defaultDispatcher) {
            dataSource.fetchSelriToHistory(getOriginalSelriToRequestModel)
        }
    }

    /**
     * Retrieves a pager for paginated access to funds check data.
     *
     * @param getSelriToHistoryReqModel The funds check request model used to initialize the pager.
     * @return A Flow of PagingData containing paginated funds check data.
     */
    fun getSelriToPager(getSelriToHistoryReqModel: GetSelriToHistoryReqModel): Flow<PagingData<FundsConfirmation>> {
        // Paging calls the factory for a new page source after each invalidation, because a
        // PagingSource cannot be reused once invalidated. Every source shares this repository and
        // the same base request. Pages hold 100 items, and the next page is requested when within
        // 10 items of the loaded end. A null initialKey makes the first load page 1.
        return Pager(
            config = PagingConfig(
                pageSize = 100,
                prefetchDistance = 10
            ),
            pagingSourceFactory = { SelriToHistoryPageSource(this, getSelriToHistoryReqModel) },
            initialKey = null
        ).flow
    }
}
