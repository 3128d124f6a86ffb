/*
 * Sends a token-check request through NetworkService and publishes the outcome in the result
 * LiveData instead of returning it, so callers observe result after calling checkToken; exceptions
 * are turned into error results rather than propagated.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import app.format.translate
import com.meldenia.cooprest.models.request.CheckTokenReqModel
import com.meldenia.cooprest.models.response.CheckTokenResModel
import java.net.SocketTimeoutException

class CheckTokenDataSource(
    private val context: Context,
    private val networkService: NetworkService
) : CheckTokenRepository, BaseRepository(), Translator {
    /**
     * Each call overwrites this value; it is posted, so checkToken may run off the main thread,
     * as the repository runs it.
     */
    override val result = MutableLiveData<CoopResult<CheckTokenResModel?>>()

    override suspend fun checkToken(
        model: CheckTokenReqModel
    ) {
        // Whatever safeApiResult returns for the call, with its error label, is posted as is; only
        // exceptions that escape it reach the catches below.
        try {
            result.postValue(
                safeApiResult({ networkService.checkToken(model) }, "Error getting in Check Token"))
        } catch (e: SocketTimeoutException) {
            // Listed before the general catch because a timeout is also an Exception; otherwise it
            // would get the generic message instead of a result built from the exception itself.
            result.postValue(CoopResult.Factory.fromException(e))
        } catch (e: Exception) {
            // Any other exception, whatever its cause, is reported with the translated no-internet
            // alert text, looked up through context.
            result.postValue(CoopResult.Factory.error(
                CoopError(
                    message = "i18n.common.alertDescriptionNoInternet.text".translate(
                        context
                    )
                )
            ))
        }
    }
}
