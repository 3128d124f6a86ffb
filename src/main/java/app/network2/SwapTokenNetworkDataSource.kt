/*
 * Requests a swap token through BankingRequestService and exposes the outcome as LiveData through
 * getResult, which callers observe before calling getSwapToken. Both failure paths log under a
 * Connectivity_error tag before posting. A timeout is posted as an exception-based result, and
 * anything else as the translated no-internet error.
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
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import com.meldenia.cooprest.models.response.SwapTokenResModel
import java.net.SocketTimeoutException

class SwapTokenNetworkDataSource(
    private val context: Context,
    private val networkService: BankingRequestService
) : BaseRepository(), SwapTokenDataSource, Translator {

    private val mutableResult = MutableLiveData<CoopResult<SwapTokenResModel>>()
    
    override suspend fun getSwapToken(model: SwapTokenReqModel) {
        try {
            val response: CoopResult<SwapTokenResModel> =
                safeApiResult({ networkService.swapToken(model) }, "Error getting swap token")
            // postValue allows calls from any thread, but if several values are posted before the
            // main thread runs, observers see only the last one.
            mutableResult.postValue(response)

        } catch (ioException: SocketTimeoutException) {
            Logger2.logError("Connectivity_error", "Slow Internet Connection", ioException)
            mutableResult.postValue(CoopResult.Factory.fromException(ioException, null))

        } catch (e: Exception) {
            Logger2.logError("Connectivity_error", "Internet Connection Error", e)
            mutableResult.postValue(CoopResult.Factory.error(
                CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context)), null
            ))
        }
    }

    override fun getResult(): LiveData<CoopResult<SwapTokenResModel>> {
        return mutableResult
    }
}
