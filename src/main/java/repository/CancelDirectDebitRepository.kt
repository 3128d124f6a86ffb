/*
 * Sends a direct-debit cancellation through the data source and turns its later reply into UI
 * state. The init subscription clears the loading flag on each reply and passes it to
 * handleResult. handleResult either fills result or maps the failure to a displayError value.
 * cancelDirectDebit raises the loading flag and starts the request, then returns the shared result
 * LiveData, which that subscription fills later.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CancelDirectDebitDataSource
import com.meldenia.cooprest.models.request.CancelDirectDebitReqModel
import com.meldenia.cooprest.models.response.CancelDirectDebitResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancelDirectDebitRepository (
    private val repository: CancelDirectDebitDataSource? = null
): BaseRepository() {

    /**
     * One instance serves every call, so an observer that attaches after an earlier call gets the
     * last stored response at once.
     */
    private val result = MutableLiveData<CancelDirectDebitResModel>()

    init {
        // LiveData requires observeForever to be called on the main thread, so this class must be
        // constructed there when a data source is given; that is also why the callback may set
        // loadingMutable.value directly.
        repository?.getResult()?.observeForever {
            loadingMutable.value = false
            handleResult(it)
        }
    }

    private fun handleResult(data: CoopResult<CancelDirectDebitResModel>) {
        CoroutineScope(Dispatchers.Main).launch {
            when (data.status) {
                ResultStatus.SUCCESS -> {
                    // A success with null data changes nothing, so result keeps its previous
                    // value.
                    data.data?.let {
                        result.value = it
                    }
                }
                else -> {
                    // A null error or an unrecognised message falls through to the go-back
                    // connection error.
                    when(data.error?.message) {
                        ErrorCode.ERROR_CODE_503.code -> displayError.value = DisplayError.Global503Error.value
                        ErrorCode.ERROR_CODE_500.code -> displayError.value = DisplayError.Global500Error.value
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.value = DisplayError.GlobalInternetConnectionError.value
                        else -> displayError.value = DisplayError.GlobalGoBackConnectionError.value
                    }
                }
            }
        }
    }

    private suspend fun requestCancelDirectDebit(reqModel: CancelDirectDebitReqModel) {
        loadingMutable.postValue(true)
        repository?.cancelDirectDebit(reqModel)
    }

    suspend fun cancelDirectDebit(reqModel: CancelDirectDebitReqModel): LiveData<CancelDirectDebitResModel> {
        requestCancelDirectDebit(reqModel)
        // The reply is not awaited here; the returned LiveData is updated when the data source's
        // result emits.
        return withContext(Dispatchers.Main) { getResult() }
    }

    fun getResult(): LiveData<CancelDirectDebitResModel> {
        return result
    }
}
