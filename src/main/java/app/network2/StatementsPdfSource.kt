package app.network2

import androidx.lifecycle.LiveData
import api.ErrorResponse
import app.common.CoopResult
import com.meldenia.cooprest.models.request.FilePayload

/** Downloads a statement as a PDF file. The result arrives through the result LiveData. */
interface StatementsPdfSource {
    val result: LiveData<CoopResult<ErrorResponse>>

    suspend fun getStatementPDF(accountNumber: String, statementId: String, payload: FilePayload)

    fun getStatementsPdfResult() = result

    suspend fun loadStatementsPdf(accountNumber: String, statementId: String, payload: FilePayload) = getStatementPDF(accountNumber, statementId, payload)
}
