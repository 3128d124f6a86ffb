/*
 * Feeds a RecyclerView for one account screen: an account summary header, date headings, domestic,
 * pending and credit-card transaction rows, an error row, a no-transactions box, a search total
 * and a closing search footer. The adapter keeps a mutable list of TransactionListItem values.
 * getItemViewType maps each entry to a ViewType ordinal, onCreateViewHolder builds the matching
 * nested holder, and onBindViewHolder casts the entry and the holder and calls that holder's bind.
 * Footer state and the search total live in companion objects, so callers change them through the
 * adapter's setters or updateTransactions, which then notify RecyclerView so the next bind applies
 * them. User actions leave through AccountDetailsListener and MoreActionListener.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.common.AnalyticsUriBuilder
import app.common.TextUtils2
import app.common.UiHelper
import app.common.highlight
import app.common.listeners.AccountMenuItem
import app.common.listeners.CategorySelectionListener
import app.common.listeners.CoopGridModel
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.moreactions.MoreAction
import app.moreactions.MoreActionListener
import app.moreactions.MoreActionsAdapter
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.resources2.AccountReviewConstants
import app.resources2.AppColors
import app.resources2.DimensRes
import app.resources2.ViewIds
import app.transactions.model.TransactionListItem
import app.ui.binding2.CoopMainLayoutBinding
import app.ui.binding2.DualTextBinding
import app.ui.binding2.InfoBoxBinding
import app.ui.binding2.LoadingBinding
import app.ui.binding2.PhotoCardBinding
import app.ui.binding2.ProgressCardBinding
import app.ui.binding2.SingleTextBinding
import app.ui.binding2.TextOnlyBinding
import app.ui.extensions.disableInteraction
import app.ui.extensions.fadeOut
import app.ui.extensions.formatAmountText
import app.ui.extensions.hide
import app.ui.extensions.setVisibilityIf
import app.ui.extensions.show
import com.meldenia.coopcomponents.base.BottomNavActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.coopdashboard.accounts.ViewActions
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.AccountDetailsViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.CreditCardTransactionViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.DomesticTransactionViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.EmptyTransactionViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.ErrorViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.PendingHeaderViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.SearchFooterViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.TransactionDateViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsAdapter.AccountViewHolder.TransactionTotalViewHolder
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsUtils
import account.AccountField
import account.AccountRulesManager
import account.CreditCardWarning
import account.ProductType
import account.ViewMode
import decimal.getLocalizedText
import java.math.BigDecimal
import java.time.OffsetDateTime
import presets.TextStylePresets

/**
 * Holds the inputs for the summary header and a transaction list that updateTransactions replaces
 * wholesale. account, items, accountOptionsRedesign, showSearch, balanceDetails, pageName and
 * actionItemClickListener are only passed through to AccountDetailsViewHolder.bind. errorVisible
 * also decides whether the error row and the search footer show. While transactions is null the
 * adapter reports zero items, so nothing is created or bound until a list arrives.
 */
class AccountDetailsAdapter(
    private val context: Context,
    private val account: Account?,
    private val items: List<CoopGridModel>?,
    private val accountOptionsRedesign: Pair<List<MoreAction>, List<MoreAction>>,
    private val showSearch: Boolean,
    private val balanceDetails: AccountBalanceDetailsResponseModel?,
    private val listener: AccountDetailsListener,
    private val pageName: AnalyticsPageName?,
    private val errorVisible: Boolean,
    private var transactions: MutableList<TransactionListItem>? = null,
    private val actionItemClickListener: MoreActionListener
) : RecyclerView.Adapter<AccountDetailsAdapter.AccountViewHolder>() {

    /**
     * Looks up the view type again for this position, then casts both the list entry and the
     * holder to the pair that onCreateViewHolder made for that type. These casts hold only while
     * getItemViewType and onCreateViewHolder stay in step. The header learns that statements are
     * visible when the list holds a Divider anywhere, not just at this position.
     * TRANSACTION_PENDING_HEADER has no branch here, so that holder keeps its inflated content.
     */
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            ViewType.ACCOUNT_DETAILS.ordinal -> {
                // The header holder receives all of the adapter's header inputs on every bind and
                // keeps none of them between binds; its only field is the binding.
                val accountDetailsHolder = holder as AccountDetailsViewHolder
                accountDetailsHolder.bind(
                    context, account, items, accountOptionsRedesign, showSearch, balanceDetails, listener,
                    pageName,
                    transactions?.contains(TransactionListItem.Divider) == true,
                    errorVisible, actionItemClickListener
                )
            }

            // Date headings get only the entry's date. Turning it into today, yesterday or another
            // heading text happens in TransactionDateViewHolder.
            ViewType.TRANSACTION_DATE.ordinal -> {
                val transactionListItem = transactions?.get(position)
                val transactionDate = transactionListItem as TransactionListItem.TransactionDate
                val transactionDateHolder = holder as TransactionDateViewHolder
                transactionDateHolder.bind(context, transactionDate.date)
            }

            // Each bind wraps the domestic transaction in a fresh AccountTransactionModelHandler
            // as domesticModel. The credit-card branch below fills creditCardModel instead.
            ViewType.TRANSACTION_DOMESTIC.ordinal -> {
                val domesticTransaction = transactions?.get(position) as TransactionListItem.DomesticTransactionItem
                val domesticTransactionHolder = holder as DomesticTransactionViewHolder
                domesticTransactionHolder.bind(
                    AccountTransactionModelHandler(domesticModel = domesticTransaction.transaction),
                    context, listener
                )
            }

            // Pending entries reuse the domestic holder and pass their transaction as the domestic
            // model. The holder itself checks isPendingTransaction to restyle the row.
            ViewType.TRANSACTION_PENDING.ordinal -> {
                val pendingTransaction = transactions?.get(position) as TransactionListItem.PendingTransactionItem
                val pendingTransactionHolder = holder as DomesticTransactionViewHolder
                pendingTransactionHolder.bind(
                    AccountTransactionModelHandler(domesticModel = pendingTransaction.transaction),
                    context, listener
                )
            }

            ViewType.TRANSACTION_CREDIT_CARD.ordinal -> {
                val creditCardTransaction =
                    transactions?.get(position) as TransactionListItem.CreditCardTransactionItem
                val creditCardTransactionHolder = holder as CreditCardTransactionViewHolder
                creditCardTransactionHolder.bind(
                    AccountTransactionModelHandler(creditCardModel = creditCardTransaction.transaction),
                    context, listener
                )
            }

            // Error, empty, footer and total rows read nothing from their list entry. They take
            // their content from the adapter's fields or from companion state.
            ViewType.TRANSACTION_ERROR.ordinal -> {
                val errorViewHolder = holder as ErrorViewHolder
                errorViewHolder.bind(context, listener, errorVisible)
            }

            ViewType.TRANSACTION_EMPTY.ordinal -> {
                val emptyTransactionHolder = holder as EmptyTransactionViewHolder
                emptyTransactionHolder.bind(context)
            }

            // itemCount goes in where the footer expects a position. The footer uses it to show
            // its no-new-results title only when the list has more than one entry.
            ViewType.TRANSACTION_FOOTER.ordinal -> {
                val searchFooterViewHolder = holder as SearchFooterViewHolder
                searchFooterViewHolder.bind(context, listener, itemCount, errorVisible)
            }

            // The total shown comes from TransactionTotalViewHolder.total, which
            // updateTransactions sets, not from the Footer entry at this position.
            ViewType.TRANSACTION_TOTAL.ordinal -> {
                val transactionTotalViewHolder = holder as TransactionTotalViewHolder
                transactionTotalViewHolder.bind(context)
            }
        }
    }

    /**
     * Builds one holder per view type. TRANSACTION_DOMESTIC and TRANSACTION_PENDING both create
     * DomesticTransactionViewHolder, but RecyclerView recycles separate view types in separate
     * pools, so a holder styled for a pending row is reused only for pending rows. The else branch
     * covers TRANSACTION_CREDIT_CARD and any type number not listed above.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        when (viewType) {
            ViewType.ACCOUNT_DETAILS.ordinal ->
                AccountDetailsViewHolder.create(parent)

            ViewType.TRANSACTION_DATE.ordinal ->
                TransactionDateViewHolder.create(parent)

            ViewType.TRANSACTION_DOMESTIC.ordinal ->
                DomesticTransactionViewHolder.create(parent)

            ViewType.TRANSACTION_ERROR.ordinal ->
                ErrorViewHolder.create(parent)

            ViewType.TRANSACTION_EMPTY.ordinal ->
                EmptyTransactionViewHolder.create(parent)

            ViewType.TRANSACTION_PENDING_HEADER.ordinal ->
                PendingHeaderViewHolder.create(parent)

            ViewType.TRANSACTION_PENDING.ordinal ->
                DomesticTransactionViewHolder.create(parent)

            ViewType.TRANSACTION_FOOTER.ordinal ->
                SearchFooterViewHolder.create(parent)

            ViewType.TRANSACTION_TOTAL.ordinal ->
                TransactionTotalViewHolder.create(parent)

            else ->
                CreditCardTransactionViewHolder.create(parent)
        }

    /**
     * show drives only the retry link. It sets retry to show and clears next page and
     * no-new-results, leaving the loading and no-transactions flags as they were. In bind the
     * retry link still stays hidden while showingLoading is true, which the footer's own click
     * handlers set. notifyItemChanged on the last position rebinds the footer, because
     * getItemViewType always treats the last position as the footer.
     */
    fun setNextPageLoading(show: Boolean) {
        SearchFooterViewHolder.setShowingNextPage(false)
        SearchFooterViewHolder.setShowingRetry(show)
        SearchFooterViewHolder.setShowingNextPage(false)
        SearchFooterViewHolder.setShowingNoNewResults(false)
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Sets the end-of-list state after a page load, with no-transactions always the opposite of
     * showLoading. For example, setFooterState(true, false) leaves next page off and turns
     * no-new-results and no-transactions on. bind then shows only the no-more-transactions
     * subtitle, because that block runs last and hides the title and hint. setFooterState(false,
     * true) shows the next-page caption and no subtitle.
     */
    fun setFooterState(showNoMoreTransactions: Boolean, showLoading: Boolean) {
        SearchFooterViewHolder.setShowingRetry(false)
        SearchFooterViewHolder.setShowingNoNewResults(showNoMoreTransactions)
        SearchFooterViewHolder.setShowingNextPage(showLoading)
        SearchFooterViewHolder.setShowingNoTransactions(!showLoading)
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Only this setter and the footer's click handlers change showingLoading. After a next-page or
     * retry tap, the spinner stays up and the retry link stays hidden until
     * setSearchLoading(false) is called.
     */
    fun setSearchLoading(show: Boolean) {
        SearchFooterViewHolder.setShowingLoading(show)
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Replaces the list and appends trailing entries. A Footer entry, shown as the search total,
     * is added only when total is non-null, the list is non-empty and SEARCH_BY_TYPE is enabled.
     * An Empty entry is always added last, so the last position is the search footer. For example,
     * [Loading, Date, Domestic] with a total of 12.50 becomes five entries, with the total at
     * position 3 and the footer at 4; without a total it becomes four entries. When no Footer is
     * added, TransactionTotalViewHolder.total keeps its earlier value.
     */
    fun updateTransactions(
        transactionList: List<TransactionListItem>, fetched: Boolean,
        failed: Boolean = false, isNoTransaction: Boolean = false, total: BigDecimal? = null
    ) {
        // toMutableList makes a new list. Later changes to the caller's list do not reach the
        // adapter, and the appends below do not reach the caller.
        transactions = transactionList.toMutableList()
        total?.let {
            if (transactionList.isNotEmpty() && FeatureToggleEnum.SEARCH_BY_TYPE.isEnabled(context)) {
                transactions?.add(TransactionListItem.Footer)
                TransactionTotalViewHolder.total = it
            }
        }
        transactions?.add(TransactionListItem.Empty)
        // fetched, failed and isNoTransaction become the next-page, no-transactions and
        // no-new-results flags, and retry is cleared. The loading flag is left unchanged.
        // notifyDataSetChanged then rebinds every row, which is when these flags take effect.
        with(SearchFooterViewHolder) {
            setShowingNextPage(fetched)
            setShowingNoTransactions(failed)
            setShowingRetry(false)
            setShowingNoNewResults(isNoTransaction)
        }
        notifyDataSetChanged()
    }

    /**
     * Counts the appended Footer and Empty entries too. An input list of n entries given to
     * updateTransactions yields n + 1 or n + 2 items.
     */
    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    /**
     * The position check runs first, so the last entry is always the footer whatever it holds.
     * That is why the Empty entry appended by updateTransactions shows as the footer; an Empty
     * anywhere else also maps to the footer type. Several mappings cross names: Loading is the
     * account header, Divider the no-transactions box, Header the pending heading and Footer the
     * search total. Anything else falls to RecyclerView's default of 0, which is ACCOUNT_DETAILS's
     * ordinal.
     */
    override fun getItemViewType(position: Int) = when {
        position == (itemCount - 1) ->
            ViewType.TRANSACTION_FOOTER.ordinal

        transactions?.get(position) is TransactionListItem.Loading ->
            ViewType.ACCOUNT_DETAILS.ordinal

        transactions?.get(position) is TransactionListItem.TransactionDate ->
            ViewType.TRANSACTION_DATE.ordinal

        transactions?.get(position) is TransactionListItem.DomesticTransactionItem ->
            ViewType.TRANSACTION_DOMESTIC.ordinal

        transactions?.get(position) is TransactionListItem.CreditCardTransactionItem ->
            ViewType.TRANSACTION_CREDIT_CARD.ordinal

        transactions?.get(position) is TransactionListItem.Retry ->
            ViewType.TRANSACTION_ERROR.ordinal

        transactions?.get(position) is TransactionListItem.Divider ->
            ViewType.TRANSACTION_EMPTY.ordinal

        transactions?.get(position) is TransactionListItem.Header ->
            ViewType.TRANSACTION_PENDING_HEADER.ordinal

        transactions?.get(position) is TransactionListItem.PendingTransactionItem ->
            ViewType.TRANSACTION_PENDING.ordinal

        transactions?.get(position) is TransactionListItem.Empty ->
            ViewType.TRANSACTION_FOOTER.ordinal

        transactions?.get(position) is TransactionListItem.Footer ->
            ViewType.TRANSACTION_TOTAL.ordinal

        else -> super.getItemViewType(position)
    }

    /**
     * View type numbers are these ordinals, used on both sides, in getItemViewType and in
     * onCreateViewHolder. ACCOUNT_DETAILS must stay first while getItemViewType's fallback returns
     * RecyclerView's default of 0. Otherwise reordering would send unmatched entries to a
     * different holder.
     */
    private enum class ViewType {
        ACCOUNT_DETAILS,
        TRANSACTION_DATE,
        TRANSACTION_DOMESTIC,
        TRANSACTION_CREDIT_CARD,
        TRANSACTION_ERROR,
        TRANSACTION_EMPTY,
        TRANSACTION_PENDING_HEADER,
        TRANSACTION_PENDING,
        TRANSACTION_FOOTER,
        TRANSACTION_TOTAL
    }

    /**
     * Sealed base for every row holder, so the adapter's single holder type covers all nine
     * holders defined here. Each subclass builds itself with a companion create(parent), which
     * inflates its binding with parent as the layout parent but without attaching it.
     */
    sealed class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Header row: the search field, the action area (either the grid or the redesigned
         * two-column actions) and a set of labelled balance rows whose content depends on the
         * product category. It implements CurrencyFormatter, which gives formatCurrency the
         * receiver it needs inside bind.
         */
        class AccountDetailsViewHolder(private val binding: CoopMainLayoutBinding) :
            AccountViewHolder(binding.root), DateFormatter2, ViewActions, CurrencyFormatter {

            fun bind(
                context: Context,
                account: Account?,
                items: List<CoopGridModel>?,
                optionsRedesign: Pair<List<MoreAction>, List<MoreAction>>,
                showSearch: Boolean,
                model: AccountBalanceDetailsResponseModel?,
                listener: AccountDetailsListener,
                pageName: AnalyticsPageName?,
                statementsVisible: Boolean,
                errorVisible: Boolean,
                actionItemClickListener: MoreActionListener
            ) {
                // The search field's container shows only when search is on, the list holds no
                // Divider and no error is shown. For example, showSearch true with no Divider and
                // errorVisible false gives VISIBLE. Any one of a Divider, showSearch false or
                // errorVisible true gives GONE.
                if (statementsVisible || !showSearch || errorVisible) {
                    binding.footerLayout.setVisibility(View.GONE)
                } else {
                    binding.footerLayout.setVisibility(View.VISIBLE)
                }

                // Tapping the search field goes through onSearchClick, which fades the details row
                // and hands the whole header view to the listener.
                binding.footerText.setOnClickListener {
                    onSearchClick(binding, listener, this, it)
                }
                binding.footerText.contentDescription = context.getLocalizedText("i18n.common.dashboard.accounts.search.search_and_enter_a_transaction_name.accessibility")
                binding.footerText.hint = context.getLocalizedText("i18n.common.dashboard.accounts.search.search_your_transactions_placeholder.text")

                // Every row label is set up front, whichever rows this product ends up showing.
                binding.fourthItemBinding.labelView.text =
                        context.getLocalizedText("i18n.common.dashboard.accounts.current_account.current_balance.text")
                binding.twelfthItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.account_view.pending_transactions")
                binding.tenthItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.current_account.overdraft_limit.text")
                binding.sixthItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.account_view.last_statement_date")
                binding.secondItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.credit_interest_rate")
                binding.eighthItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.original_loan_amount.text")
                binding.ninthItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.original_mortgage_amount.text")
                binding.topItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.available_to_spend.text")
                binding.thirdItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.credit_limit.text")
                binding.eleventhItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.payment_due_date.text")
                binding.seventhItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.minimum_payment_amount.text")
                binding.fifthItemBinding.labelView.text =
                    context.getLocalizedText("i18n.common.dashboard.account_view.full_repayment_amount")

                // Looked up once and reused by the branches below. The fourth row label and the
                // large balance caption switch between the first two texts, and unavailable is
                // shown for any value that fails its blank check.
                val currentBalance = context.getLocalizedText("i18n.common.dashboard.accounts.current_account.current_balance.text")
                val availableBalance = context.getLocalizedText("i18n.common.dashboard.accounts.current_account.available_balance.text")
                val unavailable = context.getLocalizedText("i18n.common.unavailable")

                // With the redesign toggle on, the grid is hidden and each bind builds a fresh
                // MoreActionsAdapter from the two option lists, sending its taps to
                // actionItemClickListener. Otherwise the grid is filled from items, or from an
                // empty list when items is null.
                if (FeatureToggleEnum.ACCOUNT_DASHBOARD_REDESIGN.isEnabled(context)) {
                    binding.gridView.hide()
                    val leftOptions = optionsRedesign.first
                    val rightOptions = optionsRedesign.second
                    val dualActionsAdapter = MoreActionsAdapter(
                        leftOptions,
                        rightOptions,
                        actionItemClickListener
                    )
                    binding.recyclerView.adapter = dualActionsAdapter

                    binding.actionsComponent.show()
                } else {
                    binding.gridView.showServices(
                        items ?: arrayListOf(),
                        object : CategorySelectionListener {
                            // Clears the bottom-nav navigating-away flag, then reports the tap
                            // with the item's label, grid position and item count when items
                            // exist. Then it runs the action for that item; items not listed below
                            // get only the report.
                            override fun onCategorySelected(selectedItem: AccountMenuItem, position: Int) {
                                BottomNavActivity.setNavigatingAway(false)

                                // items is captured from bind's argument, so the size reported is
                                // that of the list this grid was filled with.
                                if (items != null) {
                                    listener.onItemClick(
                                        selectedItem.label, position,
                                        items.size
                                    )
                                }

                                when (selectedItem) {
                                    AccountMenuItem.STATEMENTS -> {
                                        // PaymentsRestrictionState.isVisible acts as a guard. It
                                        // is set true before the statements screen launches, so
                                        // further taps do nothing while it stays true. Nothing in
                                        // this adapter sets it back.
                                        if (!PaymentsRestrictionState.isVisible) {
                                            PaymentsRestrictionState.isVisible = true
                                            // The statements activity is named by a string, so the
                                            // compiler does not check that the class exists. The
                                            // current page name goes along as previousPageName.
                                            val statementsIntent = Intent().apply {
                                                putExtra("previousPageName", pageName)
                                                setClassName(
                                                    context,
                                                    "com.meldenia.statements.StatementsActivity"
                                                )
                                            }
                                            context.startActivity(statementsIntent)
                                        }
                                    }

                                    AccountMenuItem.MAKE_A_PAYMENT -> {
                                        // Builds the payment destination from the page name. It
                                        // navigates with the controller that owns this header's
                                        // view, using the options TextStylePresets.buildWide
                                        // returns.
                                        val uri = AnalyticsUriBuilder.paymentUri(pageName)
                                        Navigation.findNavController(itemView).navigate(uri, TextStylePresets.buildWide())
                                    }

                                    AccountMenuItem.INFORMATION -> {
                                        listener.onInformationClick()
                                    }

                                    // Each web-view item looks up both the page title and the URL
                                    // by localization key. Changing a destination means changing
                                    // the localized value, not this code.
                                    AccountMenuItem.CREDIT_LIMIT -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.credit_limit.text"),
                                            context.getLocalizedText("i18n.common.web_view_url.credit_limit")
                                        )
                                    }

                                    AccountMenuItem.ADDITIONAL_CARDHOLDER -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.additional_cardholder"),
                                            context.getLocalizedText("i18n.common.web_view_url.additional_card_holder")
                                        )
                                    }
                                    AccountMenuItem.BALANCE_TRANSFER -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.account_view.balance_transfer"),
                                            context.getLocalizedText("i18n.common.web_view_url.balance_transfer")
                                        )
                                    }

                                    AccountMenuItem.BORROW_MORE -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.account_view.borrow_more"),
                                            context.getLocalizedText("i18n.common.web_view_url.borrow_more")
                                        )
                                    }

                                    AccountMenuItem.REMORTGAGE -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.account_view.remortgage"),
                                            context.getLocalizedText("i18n.common.web_view_url.remortgage")
                                        )
                                    }

                                    AccountMenuItem.MOVING_HOUSE -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.account_view.moving_house"),
                                            context.getLocalizedText("i18n.common.web_view_url.moving_home")
                                        )
                                    }

                                    AccountMenuItem.OVERDRAFT -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.account_view.overdraft"),
                                            context.getLocalizedText("i18n.common.web_view_url.overdrafts")
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        })
                }

                // Field rows come from AccountRulesManager.loadVisibility for the product category
                // in summary mode. With no account or no category nothing below runs, and the rows
                // keep their current state. The loop visits each key and ignores its value, so a
                // field listed with false still has its branch run; only CURRENT_BALANCE reads
                // values, through map lookups. The map's iteration order decides which of
                // CURRENT_BALANCE and AVAILABLE_BALANCE writes the large caption and value last.
                // Apart from the interest row and the warning toolbar, branches here only make
                // rows visible.
                account?.product?.productCat?.let { title ->
                    AccountRulesManager(context).loadVisibility(title, ViewMode.SUMMARY)
                }?.let { map ->
                    account?.let { acc ->
                        for ((field, _) in map) {
                            when (field) {
                                AccountField.CURRENT_ACCOUNT_WARNINGS -> {
                                    // Unlike most branches, which pass true, this one passes
                                    // overdraftExceeded to setViewVisibility.
                                    binding.toolbarBinding.root.setViewVisibility(acc.overdraftExceeded)
                                }

                                AccountField.CURRENT_BALANCE -> {
                                    // When both balances are in the map, the fourth row takes the
                                    // current balance label and the large caption reads available
                                    // balance. Otherwise the large caption reads current balance.
                                    // Either way the caption and value are made visible, and the
                                    // category switch below fills in the value.
                                    if (map[AccountField.AVAILABLE_BALANCE] == true && map[AccountField.CURRENT_BALANCE] == true) {
                                        binding.fourthItemBinding.labelView.text = currentBalance
                                        binding.availableBalanceText.text = availableBalance
                                        binding.availableBalanceText.setViewVisibility(true)
                                        binding.availableBalanceValue.setViewVisibility(true)
                                    } else {
                                        binding.availableBalanceText.text = currentBalance
                                        binding.availableBalanceText.setViewVisibility(true)
                                        binding.availableBalanceValue.setViewVisibility(true)
                                    }
                                    when (acc.product?.productCat) {
                                        // Mortgages show the outstanding balance as the large
                                        // figure, which formatAmountText renders with the large
                                        // and small amount text sizes.
                                        ProductType.MORTGAGES.value -> {
                                            val outstandingBalance = acc.outstandingBalance.toString()
                                            binding.availableBalanceValue.text =
                                                if (AccountDetailsUtils.isBlankOrNullString(outstandingBalance)) unavailable else
                                                    binding.availableBalanceValue.formatAmountText(
                                                        formatCurrency(outstandingBalance),
                                                        DimensRes.amountLargeTextSize,
                                                        DimensRes.amountSmallTextSize
                                                    )
                                        }

                                        // This branch captions the large figure as current balance
                                        // even when the map also lists the available balance. The
                                        // figure is currentBalance when isNotNull accepts it,
                                        // otherwise forecastUnclearedBalance when isNonNullDecimal
                                        // accepts it. Failing both, an empty string goes through
                                        // the same blank check as the others.
                                        ProductType.TESSA_ISA.value,
                                        ProductType.ISA.value,
                                        ProductType.LOANS.value,
                                        ProductType.VISA_NON_STANDARD_TERMS.value,
                                        ProductType.VISA_STANDARD_TERMS.value -> {
                                            binding.availableBalanceText.text = currentBalance
                                            val currentLine =
                                                if (AccountDetailsUtils.isNotNull(acc.currentBalance)) {
                                                    formatCurrency(acc.currentBalance.toString())
                                                } else if (AccountDetailsUtils.isNonNullDecimal(acc.forecastUnclearedBalance)) {
                                                    formatCurrency(acc.forecastUnclearedBalance.toString())
                                                } else {
                                                    ""
                                                }
                                            binding.availableBalanceValue.text =
                                                if (AccountDetailsUtils.isBlankOrNullString(currentLine)) unavailable else
                                                    binding.availableBalanceValue.formatAmountText(
                                                        currentLine,
                                                        DimensRes.amountLargeTextSize,
                                                        DimensRes.amountSmallTextSize
                                                    )
                                        }

                                        ProductType.BONUS_FUTURE.value,
                                        ProductType.SAVINGS_DEPOSIT.value,
                                        ProductType.PATH_FINDER.value,
                                        ProductType.FIXED_DEPOSIT.value -> {
                                            // With no available balance, the large figure shows
                                            // balanceSum of current and forecast uncleared. With
                                            // one, it shows the available balance and the fourth
                                            // row the forecast uncleared balance.
                                            if (AccountDetailsUtils.isNull(acc.availableBalance)) {
                                                val amount =
                                                    formatCurrency(
                                                        AccountDetailsUtils.formatAmountOrEmpty(
                                                            acc.currentBalance,
                                                            acc.forecastUnclearedBalance
                                                        )
                                                    )
                                                binding.availableBalanceValue.text =
                                                    if (AccountDetailsUtils.isBlankOrNullString(amount)) unavailable else
                                                        binding.availableBalanceValue.formatAmountText(
                                                            amount,
                                                            DimensRes.amountLargeTextSize,
                                                            DimensRes.amountSmallTextSize
                                                        )
                                            } else {
                                                val availableBalanceAmount = acc.availableBalance.toString()
                                                binding.availableBalanceValue.text =
                                                    if (AccountDetailsUtils.isBlankOrNullString(availableBalanceAmount)) unavailable else
                                                        binding.availableBalanceValue.formatAmountText(
                                                            formatCurrency(availableBalanceAmount),
                                                            DimensRes.amountLargeTextSize,
                                                            DimensRes.amountSmallTextSize
                                                        )
                                                // Only this savings path shows the fourth row. It
                                                // holds the forecast uncleared balance, formatted
                                                // with formatCurrency alone and without
                                                // formatAmountText's sizing.
                                                binding.fourthItemBinding.root.setViewVisibility(true)
                                                val forecastUnclearedBalance = acc.forecastUnclearedBalance.toString()
                                                binding.fourthItemBinding.valueView.text =
                                                    if (AccountDetailsUtils.isBlankOrNullString(forecastUnclearedBalance)) unavailable else formatCurrency(
                                                        forecastUnclearedBalance
                                                    )
                                            }
                                        }

                                        else -> {
                                            // Other categories leave the large figure untouched
                                            // and put the combined current and forecast uncleared
                                            // amount in the fourth row. Here the blank check runs
                                            // on the raw result before formatting; in the savings
                                            // branch it runs after formatting.
                                            val balanceSum = AccountDetailsUtils.formatAmountOrEmpty(
                                                acc.currentBalance,
                                                acc.forecastUnclearedBalance
                                            )
                                            binding.fourthItemBinding.valueView.text =
                                                if (AccountDetailsUtils.isBlankOrNullString(balanceSum)
                                                ) unavailable else formatCurrency(
                                                    balanceSum
                                                )
                                            binding.fourthItemBinding.root.setViewVisibility(true)

                                        }
                                    }
                                }

                                // The string template turns a null availableBalance into the text
                                // null before the blank check. Only the formatted path sets the
                                // value's content description, to the formatted amount. The
                                // unavailable path leaves any earlier description in place.
                                AccountField.AVAILABLE_BALANCE -> {
                                    binding.availableBalanceText.text = availableBalance
                                    val availableBalanceText = "${acc.availableBalance}"
                                    if (AccountDetailsUtils.isBlankOrNullString(availableBalanceText)) {
                                        binding.availableBalanceValue.text = unavailable
                                    } else {
                                        val formattedAvailableBalance = formatCurrency(availableBalanceText)
                                        binding.availableBalanceValue.text =
                                            binding.availableBalanceValue.formatAmountText(
                                                formattedAvailableBalance,
                                                DimensRes.amountLargeTextSize,
                                                DimensRes.amountSmallTextSize
                                            )

                                        binding.availableBalanceValue.contentDescription =
                                            formattedAvailableBalance
                                    }
                                    binding.availableBalanceValue.setViewVisibility(true)
                                    binding.availableBalanceText.setViewVisibility(true)
                                }

                                // The overdraft limit uses toCurrencyRoundedFormat rather than
                                // formatCurrency. Its row shows even when the value is
                                // unavailable.
                                AccountField.OVERDRAFT_LIMIT -> {
                                    binding.tenthItemBinding.root.setViewVisibility(true)
                                    binding.tenthItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(acc.overdraftLimit.toString()))
                                            unavailable
                                        else
                                            acc.overdraftLimit.toString().toCurrencyRoundedFormat()
                                }

                                // Visa categories read statementDate and all others read
                                // lastStatementDate. The row is filled and shown only for a
                                // non-null, non-empty date; otherwise this branch changes nothing.
                                AccountField.LAST_STATEMENT_DATE -> {
                                    val lastStatementDate =
                                        when (acc.product?.productCat) {
                                            ProductType.VISA_STANDARD_TERMS.value,
                                            ProductType.VISA_NON_STANDARD_TERMS.value -> {
                                                acc.statementDate
                                            }

                                            else -> {
                                                acc.lastStatementDate
                                            }
                                        }
                                    lastStatementDate?.let {
                                        if (it.isNotEmpty()) {
                                            binding.sixthItemBinding.valueView.text =
                                                it.toShortDate()
                                            binding.sixthItemBinding.root.setViewVisibility(true)
                                        }
                                    }
                                }

                                // The interest row is shown first and hidden again when the rate
                                // is blank, so it never shows the unavailable text. With
                                // balanceDetails null, Kotlin's toString on a null receiver gives
                                // the text null, which goes through the same check.
                                AccountField.CREDIT_INTEREST_TABLE -> {
                                    binding.secondItemBinding.root.setViewVisibility(true)
                                    val interestRate = model?.accountInterest.toString()
                                    if (AccountDetailsUtils.isBlankOrNullString(interestRate))
                                        binding.secondItemBinding.root.setViewVisibility(false)
                                    else
                                        binding.secondItemBinding.valueView.text =
                                            interestRate.toPercentage()
                                }

                                // The loan, mortgage, available-to-spend, credit-limit and
                                // repayment rows all follow one pattern: show the row, then fill
                                // it with either the unavailable text or the formatCurrency result
                                // of the value's string form.
                                AccountField.ORIGINAL_LOAN_AMOUNT -> {
                                    binding.eighthItemBinding.root.setViewVisibility(true)
                                    binding.eighthItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(acc.originalLoanAmount.toString()))
                                            unavailable
                                        else
                                            formatCurrency(acc.originalLoanAmount.toString())
                                }

                                AccountField.ORIGINAL_MORTGAGE_AMOUNT -> {
                                    binding.ninthItemBinding.root.setViewVisibility(true)
                                    binding.ninthItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(acc.originalMortgageAmount.toString()))
                                            unavailable
                                        else
                                            formatCurrency(acc.originalMortgageAmount.toString())
                                }

                                AccountField.AVAILABLE_TO_SPEND -> {
                                    binding.topItemBinding.root.setViewVisibility(true)
                                    binding.topItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(acc.availableToSpend.toString()))
                                            unavailable
                                        else
                                            formatCurrency(acc.availableToSpend.toString())
                                }

                                AccountField.CREDIT_LIMIT -> {
                                    binding.thirdItemBinding.root.setViewVisibility(true)
                                    binding.thirdItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(acc.creditLimit.toString()))
                                            unavailable
                                        else
                                            formatCurrency(acc.creditLimit.toString())
                                }

                                // The pending amount is derived by subtractBalances from the
                                // available, current and forecast uncleared balances. It then goes
                                // through the blank check before formatting.
                                AccountField.PENDING_TRANSACTIONS -> {
                                    binding.twelfthItemBinding.root.setViewVisibility(true)
                                    val pendingTransactions =
                                        AccountDetailsUtils.subtractBalances(
                                            acc.availableBalance,
                                            acc.currentBalance,
                                            acc.forecastUnclearedBalance
                                        )
                                    binding.twelfthItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(pendingTransactions))
                                            unavailable
                                        else
                                            formatCurrency(pendingTransactions)
                                }

                                // The due date is shown as a short date built from its string
                                // form. Unlike the amount rows, this row is made visible after its
                                // text is set.
                                AccountField.PAYMENT_DUE_DATE -> {
                                    binding.eleventhItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(acc.dueDate.toString()))
                                            unavailable
                                        else
                                            acc.dueDate.toString().toShortDate()
                                    binding.eleventhItemBinding.root.setViewVisibility(true)
                                }

                                AccountField.MIN_REPAYMENT_AMOUNT -> {
                                    binding.seventhItemBinding.root.setViewVisibility(true)
                                    binding.seventhItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(
                                                acc.minimumRepaymentAmount.toString()
                                            )
                                        )
                                            unavailable
                                        else
                                            formatCurrency(acc.minimumRepaymentAmount.toString())
                                }

                                // Looks up the unavailable text again by the same key that
                                // unavailable used above, so both give the same text.
                                AccountField.FULL_REPAYMENT_AMOUNT -> {
                                    binding.fifthItemBinding.root.setViewVisibility(true)
                                    binding.fifthItemBinding.valueView.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(acc.fullRepaymentAmount.toString()))
                                            context.getLocalizedText("i18n.common.unavailable")
                                        else
                                            formatCurrency(acc.fullRepaymentAmount.toString())
                                }

                                // Picks the toolbar alert text by matching informationMessage
                                // against each CreditCardWarning label. A message that matches
                                // none leaves the toolbar as it was.
                                AccountField.CREDIT_CARD_WARNINGS -> {
                                    val creditCardWarning = acc.informationMessage
                                    when {
                                        creditCardWarning == CreditCardWarning.CREDIT_CARD_ARREARS.label -> {
                                            binding.toolbarBinding.root.setViewVisibility(true)
                                            binding.toolbarBinding.alertText.text =
                                                context.getLocalizedText(
                                                    "i18n.common.dashboard.accounts.credit_card_account.account_arrears_alert.text"
                                                )
                                        }

                                        creditCardWarning == CreditCardWarning.CREDIT_CARD_OVER_LIMIT.label -> {
                                            binding.toolbarBinding.root.setViewVisibility(true)
                                            binding.toolbarBinding.alertText.text =
                                                context.getLocalizedText(
                                                    "i18n.common.dashboard.accounts.credit_card_account.over_limit_alert.text"
                                                )
                                        }

                                        creditCardWarning == CreditCardWarning.CREDIT_CARD_ARREARS_OVER_LIMIT.label -> {
                                            binding.toolbarBinding.root.setViewVisibility(true)
                                            binding.toolbarBinding.alertText.text =
                                                context.getLocalizedText(
                                                    "i18n.common.dashboard.accounts.credit_card_account.not_received_payment_alert.text"
                                                )
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }

            /**
             * Fades out the details row before telling the listener. It passes the holder's
             * itemView rather than the tapped view.
             */
            private fun onSearchClick(
                binding: CoopMainLayoutBinding,
                listener: AccountDetailsListener,
                holder: AccountDetailsViewHolder,
                view: View
            ) {
                binding.rowAccountDetailsItem.fadeOut()
                listener.onAccountDetailsClick(holder.itemView)
            }

            companion object {
                fun create(parent: ViewGroup) =
                    AccountDetailsViewHolder(
                        CoopMainLayoutBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }
        }

        /**
         * Row for domestic and pending transactions. isDebitTransaction picks the amount text, the
         * theme colour, the icon and the spoken direction. A pending transaction then overrides
         * the background, the icon and the content description. The whole content layout carries
         * one content description built by joinAccessibilityText.
         */
        class DomesticTransactionViewHolder(private val binding: PhotoCardBinding) :
            AccountViewHolder(binding.root), CurrencyFormatter, DateFormatter2 {

            fun bind(
                item: AccountTransactionModelHandler,
                context: Context,
                listener: AccountDetailsListener
            ) {
                // insertSeparatorAfterDigits adds the U+FEFF character to the description. A null
                // description or domestic model leaves the subtitle null.
                binding.subtitleView.text =
                    item.domesticModel?.description?.let { TextUtils2.insertSeparatorAfterDigits(it, "\ufeff") }
                if (item.isDebitTransaction()) {
                    binding.titleView.text = item.amountOut()
                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.debitAmountColor
                        )
                    )
                    binding.thumbnailView.setImageResource(ViewIds.moneyOutIcon)
                    // The spoken amount is amountOutForAccessibility parsed as a BigDecimal and
                    // formatted by toCurrencyFormat(false, false). The string must be a plain
                    // decimal, since BigDecimal(String) throws otherwise; a null leaves the amount
                    // part empty.
                    binding.contentLayout.contentDescription =
                        joinAccessibilityText(
                            context.getLocalizedText("i18n.common.dashboard.account_view.transaction_accessibility.outgoing_transaction"),
                            binding.subtitleView.text.toString(),
                            item.amountOutForAccessibility()?.let { BigDecimal(it).toCurrencyFormat(false, false) }
                        )
                } else {
                    binding.titleView.text = item.amountIn()
                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.creditAmountColor
                        )
                    )
                    binding.thumbnailView.setImageResource(ViewIds.moneyInIcon)
                    binding.contentLayout.contentDescription =
                        joinAccessibilityText(
                            context.getLocalizedText("i18n.common.dashboard.account_view.transaction_accessibility.incoming_transaction"),
                            binding.subtitleView.text.toString(),
                            item.amountInForAccessibility()?.let { BigDecimal(it).toCurrencyFormat(false, false) }
                        )
                }
                // Pending styling runs after the direction branch and replaces its icon and
                // content description. The spoken amount here is amountOut() as displayed,
                // whichever direction the transaction has.
                if (item.isPendingTransaction()) {
                    binding.contentLayout.setBackgroundColor(context.getColor(AppColors.pendingTransactionBackground))
                    binding.thumbnailView.setImageResource(ViewIds.pendingIcon)
                    binding.contentLayout.contentDescription =
                        joinAccessibilityText(
                            context.getLocalizedText("i18n.common.dashboard.account_view.transaction_accessibility.pending_transaction"),
                            binding.subtitleView.text.toString(),
                            item.amountOut()
                        )
                }

                // A tap passes the whole handler to the listener, so the listener sees whichever
                // model was wrapped.
                binding.contentLayout.setOnClickListener {
                    listener.onTransactionClick(item)
                }
            }

            /**
             * Joins the parts with single spaces and uses an empty string for a null amount.
             * Direction D, description Shop 12 and no amount give D Shop 12 followed by a trailing
             * space.
             */
            private fun joinAccessibilityText(direction: String, description: String, amount: String?): String {
                return "$direction $description ${amount ?: ""}"
            }

            companion object {
                fun create(parent: ViewGroup) =
                    DomesticTransactionViewHolder(
                        PhotoCardBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }
        }

        /**
         * Row for credit-card transactions. It splits on direction like the domestic row but has
         * no pending styling. Its spoken texts go on the amount and the icon separately, not as
         * one description on the content layout.
         */
        class CreditCardTransactionViewHolder(private val binding: PhotoCardBinding) :
            AccountViewHolder(binding.root), CurrencyFormatter, DateFormatter2 {

            fun bind(
                item: AccountTransactionModelHandler,
                context: Context,
                listener: AccountDetailsListener
            ) {
                binding.subtitleView.text =
                    item.creditCardModel?.description?.let {
                        TextUtils2.insertSeparatorAfterDigits(it, "\ufeff")
                    }
                if (item.isDebitTransaction()) {
                    binding.titleView.text = item.amountOut()
                    // The amount's spoken form is the accessibility string parsed as a BigDecimal.
                    // A null sets the title's content description to null.
                    binding.titleView.contentDescription =
                        item.amountOutForAccessibility()?.let { BigDecimal(it).toCurrencyFormat(false, false) }

                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.debitAmountColor
                        )
                    )
                    binding.thumbnailView.setImageResource(ViewIds.moneyOutIcon)
                    // The direction is spoken through the icon, from a money-out or money-in text.
                    binding.thumbnailView.contentDescription =
                        context.getLocalizedText("i18n.common.dashboard.account_view.transaction.money_out.accessibility")
                } else {
                    binding.titleView.text = item.amountIn()
                    binding.titleView.contentDescription =
                        item.amountInForAccessibility()?.let { BigDecimal(it).toCurrencyFormat(false, false) }
                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.creditAmountColor
                        )
                    )
                    binding.thumbnailView.setImageResource(ViewIds.moneyInIcon)
                    binding.thumbnailView.contentDescription =
                        context.getLocalizedText("i18n.common.dashboard.account_view.transaction.money_in.accessibility")
                }
                binding.contentLayout.setOnClickListener {
                    listener.onTransactionClick(item)
                }
            }

            companion object {
                fun create(parent: ViewGroup) =
                    CreditCardTransactionViewHolder(
                        PhotoCardBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }
        }

        /**
         * Inflates a text-only layout and has no bind, so the pending heading shows whatever that
         * layout holds.
         */
        class PendingHeaderViewHolder(binding: TextOnlyBinding) :
            AccountViewHolder(binding.root) {

            companion object {
                fun create(parent: ViewGroup) =
                    PendingHeaderViewHolder(
                        TextOnlyBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }
        }

        /**
         * Shows the search total from the shared companion value, not from the list entry.
         * Negative totals take the debit colour, and zero or positive totals the credit colour.
         * compareTo is used because BigDecimal.equals also compares scale; so 0.00 counts as zero
         * here and -3.20 as negative.
         */
        class TransactionTotalViewHolder(private val binding: DualTextBinding) :
            AccountViewHolder(binding.root), CurrencyFormatter {

            fun bind(context: Context) {

                val label = context.getLocalizedText("i18n.common.snf.total_amount_in_search")

                val valueText = total.toString()

                binding.titleView.text = label
                binding.subtitleView.text = formatCurrency(valueText)
                binding.subtitleView.contentDescription = total.toCurrencyFormat(false, false)

                if (total.compareTo(BigDecimal.ZERO) < 0) {
                    binding.subtitleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.debitAmountColor
                        )
                    )
                } else {
                    binding.subtitleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.creditAmountColor
                        )
                    )
                }
            }

            companion object {
                /**
                 * Shared by every total holder and set only by updateTransactions when it adds a
                 * Footer entry. It starts at zero and is never reset.
                 */
                var total: BigDecimal = BigDecimal.ZERO

                fun create(parent: ViewGroup) =
                    TransactionTotalViewHolder(
                        DualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
            }
        }

        /**
         * Last row of the list. It can show a progress spinner, a next-page link, a no-new-results
         * title with a hint, a no-more-transactions message and a retry link. Which parts show is
         * recomputed on every bind from the five companion flags. Most shown parts get a layout
         * listener that asks accessibility to focus them.
         */
        class SearchFooterViewHolder(private val binding: ProgressCardBinding) :
            AccountViewHolder(binding.root) {

            /**
             * position is the adapter's item count and show is the adapter's errorVisible. With an
             * error shown, the whole footer is hidden and no flag is read. Otherwise, for example,
             * loading false, next page true, no-new-results true, no-transactions false, retry
             * false and a count of 5 show the caption, the title and the hint.
             */
            fun bind(
                context: Context,
                listener: AccountDetailsListener,
                position: Int,
                show: Boolean
            ) {
                if (show) {
                    binding.root.hide()
                } else {

                    // re-determine which item is visible when onBind happens
                    with(binding) {
                        progressContainer.visibility = View.GONE
                        captionView.visibility = View.GONE
                        titleView.visibility = View.GONE
                        footerView.visibility = View.GONE
                        subtitleView.visibility = View.GONE
                        valueView.visibility = View.GONE
                    }

                    if (showingLoading) {
                        with(binding) {
                            progressContainer.visibility = View.VISIBLE
                            addLayoutChangeListener(binding, progressContainer)
                        }
                    }

                    if (showingNextPage) {
                        binding.captionView.visibility = View.VISIBLE
                    }

                    // The title needs more than one item. With only the appended Empty entry, the
                    // hint shows without the title.
                    if (showingNoNewResults && position > 1) {
                        binding.titleView.visibility = View.VISIBLE
                        addLayoutChangeListener(binding, binding.titleView)
                    }

                    if (showingNoNewResults) {
                        binding.footerView.visibility = View.VISIBLE
                    }

                    // Runs after the no-new-results blocks so it overrides them, hiding their
                    // title and hint and showing the subtitle.
                    if (showingNoTransactions) {
                        binding.titleView.visibility = View.GONE
                        binding.footerView.visibility = View.GONE
                        binding.subtitleView.visibility = View.VISIBLE
                        addLayoutChangeListener(binding, binding.subtitleView)
                    }

                    // Retry yields to loading: while showingLoading is set, the retry link stays
                    // hidden even if showingRetry is true.
                    if (showingRetry && !showingLoading) {
                        binding.valueView.visibility = View.VISIBLE
                        addLayoutChangeListener(binding, binding.valueView)
                    }

                    // Texts are set after visibility on each bind. highlight then styles the
                    // caption and retry texts with the theme link colour.
                    binding.captionView.text =
                        context.getLocalizedText("i18n.common.dashboard.accounts.search.next_100_transactions.text")

                    with(binding.captionView) {
                        highlight(
                            context.getLocalizedText("i18n.common.dashboard.accounts.search.next_100_transactions.text"),
                            UiHelper.getThemeValue(context, AccountReviewConstants.linkColor)
                        )
                    }

                    binding.valueView.text =
                        context.getLocalizedText("i18n.common.dashboard.accounts.search.error_search_again.text")

                    binding.subtitleView.text =
                        context.getLocalizedText("i18n.common.dashboard.accounts.search.no_more_transactions.text")

                    binding.titleView.text =
                        context.getLocalizedText("i18n.common.dashboard.accounts.search.no_new_results_found.text")

                    binding.footerView.text =
                        context.getLocalizedText("i18n.common.dashboard.accounts.search.try_different_search_term_transaction_type_or_date_range.text")

                    binding.progressContainer.contentDescription =
                        context.getLocalizedText("i18n.common.dashboard.account_view.loading_transactions.accessibility")

                    with(binding.valueView) {
                        text =
                            context.getLocalizedText("i18n.common.dashboard.accounts.search.error_search_again.text")

                        highlight(
                            context.getLocalizedText("i18n.common.dashboard.accounts.search.error_search_again.text"),
                            UiHelper.getThemeValue(context, AccountReviewConstants.linkColor)
                        )
                    }

                    // Both links call the listener's onStatementsClick and then switch this footer
                    // to the spinner straight away, without waiting for the next bind.
                    binding.captionView.setOnClickListener {
                        onNextPageClick(
                            listener,
                            binding,
                            it
                        )
                    }
                    binding.valueView.setOnClickListener { onRetryClick(listener, binding, it) }
                }
            }

            /**
             * The setters below only store a flag. Nothing redraws until the adapter calls
             * notifyItemChanged or notifyDataSetChanged and bind runs again.
             */
            companion object {
                // Footer state is shared by all footer holders and applied on the next bind
                private var showingLoading: Boolean = false
                private var showingRetry: Boolean = false
                private var showingNoNewResults: Boolean = false
                private var showingNoTransactions: Boolean = false
                private var showingNextPage: Boolean = false

                fun create(parent: ViewGroup) =
                    SearchFooterViewHolder(
                        ProgressCardBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )

                fun setShowingLoading(show: Boolean) {
                    this.showingLoading = show
                }

                fun setShowingRetry(show: Boolean) {
                    this.showingRetry = show
                }

                fun setShowingNoTransactions(show: Boolean) {
                    this.showingNoTransactions = show
                }

                fun setShowingNoNewResults(show: Boolean) {
                    this.showingNoNewResults = show
                }

                fun setShowingNextPage(show: Boolean) {
                    this.showingNextPage = show
                }

                /**
                 * Shows the spinner and hides the caption, title and hint directly on the tapped
                 * footer's binding. It then sets showingLoading, so later binds keep that state
                 * until setSearchLoading(false). The subtitle and retry link are left as they
                 * were.
                 */
                private fun onNextPageClick(
                    listener: AccountDetailsListener,
                    binding: ProgressCardBinding,
                    view: View
                ) {
                    listener.onStatementsClick()

                    with(binding) {
                        progressContainer.visibility = View.VISIBLE
                        captionView.visibility = View.GONE
                        titleView.visibility = View.GONE
                        footerView.visibility = View.GONE
                    }

                    showingLoading = true
                }

                /**
                 * Works like onNextPageClick but hides the retry link instead of the caption. The
                 * listener hears the same onStatementsClick for both.
                 */
                private fun onRetryClick(
                    listener: AccountDetailsListener,
                    binding: ProgressCardBinding,
                    view: View
                ) {
                    listener.onStatementsClick()

                    with(binding) {
                        progressContainer.visibility = View.VISIBLE
                        valueView.visibility = View.GONE
                        titleView.visibility = View.GONE
                        footerView.visibility = View.GONE
                    }

                    showingLoading = true
                }

                /**
                 * One listener instance is shared by every footer view. Because it is the same
                 * instance, addLayoutChangeListener can remove it before adding it again.
                 */
                private val layoutChangeListener =
                    View.OnLayoutChangeListener { changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                        onLayoutChanged(
                            changedView, changedView, left, top, right, bottom, oldLeft,
                            oldTop, oldRight, oldBottom
                        )
                    }

                /**
                 * Removing before adding keeps at most one registration of the shared listener per
                 * view, however often bind runs.
                 */
                private fun addLayoutChangeListener(binding: ProgressCardBinding, view: View) {
                    view.removeOnLayoutChangeListener(layoutChangeListener)
                    view.addOnLayoutChangeListener(layoutChangeListener)
                }

                /**
                 * Receives the changed view as both view and changedView. It sends a focus
                 * accessibility event on each layout change while that view is visible. A view
                 * turned GONE keeps its listener but sends nothing.
                 */
                private fun onLayoutChanged(
                    view: View,
                    changedView: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (changedView.visibility == View.VISIBLE)
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }

            }
        }

        /**
         * Bound for Divider entries. It shows the no-transactions info box and then calls
         * disableInteraction.
         */
        class EmptyTransactionViewHolder(private val binding: InfoBoxBinding) :
            AccountViewHolder(binding.root), DateFormatter2 {

            fun bind(context: Context) {
                binding.infoBox.setInfoBox(context.getLocalizedText("i18n.common.dashboard.account_view.no_transactions"))
                disableInteraction()
            }

            companion object {
                fun create(parent: ViewGroup) =
                    EmptyTransactionViewHolder(
                        InfoBoxBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }
        }

        /**
         * Passes the localized today and yesterday words to formatRelative, which produces the
         * heading text, then calls disableInteraction.
         */
        class TransactionDateViewHolder(private val binding: SingleTextBinding) :
            AccountViewHolder(binding.root), DateFormatter2 {

            fun bind(context: Context, date: OffsetDateTime) {
                binding.textView.text =
                    date.formatRelative(
                        todayText = context.getLocalizedText("i18n.common.today"),
                        yesterdayText = context.getLocalizedText("i18n.common.yesterday")
                    )
                disableInteraction()
            }

            companion object {
                fun create(parent: ViewGroup) =
                    TransactionDateViewHolder(
                        SingleTextBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }
        }

        /**
         * Row for Retry entries: a no-internet title, a hidden spinner and a tappable
         * please-try-again message that calls listener.onRetryClick. setVisibilityIf with
         * errorVisible and View.GONE decides whether the row shows.
         */
        class ErrorViewHolder(private val binding: LoadingBinding) :
            AccountViewHolder(binding.root), DateFormatter2 {

            fun bind(context: Context, listener: AccountDetailsListener, errorVisible: Boolean) {
                binding.titleText.text =
                    context.getLocalizedText("i18n.common.alertTitleNoInternet.text")
                binding.messageText.text =
                    context.getLocalizedText("i18n.common.please_try_again")
                binding.progressContainer.hide()
                binding.messageText.setOnClickListener { onRetryClick(listener, it) }
                disableInteraction()
                binding.root.setVisibilityIf(errorVisible, View.GONE)
            }

            private fun onRetryClick(listener: AccountDetailsListener, view: View) {
                listener.onRetryClick()
            }

            companion object {
                fun create(parent: ViewGroup) =
                    ErrorViewHolder(
                        LoadingBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }
        }
    }

    /**
     * Callbacks the adapter's rows raise. onAccountDetailsClick comes from the search field;
     * onItemClick and onInformationClick come from the grid. onTransactionClick comes from the
     * domestic, pending and credit-card rows, onStatementsClick from both footer links, and
     * onRetryClick from the error row.
     */
    interface AccountDetailsListener {
        fun onAccountDetailsClick(layout: View)
        fun onItemClick(label: String, index: Int, size: Int)
        fun onTransactionClick(item: AccountTransactionModelHandler)
        fun onStatementsClick()
        fun onRetryClick()
        fun onInformationClick()
    }
}

/** An amount in the currency format the account screens show (formatCurrency, as the rows call it). */
private fun CurrencyFormatter.formatCurrency(amount: String) = amount.toCurrencyString()
