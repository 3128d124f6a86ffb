/*
 * Shows one account as a scrolling list: a summary header with balances, action shortcuts and a
 * search bar, then date headings, domestic, pending and credit card transaction rows, empty and
 * retry boxes, and a paging footer. getItemViewType maps each entry of transactions, and always
 * the last position, to an ItemType ordinal. onCreateViewHolder turns that ordinal into a holder
 * class, and onBindViewHolder casts the entry back and calls that holder's bind. The footer draws
 * from flags in FooterViewHolder's companion object, so the public methods set those flags and
 * then request a rebind.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsWithSearch

import account.AccountField
import account.AccountRulesManager
import account.CreditCardWarning
import account.ProductType
import account.ViewMode
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.coopcomponents.base.BottomNavActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopdashboard.accounts.ViewActions
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import app.transactions.model.TransactionListItem as AccountTransactionListItem
import app.ui.binding2.CoopMainLayoutBinding
import app.ui.binding2.InfoBoxBinding
import app.ui.binding2.LoadingBinding
import app.ui.binding2.PhotoCardBinding
import app.ui.binding2.ProgressCardBinding
import app.ui.binding2.SingleTextBinding
import app.ui.binding2.TextOnlyBinding
import app.ui.extensions.disableInteraction
import app.ui.extensions.fadeInWithDelay
import app.ui.extensions.formatAmountText
import app.ui.extensions.hide
import app.ui.extensions.setVisibilityIf
import app.ui.extensions.show
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.common.listeners.AccountMenuItem
import app.common.listeners.CategorySelectionListener
import app.common.listeners.CoopGridModel
import decimal.getLocalizedText
import app.moreactions.MoreAction
import app.moreactions.MoreActionListener
import app.moreactions.MoreActionsAdapter
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import presets.TextStylePresets
import app.resources2.AccountReviewConstants
import app.resources2.AppColors
import app.resources2.DimensRes
import app.resources2.ViewIds
import app.common.AnalyticsUriBuilder
import app.common.TextHighlighter
import app.common.UiHelper
import app.common.insertSeparatorAfterDigits
import java.time.OffsetDateTime

/**
 * Constructor values are read again on every bind rather than copied into holders. isRecentOnly
 * reaches the header, error and footer holders as their isError flag. actions supplies the two
 * lists for MoreActionsAdapter when the redesign toggle is on, and actionItems feeds the older
 * grid otherwise. transactions starts as null, so getItemCount returns 0 until updateItems
 * supplies a list.
 */
class AccountDetailsAdapter(
    private val context: Context,
    private val account: Account?,
    private val actionItems: List<CoopGridModel>?,
    private val actions: Pair<List<MoreAction>, List<MoreAction>>,
    private val searchAndFilter: Boolean,
    private val balanceDetails: AccountBalanceDetailsResponseModel?,
    private val listener: AccountDetailsActionListener,
    private val analyticsPageName: AnalyticsPageName?,
    private val isRecentOnly: Boolean,
    private var transactions: List<AccountTransactionListItem>? = null,
    private val actionHandler: MoreActionListener,
) : RecyclerView.Adapter<AccountDetailsAdapter.BaseViewHolder>() {

    /**
     * Adds nothing itself. onBindViewHolder downcasts each holder to the nested class that
     * onCreateViewHolder built for the same view type, so the two methods must keep matching type
     * to class or the cast throws ClassCastException.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Domestic Transaction Item for ItemType.TRANSACTION_DOMESTIC && ItemType.TRANSACTION_PENDING
         *
         */
        class DomesticTransactionViewHolder(private val binding: PhotoCardBinding) : BaseViewHolder(binding.root), DateFormatter2 {

            companion object {
                /**
                 * Inflates with attachToRoot false because RecyclerView adds the item view to
                 * parent itself. Attaching it here as well would give the view a parent twice.
                 * Both TRANSACTION_DOMESTIC and TRANSACTION_PENDING holders come from this
                 * factory.
                 */
                fun create(parent: ViewGroup): DomesticTransactionViewHolder {
                    val binding = PhotoCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return DomesticTransactionViewHolder(binding)
                }
            }

            /**
             * Joins kind, description and amount with single spaces for screen readers. For
             * example ("Outgoing", "Rent 12", "£500.00") gives "Outgoing Rent 12 £500.00". A null
             * secondPart leaves a trailing space instead of the word null.
             */
            private fun joinAccessibilityText(source: String, mainPart: String, secondPart: String?) =
                "$source $mainPart ${secondPart ?: ""}"

            /**
             * Fills the row in three passes: description first, then amount, colour, icon and
             * spoken text by direction, and last the pending overrides. Pending and domestic
             * entries report different view types, so RecyclerView keeps their holders in separate
             * pools. A holder given the pending background is therefore only rebound to another
             * pending row.
             */
            fun bind(
                item: AccountTransactionModelHandler,
                context: Context,
                listener: AccountDetailsActionListener,
            ) {
                // Digits in the description get U+FEFF, the zero width no-break space, as the
                // separator through insertSeparatorAfterDigits. If the model or its description is
                // null, the subtitle receives null text, which a TextView shows as empty.
                binding.subtitleView.text = item.domesticModel?.description?.let {
                    it.insertSeparatorAfterDigits("\uFEFF")
                }

                // One test picks the amount text, the theme colour attribute and the icon
                // together. A debit shows amountOut with the money-out colour, and anything else
                // shows amountIn with the money-in colour.
                if (item.isDebitTransaction()) {
                    binding.titleView.text = item.amountOut()
                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.MONEY_OUT_COLOR,
                        ),
                    )
                    binding.thumbnailView.setImageResource(ViewIds.MONEY_OUT_ICON)
                    // Reads subtitleView.text back after it was assigned above, so the spoken
                    // description carries the same separator-bearing text that is displayed.
                    binding.contentLayout.contentDescription = joinAccessibilityText(
                        context.getLocalizedText(
                            "i18n.common.dashboard.account_view.transaction_accessibility.outgoing_transaction",
                        ),
                        binding.subtitleView.text.toString(),
                        item.amountOut(),
                    )
                } else {
                    binding.titleView.text = item.amountIn()
                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.MONEY_IN_COLOR,
                        ),
                    )
                    binding.thumbnailView.setImageResource(ViewIds.MONEY_IN_ICON)
                    binding.contentLayout.contentDescription = joinAccessibilityText(
                        context.getLocalizedText(
                            "i18n.common.dashboard.account_view.transaction_accessibility.incoming_transaction",
                        ),
                        binding.subtitleView.text.toString(),
                        item.amountIn(),
                    )
                }

                // Runs after the direction branch so that it can replace the icon and spoken
                // label, while the amount text and colour chosen above stay. The spoken amount is
                // picked again with the same debit test, so it matches the title shown.
                if (item.isPendingTransaction()) {
                    binding.contentLayout.setBackgroundColor(
                        context.getColor(AppColors.PENDING_BACKGROUND),
                    )

                    binding.thumbnailView.setImageResource(ViewIds.PENDING_ICON)
                    binding.contentLayout.contentDescription = joinAccessibilityText(
                        context.getLocalizedText(
                            "i18n.common.dashboard.account_view.transaction_accessibility.pending_transaction",
                        ),
                        binding.subtitleView.text.toString(),
                        if (item.isDebitTransaction()) item.amountOut() else item.amountIn(),
                    )
                }

                // The lambda captures this bind's item. Each rebind installs a new listener, so a
                // recycled row reports the transaction it currently shows, not an earlier one.
                binding.contentLayout.setOnClickListener {
                    listener.onTransactionClick(item)
                }
            }
        }

        /**
         * Credit Card Item for ItemType.TRANSACTION_CREDIT_CARD
         *
         */
        class CreditCardTransactionViewHolder(private val binding: PhotoCardBinding) : BaseViewHolder(binding.root), DateFormatter2 {

            companion object {
                /**
                 * Built through the else branch of onCreateViewHolder, which also catches any view
                 * type not listed there. Unlike the domestic row, there is no pending handling and
                 * the spoken text is set on the thumbnail alone.
                 */
                fun create(parent: ViewGroup): CreditCardTransactionViewHolder {
                    val binding = PhotoCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return CreditCardTransactionViewHolder(binding)
                }
            }

            fun bind(item: AccountTransactionModelHandler, context: Context, listener: AccountDetailsActionListener) {
                // onBindViewHolder builds the handler from creditCardModel only, so the
                // description is read from that model. The same U+FEFF separator is inserted after
                // digits.
                binding.subtitleView.text = item.creditCardModel?.description?.let {
                    it.insertSeparatorAfterDigits("\uFEFF")
                }

                if (item.isDebitTransaction()) {
                    binding.titleView.text = item.amountOut()
                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.MONEY_OUT_COLOR,
                        ),
                    )
                    binding.thumbnailView.setImageResource(ViewIds.MONEY_OUT_ICON)
                    // Only the direction is spoken here, from the money-out or money-in
                    // accessibility key. contentLayout's content description is not set by this
                    // holder.
                    binding.thumbnailView.contentDescription = context.getLocalizedText(
                        "i18n.common.dashboard.account_view.transaction.money_out.accessibility",
                    )
                } else {
                    binding.titleView.text = item.amountIn()
                    binding.titleView.setTextColor(
                        UiHelper.getThemeValue(
                            context,
                            AccountReviewConstants.MONEY_IN_COLOR,
                        ),
                    )
                    binding.thumbnailView.setImageResource(ViewIds.MONEY_IN_ICON)
                    binding.thumbnailView.contentDescription = context.getLocalizedText(
                        "i18n.common.dashboard.account_view.transaction.money_in.accessibility",
                    )
                }
                // Hands the handler to the same onTransactionClick used by domestic rows, so the
                // listener receives credit card and domestic transactions alike.
                binding.contentLayout.setOnClickListener {
                    listener.onTransactionClick(item)
                }
            }
        }

        class TransactionDateViewHolder(private val binding: SingleTextBinding) : BaseViewHolder(binding.root), DateFormatter2 {

            companion object {
                fun create(parent: ViewGroup): TransactionDateViewHolder {
                    val binding = SingleTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return TransactionDateViewHolder(binding)
                }
            }

            /**
             * Bound for TransactionDate entries. The localized words for today and yesterday are
             * fetched on each bind and passed to formatRelative from DateFormatter2, which
             * produces the heading from the entry's OffsetDateTime.
             */
            fun bind(context: Context, item: OffsetDateTime) {
                val today = context.getLocalizedText("i18n.common.today")
                val yesterday = context.getLocalizedText("i18n.common.yesterday")

                binding.textView.text = item.formatRelative(today, yesterday)
                disableInteraction()
            }
        }

        class ErrorViewHolder(private val binding: LoadingBinding) : BaseViewHolder(binding.root), DateFormatter2 {
            companion object {
                fun create(parent: ViewGroup): ErrorViewHolder {
                    val binding = LoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return ErrorViewHolder(binding)
                }
            }

            /**
             * Bound for Retry entries. The title and message are fixed localized no-internet and
             * try-again texts, and the progress container is hidden because nothing is loading in
             * this box.
             */
            fun bind(context: Context, listener: AccountDetailsActionListener, isError: Boolean) {
                binding.titleText.text = context.getLocalizedText("i18n.common.alertTitleNoInternet.text")
                binding.messageText.text = context.getLocalizedText("i18n.common.please_try_again")
                binding.progressContainer.hide()

                // Only messageText is clickable, and it reports onRetryClick rather than
                // onNextPageClick, which the footer's error line uses.
                binding.messageText.setOnClickListener {
                    listener.onRetryClick()
                }
                disableInteraction()
                // Visibility is decided last, after texts and the listener are set, from isError,
                // which is the adapter's isRecentOnly, through setVisibilityIf with View.GONE as
                // its second argument.
                binding.root.setVisibilityIf(isError, View.GONE)
            }
        }

        class EmptyViewHolder(private val binding: InfoBoxBinding) : BaseViewHolder(binding.root), DateFormatter2 {
            companion object {
                fun create(parent: ViewGroup): EmptyViewHolder {
                    val binding = InfoBoxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return EmptyViewHolder(binding)
                }
            }

            /**
             * Bound for Divider entries. The presence of a Divider anywhere in the list also sets
             * the header's isAllTransactions, which hides the search bar.
             */
            fun bind(context: Context) {
                val message =
                    context.getLocalizedText("i18n.common.dashboard.account_view.no_transactions")
                binding.infoBox.setInfoBox(message)
                disableInteraction()
            }
        }

        /**
         * Everything this holder shows comes from its companion flags and the itemSize passed in.
         * The Empty entry that updateItems appends only reserves the last slot and is never read.
         */
        class FooterViewHolder(private val binding: ProgressCardBinding) : BaseViewHolder(binding.root) {

            /**
             * These are companion vars, so one set of values exists for the whole process. It is
             * shared by every adapter instance and outlives any one screen. A new adapter starts
             * with whatever the last updateItems, showNoResults, showNoMatches or
             * setPaginationLoading left.
             */
            companion object {
                // Footer state shared by all footer holders
                var loadingVisible = false
                var nextVisible = false
                var noMoreVisible = false
                var noResultsVisible = false
                var errorVisible = false

                fun create(parent: ViewGroup): FooterViewHolder {
                    val binding = ProgressCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return FooterViewHolder(binding)
                }
            }

            /**
             * Later blocks override earlier ones. For example, with noResultsVisible and
             * noMoreVisible both true and itemSize 3, the title and footerView are first turned
             * on. The noMore block then hides both and shows subtitleView, so only the no-more
             * text remains.
             */
            fun bind(context: Context, listener: AccountDetailsActionListener, itemSize: Int, isError: Boolean) {
                // isError is the adapter's isRecentOnly. When it is set, the root is hidden and
                // none of the texts or listeners below are assigned.
                if (isError) {
                    binding.root.hide()
                    return
                }

                // All six views are reset first because holders are reused. Without this, a view
                // shown by an earlier bind would stay visible after its flag was cleared.
                binding.progressContainer.visibility = View.GONE
                binding.captionView.visibility = View.GONE
                binding.titleView.visibility = View.GONE
                binding.footerView.visibility = View.GONE
                binding.subtitleView.visibility = View.GONE
                binding.valueView.visibility = View.GONE

                // Loading and the next-page caption are independent checks, so both can be visible
                // at once if loadingVisible and nextVisible are both set.
                if (loadingVisible)
                    // Show Loading
                    binding.progressContainer.visibility = View.VISIBLE

                if (nextVisible)
                    // Show Next
                    binding.captionView.visibility = View.VISIBLE

                // itemSize is the adapter's itemCount, which includes this footer slot, so
                // itemSize > 1 means at least one other row exists. With the footer alone
                // (itemSize 1) the suggestion line can still show but the no-results title cannot.
                if (noResultsVisible && itemSize > 1)
                    // Show No Results
                    binding.titleView.visibility = View.VISIBLE

                if (noResultsVisible)
                    // Show suggestions
                    binding.footerView.visibility = View.VISIBLE

                // Placed after the no-results blocks so the no-more message wins over them
                // whenever noMoreVisible is set.
                if (noMoreVisible) {
                    // Hide No Results
                    binding.titleView.visibility = View.GONE
                    // Hide suggestions
                    binding.footerView.visibility = View.GONE
                    // Show No more
                    binding.subtitleView.visibility = View.VISIBLE
                }

                // The error line is suppressed while loadingVisible is true, so a request in
                // flight shows only the spinner even if errorVisible is still set.
                if (errorVisible && !loadingVisible)
                    // Show error
                    binding.valueView.visibility = View.VISIBLE

                // Texts are assigned after visibility, which is fine because only the visibility
                // calls above decide what shows. TextHighlighter receives the whole caption string
                // as the part to mark, in the theme's HIGHLIGHT_COLOR.
                binding.captionView.text = context.getLocalizedText("i18n.common.dashboard.accounts.search.next_100_transactions.text")
                TextHighlighter.highlight(
                    binding.captionView,
                    context.getLocalizedText("i18n.common.dashboard.accounts.search.next_100_transactions.text"),
                    UiHelper.getThemeValue(
                        context,
                        AccountReviewConstants.HIGHLIGHT_COLOR,
                    ),
                )
                binding.valueView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.search.error_search_again.text")
                binding.subtitleView.text = context.getLocalizedText("i18n.common.dashboard.accounts.search.no_more_transactions.text")
                binding.titleView.text = context.getLocalizedText("i18n.common.dashboard.accounts.search.no_new_results_found.text")
                binding.footerView.text = context.getLocalizedText("i18n.common.dashboard.accounts.search.try_different_keyword.text")
                // The spinner gets its own spoken description, since it carries no visible text.
                binding.progressContainer.contentDescription = context.getLocalizedText("i18n.common.dashboard.account_view.loading_transactions.accessibility")

                binding.valueView.text =
                    context.getLocalizedText("i18n.common.dashboard.accounts.search.error_search_again.text")
                // Marks the whole retry text in the theme's highlight colour, the same treatment
                // the next-page caption receives.
                TextHighlighter.highlight(
                    binding.valueView,
                    context.getLocalizedText("i18n.common.dashboard.accounts.search.error_search_again.text"),
                    UiHelper.getThemeValue(
                        context,
                        AccountReviewConstants.HIGHLIGHT_COLOR,
                    ),
                )

                // Asks the listener for another page and switches this holder to the spinner at
                // once, without waiting for a rebind. Setting loadingVisible keeps the spinner if
                // the row is rebound before the page arrives, until setPaginationLoading(false) or
                // updateItems clears it.
                binding.captionView.setOnClickListener {
                    listener.onNextPageClick()
                    binding.progressContainer.visibility = View.VISIBLE
                    binding.captionView.visibility = View.GONE
                    binding.titleView.visibility = View.GONE
                    binding.footerView.visibility = View.GONE
                    loadingVisible = true
                }

                // The error line acts as a retry through the same onNextPageClick. errorVisible is
                // left set, but bind keeps the error hidden for as long as loadingVisible is true.
                binding.valueView.setOnClickListener {
                    listener.onNextPageClick()
                    binding.progressContainer.visibility = View.VISIBLE
                    binding.valueView.visibility = View.GONE
                    binding.titleView.visibility = View.GONE
                    binding.footerView.visibility = View.GONE
                    loadingVisible = true
                }
            }
        }

        /**
         * Has no bind method, and onBindViewHolder has no branch for TRANSACTION_PENDING_HEADER,
         * so the row shows the inflated layout's content unchanged.
         */
        class PendingHeaderViewHolder(binding: TextOnlyBinding) : BaseViewHolder(binding.root) {

            companion object {
                fun create(parent: ViewGroup): PendingHeaderViewHolder {
                    val binding = TextOnlyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return PendingHeaderViewHolder(binding)
                }
            }
        }

        /**
         * Bound for Loading entries. bind labels twelve detail rows, builds one of two action
         * sections and then lets AccountRulesManager's per-product rules decide which rows become
         * visible and what values they hold.
         */
        class AccountDetailsViewHolder(private val binding: CoopMainLayoutBinding) : BaseViewHolder(binding.root),
            ViewActions, DateFormatter2, CurrencyFormatter {

            companion object {
                fun create(parent: ViewGroup): AccountDetailsViewHolder {
                    val binding = CoopMainLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                    return AccountDetailsViewHolder(binding)
                }
            }

            /**
             * The local footerLayout is rowAccountDetailsItem, not binding.footerLayout. It is
             * faded in before the whole header view is handed to onSearchClick.
             */
            private fun slideSearch(listener: AccountDetailsActionListener) {
                val footerLayout = binding.rowAccountDetailsItem
                footerLayout.fadeInWithDelay()
                listener.onSearchClick(itemView)
            }

            fun bind(
                context: Context,
                account: Account?,
                gridItems: List<CoopGridModel>?,
                optionsRedesign: Pair<List<MoreAction>, List<MoreAction>>,
                isSearchEnabled: Boolean,
                accountBalanceDetails: AccountBalanceDetailsResponseModel?,
                listener: AccountDetailsActionListener,
                pageName: AnalyticsPageName?,
                isAllTransactions: Boolean,
                isError: Boolean,
                actionItemClickListener: MoreActionListener,
            ) {
                // The search bar shows only when search is enabled, no Divider is in the list and
                // isRecentOnly is false. For example, with searchAndFilter true and a Divider
                // present, isAllTransactions is true and the bar is hidden.
                if (isAllTransactions || !isSearchEnabled || isError) {
                    binding.footerLayout.visibility = View.GONE
                } else {
                    binding.footerLayout.visibility = View.VISIBLE
                }
                // The tap is taken on footerText, while footerLayout only carries the spoken
                // description below.
                binding.footerText.setOnClickListener {
                    slideSearch(listener)
                }
                binding.footerLayout.contentDescription =
                    context.getLocalizedText("i18n.common.dashboard.accounts.search.search_and_enter_a_transaction_name.accessibility")
                binding.footerText.hint =
                    context.getLocalizedText("i18n.common.dashboard.accounts.search.search_your_transactions_placeholder.text")

                // Labels are written on every bind for all twelve item rows, whether or not the
                // rules below make them visible. The CURRENT_BALANCE branch may later overwrite
                // fourthItemBinding's label and availableBalanceText.
                binding.fourthItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.current_account.current_balance.text",
                )

                binding.twelfthItemBinding.label.text =
                    context.getLocalizedText("i18n.common.dashboard.account_view.pending_transactions")

                binding.tenthItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.current_account.overdraft_limit.text",
                )

                binding.sixthItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.account_view.last_statement_date",
                )

                binding.secondItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.credit_interest_rate",
                )

                binding.eighthItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.original_loan_amount.text",
                )

                binding.ninthItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.original_mortgage_amount.text",
                )

                binding.topItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.credit_card_account.available_to_spend.text",
                )

                binding.thirdItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.credit_card_account.credit_limit.text",
                )

                binding.eleventhItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.credit_card_account.payment_due_date.text",
                )

                binding.seventhItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.accounts.credit_card_account.minimum_payment_amount.text",
                )

                binding.fifthItemBinding.label.text = context.getLocalizedText(
                    "i18n.common.dashboard.account_view.full_repayment_amount",
                )

                // These three strings are reused by the balance branches. unavailable is the
                // fallback text for each value that isBlankOrNullString flags.
                val currentBalance =
                    context.getLocalizedText("i18n.common.dashboard.accounts.current_account.current_balance.text")
                val availableBalance =
                    context.getLocalizedText("i18n.common.dashboard.accounts.current_account.available_balance.text")
                val unavailable = context.getLocalizedText("i18n.common.unavailable")

                // The toggle is checked on each bind and picks one action section. With the
                // redesign, gridView is hidden and a fresh MoreActionsAdapter fed from the actions
                // pair is installed, and taps go to actionItemClickListener. Otherwise the grid
                // gets gridItems and the listener defined below, and actionsComponent is not shown
                // here.
                if (FeatureToggleEnum.ACCOUNT_DASHBOARD_REDESIGN.isEnabled(context)) {
                    binding.gridView.hide()
                    val optionsSection = optionsRedesign.first
                    val actionsSection = optionsRedesign.second

                    val adapter = MoreActionsAdapter(
                        optionsSection,
                        actionsSection,
                        actionItemClickListener,
                    )
                    binding.recyclerView.adapter = adapter
                    binding.actionsComponent.show()
                } else {
                    // A null gridItems shows an empty grid rather than skipping showServices.
                    binding.gridView.showServices(
                        items = gridItems ?: mutableListOf(),
                        object : CategorySelectionListener {
                            override fun onCategorySelected(selectedItem: AccountMenuItem, position: Int) {
                                // Runs first for every grid tap. The onActionItemClick report
                                // follows only when gridItems is non-null, carrying the tapped
                                // label, its position and the grid's size.
                                BottomNavActivity.Companion.setNavigatingAway(false);
                                gridItems?.let {
                                    listener.onActionItemClick(selectedItem.label, position, it.size)
                                }
                                // Each web item pairs a localized title key with a localized URL
                                // key and opens it through AccountDetailsUtils.openWebView. Items
                                // not listed fall to else and do nothing beyond the calls above.
                                when (selectedItem) {
                                    AccountMenuItem.ADDITIONAL_CARDHOLDER -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText(
                                                "i18n.common.additional_cardholder",
                                            ),
                                            context.getLocalizedText(
                                                "i18n.common.web_view_url.additional_card_holder",
                                            ),
                                        )
                                    }
                                    AccountMenuItem.BALANCE_TRANSFER -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText(
                                                "i18n.common.dashboard.account_view.balance_transfer",
                                            ),
                                            context.getLocalizedText(
                                                "i18n.common.web_view_url.balance_transfer",
                                            ),
                                        )
                                    }
                                    AccountMenuItem.BORROW_MORE -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText(
                                                "i18n.common.dashboard.account_view.borrow_more",
                                            ),

                                            context.getLocalizedText(
                                                "i18n.common.web_view_url.borrow_more",
                                            ),
                                        )
                                    }
                                    AccountMenuItem.CREDIT_LIMIT -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText(
                                                "i18n.common.dashboard.accounts.credit_card_account.credit_limit.text",
                                            ),
                                            context.getLocalizedText(
                                                "i18n.common.web_view_url.credit_limit",
                                            ),
                                        )
                                    }
                                    AccountMenuItem.MAKE_A_PAYMENT -> {
                                        // The destination URI is built from pageName.
                                        // findNavController locates the controller from itemView,
                                        // so the header must sit inside a navigation host, and the
                                        // options come from TextStylePresets.buildWide().
                                        val paymentUri = AnalyticsUriBuilder.paymentUri(pageName)
                                        Navigation.findNavController(itemView).navigate(
                                            paymentUri,
                                            TextStylePresets.buildWide(),
                                        )
                                    }
                                    AccountMenuItem.MOVING_HOUSE -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText(
                                                "i18n.common.dashboard.account_view.moving_house",
                                            ),
                                            context.getLocalizedText(
                                                "i18n.common.web_view_url.moving_home",
                                            ),
                                        )
                                    }
                                    AccountMenuItem.OVERDRAFT -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.account_view.overdraft"),
                                            context.getLocalizedText(
                                                "i18n.common.web_view_url.overdrafts",
                                            ),
                                        )
                                    }
                                    AccountMenuItem.REMORTGAGE -> {
                                        AccountDetailsUtils.openWebView(
                                            context,
                                            context.getLocalizedText("i18n.common.dashboard.account_view.remortgage"),
                                            context.getLocalizedText(
                                                "i18n.common.web_view_url.remortgage",
                                            ),
                                        )
                                    }
                                    AccountMenuItem.STATEMENTS -> {
                                        // PaymentsRestrictionState.isVisible works as a guard. It
                                        // is set true before the activity starts, so further taps
                                        // do nothing while it stays true, and nothing in this
                                        // adapter sets it back.
                                        if (PaymentsRestrictionState.isVisible.not()) {
                                            PaymentsRestrictionState.isVisible = true
                                            val intent = Intent().apply {
                                                putExtra("previousPageName", pageName)
                                                setClassName(
                                                    context,
                                                    "com.meldenia.statements.StatementsActivity",
                                                )
                                            }
                                            // The activity is named by a class-name string, so a
                                            // wrong name surfaces only at startActivity as
                                            // ActivityNotFoundException. pageName travels as the
                                            // previousPageName extra.
                                            context.startActivity(intent)
                                        }
                                    }
                                    AccountMenuItem.INFORMATION -> {
                                        listener.onInformationClick()
                                    }
                                    else -> {}
                                }
                            }
                        },
                    )
                }

                // The rule block runs only when the product category exists. Otherwise every
                // detail row keeps its layout visibility. loadVisibility returns entries keyed by
                // AccountField for the SUMMARY view.
                if (account?.product?.productCat != null) {
                    val visibilityRules = AccountRulesManager(context).loadVisibility(
                        account.product.productCat,
                        ViewMode.SUMMARY,
                    )
                    // Every key present is acted on, and the Boolean values are read only inside
                    // the CURRENT_BALANCE branch. AVAILABLE_BALANCE and CURRENT_BALANCE both write
                    // availableBalanceText and availableBalanceValue, so whichever the map yields
                    // later sets the final text.
                    visibilityRules
                        .forEach { entry ->
                            when (entry.key) {
                                AccountField.AVAILABLE_BALANCE -> {
                                    binding.availableBalanceText.text = availableBalance
                                    // Kotlin's toString on a null value yields the text "null".
                                    // The string form is therefore what isBlankOrNullString checks
                                    // before toCurrencyString and formatAmountText apply the
                                    // amount size and style.
                                    val balance = account.availableBalance.toString()
                                    binding.availableBalanceValue.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(balance)) {
                                            unavailable
                                        } else {
                                            binding.availableBalanceValue.formatAmountText(
                                                balance.toCurrencyString(),
                                                DimensRes.AMOUNT_TEXT_SIZE,
                                                DimensRes.AMOUNT_TEXT_STYLE,
                                            )
                                        }
                                    binding.availableBalanceValue.setViewVisibility(true)
                                    binding.availableBalanceText.setViewVisibility(true)
                                }

                                AccountField.CURRENT_BALANCE -> {
                                    // Label choice: when the rules mark both balances true, the
                                    // main line is labelled available balance and the
                                    // current-balance label sits on the fourth row. For example,
                                    // with both flags true the main line reads available balance.
                                    // With CURRENT_BALANCE alone, the main line itself is labelled
                                    // current balance.
                                    if (visibilityRules[AccountField.AVAILABLE_BALANCE] == true &&
                                        visibilityRules[AccountField.CURRENT_BALANCE] == true
                                    ) {
                                        binding.fourthItemBinding.label.text = currentBalance
                                        binding.availableBalanceText.text = availableBalance
                                        binding.availableBalanceText.setViewVisibility(true)
                                        binding.availableBalanceValue.setViewVisibility(true)
                                    } else {
                                        binding.availableBalanceText.text = currentBalance
                                        binding.availableBalanceText.setViewVisibility(true)
                                        binding.availableBalanceValue.setViewVisibility(true)
                                    }
                                    // Each product group decides which amount fills the main line
                                    // or the fourth row. Mortgages put outstandingBalance on the
                                    // main line and keep the label chosen above.
                                    if (account.product.productCat == ProductType.MORTGAGES.value) {
                                        val outstanding = account.outstandingBalance.toString()
                                        binding.availableBalanceValue.text =
                                            if (AccountDetailsUtils.isBlankOrNullString(outstanding)) {
                                                unavailable
                                            } else {
                                                binding.availableBalanceValue.formatAmountText(
                                                    outstanding.toCurrencyString(),
                                                    DimensRes.AMOUNT_TEXT_SIZE,
                                                    DimensRes.AMOUNT_TEXT_STYLE,
                                                )
                                            }
                                    } else if (account.product.productCat == ProductType.TESSA_ISA.value ||
                                        account.product.productCat == ProductType.ISA.value ||
                                        account.product.productCat == ProductType.LOANS.value ||
                                        account.product.productCat == ProductType.VISA_NON_STANDARD_TERMS.value ||
                                        account.product.productCat == ProductType.VISA_STANDARD_TERMS.value
                                    ) {
                                        // ISA, loan and visa products relabel the main line as
                                        // current balance, whatever was chosen above. They use
                                        // currentBalance when isNotNull accepts it, else
                                        // forecastUnclearedBalance when isNonNullDecimal accepts
                                        // it, else an empty string, which then goes through the
                                        // same isBlankOrNullString check.
                                        binding.availableBalanceText.text = currentBalance
                                        val balance = when {
                                            AccountDetailsUtils.isNotNull(account.currentBalance) ->
                                                (account.currentBalance.toString()).toCurrencyString()

                                            AccountDetailsUtils.isNonNullDecimal(account.forecastUnclearedBalance) ->
                                                (account.forecastUnclearedBalance.toString()).toCurrencyString()

                                            else -> ""
                                        }

                                        binding.availableBalanceValue.text =
                                            if (AccountDetailsUtils.isBlankOrNullString(balance)) {
                                                unavailable
                                            } else {
                                                // Here balance is already currency-formatted, so it
                                                // goes to formatAmountText directly, unlike the
                                                // other branches, which call toCurrencyString
                                                // inside.
                                                binding.availableBalanceValue.formatAmountText(
                                                    balance,
                                                    DimensRes.AMOUNT_TEXT_SIZE,
                                                    DimensRes.AMOUNT_TEXT_STYLE,
                                                )
                                            }
                                    } else if (account.product.productCat == ProductType.BONUS_FUTURE.value ||
                                        account.product.productCat == ProductType.SAVINGS_DEPOSIT.value ||
                                        account.product.productCat == ProductType.PATH_FINDER.value ||
                                        account.product.productCat == ProductType.FIXED_DEPOSIT.value
                                    ) {
                                        // Savings products have two layouts. Without an available
                                        // balance, the main line shows formatAmountOrEmpty of
                                        // current and forecast, and the fourth row is untouched.
                                        // With one, the main line shows the available balance and
                                        // the fourth row is revealed with
                                        // forecastUnclearedBalance.
                                        if (AccountDetailsUtils.isNull(account.availableBalance)) {
                                            val balance = AccountDetailsUtils.formatAmountOrEmpty(
                                                account.currentBalance,
                                                account.forecastUnclearedBalance,
                                            ).toCurrencyString()
                                            binding.availableBalanceValue.text =
                                                if (AccountDetailsUtils.isBlankOrNullString(balance)) {
                                                    unavailable
                                                } else {
                                                    binding.availableBalanceValue.formatAmountText(
                                                        balance,
                                                        DimensRes.AMOUNT_TEXT_SIZE,
                                                        DimensRes.AMOUNT_TEXT_STYLE,
                                                    )
                                                }
                                        } else {
                                            val balance = account.availableBalance.toString()
                                            binding.availableBalanceValue.text =
                                                if (AccountDetailsUtils.isBlankOrNullString(balance)) {
                                                    unavailable
                                                } else {
                                                    binding.availableBalanceValue.formatAmountText(
                                                        balance.toCurrencyString(),
                                                        DimensRes.AMOUNT_TEXT_SIZE,
                                                        DimensRes.AMOUNT_TEXT_STYLE,
                                                    )
                                                }
                                            binding.fourthItemBinding.root.setViewVisibility(true)
                                            val forecast = account.forecastUnclearedBalance.toString()
                                            binding.fourthItemBinding.value.text =
                                                if (AccountDetailsUtils.isBlankOrNullString(forecast)) {
                                                    unavailable
                                                } else {
                                                    forecast.toCurrencyString()
                                                }
                                        }
                                    } else {
                                        // All other products leave the main line's value unwritten
                                        // in this branch. The fourth row gets formatAmountOrEmpty
                                        // of current and forecast, or unavailable, and is made
                                        // visible.
                                        val balance = AccountDetailsUtils.formatAmountOrEmpty(
                                            account.currentBalance,
                                            account.forecastUnclearedBalance,
                                        )
                                        binding.fourthItemBinding.value.text =
                                            if (AccountDetailsUtils.isBlankOrNullString(balance)) {
                                                unavailable
                                            } else {
                                                balance.toCurrencyString()
                                            }
                                        binding.fourthItemBinding.root.setViewVisibility(true)
                                    }
                                }

                                // Unlike the other amounts, the overdraft limit goes through
                                // toCurrencyRoundedFormat rather than toCurrencyString.
                                AccountField.OVERDRAFT_LIMIT -> {
                                    binding.tenthItemBinding.root.setViewVisibility(true)
                                    val overdraftLimit = account.overdraftLimit.toString()
                                    binding.tenthItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(overdraftLimit)) {
                                            unavailable
                                        } else {
                                            overdraftLimit.toCurrencyRoundedFormat()
                                        }
                                }

                                AccountField.PENDING_TRANSACTIONS -> {
                                    binding.twelfthItemBinding.root.setViewVisibility(true)
                                    // The pending amount comes from subtractBalances given the
                                    // available, current and forecast balances. Its string result
                                    // is checked and formatted like the other amounts.
                                    val pending = AccountDetailsUtils.subtractBalances(
                                        account.availableBalance,
                                        account.currentBalance,
                                        account.forecastUnclearedBalance,
                                    )
                                    binding.twelfthItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(pending)) {
                                            unavailable
                                        } else {
                                            pending.toCurrencyString()
                                        }
                                }

                                AccountField.LAST_STATEMENT_DATE -> {
                                    // Visa products read statementDate and all others read
                                    // lastStatementDate. For example, a VISA_STANDARD_TERMS
                                    // account with an empty statementDate sets nothing, leaving
                                    // the row's visibility as the layout or an earlier bind left
                                    // it.
                                    val statementDate = when (account.product.productCat) {
                                        ProductType.VISA_STANDARD_TERMS.value,
                                        ProductType.VISA_NON_STANDARD_TERMS.value,
                                        -> account.statementDate

                                        else -> account.lastStatementDate
                                    }

                                    if (statementDate != null && statementDate.isNotEmpty()) {
                                        binding.sixthItemBinding.value.text =
                                            statementDate.toShortDate()
                                        binding.sixthItemBinding.root.setViewVisibility(true)
                                    }
                                }

                                AccountField.CREDIT_INTEREST_TABLE -> {
                                    binding.secondItemBinding.root.setViewVisibility(true)
                                    // The row is shown first, then hidden again when the interest
                                    // text is blank. A null balanceDetails or accountInterest
                                    // becomes the text "null" through toString before the check,
                                    // and a kept value is shown through toPercentage.
                                    if (AccountDetailsUtils.isBlankOrNullString(accountBalanceDetails?.accountInterest.toString())) {
                                        binding.secondItemBinding.root.setViewVisibility(false)
                                    } else {
                                        binding.secondItemBinding.value.text =
                                            accountBalanceDetails?.accountInterest.toString().toPercentage()
                                    }
                                }

                                AccountField.ORIGINAL_LOAN_AMOUNT -> {
                                    binding.eighthItemBinding.root.setViewVisibility(true)
                                    val amount = account.originalLoanAmount.toString()
                                    binding.eighthItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(amount)) {
                                            unavailable
                                        } else {
                                            amount.toCurrencyString()
                                        }
                                }

                                AccountField.ORIGINAL_MORTGAGE_AMOUNT -> {
                                    binding.ninthItemBinding.root.setViewVisibility(true)
                                    val amount = account.originalMortgageAmount.toString()
                                    binding.ninthItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(amount)) {
                                            unavailable
                                        } else {
                                            amount.toCurrencyString()
                                        }
                                }

                                AccountField.AVAILABLE_TO_SPEND -> {
                                    binding.topItemBinding.root.setViewVisibility(true)
                                    val amount = account.availableToSpend.toString()
                                    binding.topItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(amount)) {
                                            unavailable
                                        } else {
                                            amount.toCurrencyString()
                                        }
                                }

                                AccountField.CREDIT_LIMIT -> {
                                    binding.thirdItemBinding.root.setViewVisibility(true)
                                    val amount = account.creditLimit.toString()
                                    binding.thirdItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(amount)) {
                                            unavailable
                                        } else {
                                            amount.toCurrencyString()
                                        }
                                }

                                AccountField.PAYMENT_DUE_DATE -> {
                                    // The due date's string form is passed to toShortDate. The row
                                    // is revealed after its text is set.
                                    val dueDate = account.dueDate.toString()
                                    binding.eleventhItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(dueDate)) {
                                            unavailable
                                        } else {
                                            dueDate.toShortDate()
                                        }
                                    binding.eleventhItemBinding.root.setViewVisibility(true)
                                }

                                AccountField.MIN_REPAYMENT_AMOUNT -> {
                                    binding.seventhItemBinding.root.setViewVisibility(true)
                                    val amount = account.minimumRepaymentAmount.toString()
                                    binding.seventhItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(amount)) {
                                            unavailable
                                        } else {
                                            amount.toCurrencyString()
                                        }
                                }

                                AccountField.FULL_REPAYMENT_AMOUNT -> {
                                    binding.fifthItemBinding.root.setViewVisibility(true)
                                    binding.fifthItemBinding.value.text =
                                        if (AccountDetailsUtils.isBlankOrNullString(account.fullRepaymentAmount.toString())) {
                                            // Fetches the unavailable text again instead of using
                                            // the cached value above, which gives the same result.
                                            context.getLocalizedText("i18n.common.unavailable")
                                        } else {
                                            account.fullRepaymentAmount.toString()
                                                .toCurrencyString()
                                        }
                                }

                                AccountField.CREDIT_CARD_WARNINGS -> {
                                    // Only the three warning labels show the toolbar with a
                                    // matching alert. Any other informationMessage leaves the
                                    // toolbar's visibility and text as they were.
                                    when (account.informationMessage) {
                                        CreditCardWarning.CREDIT_CARD_ARREARS.label -> {
                                            binding.toolbarBinding.root.setViewVisibility(true)
                                            binding.toolbarBinding.message.text =
                                                context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.account_arrears_alert.text")
                                        }

                                        CreditCardWarning.CREDIT_CARD_OVER_LIMIT.label -> {
                                            binding.toolbarBinding.root.setViewVisibility(true)
                                            binding.toolbarBinding.message.text =
                                                context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.over_limit_alert.text")
                                        }

                                        CreditCardWarning.CREDIT_CARD_ARREARS_OVER_LIMIT.label -> {
                                            binding.toolbarBinding.root.setViewVisibility(true)
                                            binding.toolbarBinding.message.text =
                                                context.getLocalizedText("i18n.common.dashboard.accounts.credit_card_account.not_received_payment_alert.text")
                                        }
                                    }
                                }

                                AccountField.CURRENT_ACCOUNT_WARNINGS -> {
                                    // Visibility follows overdraftExceeded, and no message text is
                                    // set here. Both warning keys share toolbarBinding, so if both
                                    // are present, the one the map yields later decides
                                    // visibility.
                                    binding.toolbarBinding.root.setViewVisibility(account.overdraftExceeded)
                                }

                                else -> {}
                            }
                        }
                }
            }
        }
    }

    /**
     * Enumerates the types of items that can be displayed in the account details RecyclerView.
     *
     * - ACCOUNT_DETAILS: Represents the item with the account information displayed in detail.
     * - TRANSACTION_DATE: Represents the transaction date separating lists.
     * - TRANSACTION_DOMESTIC: Represents a domestic transaction item.
     * - TRANSACTION_CREDIT_CARD: Represents a credit card transaction item.
     * - TRANSACTION_ERROR: Represents an error state displayed in the RecyclerView.
     * - TRANSACTION_EMPTY: Represents an empty state displayed in the RecyclerView.
     * - TRANSACTION_FOOTER: Represents the footer section in the RecyclerView.
     * - TRANSACTION_PENDING_HEADER: Represents the header for pending transactions.
     * - TRANSACTION_PENDING: Represents a pending transaction item.
     */
    private enum class ItemType {
        /**
         * Ordinals double as the view-type ints: ACCOUNT_DETAILS is 0 and TRANSACTION_FOOTER is 8.
         * Reordering entries changes the numbers, but getItemViewType, onCreateViewHolder and
         * onBindViewHolder all compare by ordinal, so they stay in step. The default view type 0
         * matches ACCOUNT_DETAILS.
         */
        ACCOUNT_DETAILS,
        TRANSACTION_DATE,
        TRANSACTION_DOMESTIC,
        TRANSACTION_CREDIT_CARD,
        TRANSACTION_ERROR,
        TRANSACTION_EMPTY,
        TRANSACTION_PENDING_HEADER,
        TRANSACTION_PENDING,

        TRANSACTION_FOOTER,
    }

    /**
     * Recomputes the type for the position and casts both the holder and the list entry to the
     * classes that map to it. The entry at a position must still match the type its holder was
     * created for, so transactions should change only through updateItems.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val itemType = getItemViewType(position)

        when {
            // isAllTransactions is derived from the list, true when any Divider is present, while
            // isError is the fixed isRecentOnly.
            itemType == ItemType.ACCOUNT_DETAILS.ordinal -> {
                (holder as BaseViewHolder.AccountDetailsViewHolder).bind(
                    context = context,
                    account = account,
                    gridItems = actionItems,
                    isSearchEnabled = searchAndFilter,
                    accountBalanceDetails = balanceDetails,
                    listener = listener,
                    pageName = analyticsPageName,
                    isAllTransactions = transactions?.contains(AccountTransactionListItem.Divider) ?: false,
                    isError = isRecentOnly,
                    optionsRedesign = actions,
                    actionItemClickListener = actionHandler
                )
            }

            itemType == ItemType.TRANSACTION_DATE.ordinal -> {
                (holder as BaseViewHolder.TransactionDateViewHolder).bind(
                    context,
                    item = (transactions?.get(position) as AccountTransactionListItem.TransactionDate).date,
                )
            }

            itemType == ItemType.TRANSACTION_DOMESTIC.ordinal -> {
                (holder as BaseViewHolder.DomesticTransactionViewHolder).bind(
                    item = AccountTransactionModelHandler(domesticModel = (transactions?.get(position) as AccountTransactionListItem.DomesticTransactionItem).transaction),
                    context = context,
                    listener = listener,
                )
            }

            // Pending entries reuse the domestic holder, with the pending transaction passed as
            // domesticModel. The pending look comes from isPendingTransaction on the handler, not
            // from the view type.
            itemType == ItemType.TRANSACTION_PENDING.ordinal -> {
                (holder as BaseViewHolder.DomesticTransactionViewHolder).bind(
                    item = AccountTransactionModelHandler(domesticModel = (transactions?.get(position) as AccountTransactionListItem.PendingTransactionItem).transaction),
                    context = context,
                    listener = listener,
                )
            }

            itemType == ItemType.TRANSACTION_CREDIT_CARD.ordinal -> {
                (holder as BaseViewHolder.CreditCardTransactionViewHolder).bind(
                    item = AccountTransactionModelHandler(creditCardModel = (transactions?.get(position) as AccountTransactionListItem.CreditCardTransactionItem).transaction),
                    context = context,
                    listener = listener,
                )
            }

            itemType == ItemType.TRANSACTION_ERROR.ordinal -> {
                (holder as BaseViewHolder.ErrorViewHolder).bind(
                    context = context,
                    listener = listener,
                    isError = isRecentOnly,
                )
            }
            itemType == ItemType.TRANSACTION_EMPTY.ordinal -> {
                (holder as BaseViewHolder.EmptyViewHolder).bind(
                    context = context,
                )
            }

            // itemSize is itemCount, which counts this footer slot itself. isRecentOnly makes the
            // footer hide itself.
            itemType == ItemType.TRANSACTION_FOOTER.ordinal -> {
                (holder as BaseViewHolder.FooterViewHolder).bind(
                    context = context,
                    listener = listener,
                    itemSize = itemCount,
                    isError = isRecentOnly,
                )
            }
        }
    }

    /**
     * TRANSACTION_PENDING shares the domestic holder class. TRANSACTION_CREDIT_CARD, and any int
     * not listed, reaches the final else and gets a credit card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when {
            viewType == ItemType.ACCOUNT_DETAILS.ordinal -> BaseViewHolder.AccountDetailsViewHolder.create(
                parent = parent,
            )

            viewType == ItemType.TRANSACTION_DATE.ordinal -> BaseViewHolder.TransactionDateViewHolder.create(
                parent = parent,
            )

            viewType == ItemType.TRANSACTION_DOMESTIC.ordinal -> BaseViewHolder.DomesticTransactionViewHolder.create(
                parent = parent,
            )

            viewType == ItemType.TRANSACTION_ERROR.ordinal -> BaseViewHolder.ErrorViewHolder.create(
                parent = parent,
            )
            viewType == ItemType.TRANSACTION_EMPTY.ordinal -> BaseViewHolder.EmptyViewHolder.create(
                parent = parent,
            )

            viewType == ItemType.TRANSACTION_PENDING_HEADER.ordinal -> BaseViewHolder.PendingHeaderViewHolder.create(
                parent = parent,
            )

            viewType == ItemType.TRANSACTION_PENDING.ordinal -> BaseViewHolder.DomesticTransactionViewHolder.create(
                parent = parent,
            )

            viewType == ItemType.TRANSACTION_FOOTER.ordinal -> BaseViewHolder.FooterViewHolder.create(
                parent = parent,
            )

            else -> BaseViewHolder.CreditCardTransactionViewHolder.create(
                parent = parent,
            )
        }

    override fun getItemCount(): Int {
        // After updateItems this count includes the appended Empty entry, so it is one more than
        // the caller's list.
        return transactions?.size ?: 0
    }

    /**
     * The last-position test comes first, so the final entry is the footer whatever its class, and
     * every other position maps by its class. For example, [Loading, TransactionDate,
     * DomesticTransactionItem, Empty] yields 0, 1, 2, 8. An unlisted class falls to super, whose
     * default 0 is ACCOUNT_DETAILS.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == itemCount - 1 -> {
                ItemType.TRANSACTION_FOOTER.ordinal
            }

            // A Loading entry stands for the summary header row.
            transactions?.get(position) is AccountTransactionListItem.Loading -> {
                ItemType.ACCOUNT_DETAILS.ordinal
            }

            transactions?.get(position) is AccountTransactionListItem.TransactionDate -> {
                ItemType.TRANSACTION_DATE.ordinal
            }

            transactions?.get(position) is AccountTransactionListItem.DomesticTransactionItem -> {
                ItemType.TRANSACTION_DOMESTIC.ordinal
            }

            transactions?.get(position) is AccountTransactionListItem.CreditCardTransactionItem -> {
                ItemType.TRANSACTION_CREDIT_CARD.ordinal
            }

            transactions?.get(position) is AccountTransactionListItem.Retry -> {
                ItemType.TRANSACTION_ERROR.ordinal
            }

            transactions?.get(position) is AccountTransactionListItem.Divider -> {
                ItemType.TRANSACTION_EMPTY.ordinal
            }

            transactions?.get(position) is AccountTransactionListItem.Header -> {
                ItemType.TRANSACTION_PENDING_HEADER.ordinal
            }

            transactions?.get(position) is AccountTransactionListItem.PendingTransactionItem -> {
                ItemType.TRANSACTION_PENDING.ordinal
            }

            // An Empty entry maps to the footer even when it is not in the last position.
            transactions?.get(position) is AccountTransactionListItem.Empty -> {
                ItemType.TRANSACTION_FOOTER.ordinal
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Clears the next-page and no-results flags and sets errorVisible. loadingVisible and
     * noMoreVisible keep their values. For example, isError true with loadingVisible false shows
     * only the retry line. Only the last position is rebound.
     */
    fun showNoMatches(isError: Boolean) {
        BaseViewHolder.FooterViewHolder.let {
            it.nextVisible = false
            it.errorVisible = isError
            it.nextVisible = false
            it.noResultsVisible = false
        }
        notifyItemChanged(itemCount - 1)
    }

    /**
     * For example, hasNoResults true and hasNext true show the no-results title, suggestions and
     * next caption. With hasNext false, noMoreVisible becomes true, and footer bind hides the
     * no-results views and shows the no-more text.
     */
    fun showNoResults(hasNoResults: Boolean, hasNext: Boolean) {
        BaseViewHolder.FooterViewHolder.let {
            it.errorVisible = false
            it.noResultsVisible = hasNoResults
            it.nextVisible = hasNext
            it.noMoreVisible = !hasNext
        }
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Only the spinner flag changes. The footer's two click listeners also set it true, and
     * updateItems sets it back to false.
     */
    fun setPaginationLoading(isLoading: Boolean) {
        BaseViewHolder.FooterViewHolder.let {
            it.loadingVisible = isLoading
        }
        notifyItemChanged(itemCount - 1)
    }

    /**
     * The caller passes only data rows. An Empty item is appended here as the footer slot, on a
     * new list made by toMutableList, so the caller's list is left unchanged. loadingVisible is
     * reset here too, and the rebind covers every row, the header included.
     */
    fun updateItems(
        transactionList: List<AccountTransactionListItem>,
        next: Boolean,
        noMor: Boolean = false,
        noResult: Boolean = false,
    ) {
        // Reset transactions
        transactions = transactionList.toMutableList().apply {
            // Add footer item
            add(AccountTransactionListItem.Empty)
        }
        // Update Footer states
        BaseViewHolder.FooterViewHolder.let {
            // All five flags are replaced together. loadingVisible becomes false, so a spinner
            // started by a next-page tap disappears once the new page is applied.
            it.nextVisible = next
            it.noMoreVisible = noMor
            it.loadingVisible = false
            it.errorVisible = false
            it.noResultsVisible = noResult
        }
        notifyDataSetChanged()
    }

    /** [updateItems] for search results: ccSearch flags that nothing matched. */
    fun updateResults(items: List<AccountTransactionListItem>, hasNextPage: Boolean, showEnd: Boolean, ccSearch: Boolean) =
        updateItems(items, hasNextPage, showEnd, ccSearch)

    /**
     * onNextPageClick comes from both the footer caption and its error line, and onRetryClick from
     * the error box. onActionItemClick fires only from the legacy grid, and onSearchClick receives
     * the header's item view. onTransactionClick receives a handler wrapping a domestic, pending
     * or credit card transaction.
     */
    interface AccountDetailsActionListener {
        fun onInformationClick()
        fun onNextPageClick()
        fun onRetryClick()
        fun onActionItemClick(title: String, position: Int, size: Int)
        fun onSearchClick(itemView: View)
        fun onTransactionClick(transaction: AccountTransactionModelHandler)
    }
}
