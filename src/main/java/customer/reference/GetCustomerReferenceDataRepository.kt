/*
 * Hands out customer reference data by delegating to the injected DataSource, running that call on
 * a dispatcher that defaults to Dispatchers.Default.
 */
package customer.reference

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.StaticDataResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCustomerReferenceDataRepository(
    private val dataSource: DataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    suspend fun fetchCustomerReferenceData(): CoopResource<StaticDataResModel> =
        withContext(defaultDispatcher) {
            dataSource.getCustomerReferenceData()
        }

}
