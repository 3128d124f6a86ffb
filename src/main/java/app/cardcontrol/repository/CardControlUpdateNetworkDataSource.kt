/*
 * Sends card control update requests over RmbApi. It builds the headers inside the safeApiCall
 * block, then turns the raw result into a CoopResource with buildResponse from NetworkChecker.
 */
package app.cardcontrol.repository

import android.content.Context
import app.api.RmbApi
import app.api.getCardControlUpdate
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.CardControlUpdateReqModel
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestHeaderModel
import com.meldenia.cooprest.models.response.CardControlUpdateResModel
import com.meldenia.cooprest.models.response.CoopResource

class CardControlUpdateNetworkDataSource (
    private val context: Context,
    private val apiService: RmbApi
): CardControlUpdateDataSource, NetworkChecker {

    override suspend fun getCardControlUpdate(model: CardControlUpdateReqModel): CoopResource<CardControlUpdateResModel> {
        // The header building runs inside safeApiCall too, so it sits with the API call under the
        // same guard.
        val res = safeApiCall {
            val headersModel = GetListPostCodeLookUpRequestHeaderModel().getHeaders()
            apiService.getCardControlUpdate(headersModel ,model)
        }
        // res can be null, so its code is read with a safe call, and a null result passes a null
        // code on to buildResponse.
        return buildResponse(context, res?.code(), res)
    }
}
