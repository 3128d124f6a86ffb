/*
 * Loads customer accounts from the injected source and republishes them as LiveData. Construction
 * subscribes forever to the source's result, so every result the source emits goes through
 * forwardResult, including results from fetches that other callers started. getCustomerAccounts
 * only raises the loading flag, starts a fetch and hands back the same LiveData, whose value
 * arrives later. forwardResult sends each result either to accounts or to the inherited
 * displayError, based on its status and HTTP code.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CustomerAccountsSource
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerAccountsRepository(
   private val source: CustomerAccountsSource<ListCustomerAccountsResModel>? = null,
) : BaseRepository(), CustomerAccountsRepositoryApi {

    private val accounts = MutableLiveData<ListCustomerAccountsResModel>()

    // Read-only view of the loaded accounts.
    val accountsData: LiveData<ListCustomerAccountsResModel>
        get() = accounts

    init {
        source?.result?.observeForever { forwardResult(it) }
    }

    override suspend fun getCustomerAccounts(): LiveData<ListCustomerAccountsResModel> {
        requestAccounts()
        return withContext(Dispatchers.IO) { accountsData }
    }

    private suspend fun requestAccounts() {
        loadingMutable.postValue(true)
        source?.fetch()
    }

    private fun forwardResult(result: CoopResult<ListCustomerAccountsResModel>) {
        // Observer callbacks arrive on the main thread, so the flag is cleared synchronously
        // before the result is sorted.
        loadingMutable.value = false

        CoroutineScope(Dispatchers.IO).launch {
            when {
                result.status == ResultStatus.ERROR -> displayError.postValue(
                    result.error)

                // A non-error result with code 404, for example, skips both success branches and
                // posts result.error.
                result.data?.httpStatusCode == 200 -> {
                    result.data?.let {
                        accounts.postValue(it)
                    }
                }

                // 206 (partial content) is accepted like a full response
                result.data?.httpStatusCode == 206 -> {
                    result.data?.let {
                        accounts.postValue(it)
                    }
                }

                else -> displayError.postValue(
                    result.error)
            }
        }
    }
}
