/*
 * Declares a suspend call that sends a nullable UpdateConsentReqModel and wraps the outcome in
 * CoopResource. The interface also extends PostCodeLookupApi.
 */
package app.openbanking.consent3

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.UpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel

interface UpdateConsentDataSource : PostCodeLookupApi {
    suspend fun updateConsent(requestModel: UpdateConsentReqModel?): CoopResource<UpdateConsentResModel>
}
