/*
 * Declares the contract for fetching consents: one suspending getConsents call that maps a
 * GetConsentsReqModel to a GetConsentsResModel wrapped in a CoopResource.
 */
package app.openbanking.consent2

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.GetConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel

interface GetConsentsDataSource : PostCodeLookupApi {
    suspend fun getConsents(getConsentsReq: GetConsentsReqModel): CoopResource<GetConsentsResModel>
}
