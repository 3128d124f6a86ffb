package customer.reference

import app.common.AppConfig
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.GetCustomerReferenceDataRequestModel

/** Builds the reference-data request; the brand is the client identifier read from AppConfig on each call. */
class CustomerReferenceRequestFactory {
    fun createRequest() = GetCustomerReferenceDataRequestModel(ClientContext(brand = AppConfig.getInstance().clientIdentifier))
}
