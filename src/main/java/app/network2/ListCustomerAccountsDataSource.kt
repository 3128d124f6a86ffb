/*
 * Fetches the customer's accounts with their state preferences and publishes the outcome as a
 * CoopResult through LiveData. fetchData wraps the network call in safeApiResult and posts what it
 * returns. A socket timeout is logged and posted as an exception result. Any other exception is
 * logged and posted as an error carrying the translated no-internet message.
 */
package app.network2

import android.content.Context
import api.BaseRepository
import app.common.AppConfig
import app.common.CoopError
import app.common.CoopResult
import app.common.Logger2
import app.format.Translator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ListCustomerAccountsWithStatePrefsRequestModel
import com.meldenia.cooprest.models.response.ListCustomerAccountsWithStatePrefsResModel
import java.net.SocketTimeoutException

class ListCustomerAccountsDataSource(
    private val context: Context, private val networkService: NetworkService
) : BaseRepository(), CustomerAccountsSource<ListCustomerAccountsWithStatePrefsResModel>, Translator {

    private val mutableResult: MutableLiveData<CoopResult<ListCustomerAccountsWithStatePrefsResModel>> = MutableLiveData()

    /**
     * Callers observe this read-only view, and only fetchData posts to it.
     */
    override val result: LiveData<CoopResult<ListCustomerAccountsWithStatePrefsResModel>>
        get() = mutableResult

    /**
     * Each call overwrites the last result; it is posted, since the statements screen fetches from the IO dispatcher.
     */
    override suspend fun fetchData() {
        try {
            // The context is rebuilt on each call, so the request carries whatever theme is
            // current at that moment.
            val clientContext = ClientContext(AppConfig.instance.theme)
            val items = safeApiResult({ networkService.listCustomerAccountsWithStatePrefs(ListCustomerAccountsWithStatePrefsRequestModel(clientContext)) }, "Error fetching items")
            mutableResult.postValue(items)
        } catch (e: SocketTimeoutException) {
            Logger2.instance.logError("Connectivity_error", "Slow Internet Connection", e)
            mutableResult.postValue(CoopResult.fromException(e, null))
        } catch (e: Exception) {
            Logger2.instance.logError("Connectivity_error", "Internet Connection Error", e)
            mutableResult.postValue(CoopResult.fromError(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context)), null))
        }
    }
}
