package app.belbelor

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.meldenia.cooprest.models.request.open_banking.GetSelriToHistoryReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.FundsConfirmation

/**
 * Implementation of paged data source for funds check history using Paging 3 library.
 *
 * @param repository The repository for fetching funds check history data.
 * @param getSelriToHistoryReqModel The original request model for fetching funds check history.
 */
class SelriToHistoryPageSource (private val repository: SelriToHistoryRepository,
                                   private val getSelriToHistoryReqModel: GetSelriToHistoryReqModel):
    PagingSource<Int, FundsConfirmation>() {
    // Page size taken from this source's first load and kept for all its later requests.
    private var requestPageSize: Int? = null

    /**
     * Fetches a page of funds confirmation data for the specified page index.
     *
     * @param params Parameters for loading data, including the key (page index).
     * @return LoadResult representing the outcome of the data loading operation.
     */
    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, FundsConfirmation> {
        return try {
            // A null key marks the first load, because the pager's initialKey is null. Pages are
            // 1-based. The first loadSize is PagingConfig's initialLoadSize, which defaults to
            // three times pageSize (300 here). Later loads reuse that first size so pages stay aligned.
            val pageIndex = params.key ?: 1 // Determine the page index, default to 1
            val pageSize = requestPageSize ?: params.loadSize.also { requestPageSize = it } // Number of items per page

            val responseData = mutableListOf<FundsConfirmation>() // Initialise an empty list to store the response data

            // Create a request model for fetching funds check history with updated pageIndex and pageSize
            val requestModel =
                GetSelriToHistoryReqModel(
                    pageSize = pageSize,
                    pageNumber = pageIndex,
                    consentID = getSelriToHistoryReqModel.consentID,
                    clientContext = getSelriToHistoryReqModel.clientContext,
                    identifier = getSelriToHistoryReqModel.identifier
                )


            // Fetch funds check history data from the repository using the request model
            val resource = repository.fetchSelriToHistory(requestModel)

            // Handle the result based on its status
            when (resource.status) {
                // Success with null data or a null list gives an empty page whose nextKey still
                // advances. Only an empty, non-null list sets nextKey to null and ends appending.
                // Page 1 has no prevKey, so nothing is loaded before it.
                CoopResourceStatus.SUCCESS -> {
                    // If the request was successful, add the fetched data to the response list
                    resource.data?.fundConfirmationList?.let {
                        if (it.isNotEmpty()) {
                            responseData.addAll(it.filterNotNull())
                        }
                    }

                    // Return a LoadResult representing the successful loading of data page
                    LoadResult.Page(
                        data = responseData.toList(), // Return page of data
                        prevKey = if (pageIndex == 1) null else pageIndex - 1, // Determine previous page index
                        nextKey = if (resource.data?.fundConfirmationList == null ||
                            resource.data?.fundConfirmationList!!.isNotEmpty()
                        ) pageIndex + 1 else null // If an empty list came back, there's no more data and the next page index is null
                    )
                }
                CoopResourceStatus.ERROR -> {
                    // A missing error is replaced by a plain Exception, so the Error result always
                    // carries a throwable.
                    LoadResult.Error(resource.error ?: Exception())
                }
            }
        } catch (exception: Exception) {
            // Failures from the request become an Error result instead of propagating. Paging then
            // exposes an error load state for retry.
            LoadResult.Error(exception)
        }
    }

    /**
     * Called by Paging 3 to retrieve a key used to refresh a paged data set.
     *
     * @param state The current state of the paged data set.
     * @return The key used to refresh the data set, or null if unavailable.
     */
    override fun getRefreshKey(state: PagingState<Int, FundsConfirmation>): Int? {
        // Refreshes around the anchor page. A prevKey of 2 gives key 3, and a page with a null
        // prevKey and nextKey 2 gives 1. A null anchor returns null, so the refresh starts from
        // page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}
