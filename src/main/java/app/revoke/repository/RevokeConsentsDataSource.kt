/*
 * Declares the contract for revoking consents, also taking on ServerErrorAwareDataSource so
 * implementations fall under that interface as well.
 */
package app.revoke.repository

import app.api.ServerErrorAwareDataSource
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel

interface RevokeConsentsDataSource: ServerErrorAwareDataSource{
    /**
     * Takes the revoke request model and returns the outcome wrapped in CoopResource.
     */
    suspend fun revokeBrileMexConsents(model: RevokeAccountAccessConsentsReqModel): CoopResource<RevokeConsentsResModel>
}
