/*
 * Submits a device request model through BankingRequestService and keeps the latest outcome in one
 * LiveData that callers read through getResult. Failures are not rethrown. A socket timeout
 * produces a result built from the exception, and any other exception produces an error whose
 * message is the translated no-internet text.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.SubmitDeviceReqModel
import com.meldenia.cooprest.models.response.SubmitDeviceResModel
import java.net.SocketTimeoutException

class SubmitDeviceNetworkDataSource(
    private val context: Context,
    private val networkService: BankingRequestService
) : BaseRepository(), SubmitDeviceDataSource, Translator {

    private val mutableResult = MutableLiveData<CoopResult<SubmitDeviceResModel>>()

    /**
     * Overwrites the single result with this call's outcome, posted so any thread may call this.
     */
    override suspend fun submitDevice(model : SubmitDeviceReqModel) {
        try {
            val response: CoopResult<SubmitDeviceResModel> =
                safeApiResult({ networkService.submitDevice(model) }, "Error getting in submit device")
            mutableResult.postValue(response)
        } catch (ioException: SocketTimeoutException) {
            // Timeouts are matched first because the broader Exception handler below would
            // otherwise absorb them.
            mutableResult.postValue(CoopResult.Factory.fromException(ioException, null))

        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.Factory.error(
                CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context)), null
            ))
        }
    }

    /**
     * Returns the mutable holder typed as LiveData, so observers cannot post to it.
     */
    override fun getResult(): LiveData<CoopResult<SubmitDeviceResModel>> {
        return mutableResult
    }
}
