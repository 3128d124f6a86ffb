package repository

import androidx.lifecycle.LiveData
import api.ErrorResponse
import com.meldenia.cooprest.models.request.FilePayload

/** Downloads a statement PDF; the result names the downloaded file. */
interface StatementsPdfRepositoryApi {
    suspend fun getStatementsPDF(accountNumber: String, productId: String, filePayload: FilePayload): LiveData<out ErrorResponse>
}
