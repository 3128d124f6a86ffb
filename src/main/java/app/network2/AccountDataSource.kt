package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.response.AccountResModel

/** Loads the accounts of the customer. The result arrives through the result LiveData. */
interface AccountDataSource {
    val result: LiveData<CoopResult<AccountResModel>>

    suspend fun getAccountDetails(model: AccountReqModel)
}
