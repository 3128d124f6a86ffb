/*
 * Contract for fetching the customer profile as a CoopResource, so callers need not know its
 * concrete source.
 */
package app.customerprofile

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel

interface CustomerProfileDataSource : BaseDataSourceInterface {

    suspend fun getCustomerProfile(): CoopResource<GetCustomerProfileResponseModel>
}
