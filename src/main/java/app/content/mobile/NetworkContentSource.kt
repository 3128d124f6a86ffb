/*
 * Fetches CMS mobile content from the remote API and makes at most two attempts before giving up.
 * getCmsMobileContent delegates to fetchMobileContent, which wraps each request in safeApiCall and
 * returns the first successful response that has a body. buildResponse treats a 206 status with a
 * body as success before falling back to the inherited handling.
 */
package app.content.mobile

import android.content.Context
import app.api.RmbApi
import app.api.getMobileContentValues
import app.cms.CmsMobileContentDataSource
import app.format.NetworkChecker
import app.network.ApiResult
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.CMSMobileContentReqModel
import com.meldenia.cooprest.models.response.CMSMobileContentResModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError

class NetworkContentSource(private val apiService: RmbApi) : CmsMobileContentDataSource, NetworkChecker {
    override suspend fun getCmsMobileContent(
        language: String,
        region: String,
        channel: String,
        requestModel: CMSMobileContentReqModel
    ): CoopResource<CMSMobileContentResModel> {
        // The language, region, channel and request model passed in are not used; each request is
        // sent with a default CMSMobileContentReqModel.
        return fetchMobileContent()
    }

    suspend fun fetchMobileContent(): CoopResource<CMSMobileContentResModel> {
        val attemptCount = 2
        // A null response, an unsuccessful status or a null body all lead to another try. For
        // example, a 500 followed by a 200 with a body returns success from the second call. If
        // both attempts fail, the method returns IrretrievableContentRestrictions.
        for (i in 0 until attemptCount) {
            val response = safeApiCall { apiService.getMobileContentValues(CMSMobileContentReqModel()) }
            if (response?.isSuccessful() == true) {
                val model = response.body()
                if (model != null) {
                    return CoopResource.success(model)
                }
            }
        }
        return CoopResource.error(CoopResourceError.IrretrievableContentRestrictions, null)
    }

    override fun <T> buildResponse(
        context: Context,
        statusCode: Int?,
        response: ApiResult<T>?
    ): CoopResource<T> {
        // A 206 only counts as success when its body is non-null. A 206 without a body, and every
        // other status, goes to the inherited buildResponse.
        if (statusCode == 206 && response != null) {
            val body = response.body()
            if (body != null) {
                return CoopResource.success(body)
            }
        }
        return super.buildResponse(context, statusCode, response)
    }

    override fun <T> getRequestAndStatus(response: ApiResult<T>?): RequestAndStatusModel? {
        return super.getRequestAndStatus(response)
    }

    override suspend fun <T> safeApiCall(call: suspend () -> ApiResult<T>): ApiResult<T>? {
        return super.safeApiCall(call)
    }

    override fun isOnline(context: Context): Boolean {
        // The explicit super<NetworkChecker> selects that interface's implementation of isOnline.
        return super<NetworkChecker>.isOnline(context)
    }
}
