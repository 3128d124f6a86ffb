/*
 * Validates an OTP through a remote source and publishes the outcome as LiveData, using the same
 * request and observer flow as the token check. validateOTP raises the loading flag and starts the
 * request. The observer in init receives each result from the source, lowers the flag and passes
 * the result to handleResult. handleResult then posts either the response or a mapped error
 * message from a background coroutine.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.ValidateOtpSource
import com.meldenia.cooprest.models.request.ValidateOTPReqModel
import com.meldenia.cooprest.models.response.ValidateOTPResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValidateOTPRepository(private val remoteSource: ValidateOtpSource? = null) : BaseRepository() {

    private val result = MutableLiveData<ValidateOTPResModel>()

    val getResult: LiveData<ValidateOTPResModel>
        get() = result

    suspend fun validateOTP(validateOTPReqModel: ValidateOTPReqModel): LiveData<ValidateOTPResModel> {
        fetchResult(validateOTPReqModel)
        return withContext(Dispatchers.IO) { getResult }
    }

    private suspend fun fetchResult(validateOTPReqModel: ValidateOTPReqModel) {
        loadingMutable.postValue(true)
        remoteSource?.validateOTP(validateOTPReqModel)
    }

    private fun handleResult(coopResult: CoopResult<ValidateOTPResModel?>) {
        // This runs in an IO coroutine, so result and displayError are updated with postValue
        // rather than by setting their values directly.
        CoroutineScope(Dispatchers.IO).launch {
            when (coopResult.status) {
                ResultStatus.SUCCESS -> {
                    coopResult.data?.let { result.postValue(it) }
                }
                else -> {
                    // For example, an error whose message equals ERROR_CODE_500's code posts the
                    // Global500Error message, while a null error or any unlisted message posts the
                    // go-back error.
                    when (coopResult.error?.message) {
                        ErrorCode.ERROR_CODE_503.code -> {
                            displayError.postValue(DisplayError.Global503Error.message)
                        }
                        ErrorCode.ERROR_CODE_500.code -> {
                            displayError.postValue(DisplayError.Global500Error.message)
                        }
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                            displayError.postValue(DisplayError.GlobalInternetConnectionError.message)
                        }
                        else -> {
                            displayError.postValue(DisplayError.GlobalGoBackConnectionError.message)
                        }
                    }
                }
            }
        }
    }

    init {
        // Each result of the remote source ends the loading state and is handled here
        remoteSource?.result?.observeForever {
            // Observer callbacks run on the main thread, so the flag is set directly here, while
            // the other writes use postValue.
            loadingMutable.value = false
            handleResult(it)
        }
    }
}
