package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.CancelScheduledPaymentReqModel
import com.meldenia.cooprest.models.response.CancelScheduledPaymentResModel

/** Cancels a scheduled (future) payment. The result arrives through the result LiveData. */
interface CancelScheduledPaymentDataSource {
    fun getResult(): LiveData<CoopResult<CancelScheduledPaymentResModel>>

    suspend fun cancelScheduledPayment(model: CancelScheduledPaymentReqModel)
}
