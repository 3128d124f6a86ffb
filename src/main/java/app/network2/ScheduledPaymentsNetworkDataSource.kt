/*
 * Requests the list of scheduled payments through the banking request service and publishes the
 * outcome on a LiveData that callers read through result. Failures are not thrown: a socket
 * timeout is posted through CoopResult.fromException, and any other exception becomes an error
 * that carries the translated no-internet message.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.ScheduledPaymentsReqModel
import com.meldenia.cooprest.models.response.ScheduledPaymentsResModel

class ScheduledPaymentsNetworkDataSource(private val context: Context, private val networkService: BankingRequestService) : BaseRepository(), ScheduledPaymentsDataSource,
    Translator {

    private val mutableResult = MutableLiveData<CoopResult<ScheduledPaymentsResModel>>()

    override val result: LiveData<CoopResult<ScheduledPaymentsResModel>>
        get(){
            return mutableResult
        }

    override suspend fun getScheduledPayments(model: ScheduledPaymentsReqModel){
        try {
            val items = safeApiResult({ networkService.listScheduledPayments(model) }, "Error getting in Schedule Payments")
            // postValue allows calling from a background coroutine. If several posts land before
            // the main thread runs, observers see only the last one.
            mutableResult.postValue(items)
        } catch (e: java.net.SocketTimeoutException){
            mutableResult.postValue(CoopResult.fromException(e, null))
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.error(CoopError( message =  translate("i18n.common.alertDescriptionNoInternet.text", context)), null))
        }
    }
}
