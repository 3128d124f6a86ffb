package app.belbelor

import android.content.Context
import app.api.RmbApi
import app.api.getSelriToHistoryList
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.GetSelriToHistoryReqModel
import com.meldenia.cooprest.models.request.open_banking.OpenBankingRequestModelHeaders
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetSelriToHistoryResModel

/**
 * Implementation of the data source interface for funds check history using a network API.
 *
 * @param context Context used for network checks and API calls.
 * @param apiService Instance of the API service used for fetching funds check history data.
 */
class SelriToHistoryNetworkDataSource(private val context: Context, private val apiService: RmbApi) :
    SelriToHistoryDataSource, NetworkChecker {
    /**
     * Fetches funds check history data from the network API.
     *
     * @param getOriginalSelriToRequestModel The request model for fetching funds check history.
     * @return A resource representing the result of the data fetch operation.
     */
    override suspend fun fetchSelriToHistory(getOriginalSelriToRequestModel: GetSelriToHistoryReqModel): CoopResource<GetSelriToHistoryResModel?> {
        // The header building and the API call both run inside the safeApiCall block from
        // NetworkChecker.
        return safeApiCall(context) {
            // Headers are built anew for each request and are not kept in the class.
            val headers = OpenBankingRequestModelHeaders().headers
            apiService.getSelriToHistoryList(headers, getOriginalSelriToRequestModel)
        }
    }
}
