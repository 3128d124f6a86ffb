/*
 * Calls NetworkService.uploadStatement with an account number, a statement id and a FilePayload,
 * and posts the outcome to a LiveData that callers observe. Unlike the simpler sources, each
 * failure is first sent to Logger2 under the tag Connectivity_error. Only then is a CoopResult
 * posted, so the log keeps the original exception even when observers get only translated text.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.ErrorResponse
import app.common.CoopError
import app.common.CoopResult
import app.common.Logger2
import app.format.Translator
import com.meldenia.cooprest.models.request.FilePayload
import java.net.SocketTimeoutException

class StatementsPDFNetworkDataSource(private val context: Context,
                                     private val networkService: NetworkService) : BaseRepository(), StatementsPdfSource, Translator {

    /**
     * The type argument must match what safeApiResult yields for uploadStatement, or
     * postValue(response) would not compile.
     */
    private val mutableResult = MutableLiveData<CoopResult<ErrorResponse>>()

    override val result: LiveData<CoopResult<ErrorResponse>>
        get() = mutableResult

    override suspend fun getStatementPDF(accountNumber:String,statementId:String, payload: FilePayload) {
        try {
            val response = safeApiResult(
                    {
                        networkService.uploadStatement(accountNumber,statementId,payload);
                    }, "Error fetching products")
                mutableResult.postValue(response)
        } catch (e: SocketTimeoutException) {
            // Timeouts are logged as a slow connection but still reach observers through
            // fromException, unlike the generic branch below.
            Logger2.instance.logError("Connectivity_error", "Slow Internet Connection", e)
            mutableResult.postValue(CoopResult.fromException(e))
        } catch (e: Exception) {
            // Every other exception is logged with its stack trace, then replaced by the
            // no-internet message for observers.
            Logger2.instance.logError("Connectivity_error", "Internet Connection Error", e)
            mutableResult.postValue(CoopResult.error(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context))))
        }
    }
}
