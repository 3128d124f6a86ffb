/*
 * Fetches the standing-orders list for a request through NetworkService and exposes it as an
 * AppResult in a LiveData returned by getResult. getStandingOrdersList posts every outcome there,
 * so callers read outcomes from that LiveData rather than from the call itself.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.AppError
import app.common.AppResult
import app.format.Translator
import com.meldenia.cooprest.models.request.StandingOrdersReqModel
import com.meldenia.cooprest.models.response.StandingOrdersResModel
import java.net.SocketTimeoutException

class StandingOrdersNetworkDataSource(
    private val context: Context,
    private val networkService: NetworkService
) : BaseRepository(), StandingOrdersDataSource, Translator {

    /**
     * If several fetches post before the main thread runs, observers see only the last value.
     */
    private val result = MutableLiveData<AppResult<StandingOrdersResModel>>()

    override fun getResult(): LiveData<AppResult<StandingOrdersResModel>> {
        return result
    }

    /**
     * The call blocks, so run it off the main thread; the result is posted to the main thread.
     */
    override suspend fun getStandingOrdersList(model: StandingOrdersReqModel) {
        try {
            val items = safeApiResult({ networkService.listStandingOrders(model) }, "Error getting in Standing orders list")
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
}
