/*
 * Declares how a customer update is sent and returned: a suspend call that takes the request model
 * and yields the response wrapped in a CoopResource.
 */
package customer.update

import app.api.ServerErrorAwareDataSource
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.UpdateCustomerResModel

interface UpdateCustomerDataSource : ServerErrorAwareDataSource {
    suspend fun updateCustomer(model: UpdateCustomerReqModel): CoopResource<UpdateCustomerResModel>
}
