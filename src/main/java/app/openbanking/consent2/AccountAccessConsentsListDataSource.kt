/*
 * Declares the contract for fetching the account access consents list: one suspending call that
 * takes a list request model and returns its list response wrapped in a CoopResource.
 */
package app.openbanking.consent2

import app.api.ServerErrorAwareDataSource
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel

interface AccountAccessConsentsListDataSource : ServerErrorAwareDataSource {
    suspend fun getConsents(getConsentsListReq: GetConsentsListReqModel): CoopResource<GetConsentsListResModel>
}
