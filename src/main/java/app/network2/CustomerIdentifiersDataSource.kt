package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.response.CustomerIdentifiersResModel

/** Loads the identifiers of the customer. The result arrives through the result LiveData. */
interface CustomerIdentifiersDataSource {
    fun getResult(): LiveData<CoopResult<CustomerIdentifiersResModel>>

    suspend fun getCustomerIdentifiers(model: CustomerIdentifiersReqModel)
}
