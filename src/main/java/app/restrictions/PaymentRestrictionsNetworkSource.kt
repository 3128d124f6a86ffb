/*
 * Fetches payment restriction values over the network, retrying a failed call and wrapping the
 * outcome in a CoopResource. Each attempt builds a new request with fixed platform and version
 * values and the brand theme read from AppConfig.
 */
package app.restrictions

import app.api.ApiServiceHolder
import app.api.BaseDataSourceInterface
import app.common.AppConfig
import com.meldenia.cooprest.models.request.GetPaymentLimitsRequestModel
import com.meldenia.cooprest.models.request.PaymentRestrictionsResponseModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import app.api.getPaymentRestrictionsValues

class PaymentRestrictionsNetworkSource(
    private val mulesoftApiService: ApiServiceHolder = ApiServiceHolder()
) : BaseDataSourceInterface {

    suspend fun getPaymentRestrictions(): CoopResource<PaymentRestrictionsResponseModel> {
        var retryCount = 0

        // With MAX_RETRIES at 2, the loop makes at most two attempts in total rather than one call
        // plus two retries, and it waits for nothing between them.
        while (retryCount < MAX_RETRIES) {
            val result = safeApiCall {
                mulesoftApiService.getApiService().getPaymentRestrictionsValues(
                    buildPaymentLimitsRequest()
                )
            }

            val response = result?.body()
            // A null result from safeApiCall, a non-success status and an empty body each count as
            // one failed attempt.
            if (result?.isSuccessful == true && response != null) {
                return CoopResource.success(response)
            }

            retryCount++
        }

        return CoopResource.error(CoopResourceError.IrretrievableContentRestrictions, null)
    }

    private fun buildPaymentLimitsRequest(): GetPaymentLimitsRequestModel {
        return GetPaymentLimitsRequestModel(
            platform = METHOD_NAME_COMMON,
            appVersion = VERSION_LATEST,
            brand = AppConfig.instance.getTheme()
        )
    }

    private companion object {
        private const val MAX_RETRIES = 2
        private const val METHOD_NAME_COMMON = "common"
        private const val VERSION_LATEST = "latest"
    }
}
