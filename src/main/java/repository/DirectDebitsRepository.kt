/*
 * Requests direct debits from a service and passes the outcome on as LiveData. A request turns the
 * inherited loading flag on and asks the service to load. The service later emits a CoopResult,
 * which the observer registered at construction receives. That observer turns loading off and
 * routes the result either to the debits LiveData or to displayError.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.DirectDebitsService
import com.meldenia.cooprest.models.request.DirectDebitsReqModel
import com.meldenia.cooprest.models.response.DirectDebitsResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DirectDebitsRepository(
    private val source: DirectDebitsService? = null
) : BaseRepository() {

    private val directDebitsResult = MutableLiveData<DirectDebitsResModel>()

    fun getDirectDebitsResult(): LiveData<DirectDebitsResModel> {
        return directDebitsResult
    }

    /**
     * With a null source no observer is registered, so neither LiveData ever receives anything
     * from this class.
     */
    init {
        // Listens to the CoopResult
        source?.result?.observeForever { result ->
            loadingMutable.postValue(false)
            handleResult(result)
        }
    }

    /**
     *  Handle the [CoopResult] from the source and post on [directDebitsResult]
     * */
    private fun handleResult(result: CoopResult<DirectDebitsResModel>){
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            when(result.status){
                // A SUCCESS result carrying null data posts nothing, so observers keep their
                // previous value.
                ResultStatus.SUCCESS -> result.data?.let {
                    directDebitsResult.postValue(it)
                }
                else -> {
                    // A null error, a null message or an unknown code all fall to the generic
                    // go-back error.
                    when(result.error?.message){
                        ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.get())
                        ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.get())
                        ErrorCode.ERROR_CODE_NO_INTERNET.code  -> displayError.postValue(DisplayError.GlobalInternetConnectionError.get())
                        else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.get())
                    }
                }
            }
        }
    }

    private suspend fun fetchDirectDebits(model: DirectDebitsReqModel){
        loadingMutable.postValue( true)
        source?.getDirectDebits(model)
    }

    /**
     * Returns the shared LiveData, so a caller also sees the results of later requests, not only
     * this one.
     */
    suspend fun getDirectDebits(model: DirectDebitsReqModel): LiveData<DirectDebitsResModel> {
        fetchDirectDebits(model)
        return withContext(Dispatchers.IO){
            getDirectDebitsResult()
        }
    }
}
