package app.i18

import android.content.Context
import app.api.RmbApi
import app.api.getTranslations
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.I18nRequestModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.I18ResModel
import network.ApiResult

/**
 * Network-backed source for i18n translations using [RmbApi].
 *
 * Uses shared mapping helpers from [BaseDataSourceInterface] and guards calls with [safeApiCall].
 */
class I18NetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi
) : I18Source,
    NetworkChecker {

    /**
     * A 206 response with null data, and every other code, goes through the inherited mapping.
     */
    override fun <T> buildResponse(
        context: Context,
        apiCode: Int?,
        result: ApiResult<T>?
    ): CoopResource<T> {
        // Partial content (206) that still carries data counts as success
        if (apiCode == 206) {
            result?.body()?.let { return CoopResource.success(data = it) }
        }
        return super.buildResponse(context, apiCode, result)
    }

    override suspend fun getI18(
        platform: String,
        locale: String,
        label: String,
        model: I18nRequestModel
    ): CoopResource<I18ResModel> {
        // The response may be null, so both the code and the result can reach buildResponse as
        // null.
        val response = safeApiCall { apiService.getTranslations(request = model) }
        return buildResponse(context, response?.code(), response)
    }
}
