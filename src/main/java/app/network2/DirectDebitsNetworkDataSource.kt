/*
 * Fetches direct debits for a request through NetworkService and publishes the outcome as a
 * CoopResult on a LiveData, which observers read through result. getDirectDebits passes the call
 * to safeApiResult and posts what it returns. A timeout is posted as a result built from the
 * exception, and any other exception is posted as an error with a translated no-internet message.
 * The method returns nothing, so callers must observe result.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.DirectDebitsReqModel
import com.meldenia.cooprest.models.response.DirectDebitsResModel
import java.net.SocketTimeoutException

class DirectDebitsNetworkDataSource(
    private val context: Context, private val networkService: NetworkService
) : BaseRepository(), DirectDebitsSource, Translator {
    /**
     * Only this class writes to the mutable backing field; result exposes it read-only.
     */
    private val _result = MutableLiveData<CoopResult<DirectDebitsResModel>>()
    override val result: LiveData<CoopResult<DirectDebitsResModel>>
        get() = _result

    /**
     * The call blocks, so run it off the main thread; the result is posted to the main thread.
     */
    override suspend fun getDirectDebits(request: DirectDebitsReqModel) {
        try {
            _result.postValue(safeApiResult(
                call = { networkService.listDirectDebits(request) },
                errorMessage = "Error getting in getting Direct Debits"
            ))
        }

        catch (e : SocketTimeoutException){
            // SocketTimeoutException is a subclass of Exception, so this catch must stay above the
            // general one, or timeouts would get the no-internet message.
            _result.postValue(CoopResult.fromException(e, null))
        }

        catch (e: Exception) {
            // The error text comes from the translation key, not from the exception, and the data
            // part is null.
            _result.postValue(CoopResult.error(
                err = CoopError(
                    message = translate("i18n.common.alertDescriptionNoInternet.text" , context)
                ),
                null
            ))
        }
    }

}
