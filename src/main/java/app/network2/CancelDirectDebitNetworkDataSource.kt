/*
 * Sends a cancel-direct-debit request through NetworkService and publishes the outcome in one
 * LiveData that callers read through getResult. cancelDirectDebit turns each outcome, success or
 * failure, into an AppResult, so callers observe that LiveData instead of catching exceptions.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.AppError
import app.common.AppResult
import app.format.Translator
import com.meldenia.cooprest.models.request.CancelDirectDebitReqModel
import com.meldenia.cooprest.models.response.CancelDirectDebitResModel
import java.net.SocketTimeoutException

class CancelDirectDebitNetworkDataSource(
    private val context: Context,
    private val networkService: NetworkService
) : BaseRepository(), CancelDirectDebitDataSource, Translator {

    /**
     * Each call overwrites the last value held here.
     */
    private val result = MutableLiveData<AppResult<CancelDirectDebitResModel>>()

    /**
     * The outcome is posted, so this may run on any thread.
     */
    override suspend fun cancelDirectDebit(model: CancelDirectDebitReqModel) {
        try {
            val items = safeApiResult({ networkService.cancelDirectDebit(model) }, "Error getting in getting Direct Debits")
            result.postValue(items)
        } catch (e: SocketTimeoutException) {
            result.postValue(AppResult.fromException(e, null))
        } catch (e: Exception) {
            result.postValue(AppResult.error(
                AppError(translate("i18n.common.alertDescriptionNoInternet.text", context)),
                null
            ))
        }
    }

    override fun getResult(): LiveData<AppResult<CancelDirectDebitResModel>> {
        return result
    }
}
