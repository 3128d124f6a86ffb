/*
 * Fetches account details through the banking request service and publishes the outcome on a
 * LiveData that callers read through result. Every outcome, including timeouts and other failures,
 * is posted as a CoopResult rather than thrown, except coroutine cancellation.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.response.AccountResModel
import kotlin.coroutines.cancellation.CancellationException

class AccountNetworkDataSource(private val context: Context, private val networkService: BankingRequestService) : BaseRepository(), AccountDataSource,
    Translator {

    private val mutableResult = MutableLiveData<CoopResult<AccountResModel>>()

    override val result: LiveData<CoopResult<AccountResModel>>
        get(){
            return mutableResult
        }

    override suspend fun getAccountDetails(model: AccountReqModel){

        try {
            val items = safeApiResult({ networkService.getAccountDetails(model) }, "Error getting in get account details")
            // postValue lets this run off the main thread, and observers receive the latest posted
            // value.
            mutableResult.postValue(items)
        } catch (e: java.net.SocketTimeoutException){
            mutableResult.postValue(CoopResult.fromException(e, null))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a no-internet
            // error.
            throw e
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.error(CoopError( message =translate("i18n.common.alertDescriptionNoInternet.text", context)), null))
        }
    }
}
