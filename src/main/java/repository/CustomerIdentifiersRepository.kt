/*
 * Fetches customer identifiers for a given request model and publishes each successful CoopResult
 * whole, status included, through LiveData. The source's result is observed forever from
 * construction, so handleResult sees every emission. getCustomerIdentifiers raises loading, passes
 * the model to the source and returns identifiersData immediately. Failures never reach
 * identifiersData, which keeps its last successful result; they go to displayError through
 * handleError instead.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CustomerIdentifiersDataSource
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.response.CustomerIdentifiersResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerIdentifiersRepository(
  private val source: CustomerIdentifiersDataSource? = null,
) : BaseRepository() {

  private val identifiers = MutableLiveData<CoopResult<CustomerIdentifiersResModel>>()

  // Read-only view of the latest identifiers result.
  val identifiersData: LiveData<CoopResult<CustomerIdentifiersResModel>>
    get() = identifiers

  init {
    source?.getResult()?.observeForever { handleResult(it) }
  }

  suspend fun getCustomerIdentifiers(model: CustomerIdentifiersReqModel): LiveData<CoopResult<CustomerIdentifiersResModel>> {
    fetchIdentifiers(model)
    return withContext(Dispatchers.IO) { identifiersData }
  }

  private suspend fun fetchIdentifiers(model: CustomerIdentifiersReqModel) {
    loadingMutable.postValue(true)
    source?.getCustomerIdentifiers(model)
  }

  private fun handleResult(result: CoopResult<CustomerIdentifiersResModel>) {
    CoroutineScope(Dispatchers.IO).launch {
      loadingMutable.postValue(false)
      when (result.status) {
        ResultStatus.SUCCESS -> {
          identifiers.postValue(result)
        }

        else -> {
          handleError(result)
        }
      }
    }
  }

  /**
   * Overrides the inherited hook so any failed result is surfaced unchanged as its error object,
   * whatever its type parameter.
   */
  override suspend fun <T> handleError(result: CoopResult<T>) {
    displayError.postValue(result.error)
  }
}
