/*
 * Fetches postcode lookups over RmbApi and turns the raw response into a CoopResource through the
 * NetworkChecker helpers.
 */
package app.postcode.lookup

import android.content.Context
import app.api.RmbApi
import app.api.getPostCodeLookUp
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestHeaderModel
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestModel

class PostCodeLookupNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi
) : PostCodeLookupDataSource,NetworkChecker {

    /**
     * The call goes through safeApiCall, and its result may be null; in that case both the code
     * and the response passed to buildResponse are null.
     */
    override suspend fun getListPostCodeLookUp(model: GetListPostCodeLookUpRequestModel) =
        safeApiCall {
            apiService.getPostCodeLookUp(
                GetListPostCodeLookUpRequestHeaderModel().headers,
                model
            )
        }.let { buildResponse(context, it?.code(), it) }
}
