/*
 * Checks a token through a remote source and publishes the outcome as LiveData. A call to
 * checkToken raises the shared loading flag and asks the source to fetch. The answer arrives later
 * through the observer registered in init, which lowers the flag and sends the result either into
 * the result LiveData or, on failure, into a display error message. The same LiveData object is
 * returned on every call, so callers also see later results.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CheckTokenSource
import com.meldenia.cooprest.models.request.CheckTokenReqModel
import com.meldenia.cooprest.models.response.CheckTokenResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckTokenRepository (private val remoteSource: CheckTokenSource? = null) : BaseRepository(){

    /**
     * Written only from handleResult, and only when a successful result carries non-null data.
     */
    private val result = MutableLiveData<CheckTokenResModel>()

    val getResult: LiveData<CheckTokenResModel>
        get() = result

    suspend fun checkToken(checkTokenReqModel: CheckTokenReqModel): LiveData<CheckTokenResModel> {
        fetchResult(checkTokenReqModel)
        // Returns right away with the shared LiveData; its value is filled in later, when the
        // source's result reaches the observer in init.
        return withContext(Dispatchers.IO) { getResult }
    }

    private suspend fun fetchResult(checkTokenReqModel: CheckTokenReqModel) {
        loadingMutable.postValue(true)
        remoteSource?.checkToken(checkTokenReqModel)
    }

    private fun handleResult(coopResult: CoopResult<CheckTokenResModel?>) {
        CoroutineScope(Dispatchers.IO).launch {
            when (coopResult.status) {
                ResultStatus.SUCCESS ->{
                    coopResult.data?.let { result.postValue(it) }
                }
                else -> {
                    when(coopResult.error?.message){
                        // The error message is compared with each error code string; a null error
                        // or any unlisted message falls through to the go-back error.
                        ErrorCode.ERROR_CODE_503.code -> { displayError.postValue(DisplayError.Global503Error.message)}
                        ErrorCode.ERROR_CODE_500.code -> { displayError.postValue(DisplayError.Global500Error.message)}
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> { displayError.postValue(DisplayError.GlobalInternetConnectionError.message) }
                        else -> { displayError.postValue(DisplayError.GlobalGoBackConnectionError.message) }
                    }
                }
            }
        }
    }

    init {
        // Each result of the remote source ends the loading state and is handled here
        remoteSource?.result?.observeForever {
            loadingMutable.value = false
            handleResult(it)
        }
    }
}
