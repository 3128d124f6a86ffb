/*
 * Sends a one-time-password request through the data source and exposes the outcome as LiveData
 * for the UI. The init block subscribes once to the data source result stream, clearing the
 * loading flag on each emission and passing it to handleResult. handleResult posts success data to
 * resultData or maps the error message to a display error. sendOTP raises the loading flag, starts
 * the request, and returns resultData, which fills later when the data source emits.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.SendOTPDataSource
import com.meldenia.cooprest.models.request.SendOTPReqModel
import com.meldenia.cooprest.models.response.SendOTPResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendOtpRepository(private val repository: SendOTPDataSource? = null) : BaseRepository() {
    private val resultData = MutableLiveData<SendOTPResModel>()
    init {
        // With a null data source nothing is observed, so resultData never receives a value.
        repository?.result?.observeForever {
            loadingMutable.postValue(false)
            handleResult(result = it)
        }
    }
    private fun handleResult(result: CoopResult<SendOTPResModel?>) {
        CoroutineScope(Dispatchers.IO).launch {
            when (result.status) {
                // A success whose data is null posts nothing, so observers keep the previous
                // value.
                ResultStatus.SUCCESS -> result.data?.let { data -> resultData.postValue(data) }
                else-> {
                    // Errors are matched on the error message text against known codes; an
                    // unmatched or null message falls to the go-back connection error.
                    when (result.error?.message) {
                        ErrorCode.ERROR_CODE_401.code -> displayError.postValue(DisplayError.AccountLocked401Error.message)

                        ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.message)

                        ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.message)

                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.message)

                        else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.message)
                    }
                }
            }
        }
    }
    private suspend fun requestSendOTP(model: SendOTPReqModel) {
        loadingMutable.postValue(true)
        repository?.sendOTP(model)
    }
    fun getResultData(): LiveData<SendOTPResModel> = resultData
    suspend fun sendOTP(model: SendOTPReqModel): LiveData<SendOTPResModel> {
        requestSendOTP(model)
        // This returns the same resultData object at once, before the request's result has
        // arrived.
        return withContext(Dispatchers.IO) { getResultData() }
    }



}
