/*
 * Declares the contract for revoking account access consents: one suspending call that takes a
 * revoke request model and returns a RevokeConsentsResModel wrapped in a CoopResource.
 */
package app.openbanking.consent2

import app.api.ServerErrorAwareDataSource
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel

interface RevokeAccountAccessConsentsDataSource : ServerErrorAwareDataSource {
    suspend fun revokeConsents(revokeAccConsentReq: RevokeAccountAccessConsentsReqModel): CoopResource<RevokeConsentsResModel>
}
