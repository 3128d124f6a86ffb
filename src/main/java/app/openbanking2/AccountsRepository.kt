/*
 * Thin pass-through that hands the request model to the data source and returns its CoopResource
 * unchanged, with no caching or mapping.
 */
package app.openbanking2

import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

class AccountsRepository(private val dataSource: AccountsDataSource) {
    suspend fun fetchAccounts(model: OBGetAccountsReqModel) = dataSource.getOBAccounts(model)
}
