/*
 * Asks NetworkService to toggle the statements state and posts the outcome to the result LiveData,
 * which observers read instead of a return value. Timeouts and other exceptions are first logged
 * through Logger2 and then converted into error results, so toggleStatementsState does not throw
 * them.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.common.Logger2
import app.format.Translator
import app.format.translate
import com.meldenia.cooprest.models.request.StatementsStateToggleReqModel
import com.meldenia.cooprest.models.response.StatementsStateToggleResModel
import java.net.SocketTimeoutException

class StatementsStateToggleDataSource(
    private val context: Context,
    private val networkService: NetworkService
) : StatementsStateToggleRepository, BaseRepository(), Translator {
    /**
     * Holds only the latest outcome; because it is set with postValue, the suspend call may finish
     * on any thread.
     */
    override val result = MutableLiveData<CoopResult<StatementsStateToggleResModel>>()

    override suspend fun toggleStatementsState(
        model: StatementsStateToggleReqModel
    ) {
        try {
            result.postValue(
                safeApiResult({ networkService.toggleStatementsState(model) }, "Error toggling statements state"))
        } catch (e: SocketTimeoutException) {
            // Caught ahead of the generic Exception branch, so a timeout is logged as a slow
            // connection and its result is built from the exception.
            Logger2.instance.logError("Connectivity_error", "Slow Internet Connection", e)
            result.postValue(CoopResult.Factory.fromException(e))
        } catch (e: Exception) {
            // Every other exception is logged, then reported with the translated no-internet text
            // regardless of its real cause.
            Logger2.instance.logError("Connectivity_error", "Internet Connection Error", e)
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
