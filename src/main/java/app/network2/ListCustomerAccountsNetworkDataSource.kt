/*
 * Loads the customer's accounts from NetworkService for the language taken from the context, and
 * publishes the outcome as a CoopResult on a LiveData. fetchData posts what safeApiResult returns.
 * On a timeout or any other exception, it resets ChannelRegistry and logs the error before posting
 * a failure. Success does neither. Observers read every outcome through result, since fetchData
 * returns nothing.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.api.ChannelRegistry
import app.common.CoopError
import app.common.CoopResult
import app.common.Logger2
import app.format.Translator
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import decimal.getLanguage
import java.net.SocketTimeoutException

class ListCustomerAccountsNetworkDataSource(
    val context: Context,
    private val networkService: NetworkService
) : BaseRepository(), LocalDataSource<ListCustomerAccountsResModel>, Translator {
    /**
     * Backing field written only by fetchData; result gives observers a read-only view.
     */
    private val _result = MutableLiveData<CoopResult<ListCustomerAccountsResModel>>()
    override val result: LiveData<CoopResult<ListCustomerAccountsResModel>>
        get() = _result

    /**
     * Posts the result, so it may be called from the IO dispatcher the pickers fetch on.
     */
    override suspend fun fetchData() {
        try{
            // The language is read from the context on each call, so a change of locale takes
            // effect at the next fetch.
            _result.postValue(safeApiResult(
                call = { networkService.listCustomerAccounts(context.getLanguage()) },
                errorMessage = "Error fetching items"
            ))
        }
        catch (ex: SocketTimeoutException){
            // ChannelRegistry is reset on both failure paths, before logging and posting; the
            // success path leaves it untouched.
            ChannelRegistry.reset()
            // Both failure paths use the same log tag, and only the message tells a timeout apart
            // from other errors.
            Logger2.logError("Connectivity_error", "Slow Internet Connection", ex)
            _result.postValue(CoopResult.fromException(ex, null))
        }
        catch (ex: Exception){
            ChannelRegistry.reset()
            Logger2.logError("Connectivity_error", "Internet Connection Error", ex)
            // Non-timeout failures post a translated no-internet message with null data instead of
            // the exception.
            _result.postValue(CoopResult.error(
                    err = CoopError(
                            message = translate("i18n.common.alertDescriptionNoInternet.text" , context)
                    ),
                    null
            ))
        }
    }

}
