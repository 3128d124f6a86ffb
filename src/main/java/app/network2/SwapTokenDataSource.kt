package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import com.meldenia.cooprest.models.response.SwapTokenResModel

/** Swaps the login token for a session token. The result arrives through the result LiveData. */
interface SwapTokenDataSource {
    fun getResult(): LiveData<CoopResult<SwapTokenResModel>>

    suspend fun getSwapToken(model: SwapTokenReqModel)

    suspend fun swapToken(model: SwapTokenReqModel) = getSwapToken(model)
}
