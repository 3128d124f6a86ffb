package app.openbanking.consent

import android.content.Context
import app.api.RmbApi
import app.api.updateConsentAccounts
import com.meldenia.cooprest.models.request.open_banking.AISPUpdateConsentReqModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.AISPUpdateConsentResModel
import app.format.NetworkChecker

/**
 * Network data source for consent operations.
 *
 * @param context Context passed along when executing requests.
 * @param apiService The [RmbApi] instance used to perform network calls.
 */
class ConsentNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
) : ConsentDataSource, NetworkChecker {

    /**
     * Updates consent accounts on the server.
     *
     * @param request The AISP update consent request payload.
     * @return A [CoopResource] wrapping the server response.
     */
    override suspend fun updateConsentAccounts(
        request: AISPUpdateConsentReqModel,
    ): CoopResource<AISPUpdateConsentResModel> {
        // safeApiCall comes from BaseDataSourceInterface and is given this class's context. The block
        // below is what it runs.
        return safeApiCall(context) {
            // A new SolriNexHeaderModel is built on every call, inside the block, so each
            // request gets its own headers.
            val headers = SolriNexHeaderModel().getHeaders()
            apiService.updateConsentAccounts(headers, request)
        }
    }
}
