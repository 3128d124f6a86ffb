package repository

import androidx.lifecycle.LiveData
import com.meldenia.cooprest.models.response.ListCustomerAccountsWithStatePrefsResModel

/** The accounts of the customer with their statement preferences. */
interface CustomerAccountsWithStatePrefsRepositoryApi {
    suspend fun getCustomerAccountsWithStatePrefs(): LiveData<ListCustomerAccountsWithStatePrefsResModel>
}
