/*
 * Shows an account's balance details and a paged transaction list, with a search mode that filters
 * the loaded transactions by text, transaction type and date range. onViewCreated runs the product
 * rules check and registers the view model observers. It may also request balance details, whose
 * arrival reaches handleAccountDetails and then bindViewModelData; that method starts the first
 * load and wires the adapter, the scroll pager, the query listener and the transaction observer.
 * Tapping the account details item reveals the search bar, type popup and date chip, and
 * onCancelClick hides them and resets both filters. onPause stores the scroll state and search
 * visibility, and onResume uses them to rebuild search mode; the view model holds the lists,
 * filters and labels that every path shares.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.coopcomponents.base.BottomNavActivity
import com.meldenia.coopcomponents.base.CoopBaseActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.accounts.AccountDetailsAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.accounts.AccountServicesClickAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountActionHandler
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountFragmentDirections
import com.meldenia.coopdashboard.databinding.FragmentAccountTypeDateBinding
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.coopui.views.CoopTextView
import app.transfer.AccountDetailsViewModelFactory
import app.transfer.TransactionTypeAdapter
import app.resources.LayoutIds
import res.NavActionIds
import app.format.DateFormatter
import app.format.DateFormatter2
import decimal.fragmentBinding
import app.dialogs.ErrorDialogProvider
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import ui2.TextFormatter
import app.transactiondetail.TransactionFilter
import app.transactions.model.TransactionListItem
import app.resources2.AccountReviewConstants
import app.resources2.DimensRes
import app.resources2.ViewIds
import app.common.FlavorChecker
import app.common.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Acts as its own error dialog callback, which getErrorCallback returns.
 */
class AccountDetailsTypeDateFragment :
    CoopBaseFragment<AccountDetailsTypeDateViewModel>(),
    DateFormatter2, ErrorDialogProvider.DialogCallback, TextFormatter,
    DateFormatter {

    /**
     * Assigned only in initViews; since it is lateinit, reading it before that assignment throws.
     */
    override lateinit var viewModel: AccountDetailsTypeDateViewModel

    override val hideAccountInfoButton: Boolean = false

    override fun initViews() {
        // The factory gets the context and the logged-in account from LoginUserData.
        // ViewModelProvider scoped to this fragment returns the same instance for as long as the
        // fragment's ViewModel store lives.
        viewModel = ViewModelProvider(
            this,
            AccountDetailsViewModelFactory(
                requireContext(),
                LoginUserData.account
            )
        )[AccountDetailsTypeDateViewModel::class.java]
    }

    /**
     * Replaced by each bindViewModelData call and null until the first one, so every caller uses
     * safe calls.
     */
    internal var adapter: AccountDetailsAdapter? = null

    /**
     * Holds the item view from the latest onAccountDetailsClick; onResumeDismissClick dereferences
     * it with !!, so it must be set before that click arrives.
     */
    private var selectedItemView: View? = null
    /**
     * Built in handleAccountDetails with the balance details; until then the adapter receives a
     * fallback handler built with null details.
     */
    private var searchHelper: AccountActionHandler? = null
    /**
     * Leaves search mode. It hides the chips and result label, clears the query, puts a Loading
     * row at the top of the full list, restores both chips' default look, resets both filters, and
     * then animates the item view and the search bar out.
     */
    private fun onCancelClick(itemView: View) {

        binding.tvTransactionType.visibility = View.GONE
        binding.tvDateFilter.visibility = View.GONE
        binding.rvAccountDetails.scrollToPosition(0)
        // Changing the text fires onQueryTextChange while the search view is still visible, so the
        // list is filtered once with an empty query before the full list below replaces it.
        binding.searchView.setQuery("", false)
        binding.tvSearchResults.visibility = View.GONE

        // The Loading row is inserted into the list returned by transactions() before that list
        // goes to the adapter; the third argument is true while more pages remain.
        viewModel.transactions().add(0, TransactionListItem.Loading)
        adapter?.updateTransactions(viewModel.transactions(), false, !viewModel.isEndOfList())


        // bindEndDateLabel restores the transaction type chip and bindStartDateLabel restores the
        // date chip to their unselected text, colour and arrow tint.
        bindEndDateLabel()
        bindStartDateLabel()
        viewModel.resetTransactionTypeFilter()
        viewModel.resetDateFilter()
        // Slides the tapped item down by its own height over 300 ms. It ends INVISIBLE rather than
        // GONE, so it keeps its layout space.
        itemView.animate().translationYBy(itemView.height.toFloat()).setDuration(300).start()
        lifecycleScope.launch {
            // The search view slides down by the item height while stretching to 1.5 times its
            // width from its left edge (pivot 0 relative to self), all over 300 ms.
            val animationSet = AnimationSet(true).apply {
                duration = 300
                addAnimation(
                    TranslateAnimation(0f, 0f, 0f, itemView.height.toFloat())
                )
                addAnimation(
                    ScaleAnimation(
                        1f, 1.5f,
                        1f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0f
                    )
                )
            }
            (binding.searchView).startAnimation(animationSet)
            // Visibility is switched right after each animation starts, without waiting for the
            // animation to end.
            binding.searchView.visibility = View.GONE
            binding.searchDivider.visibility = View.GONE
            (binding.tvCancel)
                .startAnimation(
                    TranslateAnimation(0f, 100f, 0f, itemView.height.toFloat())
                        .apply { duration = 300 }
                )
            binding.tvCancel.visibility = View.GONE
            itemView.visibility = View.INVISIBLE
        }
    }

    /**
     * Created by createPopupWindow together with rvTransactionType; both must exist before
     * setupTransactionTypeList or showTransactionTypePopup runs.
     */
    private lateinit var popupWindow: PopupWindow

    /**
     * Replaced by each setupTransactionTypeList call; onResume calls its onTypeSelect to apply the
     * saved selection again.
     */
    private var transactionTypeAdapter: TransactionTypeAdapter? = null
    private lateinit var rvTransactionType: RecyclerView

    /**
     * Returns the date chip to its unselected look and sets the view model's date filter label;
     * the arrow tint uses the same colour as the text.
     */
    internal fun bindStartDateLabel() = with(binding.tvDateFilter) {

        setBackgroundResource(ViewIds.bg_filter_default)
        text = viewModel.dateFilterLabel()
        setTextColor(UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_default))
        applyDrawableTint(this, UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_default))
    }

    /**
     * Returns the transaction type chip to its unselected look and sets the default type label;
     * text and arrow share one colour.
     */
    private fun bindEndDateLabel() = with(binding.tvTransactionType) {

        setBackgroundResource(ViewIds.bg_filter_default)
        text = viewModel.defaultTransactionTypeLabel()
        setTextColor(UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_default))
        applyDrawableTint(this, UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_default))
    }

    override val hideCloseButton: Boolean = true

    override fun getErrorCallback(): ErrorDialogProvider.DialogCallback = this


    /**
     * Delegated to fragmentBinding(). onCreateView sets it, and that must happen before any method
     * here touches a view.
     */
    internal var binding: FragmentAccountTypeDateBinding by fragmentBinding()

    private fun setBinding(value: FragmentAccountTypeDateBinding) {
        binding = value
    }

    /**
     * Gives the date chip its selected look. The flavor only changes the background; text and
     * arrow colours are the same in both branches.
     */
    internal fun applyStartDateStyle() = with(binding.tvDateFilter) {
        if (uiHelper.isAlternativeFlavor()) {
            setBackgroundResource(ViewIds.bg_filter_selected_alternative)
            setTextColor(UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
            applyDrawableTint(this, UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
        } else {
            setBackgroundResource(ViewIds.bg_filter_selected)
            setTextColor(UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
            applyDrawableTint(this, UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
        }
    }

    /**
     * Loads a new dropdown arrow on each call and puts it in the end (right) slot, replacing the
     * view's other compound drawables. If loading returns null, the view keeps its current
     * drawables.
     */
    private fun applyDrawableTint(view: CoopTextView, color: Int) {
        val drawable = ContextCompat.getDrawable(requireContext(), ViewIds.ic_dropdown_arrow)
        if (drawable != null) {
            drawable.setTint(color)
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * Gives the transaction type chip its selected look. As in applyStartDateStyle, only the
     * background depends on the flavor.
     */
    private fun applyEndDateStyle() = with(binding.tvTransactionType) {
        if (uiHelper.isAlternativeFlavor()) {
            setBackgroundResource(ViewIds.bg_filter_selected_alternative)
            setTextColor(UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
            applyEndDrawableTint(this, UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
        } else {
            setBackgroundResource(ViewIds.bg_filter_selected)
            setTextColor(UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
            applyEndDrawableTint(this, UiHelper.getColor(requireContext(), AccountReviewConstants.filter_text_selected))
        }
    }

    /**
     * Same steps as applyDrawableTint, used by the type chip's selected style.
     */
    private fun applyEndDrawableTint(view: CoopTextView, color: Int) {
        val drawable = ContextCompat.getDrawable(requireContext(), ViewIds.ic_dropdown_arrow)
        if (drawable != null) {
            drawable.setTint(color)
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * Requests no data itself; the first page of transactions is requested in bindViewModelData.
     */
    private fun reloadTransactions() {
        setFocusToolbarOnStart(false)
    }

    /**
     * Shows the date chip. The default label and description are written only when neither the
     * start nor the end date is set, so a chosen range keeps its label across rebinds. Each tap
     * opens the range picker.
     */
    internal fun bindStartDateButton() = with(binding.tvDateFilter) {
        isVisible = true
        if (viewModel.startDate().value == null && viewModel.endDate().value == null) {
            text = viewModel.dateFilterLabel()
            contentDescription = viewModel.dateFilterContentDescription()
        }
        setOnClickListener { showDateRangePicker(it) }
    }

    /**
     * Makes one pair per TransactionFilter constant, holding its text key and the translated text.
     * The popup list shows only the texts, and the callback maps the tapped index i back to the
     * key.
     */
    private fun setupTransactionTypeList() {
        val transactionTypes = TransactionFilter.entries.map {
            it.textKey to translate(it.textKey, requireContext())
        }
        // The callback first dismisses the popup, so popupWindow must already exist; onResume also
        // calls this callback through onTypeSelect.
        transactionTypeAdapter = TransactionTypeAdapter(transactionTypes.map { it.second }) { selectedType, i ->
            popupWindow.dismiss()
            binding.tvTransactionType.text = viewModel.transactionTypeLabel(selectedType)
            // Choosing the default label restores the text and background, clears the view model's
            // selected type and shows the list without the type filter.
            if (selectedType != viewModel.defaultTransactionTypeLabel()) {
                // Stores the key and its index: for example, tapping the third row passes
                // transactionTypes[2].first and 2.
                viewModel.selectTransactionType(transactionTypes[i].first, i)
                binding.tvTransactionType.contentDescription =
                    viewModel.selectedTransactionTypeContentDescription()
                // When the second value of the pair is true, the label uses searchResultsText and
                // the filtered items replace searchResults. Otherwise searchResults is
                // cleared and the no-results text is shown. The adapter's fourth argument is the
                // negation of that value.
                val (result, errorExists) = showFilteredTransactions()
                if (errorExists) {
                    binding.tvSearchResults.text = formatBoldTags(requireContext(), viewModel.searchResultsText())
                    viewModel.searchResults().clear()
                    viewModel.searchResults().addAll(result)
                } else {
                    viewModel.searchResults().clear()
                    binding.tvSearchResults.text = formatBoldTags(requireContext(), viewModel.noSearchResultsText())
                }
                // The result label is shown whatever the filter returned, while onQueryTextChange
                // lets refreshSearchClearVisibility decide instead.
                binding.tvSearchResults.isVisible = true
                if (selectedType != viewModel.defaultTransactionTypeLabel()) {
                    applyEndDateStyle()
                } else {
                    bindEndDateLabel()
                }
            } else {
                // The result of showFilteredTransactions is dropped on this path, so
                // tvSearchResults keeps its last text and visibility.
                binding.tvTransactionType.text = viewModel.defaultTransactionTypeLabel()
                binding.tvTransactionType.setBackgroundResource(ViewIds.bg_filter_default)
                viewModel.resetTransactionTypeFilter()
                showFilteredTransactions()
            }

        }

        // rvTransactionType is the list inside the popup view inflated by createPopupWindow.
        rvTransactionType.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = transactionTypeAdapter
        }

    }

    /** Filters the loaded transactions by the search text and the chosen type, and shows them. */
    private fun showFilteredTransactions() = viewModel.filterTransactions(
        binding.searchView.query.toString().trim(),
        viewModel.transactions()
    ).also { (list, hasMatches) ->
        adapter?.updateTransactions(
            list,
            viewModel.isEndOfList(),
            !viewModel.isEndOfList(),
            !hasMatches,
            viewModel.emptyStateMessage()
        )
    }

    /**
     * Used only for isAlternativeFlavor in the two selected-style methods; it is a separate object
     * from the UiHelper used for colours.
     */
    private val uiHelper = FlavorChecker()
    /**
     * Registers three observers bound to the view lifecycle. Balance details go to
     * handleAccountDetails, and refresh events rebind the list. Errors are reported only while the
     * view is RESUMED, so errors emitted in any other state are not handled here.
     */
    private fun bindUI() {
        viewModel.balanceDetailsResource().observe(viewLifecycleOwner) {
            handleAccountDetails(it)
        }
        // Each refresh builds a new adapter and new listeners through bindViewModelData.
        viewModel.refreshEvent().observe(viewLifecycleOwner) { reset ->
            bindViewModelData()
        }

        viewModel.errorEvent().observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it) {
                    // The when subject is compared by equality with a newly built
                    // NON_RECOVERABLE_SYSTEM_ERROR value. Only a match is reported as
                    // non-recoverable; every other error goes to handleRecoverableError before its
                    // analytics call.
                    CoopResourceError.NON_RECOVERABLE_SYSTEM_ERROR() -> {
                        sendNonRecoverableErrorAnalyticsData(
                            NonRecoverableErrorType.GENERIC,
                            viewModel.nonRecoverableErrorMessage(),
                            viewModel.nonRecoverableErrorCode()
                        )
                    }

                    else -> {
                        viewModel.handleRecoverableError()
                        sendRecoverableErrorAnalyticsData(
                            viewModel.recoverableErrorMessage(),
                            viewModel.recoverableErrorCode()
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignored unless the view is RESUMED. It saves the token pair from the response, stores the
     * balance details, builds the action handler from them and then binds the list.
     */
    private fun handleAccountDetails(resource: CoopResource<AccountBalanceDetailsResponseModel>) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            UiHelper.saveToken(resource.data?.token?.token_type, resource.data?.token?.access_token)
            // A resource without data stores an empty model, so the screen still binds.
            viewModel.balanceDetails = resource.data ?: AccountBalanceDetailsResponseModel()
            searchHelper = AccountActionHandler(
                requireContext(),
                findNavController(),
                getCurrentPageName(),
                viewModel.balanceDetails()
            )
            bindViewModelData()
        }
    }

    /**
     * Runs on refreshEvent and after balance details arrive. Each call builds a new adapter, query
     * listener and scroll listener, replacing the previous ones. Loading starts at most once while the view
     * model's load-started flag stays set.
     */
    private fun bindViewModelData() {
        if (!viewModel.isTransactionsLoadStarted()) {
            viewModel.setTransactionsLoadStarted(true)
            viewModel.loadTransactions()
        }
        // previousItemCount, layoutManager and isLoadingMore are local to this call and shared by
        // the scroll listener, the transaction observer and the search click below. Each rebind
        // starts them afresh.
        var previousItemCount = 0
        val layoutManager =
            binding.rvAccountDetails.layoutManager as LinearLayoutManager?
        var isLoadingMore = false
        // For example, with 40 items, a last visible position of 35 gives 35 + 5 >= 40 and
        // requests a page; position 34 does not.
        val visibleThreshold = 5
        // Requests more transactions once the end of the list comes within reach
        binding.rvAccountDetails.clearOnScrollListeners()
        binding.rvAccountDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The layout manager was read when this call ran, so if the list had none then,
                // this listener does nothing.
                val manager = layoutManager ?: return
                val itemCount = manager.itemCount
                if (itemCount > previousItemCount) {
                    previousItemCount = itemCount
                }
                // No page is requested while a request is pending, while searchVisibility, the
                // value captured in onPause, is VISIBLE, or when the bank has no further page.
                if (isLoadingMore || searchVisibility == View.VISIBLE || !viewModel.canLoadMore()) return
                if (manager.findLastVisibleItemPosition() + visibleThreshold >= itemCount) {
                    // Set before the request so that further scrolling during the load does not
                    // request again; the transactionItems observer clears it.
                    isLoadingMore = true
                    viewModel.loadTransactions()
                }
            }
        })
        // The action handler falls back to one built with null details when handleAccountDetails
        // has not run yet, for example on a refreshEvent that arrives first.
        adapter = AccountDetailsAdapter(
            requireContext(),
            viewModel.selectedAccount(),
            viewModel.accountDetailItems(),
            viewModel.transactionGroups(),
            viewModel.isSummaryExpanded(),
            viewModel.balanceDetails(),
            object : AccountDetailsAdapter.AccountDetailsListener {
                // Read once, when the listener object is created, and passed with both navigation
                // actions.
                private val currentPageName = getCurrentPageName()

                override fun onInformationClick() {
                    findNavController()
                        .navigate(
                            AccountFragmentDirections.actionAccountFragmentToAccountInformationFragment(
                                viewModel.balanceDetails(),
                                currentPageName
                            )
                        )
                }

                // Requests another transactions page through the same loadTransactions call the
                // pager uses.
                override fun onStatementsClick() {
                    viewModel.loadTransactions()
                }

                override fun onTransactionClick(item: AccountTransactionModelHandler) {
                    val action = AccountFragmentDirections
                        .actionAccountFragmentToTransactionDetailsFragment(
                            item,
                            currentPageName
                        )
                    safeNavigate(action)
                }

                // Enters search mode. The launched block runs RevealSearchCoroutine and then shows
                // the search bar, cancel text, hint and type chip; the date chip appears only when
                // SEARCH_BY_DATE is on. The code after the launch sets up the type chip, its popup
                // and the cancel action.
                override fun onAccountDetailsClick(itemView: View) {
                    selectedItemView = itemView
                    viewModel.onSearchOpened()
                    lifecycleScope.launch {
                        RevealSearchCoroutine(this@AccountDetailsTypeDateFragment, itemView, Ref.IntRef()).execute()
                        previousItemCount = 0
                        binding.searchView.visibility = View.VISIBLE
                        binding.searchDivider.visibility = View.VISIBLE
                        with(binding.tvCancel) {
                            text = viewModel.cancelText()
                            contentDescription = viewModel.cancelContentDescription()
                            visibility = View.VISIBLE
                        }
                        binding.searchView.queryHint = viewModel.searchHint()
                        binding.searchView.setIconifiedByDefault(false)
                        scaleSearchTextSize()
                        binding.tvTransactionType.visibility = View.VISIBLE
                        if (FeatureToggleEnum.SEARCH_BY_DATE.isEnabled(requireContext())) {
                            bindStartDateButton()
                        }
                    }

                    with(binding.tvTransactionType) {
                        text = viewModel.defaultTransactionTypeLabel()
                        contentDescription = viewModel.transactionTypeContentDescription()
                        // createPopupWindow must run before setupTransactionTypeList, because that
                        // method reads rvTransactionType and its callback dismisses popupWindow.
                        createPopupWindow()
                        setupTransactionTypeList()

                        setOnClickListener {
                            showTransactionTypePopup()
                        }
                    }

                    // This listener captures the itemView passed to this click; onResume replaces
                    // it with onResumeDismissClick, which reads selectedItemView instead.
                    binding.tvCancel.setOnClickListener { view ->
                        onCancelClick(itemView)
                    }
                }

                // Sends a services click event with the service name, its index and the list size,
                // but only when getPageAnalyticsData returns a value.
                override fun onItemClick(serviceName: String, index: Int, size: Int) {
                    getPageAnalyticsData()?.let {
                        AccountServicesClickAnalyticsModalPage(it, serviceName, index, size).send()
                    }
                }

                // Retry only marks the summary as expanded in the view model; this handler
                // requests no reload.
                override fun onRetryClick() {
                    viewModel.setSummaryExpanded(true)
                }
            },
            getCurrentPageName(),
            viewModel.useAlternateBackground(),
            actionItemClickListener = searchHelper ?: AccountActionHandler(
                requireContext(),
                findNavController(),
                getCurrentPageName(),
                null
            )
        )

        binding.rvAccountDetails.adapter = adapter

        // The object implements both the platform and the AppCompat query listener interfaces, so
        // it matches either SearchView type.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String): Boolean {
                // Text changes while the search view is not visible are ignored, so filtering
                // happens only in search mode.
                if (binding.searchView.isVisible) {
                    // searchQuery gets the raw text while the filter gets it trimmed, so " rent "
                    // filters as "rent".
                    viewModel.searchQuery().value = newText

                    val (channelList, isSuccess) =
                        viewModel.filterTransactions(
                            newText.trim(),
                            viewModel.transactions()
                        )
                    val result = channelList
                    val errorExists: Boolean = isSuccess
                    if (errorExists) {
                        binding.tvSearchResults.text = formatBoldTags(requireContext(), viewModel.searchResultsText())
                        viewModel.searchResults().clear()
                        viewModel.searchResults().addAll(result)
                    } else {
                        viewModel.searchResults().clear()
                        binding.tvSearchResults.text = formatBoldTags(requireContext(), viewModel.noSearchResultsText())
                    }
                    // Runs after the label text is set and decides, from the trimmed query,
                    // whether that label shows.
                    refreshSearchClearVisibility()

                    // The fourth argument is the negated match flag, passed the same way as in
                    // showFilteredTransactions.
                    adapter?.updateTransactions(
                        result,
                        viewModel.isEndOfList(),
                        !viewModel.isEndOfList(),
                        !errorExists,
                        viewModel.emptyStateMessage()
                    )
                }
                // Returning false leaves the SearchView's own handling of the change in place.
                return false
            }

            // Submitting adds nothing, since filtering already happens on each change; false lets
            // the SearchView run its default submit action.
            override fun onQueryTextSubmit(query: String): Boolean = false

        })

        // Each emission clears isLoadingMore, which lets the scroll listener request the next
        // page, and shows every transaction loaded so far.
        viewModel.transactionItems().removeObservers(viewLifecycleOwner)
        // The removeObservers call just before drops every observer this view owner had on
        // transactionItems, so each rebind keeps a single observer.
        viewModel.transactionItems().observe(viewLifecycleOwner) { list ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The emitted list is not used; the adapter receives the full transactions() list
                // with the fourth argument false.
                isLoadingMore = false
                adapter?.updateTransactions(
                    viewModel.transactions(),
                    viewModel.isEndOfList(),
                    !viewModel.isEndOfList(),
                    false,
                    viewModel.emptyStateMessage()
                )
            }
        }
    }

    /**
     * Shows tvSearchResults only when the view model accepts the trimmed query for a label.
     */
    internal fun refreshSearchClearVisibility() {
        binding.tvSearchResults.isVisible = viewModel.shouldShowSearchResultLabel(
            binding.searchView.query.toString().trim()
        )
    }

    /**
     * Starts as GONE and is set from the search view in onPause. onResume reads it to restore
     * search mode, and the scroll pager reads it to pause paging.
     */
    internal var searchVisibility: Int = View.GONE

    private fun setupUI() {
        checkPCMRules()
    }

    /**
     * Runs on Dispatchers.Default and stops early if there is no selected account or product
     * category. For each field in the SUMMARY rules it switches to Main to set the toolbar title
     * or a subtitle and refresh the adapter. Finally it focuses the toolbar on Main, even when no
     * field matched.
     */
    private fun checkPCMRules() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val account = viewModel.selectedAccount() ?: return@launch
            val productCategory = account.product.productCat ?: return@launch
            val accountRulesManager = AccountRulesManager(requireContext())
            val ruleCtx = accountRulesManager.getFieldRules(productCategory, ViewMode.SUMMARY)
            // Only the rule map's keys are read; the values are not used here.
            val toggleOverlayUI = ruleCtx.entries.iterator()
            while (toggleOverlayUI.hasNext()) {
                val field = toggleOverlayUI.next().key
                when (field) {
                    AccountField.ACCOUNT_NAME -> {
                        withContext(Dispatchers.Main) {
                            SetActionBarTitle(this@AccountDetailsTypeDateFragment, account).execute()
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    // Account number and sort code both lead to the sort code subtitle.
                    AccountField.ACCOUNT_NUMBER, AccountField.SORT_CODE -> {
                        withContext(Dispatchers.Main) {
                            SetSortCodeSubtitle(this@AccountDetailsTypeDateFragment, account).execute()
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    AccountField.PAN -> {
                        withContext(Dispatchers.Main) {
                            SetMaskedAccountSubtitle(this@AccountDetailsTypeDateFragment, account).execute()
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    AccountField.MORTGAGE_ACCOUNT_NUMBER -> {
                        withContext(Dispatchers.Main) {
                            SetAccountNumberSubtitle(this@AccountDetailsTypeDateFragment, account).execute()
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }
            }

            // Runs after the loop, so the toolbar gets focus only once every matching title or
            // subtitle has been set.
            withContext(Dispatchers.Main) {
                ((activity as? CoopBaseActivity)?.focusToolbar(view))
            }
        }
    }


    /**
     * Inflates the popup with no parent, so the XML root's layout params are ignored and the
     * window is WRAP_CONTENT in both directions. The true argument makes the window focusable, so
     * it can receive key events.
     */
    private fun createPopupWindow() {

        val popupView = LayoutInflater.from(context)
            .inflate(LayoutIds.popup_transaction_type, null)

        // Being focusable in touch mode lets the popup view receive the Back key through the
        // listener below.
        popupView.isFocusableInTouchMode = true
        popupView.setOnKeyListener { view, keyCode, event ->
            onPopupKeyEvent(view, keyCode, event)
        }
        popupWindow = PopupWindow(
            popupView,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            elevation = 10f

            setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), ViewIds.bg_popup)
            )
            // Touches outside the window also dismiss it.
            isOutsideTouchable = true

        }
        // requireViewById throws if the id is missing instead of returning null.
        rvTransactionType = popupView.requireViewById(NavActionIds.rv_transaction_type)
    }

    /**
     * Divides the dimension in pixels by density times font scale; for example, 48 px at density 3
     * and font scale 1 gives 16. If the SearchView has no search_src_text view, nothing changes.
     */
    internal fun scaleSearchTextSize() {
        val search = binding.searchView
        search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            ?.apply {
                val scaledTextSize = search.resources.getDimension(DimensRes.search_text_size) /
                        (search.resources.displayMetrics.density * search.resources.configuration.fontScale)
                // Because this runs inside apply, the EditText is the receiver of
                // applyTextAppearance.
                with(UiHelper) { applyTextAppearance(AccountReviewConstants.search_text, scaledTextSize) }
            }
    }

    private fun onTransactionTypeClick(view: View) {
        showTransactionTypePopup()
    }

    /**
     * Anchors the popup below the type chip, shifted 100 pixels to the right. It also scrolls the
     * popup list back to its first row and hides the keyboard.
     */
    private fun showTransactionTypePopup() {
        popupWindow.showAsDropDown(binding.tvTransactionType, 100, 0)
        rvTransactionType.scrollToPosition(0)
        hideKeyboard(this@AccountDetailsTypeDateFragment)
    }


    /**
     * Consumes only the Back key's ACTION_UP; the matching key-down event and every other key
     * return false and are passed on.
     */
    private fun onPopupKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            popupWindow.dismiss()
            return true
        }
        return false
    }

    /**
     * The sheet starts from the current start and end values, either of which may be null. Shown
     * through the child fragment manager, it follows this fragment's lifecycle.
     */
    private fun showDateRangePicker(view: View) {
        val datePickerFragment = DatePickerBottomSheetDialogFragment.newInstance(
            viewModel.startDate().value,
            viewModel.endDate().value
        ).apply {
            // The chosen range goes to the view model, which filters the list and gives the label.
            dateRangeListener = AccountDetailsTypeDateRangeCallback(this@AccountDetailsTypeDateFragment)
        }
        datePickerFragment.show(childFragmentManager, "DateRangePicker")
    }

    /**
     * Pops back to pop_back_destination and, with inclusive false, keeps that destination on the
     * stack.
     */
    override fun onBack() {
        findNavController()
            .popBackStack(NavActionIds.pop_back_destination, false)
    }

    /**
     * With a previous page name from the safe args, it builds a page event from the product name
     * and category, where a null value becomes the text "null". Without one, it defers to the base
     * class.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPageNameFromSafeArgs = getPreviousPageNameFromSafeArgs()
        if (previousPageNameFromSafeArgs != null) {
            return AccountDetailsAnalyticsPage(
                previousPageNameFromSafeArgs,
                viewModel.selectedAccount()?.product?.name.toString(),
                viewModel.selectedAccount()?.product?.productCat.toString()
            )
        }
        return super.getPageAnalyticsData()
    }

    /**
     * Clears the navigating-away flag before handing the click to the view model.
     */
    override fun onAccountInfoItemClicked() {
        BottomNavActivity.setNavigatingAway(false)
        viewModel.onAccountInfoClicked()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        setBinding(
            FragmentAccountTypeDateBinding.inflate(
                layoutInflater, container, false
            )
        )
        return binding.root
    }

    /**
     * Saves the layout manager state in the view model and records the search view's visibility;
     * onResume reads both. The payments restriction stays blocked until onResume lifts it.
     */
    override fun onPause() {
        super.onPause()
        val currentListIdx =
            binding.rvAccountDetails.layoutManager?.onSaveInstanceState()
        viewModel.saveListState(currentListIdx)
        searchVisibility = binding.searchView.visibility
        PaymentsRestrictionState.setBlocked(true)
    }


    /**
     * Restores the scroll position. When search was visible at pause, it rebuilds the hint, cancel
     * text, type chip and date chip from view model state, and then applies the saved visibility.
     */
    override fun onResume() {
        super.onResume()
        setBottomBarVisibility(true)
        // A null saved state leaves the current scroll position as it is.
        val currentListIdx = viewModel.savedListState()

        if (currentListIdx != null) {
            binding.rvAccountDetails.layoutManager?.onRestoreInstanceState(currentListIdx)
        }

        if (searchVisibility == View.VISIBLE) {
            with(binding.searchView) {
                queryHint = viewModel.searchHint()
                scaleSearchTextSize()

                setIconifiedByDefault(false)


                with(binding.tvCancel) {
                    text = viewModel.cancelText()
                    contentDescription = viewModel.cancelContentDescription()
                    visibility = View.VISIBLE
                    // A method reference reading selectedItemView replaces the earlier cancel
                    // listener, whose captured itemView cannot be reached here.
                    setOnClickListener(::onResumeDismissClick)
                }


                with(binding.tvTransactionType) {
                    visibility = View.VISIBLE
                    text =
                        viewModel.transactionTypeLabel(viewModel.selectedTransactionType().value)
                    // Compares the shown label with the default label; any other text, such as a
                    // type chosen before the pause, gets the selected style.
                    if (text != viewModel.defaultTransactionTypeLabel()) applyEndDateStyle()
                    // Called without createPopupWindow, so it relies on the popup built by an
                    // earlier onAccountDetailsClick on this view.
                    setupTransactionTypeList()

                    contentDescription =
                        viewModel.transactionTypeContentDescription()
                    setOnClickListener { onTransactionTypeClick(this) }
                }

                // Calls the adapter's onTypeSelect with the saved type and index, so the saved
                // selection is applied again.
                transactionTypeAdapter?.onTypeSelect?.invoke(
                    viewModel.selectedTransactionType().value,
                    viewModel.selectedTransactionTypeIndex()
                )
                if (FeatureToggleEnum.SEARCH_BY_DATE.isEnabled(requireContext())) {
                    binding.tvDateFilter.apply {
                        visibility = View.VISIBLE
                        bindStartDateButton()
                        // dateFilterState gives the label first and the selected flag second; only
                        // a true flag gets the selected style.
                        text = viewModel.dateFilterState().first
                        if (viewModel.dateFilterState().second) {
                            applyStartDateStyle()
                        }
                    }
                }
            }
        }
        // Runs whether or not search was visible, so a search that was hidden at pause stays
        // hidden.
        binding.searchView.visibility = searchVisibility
        binding.searchDivider.visibility = searchVisibility
        PaymentsRestrictionState.setBlocked(false)
    }

    /**
     * Goes through the same exit path as the cancel listener, using the item stored when search
     * opened.
     */
    private fun onResumeDismissClick(view: View) {
        onCancelClick(selectedItemView!!)
    }

    /**
     * setupUI starts the rules coroutine and bindUI registers the observers. Balance details are
     * requested only when they are both enabled and due, and the header colour follows
     * useAlternateBackground, the same flag the adapter receives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        reloadTransactions()
        bindUI()

        if (viewModel.isBalanceDetailsEnabled() && viewModel.shouldRefreshBalanceDetails()) {
            viewModel.loadBalanceDetails()
        }

        with(binding.headerBackground) {
            if (viewModel.useAlternateBackground()) {
                setBackgroundColor(
                    UiHelper.getColor(requireContext(), AccountReviewConstants.background_alternate)
                )
            } else {
                setBackgroundColor(
                    UiHelper.getColor(requireContext(), AccountReviewConstants.background_default)
                )
            }
        }
    }
}
