/*
 * Backs the statements screen by loading a paged statement list, the paperless-statement flags for
 * the signed-in account, and statement PDF downloads. Each public fetch runs its request on the IO
 * dispatcher, receives a LiveData from a repository, then switches to the main thread to attach a
 * forever observer. That observer copies each emission into this class's own LiveData fields. The
 * account being queried is read from the shared LoginUserData at call time. Every observer's
 * removal is queued in observerRemovals and run in onCleared.
 */
package statements

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.CoopError
import app.common.UiHelper
import app.format.DateFormatter
import app.format.Translator
import api.ErrorResponse
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.enums.StatementsRestAPIErrors
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.FilePayload
import com.meldenia.cooprest.models.request.PagingCriteria
import com.meldenia.cooprest.models.request.StatementsListReqModel
import com.meldenia.cooprest.models.request.StatementsListReqObjectModel
import com.meldenia.cooprest.models.response.AccountID
import com.meldenia.cooprest.models.response.ListCustomerAccountsWithStatePrefsResModel
import com.meldenia.cooprest.models.response.Statement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.CustomerAccountsWithStatePrefsRepository
import repository.StatementsListRepository
import repository.StatementsPdfRepository

/**
 * The screen reads loading and error state straight from the repositories through the fields
 * below, and reads results from the LiveData this class sets.
 */
class StatementsViewModel(
    private val context: Context,
    private val repository: StatementsListRepository,
    private val customerAccountsStateWithStatePrefsRepositoryInterface: CustomerAccountsWithStatePrefsRepository,
    private val statementsPDFRepositoryInterface: StatementsPdfRepository,
) : ViewModel(), LoadingErrorState, DateFormatter, Translator {
    private val _displayError = MutableLiveData<CoopError>()
    /**
     * Set only by the observer in downloadStatementPdf; exposed read-only as pdfResultLive.
     */
    private val _pdfResult = MutableLiveData<ErrorResponse>()

    /**
     * These fields hold the repositories' own LiveData objects, read once at construction, so the
     * screen observes repository state directly.
     */
    val accountsLoading: LiveData<Boolean> = repository.firstPageLoadingState
    val statementsLoading: LiveData<Boolean> = repository.nextPageLoadingState
    override val isLoading: LiveData<Boolean> = repository.isLoading
    override val displayError: MutableLiveData<CoopError> = _displayError
    val repositoryError: MutableLiveData<CoopError> = repository.getDisplayError()
    val customerAccountsLoading: LiveData<Boolean> = customerAccountsStateWithStatePrefsRepositoryInterface.isLoading
    val customerAccountsError: MutableLiveData<CoopError> = customerAccountsStateWithStatePrefsRepositoryInterface.getDisplayError()
    val pdfResultLive: LiveData<ErrorResponse> = _pdfResult
    val pdfError: MutableLiveData<CoopError> = statementsPDFRepositoryInterface.getDisplayError()

    /**
     * Both flags are written only by the observer in fetchCustomerAccountsWithStatePrefs, and only
     * when a matching account is found.
     */
    val paperlessToggleAvailable = MutableLiveData<Boolean>()
    val paperlessNotEnabled = MutableLiveData<Boolean>()
    /**
     * Typed as List<Any> because entries other than Statement can appear; findLastPageNumber skips
     * them.
     */
    val statements = MutableLiveData<List<Any>>()

    /**
     * Each observeForever call adds one lambda here that detaches its observer; onCleared runs
     * them all.
     */
    private val observerRemovals = mutableListOf<() -> Unit>()

    /**
     * Resolved once when the ViewModel is built, using the context given to the constructor.
     */
    val logoutErrorTitle = translate("i18n.common.logout.error.dialog.title", context)
    val loggedOutInfo = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val returnToLoginText = translate("i18n.common.logout.error.dialog.return_to_login", context)
    val noInternetTitle = translate("i18n.common.alertTitleNoInternet.text", context)
    val noInternetDescription = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val backText = translate("i18n.common.back", context)
    val loadErrorTitle = translate("i18n.common.statements.alert.load_error.title", context)
    val noInternetMessage = translate("i18n.common.alertDescriptionNoInternet.text", context)

    /**
     * Builds the list request for the given page from the account currently stored in
     * LoginUserData.
     */
    private fun buildStatementsRequest(page: Int): StatementsListReqModel {
        val clientContext = ClientContext(
            AppConfig.getInstance().theme,
        )
        val user = LoginUserData
        // With no account, each null identifier field becomes the text "null" through toString.
        val accountID = AccountID(
            user.account?.identifier?._type.toString(),
            user.account?.identifier?.sortCode.toString(),
            user.account?.identifier?.accountNumber.toString(),
            user.account?.identifier?.accountType.toString()
        )
        // Requests 100 items per page in the NEXT direction.
        val pagingCriteria = PagingCriteria(100, page, "NEXT")
        val data = StatementsListReqObjectModel(
            clientContext,
            accountID,
            "",
            "",
            pagingCriteria,
        )
        return StatementsListReqModel(data)
    }

    /**
     * Builds the PDF request body: client context, the account's accountID and the page number.
     */
    private fun buildFilePayload(pageNumber: Int): FilePayload {
        val clientContext = ClientContext(
            AppConfig.getInstance().theme,
        )
        val account = LoginUserData.account
        val accountId = account?.accountID
        // The payload stays empty when no account is selected
        val reqData = mutableMapOf<String, Any>().apply {
            accountId?.let {
                put("clientContext", clientContext)
                put("accountID", it)
                put("pageNumber", pageNumber)
            }
        }
        return FilePayload(reqData)
    }

    // Page number of the last Statement entry in the current list
    private fun findLastPageNumber(): Int? {
        // Walks the list from its end and returns the first Statement it meets; for
        // [Statement(page 0), header, Statement(page 1), footer] it returns 1, and with no
        // Statement at all it returns null.
        return (statements.value as List<Any>).asReversed().firstNotNullOfOrNull { it as? Statement }?.pageNumber
    }

    /**
     * Downloads one statement PDF; the outcome reaches the screen through pdfResultLive, and
     * failures reach it through pdfError.
     */
    fun downloadStatementPdf(localPath: String, fileName: String, pageNum: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestData = buildFilePayload(pageNum)
            val requestBodyResult = statementsPDFRepositoryInterface.getStatementsPDF(localPath, fileName, requestData)
            // LiveData requires observeForever and value assignment to run on the main thread,
            // hence the switch back from IO.
            withContext(Dispatchers.Main) {
                // If the returned LiveData already has an observer, no second one is added, so
                // each emission is forwarded once rather than once per call.
                if (!requestBodyResult.hasObservers()) {
                    val observer = Observer<ErrorResponse> {
                        _pdfResult.value = it
                    }
                    observerRemovals += { requestBodyResult.removeObserver(observer) }
                    requestBodyResult.observeForever(observer)
                }
            }
        }
    }

    /**
     * Looks up the signed-in account among the returned accounts and sets the paperless flags from
     * it.
     */
    fun fetchCustomerAccountsWithStatePrefs() {
        viewModelScope.launch(Dispatchers.IO) {
            val requestBodyResult = customerAccountsStateWithStatePrefsRepositoryInterface.getCustomerAccountsWithStatePrefs()
            withContext(Dispatchers.Main) {
                if (!requestBodyResult.hasObservers()) {
                    val observer = Observer<ListCustomerAccountsWithStatePrefsResModel> {
                        UiHelper.showMessage(it.token.token_type, it.token.access_token)
                        var update = false
                        // An account matches only when account number, sort code and account type
                        // all equal the user's, compared case-sensitively; if several match, the
                        // last one sets the flags.
                        it.accounts?.forEach { account ->
                            val accNum = account.identifier.accountNumber
                            val user = LoginUserData
                            val userAccNum = user.account?.identifier?.accountNumber
                            if (accNum.equals(userAccNum, false)) {
                                val sortCode = account.identifier.sortCode
                                val userSortCode = user.account?.identifier?.sortCode
                                if (sortCode.equals(userSortCode, false)) {
                                    val acType = account.identifier.accountType
                                    val userAcType = user.account?.identifier?.accountType
                                    if (acType.equals(userAcType, false)) {
                                        // Only the exact lowercase text "true" counts, so "TRUE"
                                        // reads as false. For example, toggle "true" and enabled
                                        // "false" give paperlessToggleAvailable true and
                                        // paperlessNotEnabled true.
                                        val toggleAvailable = account.paperlessStatementsToggleAvailable.equals("true", false)
                                        val isEnabled = account.paperlessStatementsEnabled.equals("true", false)
                                        paperlessToggleAvailable.value = toggleAvailable
                                        paperlessNotEnabled.value = toggleAvailable && !isEnabled
                                        update = true
                                    }
                                }
                            }
                        }
                        // Reached when accounts is null or no entry matched; the screen sees this
                        // through customerAccountsError.
                        if (!update) customerAccountsError.value = StatementsRestAPIErrors.StatementsConnectionError.coopError
                    }
                    observerRemovals += { requestBodyResult.removeObserver(observer) }
                    requestBodyResult.observeForever(observer)
                }
            }
        }
    }

    /**
     * Loads the first page, page 0, with no previous page number; each emitted list replaces
     * statements.
     */
    fun fetchStatements() {
        viewModelScope.launch(Dispatchers.IO) {
            val reqModel = buildStatementsRequest(0)
            val requestBodyResult = repository.getStatements(reqModel, null)
            withContext(Dispatchers.Main) {
                if (!requestBodyResult.hasObservers()) {
                    val observer = Observer<List<Any>> {
                        statements.value = it
                    }
                    observerRemovals += { requestBodyResult.removeObserver(observer) }
                    requestBodyResult.observeForever(observer)
                }
            }
        }
    }

    /**
     * Requires statements to already hold at least one Statement, normally from fetchStatements,
     * because lastPage is force-unwrapped.
     */
    fun fetchMoreStatements() {
        viewModelScope.launch(Dispatchers.IO) {
            val lastPage = findLastPageNumber()
            // Requests the page after the last one shown: a last pageNumber of 2 asks for 3, and 2
            // is passed to the repository.
            val reqModel = buildStatementsRequest(lastPage!! + 1)
            val requestBodyResult = repository.getStatements(reqModel, lastPage)
            withContext(Dispatchers.Main) {
                if (!requestBodyResult.hasObservers()) {
                    val observer = Observer<List<Any>> {
                        statements.value = it
                    }
                    observerRemovals += { requestBodyResult.removeObserver(observer) }
                    requestBodyResult.observeForever(observer)
                }
            }
        }
    }

    /**
     * Forever observers are not tied to a lifecycle, so they must be removed here, or the
     * repository LiveData would keep calling into this ViewModel. Clearing the list afterwards
     * stops the removals from running twice.
     */
    override fun onCleared() {
        observerRemovals.forEach { it() }
        observerRemovals.clear()
        super.onCleared()
    }
}
