/*
 * Defines a suspending call that sends a marketing-preference update request and returns the
 * response model wrapped in a CoopResource, on top of the shared base data-source contract.
 */
package app.marketing2

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.UpdateMarketingPrefReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.UpdateMarketingPrefResModel

interface MarketingPrefDataSource : BaseDataSourceInterface {
    suspend fun updateMarketingPreferences(reqModel: UpdateMarketingPrefReqModel): CoopResource<UpdateMarketingPrefResModel>
}
