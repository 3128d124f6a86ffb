package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.CancelDirectDebitReqModel
import com.meldenia.cooprest.models.response.CancelDirectDebitResModel

/** Cancels a direct debit. The result arrives through the result LiveData. */
interface CancelDirectDebitDataSource {
    fun getResult(): LiveData<CoopResult<CancelDirectDebitResModel>>

    suspend fun cancelDirectDebit(model: CancelDirectDebitReqModel)
}
