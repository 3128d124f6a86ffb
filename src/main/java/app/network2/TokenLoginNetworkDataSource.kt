/*
 * Validates a login token through NetworkService and publishes the outcome as a CoopResult on a
 * LiveData, which observers read through result. tokenLogin posts what safeApiResult returns for
 * the validation call. A timeout and any other exception are turned into error results, so the
 * call does not throw them to its caller. The only output is the value posted to result.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.TokenLoginResModel
import java.net.SocketTimeoutException

class TokenLoginNetworkDataSource(
        private val context: Context, private val networkService: NetworkService
) : BaseRepository(), TokenLoginSource, Translator {
    /**
     * Mutable holder behind result; only tokenLogin posts to it.
     */
    private val _result = MutableLiveData<CoopResult<TokenLoginResModel>>()
    override val result: LiveData<CoopResult<TokenLoginResModel>>
        get() = _result

    /**
     * The result is posted, so this may run off the main thread.
     */
    override suspend fun tokenLogin(request: TokenLoginReqModel) {
        try {
            _result.postValue(safeApiResult(
                    call = { networkService.validateToken(request) },
                    errorMessage = "Error getting in Validating OTP"
            ))
        }
        catch (e : SocketTimeoutException){
            // This catch has to come before the general one, because SocketTimeoutException is
            // also an Exception.
            _result.postValue(CoopResult.fromException(e, null))
        }
        catch (e: Exception) {
            // Any other exception becomes an error with a translated no-internet message and null
            // data; the exception itself is dropped.
            _result.postValue(CoopResult.error(
                    err = CoopError(
                        message = translate("i18n.common.alertDescriptionNoInternet.text" , context)
                    ),
                    null
            ))
        }
    }
}
