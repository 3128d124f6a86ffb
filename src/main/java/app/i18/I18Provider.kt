package app.i18

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.AppVersion
import api.ErrorResponse
import app.api.ApiServiceHolder
import app.common.AppConfig
import app.common.Logger2
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.I18nRequestModel
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.I18ResModel
import com.meldenia.cooprest.models.response.Preference
import decimal.saveToFile
import java.io.File

/**
 * I18n provider for fetching and persisting localization data.
 */
class I18Provider(
    context: Context,
    useAsset: Boolean,
    private val features: HashMap<String, Boolean>
) {
    private val _status = MutableLiveData<ErrorResponse>()
    val status: LiveData<ErrorResponse> = _status

    private val _preferences = MutableLiveData<HashMap<String, String>>()
    private val preferences: LiveData<HashMap<String, String>> = _preferences

    private val _error = MutableLiveData<CoopResourceError?>()
    val error: MutableLiveData<CoopResourceError?> = _error

    /**
     * The source is fixed at construction. Switching between assets and network needs a new
     * provider.
     */
    private val source: I18Source = if (useAsset)
        I18AssetDataSource(context.assets)
    else
        I18NetworkDataSource(context, ApiServiceHolder().getApiService())

    private var repo: I18Repository =
        I18Repository(source)

    private fun fetchRequestModel(): I18nRequestModel {
        val clientContext = ClientContext(brand = AppConfig.getInstance().theme)
        return I18nRequestModel(clientContext)
    }

    /**
     * Persists translation data locally.
     *
     * @param body translation model
     */
    private fun save2file(body: I18ResModel?, holder: String, zone: String) {
        body?.let { writeI18File(it, holder, zone) }
    }

    /**
     * Updates the cached file location and publishes the status.
     *
     * @param data status to publish
     */
    private fun post(data: ErrorResponse) {
        // If the detail or its versionString is null, the cache directory is cleared to null.
        AppConfig.cacheDirectory = data.detail?.versionString?.let { File(it) }
        // LiveData.setValue must run on the main thread, so getI18 must be called from a
        // main-thread context.
        _status.value = data
    }

    private fun writeI18File(body: I18ResModel, holder: String, zone: String) {
        val res = com.google.gson.Gson().toJson(applyFramework(body))!!
        res.saveToFile(holder, zone)
        // The published detail carries holder as appVersion and zone as buildNumber. After this,
        // hasCachedData returns true.
        post(ErrorResponse().apply { detail = AppVersion(appVersion = holder, buildNumber = zone) })
    }

    /**
     * Overrides preference values with the configured feature toggles.
     *
     * @param body translation model
     * @return a copy of [body] with the toggles applied, or [body] itself when no toggles are set.
     */
    private fun applyFramework(body: I18ResModel?): I18ResModel? {
        // With no toggles, the body is returned as is, without a copy.
        if (features.size > 0) {
            // A null body with toggles set yields a model with zero codes and no preferences.
            val repl = body?.preferences?.map { p ->
                if (features.containsKey(p.key)) {
                    Logger2.logVerbose(
                        I18Provider::class.simpleName.toString(),
                        "Update feature toggle: ${p.key} = ${features[p.key]}"
                    )
                    // The value is the Boolean rendered as text. For example, toggle "x" to true
                    // turns preference "x" into "true".
                    Preference(Value = features[p.key].toString(), key = p.key)
                } else p
            } ?: emptyList()

            return I18ResModel(
                body?.httpStatusCode ?: 0,
                body?.opstatus ?: 0,
                repl
            )
        }
        return body
    }

    /**
     * Fetches i18n data from the configured data source (bundled assets or remote API).
     *
     * On success the response is persisted locally, otherwise the error is published.
     */
    suspend fun getI18(opv: String, holder: String, zone: String) {
        // Arguments are positional: opv becomes platform, holder becomes locale, zone becomes
        // label.
        val resource = repo.initData(opv, holder, zone, fetchRequestModel())
        when (resource.status) {
            CoopResourceStatus.SUCCESS -> {
                save2file(body = resource.data, holder = holder, zone = zone)
            }

            // An error leaves status and the saved file untouched.
            CoopResourceStatus.ERROR -> _error.value = resource.error
        }
    }


    /**
     * This is true only after a successful write by this instance.
     */
    fun hasCachedData(): Boolean = _status.value?.detail != null

}
