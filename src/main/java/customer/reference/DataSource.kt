/*
 * Defines the suspend contract through which local and network sources supply customer reference
 * data wrapped in CoopResource.
 */
package customer.reference

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.StaticDataResModel

interface DataSource : BaseDataSourceInterface {
    suspend fun getCustomerReferenceData(): CoopResource<StaticDataResModel>
}
