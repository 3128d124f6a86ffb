package app.i18

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.I18nRequestModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.I18ResModel

/**
 * Abstraction for I18n data sources used by the repository.
 */
interface I18Source : BaseDataSourceInterface {
    /**
     * Fetch translations from the underlying source and map the response to [CoopResource].
     *
     * @param model Request payload containing client context.
     * @return Mapped [CoopResource] with translations or error state.
     */
    suspend fun getI18(
        platform: String,
        locale: String,
        label: String,
        model: I18nRequestModel
    ): CoopResource<I18ResModel>
}
