/*
 * Requests a standing orders list through the data source and exposes the outcome as LiveData. The
 * init block subscribes once to the data source result, clearing the loading flag and handing each
 * result to handleResult. handleResult posts success data to resultData, or posts a display error
 * chosen from the error message. getStandingOrdersList raises the loading flag, triggers the
 * request and returns resultData, which updates only when the data source later emits.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.StandingOrdersDataSource
import com.meldenia.cooprest.models.request.StandingOrdersReqModel
import com.meldenia.cooprest.models.response.StandingOrdersResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StandingOrdersRepository(private val repository: StandingOrdersDataSource? = null) : BaseRepository() {

    private val resultData = MutableLiveData<StandingOrdersResModel>()

    init {
        // With a null data source there is no subscription, so no result is ever posted here.
        repository?.getResult()?.observeForever {
            loadingMutable.postValue(false)
            handleResult(result = it)
        }
    }

    private fun handleResult(result: CoopResult<StandingOrdersResModel?>) {
        CoroutineScope(Dispatchers.IO).launch {
            when (result.status) {
                ResultStatus.SUCCESS -> result.data?.let { data ->
                    resultData.postValue(data)
                }

                else -> when (result.error?.message) {

                    // There is no 401 case in this mapping, so a 401 message falls to the go-back
                    // connection error along with any other or null message.
                    ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.message)

                    ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.message)

                    ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.message)

                    else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.message)

                }
            }
        }
    }


    private suspend fun requestStandingOrders(model: StandingOrdersReqModel) {
        loadingMutable.postValue(true)
        repository?.getStandingOrdersList(model)
    }

    /**
     * The declared type is an out-projected nullable view of the same resultData object, which
     * holds no new value yet when this returns.
     */
    suspend fun getStandingOrdersList(model: StandingOrdersReqModel): LiveData<out StandingOrdersResModel?> {
        requestStandingOrders(model)
        return withContext(Dispatchers.IO) { getResultData() }
    }
    fun getResultData(): LiveData<StandingOrdersResModel> = resultData

}
