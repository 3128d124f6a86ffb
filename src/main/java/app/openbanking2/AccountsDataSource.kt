/*
 * Contract for fetching Open Banking accounts, built on PostCodeLookupApi so implementations
 * inherit its response building and may override it.
 */
package app.openbanking2

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

interface AccountsDataSource: PostCodeLookupApi {
    suspend fun getOBAccounts(model: OBGetAccountsReqModel): CoopResource<OBGetAccountsResModel>
}
