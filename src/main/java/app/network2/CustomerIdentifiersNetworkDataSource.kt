/*
 * Fetches customer identifiers through BankingRequestService and publishes the outcome to a single
 * LiveData, which callers observe through getResult after calling getCustomerIdentifiers. Each
 * call replaces the held value. A socket timeout becomes an exception-based result, and any other
 * exception becomes an error carrying a translated no-internet message.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.response.CustomerIdentifiersResModel
import java.net.SocketTimeoutException

class CustomerIdentifiersNetworkDataSource(
    private val context: Context,
    private val networkService: BankingRequestService
) : BaseRepository(), CustomerIdentifiersDataSource, Translator {

    /**
     * Holds only the latest outcome, so a new observer receives whatever was posted last.
     */
    private val mutableResult = MutableLiveData<CoopResult<CustomerIdentifiersResModel>>()

    override fun getResult(): LiveData<CoopResult<CustomerIdentifiersResModel>> {
        return mutableResult
    }

    override suspend fun getCustomerIdentifiers(model : CustomerIdentifiersReqModel) {
        try {
            val response: CoopResult<CustomerIdentifiersResModel> =
                safeApiResult({ networkService.getCustomerIdentifiers(model) }, "Error getting in Check Token")
            mutableResult.postValue(response)
        } catch (ioException: SocketTimeoutException) {
            // Caught before the general Exception handler so that timeouts keep their own
            // exception-derived result instead of the generic message.
            mutableResult.postValue(CoopResult.Factory.fromException(ioException, null))

        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.Factory.error(
                CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context)), null
            ))
        }
    }
}
