/*
 * Gives callers the customer profile by passing the request to its data source on a
 * CoroutineDispatcher. The dispatcher is Dispatchers.Default unless another one is given.
 */
package app.customerprofile

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerProfileRepository(
    private val dataSource: CustomerProfileDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    suspend fun getCustomerProfile(): CoopResource<GetCustomerProfileResponseModel> {
        // withContext suspends the caller until the data source returns, then resumes it in its
        // own context with the result.
        return withContext(defaultDispatcher) {
            dataSource.getCustomerProfile()
        }
    }

}
