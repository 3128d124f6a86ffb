/*
 * Fetches scheduled payments for a request model and exposes them as LiveData. A fetch sets the
 * loading flag and calls the data source. An observer registered in init clears loading and hands
 * each result to handleResult, which posts the payments or maps the error to a display error.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.ScheduledPaymentsDataSource
import com.meldenia.cooprest.models.request.ScheduledPaymentsReqModel
import com.meldenia.cooprest.models.response.ScheduledPaymentsResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScheduledPaymentsRepository(
    private val scheduledPaymentsDataSource: ScheduledPaymentsDataSource? = null
) : BaseRepository() {
    private val paymentsData: MutableLiveData<ScheduledPaymentsResModel> = MutableLiveData()

    init {
        scheduledPaymentsDataSource?.result?.observeForever { res ->
            loadingMutable.postValue(false)
            handleResult(res)
        }
    }

    /**
     * getSchedulePayments returns this same instance, so it can also be observed without starting
     * a fetch.
     */
    fun getPayments(): LiveData<ScheduledPaymentsResModel> = paymentsData

    suspend fun getSchedulePayments(schedulePaymentsReqModel: ScheduledPaymentsReqModel): LiveData<ScheduledPaymentsResModel> {
        fetchSchedulePayments(schedulePaymentsReqModel)
        return withContext(Dispatchers.Default) { getPayments() }
    }

    private fun handleResult(res: CoopResult<ScheduledPaymentsResModel>) {
        CoroutineScope(Dispatchers.Default).launch {
            // Only SUCCESS posts data, and only when data is non-null; every other status goes to
            // the error mapping.
            when (res.status) {
                ResultStatus.SUCCESS -> res.data?.let { paymentsData.postValue(it) }
                else -> when (res.error?.message) {
                    ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.error)
                    ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.error)
                    ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.error)
                    else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.error)
                }
            }
        }
    }

    private suspend fun fetchSchedulePayments(schedulePaymentsReqModel: ScheduledPaymentsReqModel) {
        loadingMutable.postValue(true)
        scheduledPaymentsDataSource?.loadScheduledPayments(schedulePaymentsReqModel)
    }
}
