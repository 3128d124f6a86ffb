package app.i18

import com.meldenia.cooprest.models.request.I18nRequestModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.I18ResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieves i18n data from a data source and returns [CoopResource].
 */
class I18Repository(
    private val dataSource: I18Source,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Fetch translations from the underlying source on [defaultDispatcher].
     *
     * @param request Client context payload.
     * @return Parsed translations wrapped in [CoopResource].
     */
    suspend fun initData(
        platform: String,
        opv: String,
        mtt: String,
        request: I18nRequestModel
    ): CoopResource<I18ResModel> = withContext(defaultDispatcher) {
        // This runs on defaultDispatcher, and the result returns to the caller's context.
        // Arguments pass through unchanged and in order.
        dataSource.getI18(platform, opv, mtt, request)
    }
}
