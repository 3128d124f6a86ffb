package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CustomerAccountsSource
import com.meldenia.cooprest.models.response.CustomerIdentifiersResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerIdentifiersRepository(
  private val source: CustomerAccountsSource<CustomerIdentifiersResModel>? = null,
) : BaseRepository() {

  /**
   * Holds the whole CoopResult, so observers receive status alongside data.
   */
  private val identifiers = MutableLiveData<CoopResult<CustomerIdentifiersResModel>>()

  // Read-only view of the latest identifiers result.
  val identifiersData: LiveData<CoopResult<CustomerIdentifiersResModel>>
    get() = identifiers

  init {
    source?.result?.observeForever { handleResult(it) }
  }

  suspend fun getCustomerIdentifiers(): LiveData<CoopResult<CustomerIdentifiersResModel>> {
    fetchIdentifiers()
    // Returns the same LiveData on every call; results arrive later via the observer.
    return withContext(Dispatchers.IO) { identifiersData }
  }

  private suspend fun fetchIdentifiers() {
    loadingMutable.value = true
    source?.fetch()
  }

  private fun handleResult(result: CoopResult<CustomerIdentifiersResModel>) {
    CoroutineScope(Dispatchers.IO).launch {
      when (result.status) {
        // Only SUCCESS results are published here, so identifiersData keeps the last successful
        // result after a failure.
        ResultStatus.SUCCESS -> {
          identifiers.value = result
        }

        else -> {
          handleError(result)
        }
      }
    }
  }

  private suspend fun handleError(result: CoopResult<CustomerIdentifiersResModel>) {
    displayError.value = result.error
  }
}
