/*
 * Sends a device check request through NetworkService and exposes the outcome as a CoopResult on a
 * LiveData, not as a return value. The error handling matches the other data sources in this
 * package.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.CheckDeviceReqModel
import com.meldenia.cooprest.models.response.CheckDeviceResModel
import java.net.SocketTimeoutException

class CheckDeviceNetworkDataSource(private val context: Context,
                                   private val networkService: NetworkService) : BaseRepository(),
    CheckDeviceSource, Translator {

    private val mutableResult = MutableLiveData<CoopResult<CheckDeviceResModel>>()

    override val result: LiveData<CoopResult<CheckDeviceResModel>>
        get() = mutableResult

    /**
     * postValue is used because this suspend function may run off the main thread. Observers get
     * the value later on the main thread. If several calls post before delivery, only the latest
     * is seen.
     */
    override suspend fun checkDevice(request: CheckDeviceReqModel) {
        try {
            val response = safeApiResult({ networkService.checkDevice(request) }, "Error getting in Check Token")
            mutableResult.postValue(response)
        } catch (e: SocketTimeoutException) {
            mutableResult.postValue(CoopResult.fromException(e))
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.error(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context))))
        }
    }
}
