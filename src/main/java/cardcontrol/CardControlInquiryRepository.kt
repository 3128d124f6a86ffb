/*
 * Moves each inquiry onto a coroutine dispatcher before delegating to the data source it was
 * given, so the caller chooses between the asset and network sources at construction.
 */
package cardcontrol

import com.meldenia.cooprest.models.request.CardControlInquiryReqModel
import com.meldenia.cooprest.models.response.CardControlInquiryResModel
import com.meldenia.cooprest.models.response.CoopResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardControlInquiryRepository(
    private val dataSource: CardControlInquiryDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * withContext suspends the caller until the data source returns, then resumes it on its own
     * context.
     */
    suspend fun getCardControlInquiry(model: CardControlInquiryReqModel): CoopResource<CardControlInquiryResModel> =
        withContext(defaultDispatcher) { dataSource.getCardControlInquiry(model) }
}
