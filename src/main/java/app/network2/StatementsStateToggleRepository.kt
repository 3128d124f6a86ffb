package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.StatementsStateToggleReqModel
import com.meldenia.cooprest.models.response.StatementsStateToggleResModel

/** Switches an account between paper and paperless statements. The result arrives through the result LiveData. */
interface StatementsStateToggleRepository {
    val result: LiveData<CoopResult<StatementsStateToggleResModel>>

    suspend fun toggleStatementsState(model: StatementsStateToggleReqModel)

    suspend fun togglePaperlessState(model: StatementsStateToggleReqModel) = toggleStatementsState(model)
}
