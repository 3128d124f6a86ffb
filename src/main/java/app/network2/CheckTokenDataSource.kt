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
     * Each call overwrites this value, and setting it needs the main thread, so checkToken must
     * run there.
     */
    override val result = MutableLiveData<CoopResult<CheckTokenResModel?>>()

    override suspend fun checkToken(
        model: CheckTokenReqModel
    ) {
        try {
            result.value =
                safeApiResult({ networkService.checkToken(model) }, "Error getting in Check Token")
        } catch (e: SocketTimeoutException) {
            // Timeouts keep their exception in the result. This catch must come before the
            // Exception one.
            result.value = CoopResult.Factory.fromException(e)
        } catch (e: Exception) {
            // Every other failure becomes the translated no-internet message.
            result.value = CoopResult.Factory.error(
                CoopError(
                    message = "i18n.common.alertDescriptionNoInternet.text".translate(
                        context
                    )
                )
            )
        }
    }
}
