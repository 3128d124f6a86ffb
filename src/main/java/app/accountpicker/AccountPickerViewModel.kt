/*
 * Loads the customer's accounts and republishes them through LiveData for an account picker.
 * loadAccounts fetches a LiveData source from the repository on the IO dispatcher, then moves a
 * forever-observer onto that source. onCleared detaches the observer again. Each emitted value
 * goes through postAccounts. getAccountModels turns the latest list into account models, labelled
 * with capitalised name text.
 */
package app.accountpicker

import account.callbacks.toAccountModelWithReference
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.common.Logger2
import app.format.Translator
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.NameModel
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.CustomerAccountsRepositoryApi
import state.LoadingErrorState

class AccountPickerViewModel(private val repository: CustomerAccountsRepositoryApi):ViewModel(), LoadingErrorState, Translator
{
    private val loadingState = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<CoopError>()
    private val accountsState = MutableLiveData<ListCustomerAccountsResModel?>()
    // Holds the source being observed, so the observer can be removed from it before a new load or
    // on clearing.
    private var accountsSource: LiveData<out ListCustomerAccountsResModel?>? = null
    private val accountsObserver = Observer { observedData: ListCustomerAccountsResModel? ->
        postAccounts(observedData)
    }

    override val isLoading: LiveData<Boolean>
        get() = loadingState
    override val displayError: MutableLiveData<CoopError>
        get() = errorState
    val accounts:LiveData<ListCustomerAccountsResModel?> = accountsState

    fun loadAccounts()
    {
        viewModelScope.launch(Dispatchers.IO) {
            val customerAccounts = repository.loadCustomerAccounts()

            // The observer calls must run on the main thread. The old source is detached first so
            // that repeated loads never leave two sources writing into accountsState.
            withContext(Dispatchers.Main) {
                accountsSource?.removeObserver(accountsObserver)
                accountsSource = customerAccounts
                customerAccounts.observeForever(accountsObserver)
            }
        }
    }

    override fun onCleared()
    {
        accountsSource?.removeObserver(accountsObserver)
        accountsSource = null
        super.onCleared()
    }

    // Runs on the main thread through the observer, so the value can be set directly. A null
    // emission sets an error and leaves the previous accounts in place.
    private fun postAccounts(model: ListCustomerAccountsResModel?)
    {
        if(model == null){
            Logger2.logDebug("", "Error downloading customerAccounts")
            errorState.value = CoopError("customerAccounts is empty")
            return
        }
        accountsState.value = model
    }

    fun getAccountModels(): List<AccountModel> {

        // A null state, a null list, or entries whose conversion returns null all give an empty or
        // shorter list, never null.
        return accounts.value?.customerAccounts?.mapNotNull {

            it.toAccountModelWithReference(
                NameModel(
                    it.accountStatus,
                    it.accountNumber,
                    it.availableBalance
                ).toDisplayText()
            )
        }.orEmpty()
    }

    // Upper-cases only the first letter of each non-null part and joins the parts with single
    // spaces. For example, title "mr" and surname "smith" give "Mr Smith". If every part is null
    // the result is an empty string.
    fun NameModel.toDisplayText(): String? {

        val parts: MutableList<String> = ArrayList()

        title?.let {
            parts.add(it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() })
        }
        forename?.let {
            parts.add(it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() })
        }
        middleName?.let {
            parts.add(it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() })
        }
        surname?.let {
            parts.add(it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() })
        }

        return parts.joinToString(" ")
    }
}
