/*
 * Requests a statements PDF from an optional source and republishes the outcome as LiveData.
 * getStatementsPDF sets loading to true and asks the source to load. The source's result LiveData
 * is observed from construction onward: each emission clears loading and goes to handleResult. On
 * success, handleResult stores the payload in statementsPdf; otherwise it maps the error to a
 * display error. Without a source, a call only sets loading.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import api.ErrorResponse
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.StatementsPdfSource
import com.meldenia.cooprest.models.request.FilePayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatementsPdfRepository(private val pdfService: StatementsPdfSource? = null) : BaseRepository(),
    StatementsPdfRepositoryApi {
    
    /**
     * One instance is shared across all requests, so each new result replaces the previous one for
     * every observer.
     */
    val statementsPdf: MutableLiveData<ErrorResponse> = MutableLiveData()
    
    init {
        if (pdfService != null) {
            // observeForever must be called on the main thread, so the repository has to be
            // constructed there.
            pdfService.getStatementsPdfResult().observeForever {
                loadingMutable.value = false
                handleResult(it)
            }
        }
    }
    
    private fun handleResult(result: CoopResult<ErrorResponse>) {
        CoroutineScope(Dispatchers.Main).launch {
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // A success whose data is null leaves the earlier value unchanged.
                    result.data?.let { statementsPdf.value = it }
                }
                else -> {
                    // Codes are compared against the message text; a null or unmatched message
                    // falls through to GlobalGoBackConnectionError.
                    when (result.error?.message) {
                        ErrorCode.ERROR_CODE_503.code -> {
                            displayError.value = DisplayError.Global503Error.value
                        }
                        
                        ErrorCode.ERROR_CODE_500.code -> {
                            displayError.value = DisplayError.Global500Error.value
                        }
                        
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                            displayError.value = DisplayError.GlobalInternetConnectionError.value
                        }
                        
                        else -> {
                            displayError.value = DisplayError.GlobalGoBackConnectionError.value
                        }
                    }
                }
            }
        }
    }
    
    private suspend fun fetchStatementsPdf(
        accountNumber: String,
        productId: String,
        filePayload: FilePayload
    ) {
        // postValue rather than value, because this suspend function may run off the main thread.
        loadingMutable.postValue(true)
        pdfService?.loadStatementsPdf(accountNumber, productId, filePayload)
    }
    
    override suspend fun getStatementsPDF(
        accountNumber: String,
        productId: String,
        filePayload: FilePayload
    ): LiveData<out ErrorResponse> {
        fetchStatementsPdf(accountNumber, productId, filePayload)
        // The LiveData is returned at once, before any result arrives; callers observe it for the
        // later value.
        return withContext(Dispatchers.Main) { statementsPdf }
    }
}
