/*
 * Loads a customer's accounts and, when a beneficiaries repository is given, also their
 * beneficiaries, then publishes the result through LiveData for a picker screen. Without
 * beneficiaries, getData fetches the accounts source on IO, then on Main moves one long-lived
 * observer onto it; that observer feeds setAccountsResult, and onCleared detaches it. With
 * beneficiaries, both sources are fetched on IO, and each source's result or error releases a
 * BusyCounter. An idle callback then publishes either one error or the pair of results. Only the
 * combined path sets the loading flag, and it only clears it.
 */
package app.accountpicker2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.busy.BusyCounter
import app.common.CoopError
import app.common.observeChanges
import app.format.Translator
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.BeneficiariesRepository
import repository.CustomerAccountsRepositoryApi
import state.LoadingErrorState

class AccountPickerViewModel(
    private val context: Context,
    private val customerAccountsRepository: CustomerAccountsRepositoryApi,
    private val beneficiariesRepository: BeneficiariesRepository?
) : ViewModel(), LoadingErrorState, Translator {

    private val _loading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _loading

    private val _displayError = MutableLiveData<CoopError>()
    /**
     * This is the same instance as _displayError, exposed as mutable, so outside code can also set
     * errors on it.
     */
    override val displayError: MutableLiveData<CoopError> = _displayError

    private val _accounts = MutableLiveData<ListCustomerAccountsResModel>()
    val accounts: LiveData<ListCustomerAccountsResModel> = _accounts

    private val _accountsAndBeneficiaries = MutableLiveData<Pair<
            ListCustomerAccountsResModel, ListOfBeneficiariesResModel>>()
    val accountsAndBeneficiaries: LiveData<Pair<
            ListCustomerAccountsResModel,
            ListOfBeneficiariesResModel>> = _accountsAndBeneficiaries

    /**
     * Remembers which source accountsObserver is attached to, so a repeated getData detaches from
     * the old source before attaching to the new one.
     */
    private var observedAccountsSource: LiveData<ListCustomerAccountsResModel>? = null
    /**
     * Held as a field so that removeObserver can find this same instance again.
     */
    private val accountsObserver = Observer<ListCustomerAccountsResModel> { accounts -> setAccountsResult(accounts) }

    fun getData() {
        // A null beneficiaries repository selects the accounts-only path, which publishes to
        // accounts; otherwise results go to accountsAndBeneficiaries.
        if (beneficiariesRepository == null) {
            viewModelScope.launch(Dispatchers.IO) {
                val accountsSource = customerAccountsRepository.fetchAccounts()
                // LiveData requires observeForever and removeObserver to be called on the main
                // thread, hence the switch from IO.
                withContext(Dispatchers.Main) {
                    observedAccountsSource?.removeObserver(accountsObserver)
                    observedAccountsSource = accountsSource
                    accountsSource.observeForever(accountsObserver)
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {

                val accountsSource = customerAccountsRepository.fetchAccounts()
                val beneficiariesSource =
                    beneficiariesRepository.fetchBeneficiaries(buildBeneficiariesRequest())

                // These locals are captured by the observer lambdas and written on Main, then read
                // by the idle callback, which also runs on Main.
                var accountsResult: ListCustomerAccountsResModel? = null
                var beneficiariesResult: ListOfBeneficiariesResModel? = null
                var accountsError: CoopError? = null
                var beneficiariesError: CoopError? = null

                val busyCounter = BusyCounter()
                // One acquire per source, released by either that source's value observer or its
                // repository's error observer.
                busyCounter.acquire()
                withContext(Dispatchers.Main) {
                    accountsSource.observeChanges {
                        accountsResult = it
                        busyCounter.release()
                    }
                    customerAccountsRepository.displayError.observeChanges {
                        accountsError = it
                        busyCounter.release()
                    }
                }

                busyCounter.acquire()
                withContext(Dispatchers.Main) {
                    beneficiariesSource.observeChanges {
                        beneficiariesResult = it
                        busyCounter.release()
                    }
                    beneficiariesRepository.displayError.observeChanges {
                        beneficiariesError = it
                        busyCounter.release()
                    }
                }

                // Runs once both sources have reported a result or an error, on Main like the observers
                withContext(Dispatchers.Main) { busyCounter.setOnIdle {
                    _loading.value = false
                    // The accounts error wins over the beneficiaries error: if both fail, only
                    // accountsError is shown.
                    if (accountsError != null) {
                        _displayError.value = accountsError
                        return@setOnIdle
                    }
                    if (beneficiariesError != null) {
                        _displayError.value = beneficiariesError
                        return@setOnIdle
                    }
                    setAccountsAndBeneficiariesResult(accountsResult, beneficiariesResult)
                } }

            }
        }
    }

    override fun onCleared() {
        // Detaching stops the source from keeping a reference to this cleared ViewModel through
        // the observer.
        observedAccountsSource?.removeObserver(accountsObserver)
        observedAccountsSource = null
        super.onCleared()
    }

    private fun buildBeneficiariesRequest(): ListOfBeneficiariesReqModel {
        // The language from context goes into the request's ClientContext; this is context's only
        // use here.
        val clientContext = ClientContext(getLanguage(context))
        return ListOfBeneficiariesReqModel(
            clientContext
        )
    }

    private fun setAccountsResult(model: ListCustomerAccountsResModel?) {
        // A null emission becomes an error instead of a null accounts value.
        if (model == null) {
            _displayError.value = CoopError("customerAccounts is empty")
        } else {
            _accounts.value = model
        }
    }

    private fun setAccountsAndBeneficiariesResult(
        customerAccounts: ListCustomerAccountsResModel?,
        beneficiaries: ListOfBeneficiariesResModel?
    ) {
        // If either side is missing, a single error is published and no partial pair is emitted.
        if (customerAccounts == null || beneficiaries == null) {
            _displayError.value = CoopError("customerAccounts or the beneficiariesList is empty")
        } else {
            _accountsAndBeneficiaries.value = Pair(customerAccounts, beneficiaries)
        }
    }

}
