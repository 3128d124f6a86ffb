package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.CoopError
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel

/** The accounts of the customer, for the account pickers. */
interface CustomerAccountsRepositoryApi {
    val isLoading: LiveData<Boolean>

    val displayError: MutableLiveData<CoopError>

    suspend fun getCustomerAccounts(): LiveData<ListCustomerAccountsResModel>

    suspend fun fetchAccounts() = getCustomerAccounts()

    suspend fun loadCustomerAccounts() = getCustomerAccounts()
}
