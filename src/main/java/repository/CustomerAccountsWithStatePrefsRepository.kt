/*
 * Loads customer accounts together with their state preferences and exposes them as LiveData,
 * mapping failures to global error messages. The constructor observes the source's result forever,
 * so forwardResult handles each emitted result no matter who triggered the fetch.
 * getCustomerAccountsWithStatePrefs raises loading, asks the source to fetch and returns the
 * accounts LiveData at once. The data arrives there later through postValue.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CustomerAccountsSource
import com.meldenia.cooprest.models.response.ListCustomerAccountsWithStatePrefsResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerAccountsWithStatePrefsRepository(
    private val source: CustomerAccountsSource<ListCustomerAccountsWithStatePrefsResModel>? = null,
) : BaseRepository(), CustomerAccountsWithStatePrefsRepositoryApi {

    private var accounts = MutableLiveData<ListCustomerAccountsWithStatePrefsResModel>()

    init {
        source?.result?.observeForever { forwardResult(it) }
    }

    private suspend fun fetchAccounts() {
        loadingMutable.postValue(true)
        source?.fetch()
    }

    override suspend fun getCustomerAccountsWithStatePrefs(): LiveData<ListCustomerAccountsWithStatePrefsResModel> {
        fetchAccounts()
        return withContext(Dispatchers.IO) {
            accounts
        }
    }

    /**
     * Both the loading reset and the outcome are posted from an IO coroutine, so observers see
     * them on a later main-thread pass, not during this callback.
     */
    private fun forwardResult(result: CoopResult<ListCustomerAccountsWithStatePrefsResModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            loadingMutable.postValue(false)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // A SUCCESS result with null data posts nothing and no error.
                    result.data?.let {
                        accounts.postValue(it)
                    }
                }

                else -> {
                    // Map the error code to the matching global error message
                    when (result.error?.message) {
                        ErrorCode.ERROR_CODE_503.code -> {
                            displayError.postValue(DisplayError.Global503Error.value)
                        }

                        ErrorCode.ERROR_CODE_500.code -> {
                            displayError.postValue(DisplayError.Global500Error.value)
                        }

                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                            displayError.postValue(DisplayError.GlobalInternetConnectionError.value)
                        }

                        else -> {
                            // Any other message, including a null error, falls back here; for
                            // example, an unrecognized code string gets the go-back connection
                            // error.
                            displayError.postValue(DisplayError.GlobalGoBackConnectionError.value)
                        }
                    }
                }
            }
        }
    }
}
