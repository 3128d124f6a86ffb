package app.openbanking.consent2

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.GetConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the get consents feature.
 * @property getConsentsLookupDataSource:/GetConsentsDataSource - data source used for network operation.
 * @property defaultDispatcher:/CoroutineDispatcher - control execution context of coroutine.
 */
class GetConsentsRepository(
    private val getConsentsLookupDataSource: GetConsentsDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    /**
     * Perform networks request.
     * @param getConsentsReq : passed by viewModel
     * @return Custom response model;
     */
    suspend fun getConsents(getConsentsReq: GetConsentsReqModel): CoopResource<GetConsentsResModel> {
        // Switches to defaultDispatcher, which is Dispatchers.Default by default, so the request
        // leaves the caller's context; the data source result is returned unchanged.
        return withContext(defaultDispatcher) {
            getConsentsLookupDataSource.getConsents(getConsentsReq)
        }
    }

}
