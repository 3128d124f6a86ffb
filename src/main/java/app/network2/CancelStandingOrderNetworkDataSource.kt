/*
 * Sends a cancel-standing-order request through NetworkService and publishes the outcome on a
 * LiveData instead of returning it. Callers run cancelStandingOrder in a coroutine and observe
 * result. A call that finishes normally posts one CoopResult: the wrapped response, a result built
 * from a timeout, or a translated no-internet error.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.CancelStandingOrderReqModel
import com.meldenia.cooprest.models.response.CancelStandingOrderResModel
import java.net.SocketTimeoutException

class CancelStandingOrderNetworkDataSource(private val context: Context,
                                           private val networkService: NetworkService) : BaseRepository(),
    CancelStandingOrderDataSource, Translator {
    /**
     * Only this class writes here; result exposes the same object read-only.
     */
    private val mutableResult = MutableLiveData<CoopResult<CancelStandingOrderResModel>>()
    override val result: LiveData<CoopResult<CancelStandingOrderResModel>>
        get() = mutableResult

    override suspend fun cancelStandingOrder(request: CancelStandingOrderReqModel) {
        try {
            val response = safeApiResult({ networkService.cancelStandingOrder(request) }, "Error getting in cancel standing order")
            mutableResult.postValue(response)
        } catch (e: SocketTimeoutException) {
            mutableResult.postValue(CoopResult.fromException(e))
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.error(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context))))
        }
    }
}
