package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.accountbalance.AccountBalanceRepository
import app.transactiondetail.TransactionFilter
import app.transactions.SearchDomesticTransactionsRepository
import app.transactions.model.TransactionListItem
import app.transactions.model.TransactionListItem.CreditCardTransactionItem
import app.transactions.model.TransactionListItem.DomesticTransactionItem
import app.transactions.model.TransactionListItem.PendingTransactionItem
import app.transactions.model.TransactionListItem.TransactionDate
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsWithSearchViewModel
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import com.meldenia.cooprest.models.response.Account
import app.creditcard.data.CreditCardTransactionsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The account screen by date: the account screen's view model (balances, pages of transactions, actions, texts)
 * under the names this screen reads, with the transaction-type and date-range filters its search offers on top.
 */
class AccountDetailsTypeDateViewModel(
    private val context: Context,
    account: Account?,
    recentOnly: Boolean,
    transactionsRepository: SearchDomesticTransactionsRepository,
    accountBalanceRepository: AccountBalanceRepository,
    repositoryCreditCardTransactions: CreditCardTransactionsRepository
) : AccountDetailsWithSearchViewModel(
    context, account, recentOnly, transactionsRepository, accountBalanceRepository, repositoryCreditCardTransactions
) {
    /** A date range label, and whether it is the untouched default (no range chosen). */
    class DateLabel(val text: String, val isDefault: Boolean)

    private val startDate = MutableLiveData<LocalDate?>()
    private val endDate = MutableLiveData<LocalDate?>()
    private var typeFilter = TransactionFilter.ALL
    private var typeIndex = 0
    private val selectedType = MutableStateFlow(translate(TransactionFilter.ALL.textKey, context))
    private val searchQuery = MutableLiveData<String>()
    private val displayedItems = mutableListOf<TransactionListItem>()
    private var listState: Parcelable? = null
    private var filteredTotal: BigDecimal? = null
    var refreshedBalance: BigDecimal? = null
        private set
    private val dateFilterTitle = translate("i18n.common.transaction_details.transaction_date_filter.title", context)
    private val dateFormat = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK)

    // The account screen's members as this screen reads them.
    fun transactions() = transactionsList
    fun isEndOfList() = hasNext
    val isEndReached get() = hasNext
    fun canLoadMore() = hasNext
    fun loadNextPage() = loadTransactions()
    fun selectedAccount() = account
    fun accountDetailItems() = actionItems
    fun transactionGroups() = actions
    fun balanceDetails() = balanceDetails
    fun balanceDetailsResource() = balanceDetailsLiveData
    fun refreshEvent() = getSearchValueLiveData()
    fun transactionItems() = recentTransactions
    fun errorEvent() = errors
    fun nonRecoverableErrorMessage() = logoutTitle
    fun nonRecoverableErrorCode() = loggedOutInfo
    fun recoverableErrorMessage() = noInternetTitle
    fun recoverableErrorCode() = noInternetDescription
    fun handleRecoverableError() = resetErrorState()
    fun isTransactionsLoadStarted() = searchActive
    fun setTransactionsLoadStarted(started: Boolean) { searchActive = started }
    fun useAlternateBackground() = recentOnly
    fun setSummaryExpanded(expanded: Boolean) = updateLoading(expanded)
    fun isBalanceDetailsEnabled() = isCreditInterestTable()
    fun shouldRefreshBalanceDetails() = hasNoBalanceDetails()
    fun loadBalanceDetails() = loadAccountBalanceDetails()
    fun onAccountInfoClicked() = openAccountWebView()
    fun cancelText() = cancelText
    fun cancelContentDescription() = cancelSearchAccessibilityText
    val searchTitle get() = cancelText
    val searchDescription get() = cancelSearchAccessibilityText
    fun searchResultsText() = transactionCountText
    fun getTotalText() = transactionCountText
    fun noSearchResultsText() = resultsCountText
    fun getEmptyMessage() = resultsCountText
    private val searchResults = mutableListOf<TransactionListItem>()
    fun searchResults() = searchResults
    fun getDisplayedItems() = displayedItems
    val subtitleDescription get() = sortCodeAccountNumberDescription
    val accountNumberDescription get() = mortgageAccountNumberDescription
    val maskedAccountDescription get() = cardNumberDescription
    fun searchQuery() = searchQuery
    fun saveListState(state: Parcelable?) { listState = state }
    fun savedListState() = listState

    /** The search box in the account header leads to the type and date filters, which the search-filter toggle offers. */
    fun isSummaryExpanded() = FeatureToggleEnum.SEARCH_BY_TYPE.isEnabled(context)

    /** Opening search starts with no query. */
    fun onSearchOpened() { searchQuery.value = "" }

    val searchHint: String = translate("i18n.common.dashboard.accounts.search.search_your_transactions_placeholder.text", context)
    fun searchHint() = searchHint

    /** The result label shows once something is searched for or filtered. */
    fun shouldShowSearchResultLabel(query: String) =
        query.isNotEmpty() || typeFilter != TransactionFilter.ALL || startDate.value != null || endDate.value != null

    // The transaction type filter.
    fun defaultTransactionTypeLabel(): String = translate(TransactionFilter.ALL.textKey, context)
    fun transactionTypeLabel(label: String?) = label ?: defaultTransactionTypeLabel()
    fun transactionTypeContentDescription() = selectedType.value
    fun selectedTransactionTypeContentDescription() = selectedType.value
    fun selectedTransactionType() = selectedType
    fun selectedTransactionTypeIndex() = typeIndex

    /** [key] is one of TransactionFilter's text keys, [index] its row in the type list. */
    fun selectTransactionType(key: String, index: Int) {
        typeFilter = TransactionFilter.entries.firstOrNull { it.textKey == key } ?: TransactionFilter.ALL
        typeIndex = index
        selectedType.value = translate(typeFilter.textKey, context)
    }

    fun resetTransactionTypeFilter() = selectTransactionType(TransactionFilter.ALL.textKey, 0)

    // The date range filter.
    fun startDate() = startDate
    fun endDate() = endDate
    fun dateFilterLabel() = dateFilterTitle
    fun dateFilterContentDescription() = dateFilterTitle
    fun getDateLabelFormat() = "$dateFilterTitle %s"

    /** The range's label, and whether a range is chosen. */
    fun dateFilterState(): Pair<String, Boolean> {
        val from = startDate.value
        val to = endDate.value
        if (from == null && to == null) return Pair(dateFilterTitle, false)
        return Pair("${from?.format(dateFormat).orEmpty()} - ${to?.format(dateFormat).orEmpty()}", true)
    }

    /** Keeps the chosen range (both null clears it) and gives its label. */
    fun formatDateRange(from: LocalDate?, to: LocalDate?): DateLabel {
        startDate.value = from
        endDate.value = to
        val state = dateFilterState()
        return DateLabel(state.first, !state.second)
    }

    fun resetDateFilter() {
        formatDateRange(null, null)
    }

    /** The sum of the transactions the last search or filter kept, or null when nothing is searched or filtered. */
    fun emptyStateMessage() = filteredTotal
    val carriedForwardBalance get() = filteredTotal
    fun refreshBalance() { refreshedBalance = filteredTotal }

    /**
     * The account screen's search by [query], over the transactions of the chosen type within the chosen dates
     * (both ends included); a date header stays only above a transaction that is kept.
     */
    override fun filterTransactions(query: String, transactionList: List<TransactionListItem>): Pair<List<TransactionListItem>, Boolean> {
        val from = startDate.value
        val to = endDate.value
        val filtering = typeFilter != TransactionFilter.ALL || from != null || to != null
        val kept = mutableListOf<TransactionListItem>()
        var header: TransactionDate? = null
        for (item in transactionList) {
            val date = when (item) {
                is DomesticTransactionItem -> item.transaction.datePosted
                is PendingTransactionItem -> item.transaction.datePosted
                is CreditCardTransactionItem -> item.transaction.date
                is TransactionDate -> { header = item; null }
                else -> { kept.add(item); null }
            }?.let { toOffsetDate(it)?.toLocalDate() } ?: continue
            if ((from != null && date.isBefore(from)) || (to != null && date.isAfter(to)) || !isOfType(item)) continue
            header?.let { if (it.date.toLocalDate() == date && it !in kept) kept.add(it) }
            kept.add(item)
        }
        val result = super.filterTransactions(query, kept)
        val handlers = result.first.mapNotNull { handler(it) }
        filteredTotal = if (filtering || query.isNotBlank()) handlers.fold(BigDecimal.ZERO) { sum, it -> sum + amount(it) } else null
        return Pair(result.first, result.second && (!filtering || handlers.isNotEmpty()))
    }

    private fun handler(item: TransactionListItem) = when (item) {
        is DomesticTransactionItem -> AccountTransactionModelHandler(domesticModel = item.transaction)
        is PendingTransactionItem -> AccountTransactionModelHandler(domesticModel = item.transaction)
        is CreditCardTransactionItem -> AccountTransactionModelHandler(creditCardModel = item.transaction)
        else -> null
    }

    private fun amount(item: AccountTransactionModelHandler): BigDecimal =
        (if (item.isDebitTransaction()) item.amountOutForAccessibility() else item.amountInForAccessibility())
            ?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** Payments in and out go by direction, pending by state; the other types by the bank's type code or name. */
    private fun isOfType(item: TransactionListItem): Boolean {
        val transaction = handler(item) ?: return false
        val type = (item as? DomesticTransactionItem)?.transaction?.type ?: (item as? PendingTransactionItem)?.transaction?.type
        return when (typeFilter) {
            TransactionFilter.ALL -> true
            TransactionFilter.PAYMENTS_OUT -> transaction.isDebitTransaction()
            TransactionFilter.PAYMENTS_IN -> !transaction.isDebitTransaction()
            TransactionFilter.PENDING -> transaction.isPendingTransaction()
            else -> type?.code.equals(typeFilter.label, true) || type?.name?.contains(typeFilter.label, true) == true
        }
    }
}
