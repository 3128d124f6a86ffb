package app.drabetor

import android.content.Context
import app.di.OpenBankingApi
import app.format.NetworkChecker
import app.network.ApiResult
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.open_banking.AuthorizationHeaderModel
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.open_banking.DrabeTorResModel

/**
 * Implementation of [DrabeTorDataSource] making network calls via [apiService]
 */
class DrabeTorDataSourceImpl(
    private val context: Context,
    private val apiService: OpenBankingApi
) : DrabeTorDataSource, NetworkChecker {

    /**
     * Shortcut to built in status and request values
     */
    override fun <T> getRequestAndStatus(result: ApiResult<T>?): RequestAndStatusModel? {
        return super.getRequestAndStatus(result)
    }

    /**
     * Shortcut to safe api call that attempts convert errors to meaningful responses
     * Unused within
     */
    override suspend fun <T> safeApiCall(block: suspend () -> ApiResult<T>): ApiResult<T>? {
        // The qualifier pins this to the DrabeTorDataSource default instead of an
        // implementation reached through NetworkChecker.
        return super<DrabeTorDataSource>.safeApiCall(block)
    }

    /**
     * Deals with the response from the data source
     * A 500 response is returned as a consent reject error, anything else is handled by default
     */
    override fun <T> buildResponse(
        context: Context,
        code: Int?,
        result: ApiResult<T>?
    ): CoopResource<T> {
        // Only an exact 500 is remapped. A null code and every other code, including other 5xx,
        // get the default handling.
        if (code != 500) return super.buildResponse(context, code, result)
        // Request and status details are captured so the consent-reject error still carries them
        // for callers.
        val requestAndStatus = getRequestAndStatus(result)
        // The raw response is kept alongside the error so a caller can still inspect the body.
        return CoopResource.error(
            error = CoopResourceError.OB_CONSENT_REJECT(requestAndStatus),
            data = result?.body()
        )
    }

    /**
     * Shortcut to built in safe api call that attempts convert errors to meaningful responses
     *
     * @context application / activity context required to check on network connection
     */
    override suspend fun <T> safeApiCall(
        context: Context,
        block: suspend () -> ApiResult<T>
    ): CoopResource<T> {
        // This is the variant drabeTor uses. It needs the context so it can check
        // connectivity before the block runs.
        return super<DrabeTorDataSource>.safeApiCall(context, block)
    }

    /**
     * Checks if the user is connected to the network with [isOnline]
     */
    override fun isOnline(context: Context): Boolean {
        return super<DrabeTorDataSource>.isOnline(context)
    }

    /**
     * Calls API and handles response
     */
    override suspend fun drabeTor(
        requestBody: DrabeTorReqModel,
        consentId: String
    ): CoopResource<DrabeTorResModel> =
        safeApiCall(context) {
            // Inside with, this is the request body. consentId follows named arguments by
            // position, so it must stay the third parameter of rejectConsent.
            with(requestBody) {
                apiService.rejectConsent(
                    AuthorizationHeaderModel().headers,
                    this,
                    consentId
                )
            }
        }

}
