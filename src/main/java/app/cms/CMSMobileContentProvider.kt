/*
 * Loads CMS mobile content from bundled assets or the network, saves the common content to a file
 * and publishes a version model through LiveData. getCMSMobileContent asks the repository for a
 * result. On success it caches the data through processModel and cacheContent, then pushes the
 * savings and profile lists into AppConfig. On error it sets the error LiveData. Both LiveData
 * values are written with setValue, so the suspend call must resume on the main thread.
 */
package app.cms

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.AppVersion
import api.ErrorResponse
import app.api.ApiServiceHolder
import app.common.AppConfig
import app.common.Logger2
import app.content.mobile.AssetContentSource
import app.content.mobile.NetworkContentSource
import com.meldenia.coopcore.model.CommonContentItem
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.ProfileAndSettingsListModel
import com.meldenia.coopcore.model.SavingsProductsListModel
import com.meldenia.cooprest.models.request.CMSMobileContentReqModel
import com.meldenia.cooprest.models.response.CMSMobileContentResModel
import com.meldenia.cooprest.models.response.CommonContent
import com.meldenia.cooprest.models.response.CommonContentResModel
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.mapToUiModel
import com.google.gson.Gson
import decimal.saveToFile
import java.io.File

class CMSMobileContentProvider(
    private val context: Context,
    useAssetFile: Boolean,
    private val features: HashMap<String, Boolean>
) {

    /**
     * emits errors from loading the content
     */
    private val _error = MutableLiveData<CoopResourceError>()
    /**
     * Set only when a result has ERROR status, and a later success leaves the last error in place.
     */
    val error: MutableLiveData<CoopResourceError>
        get() = _error

    private val cmsRepository: CMSMobileContentRepository

    private val _mutLiveContent = MutableLiveData<ErrorResponse>()
    val content: LiveData<ErrorResponse> = _mutLiveContent

    init {
        // The source is chosen once, at construction, so one provider always reads from the same
        // place.
        val dataSource = when (useAssetFile) {
            true -> AssetContentSource(context.assets)
            false -> NetworkContentSource(ApiServiceHolder().getApiService())
        }
        cmsRepository = CMSMobileContentRepository(dataSource)
    }

    /**
     * False until a successful load brings a non-null model, because cacheContent always sets
     * detail.
     */
    val hasContent: Boolean get() = content.value?.detail != null


    private fun buildRequest() = CMSMobileContentReqModel()

    /**
     * loads the content and caches it on success
     */
    suspend fun getCMSMobileContent(clientLogin: String, variant: String, language: String) {
        // The repository runs the fetch on its own dispatcher and returns here afterwards, so the
        // LiveData writes below run on the caller's dispatcher.
        val result = cmsRepository.initData(
            clientLogin,
            variant,
            language,
            buildRequest()
        )

        when (result.status) {
            CoopResourceStatus.SUCCESS -> {
                processModel(result.data, variant, language)
                // This runs after caching even when data is null, and the null checks inside then
                // skip both updates.
                updateSavingsAndProfile(result.data, context)
            }
            CoopResourceStatus.ERROR -> _error.value = result.error
        }

    }


    private fun processModel(model: CMSMobileContentResModel?, variant: String, language: String) {
        if (model != null) {
            cacheContent(model, variant, language)
        }
    }

    private fun publishContent(versionCheckModel: ErrorResponse) {
        // points the app config at the cached content file, then publishes the content
        AppConfig.setCmsFile(versionCheckModel.detail?.versionString?.let { File(it) })
        _mutLiveContent.value = versionCheckModel
    }

    /**
     * save the common content and publish where it was cached
     */
    private fun cacheContent(model: CMSMobileContentResModel, clientLogin: String, variant: String) {
        // Toggles are applied before serializing, so the saved file holds the overridden values.
        val commonContent = Gson().toJson(applyFeatureToggles(model.commonContentResModel))
        saveToFile(commonContent, clientLogin, variant)
        val versionModel = ErrorResponse()
        versionModel.detail = AppVersion(
            appVersion = clientLogin,
            buildNumber = variant
        )

        publishContent(versionModel)
    }

    /**
     * Overrides the values of common content items whose keys are in the given feature toggles.
     */
    private fun applyFeatureToggles(model: CommonContentResModel?): CommonContentResModel? {
        // With no toggles the model is returned as is, and no copy is made.
        if (features.isEmpty()) return model

        // If the model or its list is null, the elvis operator returns the input model. For
        // example, features {chat=true} turns the item keyed chat into one holding the string
        // true, and every other item is kept unchanged.
        val updatedToggles = model?.commonContent?.map { item ->
            if (features.containsKey(item.key)) {
                Logger2.logVerbose(
                    CMSMobileContentProvider::class.simpleName.toString(),
                    "Update feature toggle: ${item.key} = ${features[item.key]}"
                )
                CommonContent(features[item.key].toString(), item.key)
            } else {
                item
            }
        } as List<CommonContentItem>? ?: return model

        return CommonContentResModel(updatedToggles)
    }


    private fun updateSavingsAndProfile(resource: CMSMobileContentResModel?, context: Context) {
        // Each list is written only when its own toggle is enabled for this context, and the two
        // checks are independent.
        if (FeatureToggleEnum.SAVINGS_HUB_REDESIGN.isEnabled(context) && resource != null) {
            AppConfig.getInstance().setSavingsProducts(
                SavingsProductsListModel(
                    resource.savingsProductsResModel.mapToUiModel()
                )
            )
        }

        if (FeatureToggleEnum.PROFILE_NAVIGATION_ICON.isEnabled(context) && resource != null) {
            AppConfig.getInstance().setProfileAndSettings(
                ProfileAndSettingsListModel(
                    resource.profileAndSettingsResModel.mapToUiModel()
                )
            )
        }
    }

}
