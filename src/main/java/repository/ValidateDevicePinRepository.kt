/*
 * Sends device PIN validation requests to a ValidateDevicePinSource and turns its posted results
 * into repository state. The init subscription clears the inherited loading flag on each result,
 * then handleResult posts success data to pinResult or a mapped message to displayError.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.ValidateDevicePinSource
import com.meldenia.cooprest.models.request.ValidateDevicePinReqModel
import com.meldenia.cooprest.models.response.ValidateDevicePinResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValidateDevicePinRepository(
    private val repository: ValidateDevicePinSource? = null,
) : BaseRepository() {

    private val resultLiveData = MutableLiveData<ValidateDevicePinResModel>()
    val pinResult: LiveData<ValidateDevicePinResModel> get() = resultLiveData

    init {
        // With the default null source nothing is observed and sendValidateRequest sends nothing.
        repository?.also {
            it.result.observeForever { result ->
                loadingMutable.value = false
                // A null result from the source throws at the !! before any handling.
                handleResult(result!!)
            }
        }
    }

    /**
     * Returns the shared pinResult, not a per-call result, so the reply appears there later and an
     * earlier reply may still be its current value.
     */
    suspend fun validateDevicePIN(model: ValidateDevicePinReqModel): LiveData<out ValidateDevicePinResModel> {
        sendValidateRequest(model)
        return withContext(Dispatchers.IO) { pinResult }
    }

    private suspend fun sendValidateRequest(model: ValidateDevicePinReqModel) {
        // Cleared only when the source posts a result; posted, as this runs on the IO dispatcher.
        loadingMutable.postValue(true)
        repository?.validateDevicePIN(model)
    }

    private fun handleResult(result: CoopResult<ValidateDevicePinResModel>) {
        // Runs on the IO dispatcher, which is why every update below uses postValue.
        CoroutineScope(Dispatchers.IO).launch {
            when (result.status) {
                // SUCCESS with null data posts nothing, leaving pinResult unchanged.
                ResultStatus.SUCCESS -> result.data?.let {
                    resultLiveData.postValue(it)
                }
                else -> {
                    val errorMessage = result.error?.message

                    // Matches the error message text against each ErrorCode's code; a message
                    // equal to ERROR_CODE_500.code yields Global500Error's message, while a null
                    // or unmatched message falls through to GlobalGoBackConnectionError.
                    when {
                        errorMessage == ErrorCode.ERROR_CODE_503.code ->
                            displayError.postValue(DisplayError.Global503Error.message)
                        errorMessage == ErrorCode.ERROR_CODE_500.code ->
                            displayError.postValue(DisplayError.Global500Error.message)
                        errorMessage == ErrorCode.ERROR_CODE_NO_INTERNET.code ->
                            displayError.postValue(DisplayError.GlobalInternetConnectionError.message)
                        else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.message)
                    }
                }
            }
        }
    }
}
