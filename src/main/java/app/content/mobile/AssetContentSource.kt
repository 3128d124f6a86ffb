/*
 * Serves CMS mobile content from a bundled JSON asset through the same data-source contract as the
 * network source. getCmsMobileContent reads and parses the asset, then returns success only when
 * three required lists are non-empty. The remaining overrides forward to the inherited defaults.
 */
package app.content.mobile

import android.content.Context
import android.content.res.AssetManager
import app.cms.CmsMobileContentDataSource
import app.format.FileLoader
import app.json.JsonConverter
import app.network.ApiResult
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.CMSMobileContentReqModel
import com.meldenia.cooprest.models.response.CMSMobileContentResModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError

class AssetContentSource(private val assets: AssetManager) : CmsMobileContentDataSource, FileLoader {
    override suspend fun getCmsMobileContent(
        language: String,
        region: String,
        channel: String,
        requestModel: CMSMobileContentReqModel
    ): CoopResource<CMSMobileContentResModel> {
        return try {
            // `use` closes the reader even on failure. A missing asset, a read error or a parse
            // error all end in the catch below.
            val text = assets.open("cms_mobile_content.json").bufferedReader().use { it.readText() }
            val converter = JsonConverter()
            val model = converter.fromJson(text, CMSMobileContentResModel::class.java)
            // The language, region, channel and request model are ignored. The checks run in
            // order, so the first empty list decides the outcome, and any empty list is reported
            // as SERVER_ERROR.
            when {
                model.commonContentResModel.commonContent.isEmpty() -> CoopResource.error(CoopResourceError.SERVER_ERROR(), null)
                model.savingsProductsResModel.productList.isEmpty() -> CoopResource.error(CoopResourceError.SERVER_ERROR(), null)
                model.profileAndSettingsResModel.profileAndSettingsList.isEmpty() -> CoopResource.error(CoopResourceError.SERVER_ERROR(), null)
                else -> CoopResource.success(model)
            }
        } catch (ex: Exception) {
            // LOCAL_ERROR marks a failure to load or parse the asset, which keeps it apart from
            // the SERVER_ERROR used for content that parsed but is incomplete.
            CoopResource.error(CoopResourceError.LOCAL_ERROR(), null)
        }
    }

    override fun <T> buildResponse(
        context: Context,
        statusCode: Int?,
        response: ApiResult<T>?
    ): CoopResource<T> {
        return super.buildResponse(context, statusCode, response)
    }

    override fun <T> getRequestAndStatus(response: ApiResult<T>?): RequestAndStatusModel? {
        return super.getRequestAndStatus(response)
    }

    override suspend fun <T> safeApiCall(call: suspend () -> ApiResult<T>): ApiResult<T>? {
        return super.safeApiCall(call)
    }

    override fun isOnline(context: Context): Boolean {
        return super.isOnline(context)
    }
}
