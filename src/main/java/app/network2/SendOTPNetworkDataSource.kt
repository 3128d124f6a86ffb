/*
 * Asks the banking request service to send an OTP and publishes the response on a LiveData that
 * callers read through result.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.SendOTPReqModel
import com.meldenia.cooprest.models.response.SendOTPResModel

class SendOTPNetworkDataSource(private val context: Context, private val networkService: BankingRequestService) : BaseRepository(), SendOTPDataSource,
    Translator {

    private val mutableResult = MutableLiveData<CoopResult<SendOTPResModel>>()

    override val result: LiveData<CoopResult<SendOTPResModel>>
        get(){
            return mutableResult
        }

    override suspend fun sendOTP(model: SendOTPReqModel){
        // Any failure is posted rather than thrown. The timeout branch must stay ahead of the
        // general one, because SocketTimeoutException is an Exception and would otherwise get the
        // translated no-internet message.
        try {
            val items = safeApiResult({ networkService.sendOtp(model) }, "Error getting in send OTP")
            mutableResult.postValue(items)
        } catch (e: java.net.SocketTimeoutException){
            mutableResult.postValue(CoopResult.fromException(e, null))
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.error(CoopError( message =  translate("i18n.common.alertDescriptionNoInternet.text", context)), null))
        }
    }
}
