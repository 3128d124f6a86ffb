package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.CancelStandingOrderReqModel
import com.meldenia.cooprest.models.response.CancelStandingOrderResModel

/** Cancels a standing order. The result arrives through the result LiveData. */
interface CancelStandingOrderDataSource {
    val result: LiveData<CoopResult<CancelStandingOrderResModel>>

    suspend fun cancelStandingOrder(request: CancelStandingOrderReqModel)
}
