package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.ScheduledPaymentsReqModel
import com.meldenia.cooprest.models.response.ScheduledPaymentsResModel

/** Lists the scheduled payments of an account. The result arrives through the result LiveData. */
interface ScheduledPaymentsDataSource {
    val result: LiveData<CoopResult<ScheduledPaymentsResModel>>

    suspend fun getScheduledPayments(model: ScheduledPaymentsReqModel)

    suspend fun loadScheduledPayments(model: ScheduledPaymentsReqModel) = getScheduledPayments(model)
}
