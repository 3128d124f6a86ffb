/*
 * Sends a cancel-scheduled-payment request through NetworkService and exposes the outcome as an
 * AppResult in a LiveData returned by getResult. Outcomes are posted rather than returned, so a
 * caller observes getResult and calls cancelScheduledPayment from a coroutine.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.AppError
import app.common.AppResult
import app.format.Translator
import com.meldenia.cooprest.models.request.CancelScheduledPaymentReqModel
import com.meldenia.cooprest.models.response.CancelScheduledPaymentResModel
import java.net.SocketTimeoutException

class CancelScheduledPaymentNetworkDataSource(
    private val context: Context,
    private val networkService: NetworkService
) : BaseRepository(), CancelScheduledPaymentDataSource, Translator {

    private val result = MutableLiveData<AppResult<CancelScheduledPaymentResModel>>()

    /**
     * The outcome is posted, so this may run on any thread.
     */
    override suspend fun cancelScheduledPayment(model: CancelScheduledPaymentReqModel) {
        try {
            val items = safeApiResult({ networkService.cancelScheduledPayment(model) }, "Error getting in cancel scheduled payment")
            result.postValue(items)
        } catch (e: SocketTimeoutException) {
            result.postValue(AppResult.fromException(e, null))
        } catch (e: Exception) {
            result.postValue(AppResult.error(
                AppError(translate("i18n.common.alertDescriptionNoInternet.text", context)),
                null
            ))
        }
    }

    /**
     * Returns the same instance each time, so an observer added after a call still gets the latest
     * posted value.
     */
    override fun getResult(): LiveData<AppResult<CancelScheduledPaymentResModel>> {
        return result
    }
}
