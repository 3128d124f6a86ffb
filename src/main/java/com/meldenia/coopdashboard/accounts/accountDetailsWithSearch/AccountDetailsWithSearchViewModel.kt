/*
 * Drives an account details screen that shows an action grid, paged transactions with search, and
 * balance details. At construction a background coroutine fills actionItems and
 * actionsMoreActionsPair from the product's feature rules and posts whether search is on.
 * loadTransactions then fetches either one credit card list or a page of domestic transactions.
 * Each page becomes display items and gets date headers. It is appended to transactionsList and
 * posted alone through recentTransactions, while raw items gather in domesticTransactions for
 * counts. Errors are posted only while the shared _displayError hold is clear, and posting sets it
 * for two seconds.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsWithSearch

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcomponents.move_money_matrix.MoveMoneyRules
import com.meldenia.cooprest.models.handlers.AccountResHandler
import com.meldenia.cooprest.models.request.AccountBalanceDetailsRequestModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.cooprest.models.response.AccountIdentifier
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus

import account.AccountField
import account.AccountRulesManager
import account.ProductFeature
import app.accountbalance.AccountBalanceRepository
import app.transactions.SearchDomesticTransactionsRepository
import app.creditcard.data.CreditCardTransactionsRepository
import app.format.DateFormatter
import app.format.toTitleCase
import app.common.listeners.AccountMenuItem
import app.common.listeners.CoopGridModel
import app.resources.Drawables
import decimal.getLanguage
import app.moreactions.MoreAction
import app.common.TokenManager
import app.transactions.model.TransactionListItem
import app.transactions.model.TransactionListItem.CreditCardTransactionItem
import app.transactions.model.TransactionListItem.Divider
import app.transactions.model.TransactionListItem.DomesticTransactionItem
import app.transactions.model.TransactionListItem.Loading
import app.transactions.model.TransactionListItem.Empty as NoTransactions
import app.transactions.model.TransactionListItem.PendingTransactionItem
import app.transactions.model.TransactionListItem.Retry
import app.transactions.model.TransactionListItem.TransactionDate
import ui2.DialogFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.NumberFormat
import java.util.Locale

/**
 * account may be null. In that case processPCM adds no actions and leaves actionsMoreActionsPair
 * unset, openAccountWebView does nothing, and request models are built from null identifier parts
 * or an empty AccountIdentifier. When recentOnly is true, loadTransactions posts only the Loading
 * placeholder and fetches nothing.
 */
open class AccountDetailsWithSearchViewModel(
    private val context: Context,
    val account: Account?,
    val recentOnly: Boolean,
    private val transactionsRepository: SearchDomesticTransactionsRepository,
    private val accountBalanceRepository: AccountBalanceRepository,
    private val repositoryCreditCardTransactions: CreditCardTransactionsRepository
) : ConsentRedirectionViewModel(), DialogFactory, DateFormatter {

    /**
     * Set from each account transactions response that carries hasNext; a response without it
     * keeps the previous value, and credit card loads never change it.
     */
    var hasNext: Boolean = false

    var balanceDetails: AccountBalanceDetailsResponseModel? = null

    /**
     * Assigned as the last step of processPCM's background coroutine, so reading it directly or
     * through actions before that finishes, or when account is null, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionsMoreActionsPair: Pair<List<MoreAction>, List<MoreAction>>

    /**
     * A Kotlin property named isSearchAndFilter gets a JVM getter called isSearchAndFilter(),
     * which would clash with the function of that name below; the JvmName gives the getter a
     * different name.
     */
    @get:JvmName("searchAndFilter") var isSearchAndFilter = false

    /**
     * Hold flag checked by the error paths before posting; it stays true for two seconds after
     * updateDisplayError or until resetErrorState, so a burst of failures posts one error.
     */
    private var _displayError = false

    var searchActive = false

    private val _balanceDetails = MutableLiveData<CoopResource<AccountBalanceDetailsResponseModel>>()
    val balanceDetailsLiveData: LiveData<CoopResource<AccountBalanceDetailsResponseModel>> = _balanceDetails

    /**
     * Carries only the latest page (headers included), not the cumulative list kept in
     * transactionsList.
     */
    private val _transactions = MutableLiveData<List<TransactionListItem>>()
    val recentTransactions: LiveData<List<TransactionListItem>> = _transactions

    /** Whether the screen shows its loading state. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Stays true until the first successful account transactions response; while true, any error
     * is posted, and afterwards responses with code 500 are not.
     */
    var isFirstLoad = true

    /**
     * These texts are resolved once at construction, using the context passed in.
     */
    val cancelText = translate("i18n.common.cancel", context)
    val cancelSearchAccessibilityText = translate("i18n.common.dashboard.accounts.search.cancel_search.accessibility", context)
    val statementsTitle = translate("i18n.common.statements.statement_list.navigation_title", context)
    val overdraftText = translate("i18n.common.dashboard.account_view.overdraft", context)
    /**
     * Each of these three builds its own AccountResHandler from account, which may be null.
     */
    val accountAccessibilityText = AccountResHandler(account).getAccountAccessibilityText()
    val creditCardAccessibilityText = AccountResHandler(account).getCreditCardAccessibilityText()
    val mortgageAccessibilityText = AccountResHandler(account).getMortgageAccountAccessibilityText()
    val accountInformationTitle = translate("i18n.common.account_information.account_information_title", context)
    private val currentAccountUrl = translate("i18n.common.web_view_url.current_account", context)
    private val mortgageUrl = translate("i18n.common.web_view_url.mortgage", context)
    private val creditCardUrl = translate("i18n.common.web_view_url.credit_card", context)
    private val loanUrl = translate("i18n.common.web_view_url.loan", context)
    private val savingsUrl = translate("i18n.common.web_view_url.savings", context)
    private val fixedTermDepositsUrl = translate("i18n.common.web_view_url.fixed_term_deposits", context)
    val movingHouseText = translate("i18n.common.dashboard.account_view.moving_house", context)
    val remortgageText = translate("i18n.common.dashboard.account_view.remortgage", context)
    val borrowMoreText = translate("i18n.common.dashboard.account_view.borrow_more", context)
    var makePaymentText: String = translate("i18n.common.dashboard.account_view.make_a_payment", context)
        private set
    var creditLimitText: String = translate("i18n.common.dashboard.accounts.credit_card_account.credit_limit.text", context)
        private set
    var balanceTransferText: String = translate("i18n.common.dashboard.account_view.balance_transfer", context)
        private set
    var additionalCardholderText: String = translate("i18n.common.additional_cardholder", context)
        private set
    var noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)
        private set
    var noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)
        private set
    var loggedOutInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
        private set
    var logoutTitle: String = translate("i18n.common.logout.error.dialog.title", context)
        private set
    /**
     * Used as a String.format pattern with the formatted count as its only argument.
     */
    private var showingResultsText: String = translate("i18n.common.dashboard.accounts.search.showing_results_from_your_most_recent_transactions.text", context)
    private var noResultsText: String = translate("i18n.common.dashboard.accounts.search.no_results_found_from_transactions.text", context)

    /**
     * Filled from a Dispatchers.Default coroutine. INFORMATION always comes first, and the rest
     * follow in the fixed order of processPCM's feature checks.
     */
    val actionItems = mutableListOf<CoopGridModel>()
    private val productName = account?.product?.name?.let { toTitleCase(it) }
    /**
     * Grows across pages with date headers inserted; its last domestic or pending item supplies
     * the paging cursor in loadTransactions.
     */
    val transactionsList = mutableListOf<TransactionListItem>()
    /**
     * Raw items of every loaded page before headers are added, including the first page's Loading
     * placeholder and any credit card items; the count getters subtract one for that placeholder.
     */
    val domesticTransactions = mutableListOf<TransactionListItem>()
    val creditCardTransactions = mutableListOf<TransactionListItem>()

    /**
     * Set to isSearchAndFilter once processPCM has checked the feature; it stays unset when
     * account is null.
     */
    private val searchValueLiveData = MutableLiveData<Boolean>()

    // The members as the account screen reads them.
    fun isRecentOnly() = recentOnly
    fun isSearchActive() = searchActive
    fun isSearchAndFilter() = isSearchAndFilter
    fun hasNextPage() = hasNext
    val transactions get() = transactionsList
    val transactionsLiveData get() = recentTransactions
    val creditCardTransactionsList get() = creditCardTransactions
    val searchValueLiveDataInstance get() = getSearchValueLiveData()
    val actions get() = actionsMoreActionsPair
    val sortCodeAccountNumberDescription get() = accountAccessibilityText
    val mortgageAccountNumberDescription get() = mortgageAccessibilityText
    val cardNumberDescription get() = creditCardAccessibilityText

    /** Lifts the two-second hold of updateDisplayError, so the next error shows. */
    fun resetErrorState() {
        _displayError = false
    }

    /**
     * Starts the action setup as soon as the view model exists; because it runs on
     * Dispatchers.Default, actionItems and actions may be read before it finishes.
     */
    init {
        if (loadingLiveData.value == false) {
            loadingLiveData.value = true
        }
        processPCM()
    }

    /**
     * Uses postValue, so it can be called from any thread; with no argument it clears the loading
     * state.
     */
    fun updateLoading(isLoading: Boolean = false) {
        loadingLiveData.postValue(isLoading)
    }

    fun getSearchValueLiveData(): LiveData<Boolean> {
        return searchValueLiveData
    }

    /**
     * Counts all loaded domestic items, not search results. Example: 1,236 items including the
     * placeholder give 1,235, formatted with UK grouping as "1,235"; an empty list gives 0, not
     * -1.
     */
    val transactionCountText: String get() {
        // The count leaves out the account header item
        return String.format(
            showingResultsText,
            NumberFormat.getNumberInstance(Locale.UK).format((domesticTransactions.size - 1).coerceAtLeast(0))
        )
    }

    /**
     * Same count as transactionCountText, placed into the no-results pattern instead.
     */
    val resultsCountText: String get() {
        return String.format(
            noResultsText,
            NumberFormat.getNumberInstance(Locale.UK).format((domesticTransactions.size - 1).coerceAtLeast(0))
        )
    }

    /**
     * Keeps matching transactions together with the headers they sit under. Example with query
     * "shop" on [Divider, P1 "Shop A", date d1, D1 "Rent", D2 "shop B"]: P1 matches and brings the
     * Divider; D2 matches and brings d1. The result is [Divider, P1, d1, D2] with true.
     */
    open fun filterTransactions(query: String, transactionList: List<TransactionListItem>): Pair<List<TransactionListItem>, Boolean> {
        if (query.isBlank()) {
            return Pair(transactionList, true)
        }

        // Remember the latest date header and pending divider seen, so a later match can pull in
        // the one above it.
        var dateHeader: TransactionDate? = null
        var pendingHeader: Divider? = null
        val resultList = mutableListOf<TransactionListItem>()

        for (item in transactionList) {
            if (item is TransactionDate) {
                dateHeader = item
                continue
            }
            if (item is Divider) {
                pendingHeader = item
                continue
            }

            val isMatch = when (item) {
                is DomesticTransactionItem -> item.transaction.description?.contains(query, true) == true
                is PendingTransactionItem -> item.transaction.description?.contains(query, true) == true
                is CreditCardTransactionItem -> item.transaction.description?.contains(query, true) == true
                else -> false
            }
            // Only a pending match brings the divider, so a domestic match placed after the
            // pending block never adds it.
            val isPendingMatch = item is PendingTransactionItem &&
                item.transaction.description?.contains(query, true) == true

            if (isMatch) {
                val currentDateHeader = dateHeader
                // The contains check keeps each header to a single copy even when many matches
                // share it.
                if (currentDateHeader != null && !resultList.contains(currentDateHeader)) {
                    resultList.add(currentDateHeader)
                }
                val currentPendingHeader = pendingHeader
                if (currentPendingHeader != null && !resultList.contains(currentPendingHeader) && isPendingMatch) {
                    resultList.add(currentPendingHeader)
                }
                resultList.add(item)
            }
        }

        // The flag is false when nothing matched; Loading, Retry and NoTransactions items never
        // match and drop out.
        return Pair(resultList, resultList.isNotEmpty())
    }

    /**
     * Loads the whole credit card list in one request. With the default id of 0, it is treated as
     * a first load: Loading leads the list, and an empty result becomes NoTransactions.
     */
    private fun getCreditCardTransactions(transactionId: Long? = 0L) {
        val transactions: ArrayList<TransactionListItem> = arrayListOf()

        if (transactionId == 0L) transactions.add(0, Loading)

        val idModel = IDModel(type = account?.identifier?._type, rawIdValue = account?.identifier?.rawIdValue)

        viewModelScope.launch {
            try {
                // The repository call runs on Dispatchers.Default; the result is handled back on
                // viewModelScope's main dispatcher.
                val data = withContext(Dispatchers.Default) { repositoryCreditCardTransactions.dataSource.getCreditCardTransactions(idModel) }
                when (data.status) {
                    CoopResourceStatus.SUCCESS -> {
                        // Keep the refreshed token returned with the response
                        TokenManager.saveToken(data.data?.token?.token_type, data.data?.token?.access_token)
                        data.data?.let { response ->
                            if (response.transactions != null) {
                                // Sorted by date ascending, so the oldest transaction comes first.
                                val resource = response.transactions?.sortedBy { it.date }?.toMutableList()
                                if (resource != null) {
                                    if (resource.isEmpty() && transactionId == 0L) {
                                        transactions.add(NoTransactions)
                                    } else {
                                        transactions.addAll(resource.map { item ->
                                            CreditCardTransactionItem(item)
                                        })
                                        // On a first load this also copies the leading Loading
                                        // placeholder.
                                        domesticTransactions.addAll(transactions)
                                    }
                                }
                            }
                        }
                        // getTransactionsWithHeaders rewrites transactions in place, so the posted
                        // list carries the headers too.
                        transactionsList.addAll(getTransactionsWithHeaders(transactions))
                        _transactions.postValue(transactions)
                    }

                    // A first-load error replaces the list with Loading then Retry; otherwise
                    // Retry goes at the front. This path posts nothing to mutableErrors.
                    CoopResourceStatus.ERROR -> {
                        when (transactionId == 0L) {
                            true -> {
                                transactions.clear()
                                transactions.add(0, Loading)
                                transactions.add(1, Retry)
                                transactionsList.addAll(transactions)
                                _transactions.postValue(transactions)
                            }
                            else -> {
                                transactions.add(0, Retry)
                                transactionsList.addAll(transactions)
                                _transactions.postValue(transactions)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is only printed and nothing is posted, so the LiveData keeps its
                // previous list.
                e.printStackTrace()
            }
        }
    }

    /**
     * transactionId is the cursor from loadTransactions: 0 marks the first page, which gets the
     * Loading placeholder, NoTransactions on empty, and the divider.
     */
    private fun getAccountTransactions(transactionId: Long) {
        val transactions: ArrayList<TransactionListItem> = arrayListOf()

        if (transactionId == 0L) transactions.add(0, Loading)

        // Built from the domestic account identifier parts, all of which are null when account is
        // null.
        val idModel = IDModel(
            account?.accountID?._domestictype,
            account?.accountID?.sortCode,
            account?.accountID?.accountNumber,
            account?.accountID?.accountType
        )

        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.Default) { transactionsRepository.getAccountTransactions(idModel, transactionId) }
                when (data.status) {
                    CoopResourceStatus.SUCCESS -> {
                        // Cleared on the first success so later errors follow the stricter posting
                        // rule below.
                        isFirstLoad = false
                        // Keep the refreshed token returned with the response
                        TokenManager.saveToken(data.data?.token?.token_type, data.data?.token?.access_token)
                        data.data?.let { response ->
                            response.transactions?.let { resource ->
                                if (resource.isEmpty() && transactionId == 0L && !recentOnly) {
                                    transactions.add(NoTransactions)
                                } else {
                                    transactions.addAll(resource.map { item ->
                                        // Type code 39 named PENDING marks a pending transaction
                                        if (item.type?.code == "39" && item.type?.name.equals("PENDING", true)) {
                                            PendingTransactionItem(item)
                                        } else {
                                            DomesticTransactionItem(item)
                                        }
                                    })
                                    // Copied before the pending items are moved, so this list
                                    // keeps server order.
                                    domesticTransactions.addAll(transactions)
                                }
                                response.hasNext?.let { hasNext = it }
                                // Example on a first page: [Loading, D1, P1, D2] sorts stably to
                                // [P1, Loading, D1, D2], loses Loading to give [P1, D1, D2], and
                                // then gets Loading and Divider in front: [Loading, Divider, P1,
                                // D1, D2].
                                if (transactions.filterIsInstance<PendingTransactionItem>().isNotEmpty()) {
                                    // Pending transactions go first, below the header and a divider
                                    transactions.sortByDescending { it is PendingTransactionItem }
                                    transactions.remove(Loading)
                                    if (transactionId == 0L) {
                                        transactions.add(0, Loading)
                                        transactions.add(1, Divider)
                                    }
                                }
                            }
                        }
                        // Example: [Loading, Divider, P1, D1 day 1, D2 day 2] becomes [Loading,
                        // Divider, P1, header day 1, D1, header day 2, D2] when P1 has a posted
                        // date. The first item of a later page never gets a header, because it has
                        // no previous item.
                        transactionsList.addAll(getTransactionsWithHeaders(transactions))
                        _transactions.postValue(transactions)
                    }

                    CoopResourceStatus.ERROR -> {
                        // A first-page error resets both lists to Loading then Retry; a later-page
                        // error puts Retry in front of this page and appends it to
                        // transactionsList.
                        if (transactionId == 0L) {
                            transactions.clear()
                            transactionsList.clear()
                            transactions.add(0, Loading)
                            transactions.add(1, Retry)
                            transactionsList.addAll(transactions)
                            _transactions.postValue(transactions)
                        } else {
                            transactions.add(0, Retry)
                            transactionsList.addAll(transactions)
                            _transactions.postValue(transactions)
                        }
                        // Both branches need the hold flag clear; after the first success, a 500
                        // response is no longer posted.
                        if (isFirstLoad && !_displayError) {
                            updateDisplayError(data.error)
                        } else if (data.responseCode != 500 && !_displayError) {
                            updateDisplayError(data.error)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the LiveData, which only a successful balance load sets; errors never write to it.
     */
    fun hasNoBalanceDetails(): Boolean {
        return balanceDetailsLiveData.value == null
    }

    /**
     * True when at least one entry of LoginUserData.recentTransactions has a product category that
     * MoveMoneyRules allows bill payment from; a null or empty list gives false.
     */
    private fun hasPayableRecentTransactions(): Boolean {
        val accounts =
            LoginUserData.recentTransactions?.filter {
                MoveMoneyRules(context).canDoBillPaymentFrom(
                    it.account.product.productCat.toString()
                )
            }
        return !(accounts.isNullOrEmpty())
    }

    /**
     * Falls back to an empty AccountIdentifier when account is null, so the request is still sent.
     */
    fun loadAccountBalanceDetails() {
        val balancesRequestBody = AccountBalanceDetailsRequestModel(
            ClientContext(context.getLanguage()),
            account?.identifier ?: AccountIdentifier()
        )
        // The whole coroutine runs on Dispatchers.Default, so results go out through postValue.
        viewModelScope.launch(Dispatchers.Default) {
            // The repository result is cast without checking its type argument.
            @Suppress("UNCHECKED_CAST")
            val data = accountBalanceRepository.getAccountBalanceDetails(balancesRequestBody) as CoopResource<AccountBalanceDetailsResponseModel>
            when (data.status) {
                CoopResourceStatus.SUCCESS -> {
                    _balanceDetails.postValue(data)
                }
                // A failed balance load posts an error only while the hold flag is clear.
                CoopResourceStatus.ERROR -> if (!_displayError)
                    updateDisplayError(data.error)
            }
        }
    }

    fun isCreditInterestTable(): Boolean {
        // Gives false when account is null, because the let then yields null.
        return AccountField.CREDIT_INTEREST_TABLE == account?.let { AccountDetailsUtils.resolveAccountAction(context, it) }
    }

    /**
     * a is the previous item and b the current one. A header goes before b after Loading, between
     * two domestic or two credit card items with different dates, and between a pending and a
     * domestic item whenever both have dates. Other pairs, such as pending after pending or
     * anything after Divider, give false.
     */
    fun shouldInsertDateHeader(a: TransactionListItem?, b: TransactionListItem?): Boolean {
        if (b == null || a == null) return false

        if (a is DomesticTransactionItem && b is DomesticTransactionItem) {
            val dateA = a.transaction.datePosted?.let { toOffsetDate(it) }
            val dateB = b.transaction.datePosted?.let { toOffsetDate(it) }
            if (dateA != null && dateB != null && dateA != dateB) {
                return true
            }
        } else if (a is PendingTransactionItem && b is DomesticTransactionItem) {
            val dateA = a.transaction.datePosted?.let { toOffsetDate(it) }
            val dateB = b.transaction.datePosted?.let { toOffsetDate(it) }
            if (dateA != null && dateB != null) {
                return true
            }
        } else if (a is CreditCardTransactionItem && b is CreditCardTransactionItem) {
            val dateA = a.transaction.date?.let { toOffsetDate(it) }
            val dateB = b.transaction.date?.let { toOffsetDate(it) }
            if (dateA != null && dateB != null && dateA != dateB) {
                return true
            }
        } else if (a is Loading) {
            return true
        }

        return false
    }

    /**
     * Pending items, dividers and other items give null, so getTransactionsWithHeaders adds no
     * header for them.
     */
    fun getDateHeader(a: TransactionListItem?): TransactionDate? {
        if (a == null) return null
        if (a is DomesticTransactionItem) {
            val date = a.transaction.datePosted?.let { toOffsetDate(it) } ?: return null
            return TransactionDate(date)
        } else if (a is CreditCardTransactionItem) {
            val date = a.transaction.date?.let { toOffsetDate(it) } ?: return null
            return TransactionDate(date)
        }
        return null
    }

    /**
     * Inserts headers by comparing each item with the one before it in this list only, then
     * replaces the list's contents and returns the same list.
     */
    private fun getTransactionsWithHeaders(list: MutableList<TransactionListItem>): List<TransactionListItem> {
        val acc: MutableList<TransactionListItem> = mutableListOf()
        var previous: TransactionListItem? = null
        for (item in list) {
            if (shouldInsertDateHeader(previous, item)) {
                val header = getDateHeader(item)
                if (header != null) acc.add(header)
            }
            acc.add(item)
            previous = item
        }
        list.clear()
        list.addAll(acc)
        return list
    }

    /**
     * Each check passes the product category text and product code to AccountRulesManager. The
     * order of the checks fixes the grid order, and the make-a-payment item also requires
     * hasPayableRecentTransactions.
     */
    private fun processPCM() {
        viewModelScope.launch(Dispatchers.Default) {
            account?.let { selectedAccount ->
                val rulesManager = AccountRulesManager(context)
                actionItems.add(CoopGridModel(accountInformationTitle, Drawables.ic_information, AccountMenuItem.INFORMATION))
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.STATEMENTS)) {
                    actionItems.add(CoopGridModel(statementsTitle, Drawables.ic_statements, AccountMenuItem.STATEMENTS))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.MOVING_HOUSE)) {
                    actionItems.add(CoopGridModel(movingHouseText, Drawables.ic_moving_house, AccountMenuItem.MOVING_HOUSE))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.REMORTGAGE)) {
                    actionItems.add(CoopGridModel(remortgageText, Drawables.ic_remortgage, AccountMenuItem.REMORTGAGE))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.BORROW_MORE)) {
                    actionItems.add(CoopGridModel(borrowMoreText, Drawables.ic_borrow_more, AccountMenuItem.BORROW_MORE))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.CHANGE_OVERDRAFT_LIMIT)) {
                    actionItems.add(CoopGridModel(overdraftText, Drawables.ic_overdraft, AccountMenuItem.OVERDRAFT))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.PAY_CREDIT_CARD) && hasPayableRecentTransactions()) {
                    actionItems.add(CoopGridModel(makePaymentText, Drawables.ic_make_a_payment, AccountMenuItem.MAKE_A_PAYMENT))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.CHANGE_CREDIT_CARD_LIMIT)) {
                    actionItems.add(CoopGridModel(creditLimitText, Drawables.ic_credit_limit, AccountMenuItem.CREDIT_LIMIT))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.BALANCE_TRANSFER)) {
                    actionItems.add(CoopGridModel(balanceTransferText, Drawables.ic_balance_transfer, AccountMenuItem.BALANCE_TRANSFER))
                }
                if (rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                        selectedAccount.product.productCode, ProductFeature.ADDITIONAL_CARD_HOLDER)) {
                    actionItems.add(CoopGridModel(additionalCardholderText, Drawables.ic_additional_cardholder,
                        AccountMenuItem.ADDITIONAL_CARDHOLDER))
                }
                // Written on the background thread, then set on the main thread through
                // updateSearchValue.
                isSearchAndFilter = rulesManager.isFeatureEnabled(selectedAccount.product.productCat.toString(),
                    selectedAccount.product.productCode, ProductFeature.SEARCH_AND_FILTER_TRANSACTION)
                updateSearchValue(isSearchAndFilter)
                actionsMoreActionsPair = splitActions(selectedAccount, rulesManager)
            }
        }
    }

    /**
     * Begins with ACCOUNT_INFORMATION, then adds every MoreAction whose feature is enabled, in
     * enum order. Example: [ACCOUNT_INFORMATION, A, B, C] has four entries, so MORE goes to index
     * 2, giving [ACCOUNT_INFORMATION, A, MORE, B, C].
     */
    private fun getActionsList(account: Account, rulesManager: AccountRulesManager): List<MoreAction> {
        return buildList {
            add(0, MoreAction.ACCOUNT_INFORMATION)
            val product = account.product
            for (action in MoreAction.values()) {
                val feature = action.feature
                if (feature != null && rulesManager.isFeatureEnabled(product.productCat.toString(), product.productCode, feature)) {
                    add(action)
                }
            }
            // With more than three actions, a "More" entry follows the first two
            if (size > 3) {
                add(2, MoreAction.MORE)
            }
        }
    }

    /**
     * Splits just after MORE. The example list gives ([ACCOUNT_INFORMATION, A, MORE], [B, C]);
     * with three or fewer actions there is no MORE, so everything goes first and the second list
     * is empty.
     */
    private fun splitActions(account: Account, rulesManager: AccountRulesManager): Pair<List<MoreAction>, List<MoreAction>> {
        val actions = getActionsList(account, rulesManager)
        var moreIndex = actions.indexOf(MoreAction.MORE)
        if (moreIndex != -1) {
            moreIndex++
            return Pair(actions.subList(0, moreIndex), actions.subList(moreIndex, actions.size))
        }
        return Pair(actions, emptyList())
    }

    /**
     * The caller checks the hold flag; this method always posts, and a null error becomes
     * CoopResourceError.GLOBAL_ERROR().
     */
    private fun updateDisplayError(error: CoopResourceError?) {
        // Suppress further error displays for two seconds
        _displayError = true
        // The release runs after 2000 ms on viewModelScope and is cancelled with it when the view
        // model is cleared.
        viewModelScope.launch {
            delay(2000L)
            this@AccountDetailsWithSearchViewModel._displayError = false
        }
        if (error != null) {
            mutableErrors.postValue(error)
            return
        }
        mutableErrors.postValue(CoopResourceError.GLOBAL_ERROR())
    }

    /**
     * viewModelScope runs on the main thread by default, so setting value directly works even when
     * the caller is processPCM's background coroutine.
     */
    private fun updateSearchValue(c: Boolean) {
        viewModelScope.launch {
            searchValueLiveData.value = c
        }
    }

    /**
     * Chooses the source: recentOnly shows only the placeholder, and credit card accounts load
     * their single list. Other accounts page on, using the id of the last domestic item, else the
     * last pending item, else 0 for the first page.
     */
    fun loadTransactions() {
        if (recentOnly) {
            loadEmptyTransactions()
            return
        }
        if (account != null && AccountDetailsUtils.isCreditCardPaymentDetails(context, account)) {
            getCreditCardTransactions()
            return
        }
        // Continue paging after the last loaded transaction
        getAccountTransactions(
            transactionsList.findLast { it is DomesticTransactionItem }?.let { it as DomesticTransactionItem }?.transaction?.transactionId
                ?: transactionsList.findLast { it is PendingTransactionItem }
                    ?.let { it as PendingTransactionItem }?.transaction?.transactionId
                ?: 0L
        )
    }

    /**
     * Each call appends another Loading placeholder to transactionsList and posts a list holding
     * only that placeholder.
     */
    private fun loadEmptyTransactions() {
        val items = mutableListOf<TransactionListItem>()
        items.add(0, Loading)
        transactionsList.addAll(items)
        _transactions.postValue(items)
    }

    /**
     * Maps the account type text to its URL; ISA and SavingsAccount share the savings URL, and any
     * other type or a null account opens nothing.
     */
    fun openAccountWebView() {
        account?._accountType?.let {
            when (it) {
                "CurrentAccount" -> openUrl(currentAccountUrl)
                "ISA" -> openUrl(savingsUrl)
                "CreditCardAccount" -> openUrl(creditCardUrl)
                "MortgageAccount" -> openUrl(mortgageUrl)
                "LoanAccount" -> openUrl(loanUrl)
                "SavingsAccount" -> openUrl(savingsUrl)
                "FixedTermDeposit" -> openUrl(fixedTermDepositsUrl)
            }
        }
    }

    /**
     * Opens nothing when the account has no product name; otherwise it passes the title-cased name
     * along with the URL.
     */
    private fun openUrl(url: String) {
        productName?.let { AccountDetailsUtils.openWebView(context, it, url) }
    }

}
