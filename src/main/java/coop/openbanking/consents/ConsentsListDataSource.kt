/*
 * Declares how a list of funds-confirmation consents is fetched for a request model.
 * Implementations also take on server-error handling through ServerErrorAwareDataSource.
 */
package coop.openbanking.consents

import app.api.ServerErrorAwareDataSource
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel

interface ConsentsListDataSource : ServerErrorAwareDataSource {
    suspend fun getFundsConfirmationsConsents(
        reqModel: GetConsentsListReqModel
    ): CoopResource<GetConsentsListResModel>
}
