/*
 * Fetches card control inquiry data from the remote RmbApi. getCardControlInquiry sends the
 * request model with headers through safeApiCall, then passes the possibly null reply's code and
 * the reply itself to buildResponse. That method returns success for a 206 that has a body and
 * leaves every other case to the interface default, including a null reply.
 */
package cardcontrol

import android.content.Context
import app.api.RmbApi
import app.api.getCardControlInquiry
import com.meldenia.cooprest.models.request.CardControlInquiryReqModel
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestHeaderModel
import com.meldenia.cooprest.models.response.CardControlInquiryResModel
import com.meldenia.cooprest.models.response.CoopResource
import app.api.ApiResult
import app.format.NetworkChecker

class CardControlInquiryNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
) : CardControlInquiryDataSource, NetworkChecker {

    // A 206 response that carries a body is treated as a success
    override fun <T> buildResponse(context: Context, code: Int?, response: ApiResult<T>?): CoopResource<T> {
        if (code == 206 && response != null) {
            val body = response.body()
            if (body != null) {
                return CoopResource.success(body)
            }
        }
        // A 206 with a null body also reaches this default path.
        return super<CardControlInquiryDataSource>.buildResponse(context, code, response)
    }

    override suspend fun getCardControlInquiry(
        model: CardControlInquiryReqModel,
    ): CoopResource<CardControlInquiryResModel> {
        // safeApiCall may return null, so both code and response can reach buildResponse as
        // null.
        val httpResponse = safeApiCall {
            // A new GetListPostCodeLookUpRequestHeaderModel is built on every call to supply the
            // headers.
            apiService.getCardControlInquiry(GetListPostCodeLookUpRequestHeaderModel().headers, model)
        }
        return buildResponse(context, httpResponse?.code(), httpResponse)
    }
}
