/*
 * Declares how account balance details are fetched: a suspending call takes a details request and
 * returns a CoopResource whose data may be null.
 */
package app.accountbalance

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.AccountBalanceDetailsRequestModel
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.cooprest.models.response.CoopResource

interface AccountBalanceDataSource : BaseDataSourceInterface  {
    /**
     * Implementations report failures inside the returned CoopResource.
     */
    suspend fun getAccountBalanceDetails(
        request: AccountBalanceDetailsRequestModel
    ): CoopResource<AccountBalanceDetailsResponseModel?>
}
