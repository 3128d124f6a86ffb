/*
 * Defines the contract for consent data sources: it extends PostCodeLookupApi and adds one
 * suspending call that sends an AISP consent update and returns a CoopResource-wrapped response.
 */
package app.openbanking.consent

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.AISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.AISPUpdateConsentResModel

interface ConsentDataSource: PostCodeLookupApi {

    suspend fun updateConsentAccounts(request: AISPUpdateConsentReqModel): CoopResource<AISPUpdateConsentResModel>
}
