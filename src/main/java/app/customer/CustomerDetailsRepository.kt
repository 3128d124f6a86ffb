/*
 * Gives callers one suspend entry point for full customer details. It runs the data source call on
 * a dispatcher, which is Dispatchers.Default unless another is injected, and returns the data
 * source's CoopResource unchanged.
 */
package app.customer

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerDetailsRepository(
    private val dataSource: CustomerDetailsDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {
    suspend fun loadCustomerFullDetails(): CoopResource<FullCustomerDetailsResModel> {
        return withContext(defaultDispatcher){
            dataSource.getCustomerFullDetails()
        }
    }
}
