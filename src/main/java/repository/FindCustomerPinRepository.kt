/*
 * Looks up a customer PIN through a service and relays the outcome as LiveData. Calling
 * findCustomerPin sets the inherited loading flag and starts the service request. The answer comes
 * back as a CoopResult on the service's own LiveData. An observer attached in init clears loading
 * and sends the result either to the PIN LiveData or, on failure, to displayError as one of four
 * global errors.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.FindCustomerPinService
import com.meldenia.cooprest.models.request.FindCustomerPinReqModel
import com.meldenia.cooprest.models.response.FindCustomerPinResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindCustomerPinRepository(
    private val source: FindCustomerPinService? = null
) : BaseRepository() {

    private val findCustomerPinResult = MutableLiveData<FindCustomerPinResModel>()

    fun getFindCustomerPinResult(): LiveData<FindCustomerPinResModel> {
        return findCustomerPinResult
    }

    /**
     * The observer is never removed, so every result the service emits for the life of this
     * repository is handled here, whichever caller started it.
     */
    init {
        // Listens to the CoopResult
        source?.result?.observeForever { result ->
            loadingMutable.postValue(false)
            handleResult(result)
        }
    }

    /**
     *  Handle the [CoopResult] from the source and post on [findCustomerPinResult]
     * */
    private fun handleResult(result: CoopResult<FindCustomerPinResModel>){
        // Runs on an IO coroutine, so every update uses postValue, which is allowed off the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            when(result.status){
                ResultStatus.SUCCESS -> result.data?.let {
                    findCustomerPinResult.postValue(it)
                }
                else -> {
                    // The error message text is compared with each ErrorCode's code string, such
                    // as the no-internet code.
                    when(result.error?.message){
                        ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.get())
                        ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.get())
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.get())
                        else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.get())
                    }
                }
            }
        }
    }

    private suspend fun fetchFindCustomerPin(model: FindCustomerPinReqModel){
        loadingMutable.postValue( true)
        source?.getFindCustomerPin(model)
    }

    /**
     * The LiveData is handed back right away, and its value arrives only when the service emits.
     */
    suspend fun findCustomerPin(model: FindCustomerPinReqModel): LiveData<FindCustomerPinResModel> {
        fetchFindCustomerPin(model)
        return withContext(Dispatchers.IO){
            getFindCustomerPinResult()
        }
    }
}
