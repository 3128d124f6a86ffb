/*
 * Moves the CMS content fetch off the caller's thread. initData runs the data source call inside
 * withContext on defaultDispatcher, which is Dispatchers.Default unless another dispatcher is
 * injected. It then resumes the caller with the result.
 */
package app.cms

import com.meldenia.cooprest.models.request.CMSMobileContentReqModel
import com.meldenia.cooprest.models.response.CMSMobileContentResModel
import com.meldenia.cooprest.models.response.CoopResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CMSMobileContentRepository(
    private val dataSource: CmsMobileContentDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend fun initData(
        companyName: String,
        platform: String,
        appModel: String,
        model: CMSMobileContentReqModel
    ): CoopResource<CMSMobileContentResModel> {
        return withContext(defaultDispatcher) {
            // The arguments are passed on in order, unchanged.
            dataSource.getCmsMobileContent(
                companyName,
                platform,
                appModel,
                model
            )
        }
    }
}
