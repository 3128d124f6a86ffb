/*
 * Cancels a standing order through an optional data source and relays the outcome as LiveData.
 * Construction subscribes to the source's result, so each emission clears the loading flag and
 * goes to handleResult. There, successful data is posted to result and failures become one of four
 * displayError values. cancelStandingOrder returns before any answer arrives.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import com.meldenia.cooprest.models.request.CancelStandingOrderReqModel
import com.meldenia.cooprest.models.response.CancelStandingOrderResModel
import common.NetworkResult
import app.common.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.CancelStandingOrderDataSource

class CancelStandingOrderRepository(private val dataSource: CancelStandingOrderDataSource? = null) :
    BaseRepository() {

    /**
     * Only successes that carry data are written here.
     */
    private val resultLiveData = MutableLiveData<CancelStandingOrderResModel>()
    val result: LiveData<CancelStandingOrderResModel> get() = resultLiveData

    init {
        if (dataSource != null) {
            // Loading is cleared before the result is handled, for success and failure alike.
            dataSource.result.observeForever {
                loadingMutable.postValue(false)
                handleResult(it)
            }
        }
    }

    private fun handleResult(result: NetworkResult<CancelStandingOrderResModel>) {
        // postValue can be called off the main thread. If several posts land before the main
        // thread runs, only the last is delivered.
        CoroutineScope(Dispatchers.IO).launch {
            if (result.status == ResultStatus.SUCCESS) {
                result.data?.let {
                    resultLiveData.postValue(it)
                }
            } else {
                val errorCode: String? = result.error?.message
                // The error message is matched against the ErrorCode codes in order. A null
                // message matches none of them and reaches the else branch.
                when {
                    errorCode == ErrorCode.ERROR_CODE_503.code -> {
                        displayError.postValue(DisplayError.Global503Error.value)
                    }
                    errorCode == ErrorCode.ERROR_CODE_500.code -> {
                        displayError.postValue(DisplayError.Global500Error.value)
                    }
                    errorCode == ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                        displayError.postValue(DisplayError.GlobalInternetConnectionError.value)
                    }
                    else -> {
                        displayError.postValue(DisplayError.GlobalGoBackConnectionError.value)
                    }
                }
            }
        }
    }

    private suspend fun sendCancelRequest(request: CancelStandingOrderReqModel) {
        loadingMutable.postValue(true)
        // With a null dataSource nothing is sent, so result gets no new value.
        dataSource?.cancelStandingOrder(request)
    }

    suspend fun cancelStandingOrder(request: CancelStandingOrderReqModel):
            LiveData<out CancelStandingOrderResModel> {

        sendCancelRequest(request)
        // Returns the shared result LiveData at once; callers must observe it to see the outcome.
        return withContext(Dispatchers.IO) { result }
    }
}
