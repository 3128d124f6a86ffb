/*
 * Gives callers one suspend entry point for updating a customer, handing the request to the
 * injected data source on a coroutine dispatcher. The dispatcher defaults to Dispatchers.Default
 * but is a constructor parameter, so tests can pass their own.
 */
package customer.update

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.UpdateCustomerResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCustomerRepository(
    private val dataSource: UpdateCustomerDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DateFormatter2 {

    suspend fun updateCustomer(model: UpdateCustomerReqModel): CoopResource<UpdateCustomerResModel> {
        // withContext suspends the caller until the data source returns, then resumes in the
        // caller's context with the result.
        return withContext(defaultDispatcher) {
            dataSource.updateCustomer(model)
        }
    }
}
