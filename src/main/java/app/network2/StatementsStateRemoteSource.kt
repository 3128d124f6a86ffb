package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.StatementsStateReqModel
import com.meldenia.cooprest.models.response.StatementsStateResModel

/** Reads whether an account gets paper statements. The result arrives through the result LiveData. */
interface StatementsStateRemoteSource {
    val result: LiveData<CoopResult<StatementsStateResModel>>

    suspend fun getStatementsState(request: StatementsStateReqModel)
}
