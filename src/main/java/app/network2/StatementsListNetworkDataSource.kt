/*
 * Fetches the statement list for a request through NetworkService and posts it as an AppResult
 * into a LiveData returned by getResult. Unlike the other data sources here, a timeout is logged
 * through Logger2 and reported with the same translated no-internet error as any other exception.
 * Observers therefore cannot tell the two cases apart; only the log message differs.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.AppError
import app.common.AppResult
import app.common.Logger2
import app.format.Translator
import com.meldenia.cooprest.models.request.StatementsListReqModel
import com.meldenia.cooprest.models.response.StatementsListResModel
import java.net.SocketTimeoutException

class StatementsListNetworkDataSource(
    private val context: Context,
    private val networkService: NetworkService
) : BaseRepository(), StatementsListDataSource, Translator {

    /**
     * Holds only the latest outcome; a later call replaces an earlier one.
     */
    private val result = MutableLiveData<AppResult<StatementsListResModel>>()

    override fun getResult(): LiveData<AppResult<StatementsListResModel>> {
        return result
    }

    /**
     * May run off the main thread (the call blocks); the result is posted to the main thread.
     */
    override suspend fun getStatementsList(model: StatementsListReqModel, index: Int) {
        try {
            val items = safeApiResult({ networkService.listStatements(model) }, "Error fetching statements")
            // Whatever AppResult safeApiResult returns is posted unchanged.
            result.postValue(items)
        } catch (e: SocketTimeoutException) {
            Logger2.logError("Connectivity_error", "Slow Internet Connection", e)
            result.postValue(AppResult.error(
                AppError(translate("i18n.common.alertDescriptionNoInternet.text", context)),
                null
            ))
        } catch (e: Exception) {
            Logger2.logError("Connectivity_error", "Internet Connection Error", e)
            result.postValue(AppResult.error(
                AppError(translate("i18n.common.alertDescriptionNoInternet.text", context)),
                null
            ))
        }
    }
}
