/*
 * Validates a one-time password with the server and exposes the outcome as a CoopResult through
 * LiveData. The payload goes straight to the network service through safeApiResult. Timeouts are
 * posted as exception results. Every other exception is posted as an error with the translated
 * no-internet message, and the exception itself is dropped.
 */
package app.network2

import android.content.Context
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenia.cooprest.models.request.ValidateOTPReqModel
import com.meldenia.cooprest.models.response.ValidateOTPResModel
import java.net.SocketTimeoutException

class ValidateOtpDataSource(private val context : Context, private val networkService: NetworkService) : BaseRepository(), ValidateOtpSource, Translator {

    private val mutableResult: MutableLiveData<CoopResult<ValidateOTPResModel>> = MutableLiveData()
    /**
     * This is a read-only view of mutableResult, so outside code can observe outcomes but cannot
     * set them.
     */
    override val result: LiveData<CoopResult<ValidateOTPResModel>>
        get() = mutableResult

    /**
     * Each branch posts its result, so this may run off the main thread; a new call replaces the
     * previous result.
     */
    override suspend fun validateOtp(payload: ValidateOTPReqModel) {
        try {
            val items = safeApiResult({ networkService.validateOtp(payload)  }, "Error getting in Validating OTP")
            mutableResult.postValue(items)
        }catch (e: SocketTimeoutException) {
            mutableResult.postValue(CoopResult.fromException(e, null))
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.fromError(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context)), null))
        }
    }
}
