/*
 * Checks a device PIN with the server and publishes the outcome as a CoopResult through LiveData.
 * validateDevicePIN passes the request model unchanged through safeApiResult and posts what it
 * returns. A socket timeout is posted with the exception attached. Any other exception yields an
 * error that holds only the translated no-internet text.
 */
package app.network2

import android.content.Context
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import api.BaseRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenia.cooprest.models.request.ValidateDevicePinReqModel
import com.meldenia.cooprest.models.response.ValidateDevicePinResModel
import java.net.SocketTimeoutException

class ValidateDevicePinDataSource(private val context : Context, private val networkService: NetworkService) : BaseRepository(), ValidateDevicePinSource, Translator {

    /**
     * This starts with no value, so observers see nothing until validateDevicePIN posts its first
     * outcome.
     */
    private val mutableResult: MutableLiveData<CoopResult<ValidateDevicePinResModel>> = MutableLiveData()

    override val result: LiveData<CoopResult<ValidateDevicePinResModel>>
        get() = mutableResult

    /**
     * Every branch posts its result, so this may run off the main thread, where the network call belongs.
     */
    override suspend fun validateDevicePIN(pin: ValidateDevicePinReqModel) {
        try {
            val items = safeApiResult({ networkService.validateDevicePin(pin)  }, "Error getting in validate device pin")
            mutableResult.postValue(items)
        }catch (e: SocketTimeoutException) {
            mutableResult.postValue(CoopResult.fromException(e, null))
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.fromError(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context)), null))
        }
    }
}
