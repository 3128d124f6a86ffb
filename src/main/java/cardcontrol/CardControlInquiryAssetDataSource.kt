/*
 * Serves card control inquiry results from a bundled JSON asset rather than the network.
 * getCardControlInquiry reads the asset text, parses it into CardControlInquiryResModel, wraps it
 * in ApiResult.success and hands its code and the result to buildResponse, which treats the result
 * like a network reply.
 */
package cardcontrol

import android.content.Context
import com.meldenia.cooprest.models.request.CardControlInquiryReqModel
import com.meldenia.cooprest.models.response.CardControlInquiryResModel
import com.meldenia.cooprest.models.response.CoopResource
import app.api.ApiResult
import app.json.JsonConverter
import app.format.NetworkChecker

class CardControlInquiryAssetDataSource(private val context: Context) : CardControlInquiryDataSource, NetworkChecker {

    private fun Context.readAsset(fileName: String): String {
        // use closes the reader even if readText throws, and the whole asset is read into one
        // string; a missing file makes assets.open throw.
        return assets.open(fileName).bufferedReader().use { it.readText() }
    }

    // A 206 response that carries a body is treated as a success
    override fun <T> buildResponse(context: Context, code: Int?, response: ApiResult<T>?): CoopResource<T> {
        if (code == 206 && response != null) {
            val body = response.body()
            if (body != null) {
                return CoopResource.success(body)
            }
        }
        // The qualified super picks the CardControlInquiryDataSource default out of the two
        // supertypes for every case except a 206 with a body.
        return super<CardControlInquiryDataSource>.buildResponse(context, code, response)
    }

    override suspend fun getCardControlInquiry(
        model: CardControlInquiryReqModel
    ): CoopResource<CardControlInquiryResModel> {
        val response = context.readAsset("card_control_inquiry.json")
        val result = ApiResult.success(
            JsonConverter().fromJson(response, CardControlInquiryResModel::class.java)
        )
        // The status code comes from the ApiResult built above, so the 206 branch runs only if
        // that result reports 206.
        return buildResponse(context, result.code(), result)
    }
}
