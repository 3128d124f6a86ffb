/*
 * Looks up a customer PIN through NetworkService for a request and publishes the outcome as a
 * CoopResult on a LiveData exposed as result. findCustomerPin posts whatever safeApiResult returns
 * for the call. A socket timeout and any other exception each post their own error result, so
 * every call posts one value. The caller sees the answer only by observing result.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.FindCustomerPinReqModel
import com.meldenia.cooprest.models.response.FindCustomerPinResModel
import java.net.SocketTimeoutException

class FindCustomerPinNetworkDataSource(
        private val context: Context, private val networkService: NetworkService
) : BaseRepository(), FindCustomerPinSource, Translator {
    /**
     * Each call replaces the value held here; with postValue, a value that has not reached
     * observers yet can be replaced before they see it.
     */
    private val _result = MutableLiveData<CoopResult<FindCustomerPinResModel>>()
    override val result: LiveData<CoopResult<FindCustomerPinResModel>>
        get() = _result

    /**
     * The result is posted, so the call may run on any thread; the network call blocks it.
     */
    override suspend fun findCustomerPin(request: FindCustomerPinReqModel) {
        try {
            _result.postValue(safeApiResult(
                    call = { networkService.findCustomerPin(request) },
                    errorMessage = "Error getting in find customer pin"
            ))
        }

        catch (e : SocketTimeoutException){
            // A timeout keeps its exception in the posted result, which the general handler below
            // does not do.
            _result.postValue(CoopResult.fromException(e, null))
        }

        catch (e: Exception) {
            // Every other exception ends up here and becomes a translated no-internet error with
            // null data.
            _result.postValue(CoopResult.error(
                    err = CoopError(
                        message = translate("i18n.common.alertDescriptionNoInternet.text" , context)
                    ),
                    null
            ))
        }
    }
}
