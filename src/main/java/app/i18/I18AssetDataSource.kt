/*
 * Reads a bundled translation JSON from assets, chosen by theme, parses it into I18ResModel and
 * wraps the outcome as a CoopResource success or error.
 */
package app.i18

import android.content.res.AssetManager
import app.common.AppConfig
import app.format.FileLoader
import app.json.JsonConverter
import com.meldenia.cooprest.models.request.I18nRequestModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.I18ResModel

/**
 * Asset-backed source for i18n translations bundled with the app.
 */
class I18AssetDataSource(private val assetManager: AssetManager) :
    I18Source, FileLoader {

    /**
     * Any theme other than the smile flavor falls back to the coop file.
     */
    private fun selectFileName(): String =
        if (AppConfig.getInstance().theme == AppConfig.getInstance().smileFlavor) {
            "i18_smile.json"
        } else {
            "i18_coop.json"
        }

    override suspend fun getI18(
        platform: String,
        locale: String,
        label: String,
        model: I18nRequestModel
    ): CoopResource<I18ResModel> {
        return try {
            val input = assetManager.open(selectFileName())
            val json = input.bufferedReader().use { it.readText() }
            val parsed = JsonConverter().fromJson(json, I18ResModel::class.java)
            // A parsed model whose preferences are null or empty is reported as SERVER_ERROR, not
            // success.
            if (!parsed.preferences.isNullOrEmpty()) {
                CoopResource.success(parsed)
            } else {
                CoopResource.error(CoopResourceError.SERVER_ERROR(), null)
            }
        } catch (_: Exception) {
            // Any exception while opening, reading or parsing, such as a missing asset, becomes
            // LOCAL_ERROR.
            CoopResource.error(CoopResourceError.LOCAL_ERROR(), null)
        }
    }
}
