package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.StandingOrdersReqModel
import com.meldenia.cooprest.models.response.StandingOrdersResModel

/** Lists the standing orders of an account. The result arrives through the result LiveData. */
interface StandingOrdersDataSource {
    fun getResult(): LiveData<CoopResult<StandingOrdersResModel>>

    suspend fun getStandingOrdersList(model: StandingOrdersReqModel)
}
