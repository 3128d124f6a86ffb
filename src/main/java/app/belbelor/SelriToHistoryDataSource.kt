/*
 * Declares a single suspend call that fetches history for a request model and returns the result
 * wrapped in a CoopResource.
 */
package app.belbelor

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.GetSelriToHistoryReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetSelriToHistoryResModel

interface SelriToHistoryDataSource: PostCodeLookupApi {
    /**
     * The payload inside the returned resource may be null.
     */
    suspend fun fetchSelriToHistory(getOriginalSelriToRequestModel: GetSelriToHistoryReqModel): CoopResource<GetSelriToHistoryResModel?>
}
