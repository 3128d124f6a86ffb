/*
 * Holds the filters a funds-check history screen sets and serves a paged history Flow built from
 * the repository. The request is built lazily on the first getSelriToHistory call and cached in
 * viewModelScope, so every later call returns that same Flow. Start and end dates are only stored
 * and read back; the request does not include them.
 */
package selrito

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.common.AppConfig
import app.format.Translator
import app.belbelor.SelriToHistoryRepository
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.GetSelriToHistoryReqModel
import com.meldenia.cooprest.models.response.open_banking.FundsConfirmation
import com.meldenia.cooprest.models.response.open_banking.Identifier
import kotlinx.coroutines.flow.Flow

class SelriToHistoryViewModel(
    private val assets: SelriToStrings,
    private val repository: SelriToHistoryRepository
) : ConsentRedirectionViewModel(), Translator {
    /**
     * accountId and identifier must be set before the first getSelriToHistory call. After that
     * they are fixed into the request.
     */
    private var accountId: String? = null
    private var identifier: Identifier? = null

    private var startDate: String? = null
    private var endDate: String? = null

    fun setStartDate(newStartDate: String?) {
        startDate = newStartDate
    }

    fun setEndDate(newEndDate: String?) {
        endDate = newEndDate
    }

    fun setIdentifier(newIdentifier: Identifier?) {
        identifier = newIdentifier
    }

    /**
     * Evaluated once, reading accountId, identifier and the AppConfig theme at that moment.
     * cachedIn keeps loaded pages available to new collectors until the ViewModel is cleared.
     */
    private val selriToRequest by lazy {
        repository.getSelriToPager(
            GetSelriToHistoryReqModel(
                100,
                1,
                consentID = accountId,
                identifier = identifier,
                clientContext = ClientContext(
                    AppConfig.instance.theme
                )
            )
        ).cachedIn(viewModelScope)
    }

    fun setAccountId(newAccountId: String?) {
        accountId = newAccountId
    }

    fun getAccountId(): String? {
        return accountId
    }

    fun getAssets() = assets

    fun getStartDate() = startDate
    fun getEndDate() = endDate
    fun getIdentifier() = identifier

    fun getRepository(): SelriToHistoryRepository = repository

    /**
     * Repeated calls return the same cached Flow, never a fresh pager.
     */
    fun getSelriToHistory(): Flow<PagingData<FundsConfirmation>> {
        return selriToRequest
    }
}
