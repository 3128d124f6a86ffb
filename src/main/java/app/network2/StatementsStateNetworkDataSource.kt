/*
 * Requests the state of statements through NetworkService and publishes the CoopResult on a
 * LiveData for observers. Callers invoke getStatementsState from a coroutine and read result
 * afterwards. A timeout is logged and posted as a result built from the exception. Any other
 * exception is logged and then posted as a translated no-internet error. In both cases the failure
 * becomes a result rather than being rethrown.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.common.Logger2
import app.format.Translator
import com.meldenia.cooprest.models.request.StatementsStateReqModel
import com.meldenia.cooprest.models.response.StatementsStateResModel
import java.net.SocketTimeoutException

class StatementsStateNetworkDataSource(private val context: Context,
                                       private val networkService: NetworkService) : BaseRepository(), StatementsStateRemoteSource, Translator {

    /**
     * The value stays in place until the next call replaces it. A new observer therefore receives
     * the last outcome at once.
     */
    private val mutableResult = MutableLiveData<CoopResult<StatementsStateResModel>>()

    override val result: LiveData<CoopResult<StatementsStateResModel>>
        get() = mutableResult

    /**
     * Nothing is returned. The outcome arrives only through result, and after postValue it is
     * delivered asynchronously on the main thread.
     */
    override suspend fun getStatementsState(request: StatementsStateReqModel) {
        try {
                val response = safeApiResult(
                    {
                        networkService.getStatementsState(request);
                    }, "Error fetching products")
                mutableResult.postValue(response)
        } catch (e: SocketTimeoutException) {
            // The log tag is shared with the generic branch, so only the message text tells a
            // timeout from other failures in the log.
            Logger2.instance.logError("Connectivity_error", "Slow Internet Connection", e)
            mutableResult.postValue(CoopResult.fromException(e))
        } catch (e: Exception) {
            Logger2.instance.logError("Connectivity_error", "Internet Connection Error", e)
            mutableResult.postValue(CoopResult.error(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context))))
        }
    }

}
