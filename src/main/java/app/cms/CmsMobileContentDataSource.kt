/*
 * Declares the single suspend fetch that the repository calls. It returns a CoopResource that the
 * provider reads for status, data and error, and the provider passes in either an asset-backed or
 * a network-backed implementation.
 */
package app.cms

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.CMSMobileContentReqModel
import com.meldenia.cooprest.models.response.CMSMobileContentResModel
import com.meldenia.cooprest.models.response.CoopResource

interface CmsMobileContentDataSource : BaseDataSourceInterface {
    suspend fun getCmsMobileContent(
        companyName: String,
        platform: String,
        appModel: String,
        model: CMSMobileContentReqModel
    ): CoopResource<CMSMobileContentResModel>
}
