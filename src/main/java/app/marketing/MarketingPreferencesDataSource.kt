/*
 * Declares one suspend call that fetches marketing preferences wrapped in a CoopResource, which
 * the network data source implements.
 */
package app.marketing

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.GetMarketingPreferencesResponseModel

interface MarketingPreferencesDataSource : BaseDataSourceInterface {
    suspend fun getMarketingPreferences(): CoopResource<GetMarketingPreferencesResponseModel>
}
