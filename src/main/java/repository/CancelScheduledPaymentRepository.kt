/*
 * Cancels a scheduled payment through an optional data source and turns the answer that source
 * later emits into LiveData for the UI. The init observer gets every emission, posts loading false
 * and passes it to handleResult. handleResult publishes the data of a success on result, or maps a
 * failure to a displayError value.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import com.meldenia.cooprest.models.request.CancelScheduledPaymentReqModel
import com.meldenia.cooprest.models.response.CancelScheduledPaymentResModel
import common.NetworkResult
import app.network2.CancelScheduledPaymentDataSource
import app.common.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancelScheduledPaymentRepository(private val dataSource: CancelScheduledPaymentDataSource? = null) :
    BaseRepository() {

    private val resultLiveData = MutableLiveData<CancelScheduledPaymentResModel>()
    val result: LiveData<CancelScheduledPaymentResModel> get() = resultLiveData

    init {
        if (dataSource != null) {
            // observeForever must be called on the main thread, so an instance with a data source
            // has to be built there. The observer is tied to no lifecycle.
            dataSource.getResult().observeForever {
                loadingMutable.postValue(false)
                handleResult(it)
            }
        }
    }

    private fun handleResult(result: NetworkResult<CancelScheduledPaymentResModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            // A success whose data is null posts nothing, so result keeps its last value.
            if (result.status == ResultStatus.SUCCESS) {
                result.data?.let {
                    resultLiveData.postValue(it)
                }
            } else {
                val errorCode: String? = result.error?.message
                // Only the error message is compared. A null error, a null message or any
                // unmatched text falls to GlobalGoBackConnectionError, and a message equal to
                // ERROR_CODE_500.code posts Global500Error.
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

    private suspend fun sendCancelRequest(request: CancelScheduledPaymentReqModel) {
        loadingMutable.postValue(true)
        dataSource?.cancelScheduledPayment(request)
    }

    suspend fun cancelScheduledPayment(request: CancelScheduledPaymentReqModel):
            LiveData<out CancelScheduledPaymentResModel> {

        sendCancelRequest(request)
        // withContext only reads the property, so every call returns the same LiveData. A new
        // observer first receives whatever value it already holds.
        return withContext(Dispatchers.IO) { result }
    }
}
