/*
 * Shows one account's details and its transaction list, with an animated search bar inside the
 * list that filters transactions already loaded. When the view is created, it fills the toolbar
 * off the main thread from the product's summary field rules. It then observes balance details,
 * the search value and errors from the ViewModel. Each balance or search emission calls
 * setAdapter, which rebuilds the adapter, the pagination scroll listener, the query listener and
 * the transactions observer. Search bar visibility and the list's scroll state are saved in
 * onPause and restored in onResume. Opening search removes the first list item, and cancelling
 * puts a Loading item back at index 0, so the two steps must stay paired.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsWithSearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import app.resources2.AccountReviewConstants
import com.meldenia.coopcomponents.base.BottomNavActivity
import com.meldenia.coopcomponents.base.CoopBaseActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.accounts.AccountDetailsAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.accounts.AccountServicesClickAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.coopdashboard.databinding.FragmentAccountSearchDetailsBinding
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.cooprest.models.response.CoopResourceError
import app.format.DateFormatter2
import decimal.fragmentBinding
import app.dialogs.ErrorDialogProvider
import app.ui.extensions.getSubtitleView
import extensions.hideSoftKeyboard
import app.ui.extensions.isVisible
import ui2.TextFormatter
import res.NavActionIds
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.transactions.model.TransactionListItem
import app.common.UiHelper
import app.common.TextUtils2.insertSeparatorAfterDigits as insertSeparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own error dialog callback: resultListener defaults to this, and
 * getErrorCallback returns it.
 */
class AccountDetailsWithSearchFragment : CoopBaseFragment<AccountDetailsWithSearchViewModel>(), DateFormatter2,
    ErrorDialogProvider.DialogCallback, TextFormatter {
    /**
     * Assigned in initViews; reading it before that throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: AccountDetailsWithSearchViewModel
    /**
     * Set in onCreateView through the fragmentBinding delegate; every binding access below depends
     * on that having happened.
     */
    private var binding: FragmentAccountSearchDetailsBinding by fragmentBinding()
    /**
     * Replaced by a new instance on every setAdapter call and stays null until the first one.
     */
    private var adapter: AccountDetailsAdapter? = null
    /**
     * Saved in onPause and restored in onResume, so the list's scroll position survives the
     * fragment being paused.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * Holds the view passed to onSearchClick, so that onResume can rebind cancel to onCancelClick
     * with the same view, whose height drives the exit animations.
     */
    private var cancelTextView: View? = null
    /**
     * Built only when balance details arrive; until then setAdapter passes a fallback handler with
     * null balance details.
     */
    private var accountActionHandler: AccountActionHandler? = null
    /**
     * Snapshot of the search bar's visibility taken in onPause. It starts as GONE, so the bar is
     * hidden on the first resume, and the transactions observer also reads it to decide
     * searchEnabled.
     */
    private var filterBarVisibility = View.GONE
    override fun initViews() {
        // The factory receives the context and the logged-in account from LoginUserData.
        val accountDetailsViewModelFactory = AccountDetailsViewModelFactory(
            requireContext(),
            LoginUserData.account
        )
        // Scoped to this fragment, so the same ViewModel instance is returned across configuration
        // changes while the fragment exists.
        viewModel = ViewModelProvider(
            this,
            accountDetailsViewModelFactory
        )[AccountDetailsWithSearchViewModel::class.java]
    }
    /**
     * Returns resultListener rather than this directly; both refer to the fragment unless
     * resultListener is reassigned.
     */
    override fun getErrorCallback(): ErrorDialogProvider.DialogCallback {
        return resultListener
    }
    private fun setupToolbar() {
        // Focus on start is turned off because checkPCMRules focuses the toolbar itself once its
        // title and subtitle are set.
        setFocusToolbarOnStart(false)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view.
        val inflatedBinding = FragmentAccountSearchDetailsBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }
    private fun observeBalanceDetails() {
        // Emissions that arrive while the view is not RESUMED are dropped, so updates that come
        // during a pause are not applied.
        viewModel.balanceDetailsLiveData.observe(viewLifecycleOwner) { resource ->
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe

            UiHelper.showMessage(resource.data?.token?.token_type, resource.data?.token?.access_token)

            // Missing data is replaced by an empty model, so the handler and the adapter always
            // receive non-null balance details.
            viewModel.balanceDetails = resource.data ?: AccountBalanceDetailsResponseModel()

            // Rebuilt on each emission so that actions use the latest balance details.
            accountActionHandler = AccountActionHandler(
                requireContext(),
                findNavController(),
                currentPageName,
                viewModel.balanceDetails
            )

            // Rebuilds the list with the new details; on the first call this also starts search
            // mode and the initial transaction load.
            setAdapter()
        }
    }

    private fun setupUI() {
        // The only setup step is applying the summary field rules to the toolbar.
        checkPCMRules()
    }

    /**
     * Applies the product's summary field rules to the toolbar title and subtitle.
     */
    private fun checkPCMRules() {
        // Rule lookup runs on IO in the view's lifecycle scope, and each toolbar change switches
        // to Main. If the account or its product category is null, the coroutine returns early and
        // the toolbar is never focused.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val account = viewModel.account ?: return@launch
            val productCat = account.product.productCat ?: return@launch
            // Only the field key of each rule is used. Fields later in the loop overwrite the
            // subtitle set by earlier ones, and fields with no branch are ignored.
            for ((field, _) in AccountRulesManager(requireContext()).getFieldRules(productCat, ViewMode.SUMMARY)) {
                when (field) {
                    AccountField.ACCOUNT_NAME -> withContext(Dispatchers.Main) {
                        (activity as AccountsActivity).supportActionBar?.title =
                            formatString(account.product.name)
                    }
                    // Both fields produce the same subtitle: the formatted sort code, two spaces,
                    // then the account number.
                    AccountField.ACCOUNT_NUMBER, AccountField.SORT_CODE -> withContext(Dispatchers.Main) {
                        val accountsActivity = activity as AccountsActivity
                        // formatAccountNumber is applied only when a sort code exists.
                        val sortCode = account.accountID?.sortCode?.let { formatAccountNumber(it) }
                        accountsActivity.setToolbarSubtitle("$sortCode  ${account.accountID?.accountNumber}")
                        (activity as? CoopBaseActivity)?.toolbar?.getSubtitleView()?.contentDescription =
                            viewModel.sortCodeAccountNumberDescription
                    }
                    // Mortgage accounts show identifier.accountNumber with the separator inserted;
                    // a null number passes null as the subtitle.
                    AccountField.MORTGAGE_ACCOUNT_NUMBER -> withContext(Dispatchers.Main) {
                        val accountsActivity = activity as AccountsActivity
                        val accountNumber = account.identifier.accountNumber
                        accountsActivity.setToolbarSubtitle(accountNumber?.let { insertSeparator(it, "\ufeff") })
                        (activity as? CoopBaseActivity)?.toolbar?.getSubtitleView()?.contentDescription =
                            viewModel.mortgageAccountNumberDescription
                    }
                    // Card accounts show three masked groups followed by only the last four digits
                    // of rawIdValue, with the separator inserted.
                    AccountField.PAN -> withContext(Dispatchers.Main) {
                        (activity as AccountsActivity).setToolbarSubtitle(
                            "**** **** **** " + insertSeparator(
                                UiHelper.getLastFourDigits(account.identifier.rawIdValue.toString()),
                                "\ufeff"
                            )
                        )
                        (activity as? CoopBaseActivity)?.toolbar?.getSubtitleView()?.contentDescription =
                            viewModel.cardNumberDescription
                    }
                    else -> Unit
                }
            }
            // Runs after every rule has been applied and stands in for the start focus that
            // setupToolbar turned off.
            withContext(Dispatchers.Main) { (activity as? CoopBaseActivity)?.focusToolbar(view) }
        }
    }

    /**
     * Order matters: rules start asynchronously, then the toolbar is set up, observers are
     * registered, and touch handling is added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupToolbar()
        bindUI()
        setupTouchListeners()

        // Balance details are fetched only for credit interest table accounts that have none yet,
        // so recreating the view does not reload them.
        if (viewModel.isCreditInterestTable() && viewModel.hasNoBalanceDetails()) {
            viewModel.loadAccountBalanceDetails()
        }

        val contentPanel = binding.contentPanel
        // Recent-only accounts get the review background and stop here; all other accounts get the
        // default background.
        if (viewModel.isRecentOnly()) {
            contentPanel.setBackgroundColor(
                UiHelper.getColor(requireContext(), AccountReviewConstants.BACKGROUND_REVIEW)
            )
            return
        }
        contentPanel.setBackgroundColor(
            UiHelper.getColor(requireContext(), AccountReviewConstants.BACKGROUND_DEFAULT)
        )

    }

    /**
     * Binds UI state and event observers to the ViewModel using LiveData.
     */
    private fun bindUI() {
        // The balance and search observers both end in setAdapter, so either one can rebuild the
        // list.
        observeBalanceDetails()
        observeSearchValue()
        observeErrors()
    }


    private fun observeSearchValue() {
        // Every emission, including the current value delivered when observation starts, rebuilds
        // the adapter.
        viewModel.searchValueLiveDataInstance.observe(viewLifecycleOwner) {
            // Refresh adapter content when observable changes
            setAdapter()
        }
    }

    private fun observeErrors() {
        // Ignored while the view is not RESUMED. A non-recoverable error sends logout analytics
        // and returns without resetting the error state; any other error resets the state first
        // and then sends no-internet analytics.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe

            if (error == CoopResourceError.NON_RECOVERABLE_SYSTEM_ERROR()) {
                sendNonRecoverableErrorAnalyticsData(
                    NonRecoverableErrorType.GENERIC,
                    viewModel.logoutTitle,
                    viewModel.loggedOutInfo
                )
                return@observe
            }
            viewModel.resetErrorState()
            sendRecoverableErrorAnalyticsData(
                viewModel.noInternetTitle,
                viewModel.noInternetDescription
            )
        }
    }

    /**
     * Can run many times per view. The clear and remove calls below keep a single scroll listener
     * and a single transactions observer.
     */
    private fun setAdapter() {
        // Only the first call starts search mode and the initial load. Later calls just rebuild
        // the adapter and replace the scroll listener and the transactions observer.
        if (!viewModel.isSearchActive()) {
            viewModel.searchActive = true
            viewModel.loadTransactions()
        }
        // scrollOffset and isLoading are locals captured by the closures below, so each setAdapter
        // call starts again from 0 and false.
        var scrollOffset = 0

        val layoutManager = binding.resultList.layoutManager as LinearLayoutManager?
        var isLoading = false
        // Loads the next page when the end of the list comes close while the search bar is hidden
        binding.resultList.clearOnScrollListeners()
        binding.resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset =
                    recyclerView.computeVerticalScrollOffset()
                val totalItemCount = layoutManager?.itemCount ?: 0
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                // The next page loads when the end is within five items. Example: 20 items with
                // the last visible index at 15 gives 20 <= 20, which triggers a load, but only
                // while no load is pending, the search bar is GONE and a next page exists.
                if (!isLoading && totalItemCount <= (lastVisibleItem + 5) && binding.searchBarWrapper.visibility == View.GONE && viewModel.hasNextPage()) {
                    // Reset to false by the transactions observer when the batch arrives.
                    isLoading = true
                    adapter?.setPaginationLoading(true)
                    viewModel.loadTransactions()
                }
            }
        })
        // A fresh adapter is created each call. The action handler falls back to one with null
        // balance details if balance details have not arrived yet.
        adapter = AccountDetailsAdapter(
            context = requireContext(),
            account = viewModel.account,
            actionItems = viewModel.actionItems,
            actions = viewModel.actions,
            searchAndFilter = viewModel.isSearchAndFilter(),
            balanceDetails = viewModel.balanceDetails,
            listener = object :
                AccountDetailsAdapter.AccountDetailsActionListener {

                // Captured once when the listener is created and reused for both navigation
                // targets.
                private val pageName = currentPageName


                // Passes the current balance details and page name to the information screen.
                override fun onInformationClick() {
                    val navController = findNavController()
                    navController.navigate(
                        AccountFragmentDirections.actionAccountFragmentToAccountInformationFragment(
                            viewModel.balanceDetails, pageName
                        )
                    )
                }

                override fun onActionItemClick(serviceName: String, positionOnScreen: Int, totalItems: Int) {
                    // Sends nothing when no page analytics data is available.
                    getPageAnalyticsData()?.let { pageData ->
                        AccountServicesClickAnalyticsModalPage(
                            pageData,
                            serviceName,
                            positionOnScreen,
                            totalItems
                        ).send()
                    }
                }

                override fun onNextPageClick() {
                    viewModel.loadTransactions()
                }

                override fun onRetryClick() {
                    // Only sets the ViewModel's loading state to true; it does not call
                    // loadTransactions.
                    viewModel.updateLoading(true)
                }

                override fun onTransactionClick(
                    item: AccountTransactionModelHandler,
                ) {

                    // Opens transaction details for the tapped item, passing the page name
                    // captured above.
                    safeNavigate(
                        AccountFragmentDirections.actionAccountFragmentToTransactionDetailsFragment(item,
                            pageName
                        )

                    )



                }

                override fun onSearchClick(
                    view: View,
                ) {
                    // Open the search bar and show the cancel option
                    cancelTextView = view

                    lifecycleScope.launch() {
                        // Launches its own coroutine, so the delayed scroll to the top does not
                        // hold up the animation below.
                        getRecyclerViewToTop()
                        with(binding.searchView) {
                            // Both calls are needed to expand the SearchView into an editable
                            // field before it takes focus.
                            setIconifiedByDefault(false)
                            isIconified = false
                            requestFocus()
                        }
                        /* Fade in the search bar */
                        with(binding.searchBarWrapper) {
                            // The bar slides up from (view height − scrollOffset) pixels down.
                            // Example: a 120 px view at offset 40 starts 80 px lower.
                            val translateItemAnimation =
                                TranslateAnimation(
                                    0F,
                                    0F,
                                    view.height.toFloat() - scrollOffset,
                                    0F
                                )

                            // Shrinks horizontally from 1.5× to normal size, anchored at the bar's
                            // left and top edges.
                            val scaleItemAnimation =
                                ScaleAnimation(1.5f, 1F, 1F, 1F, Animation.RELATIVE_TO_SELF, 0F , Animation.RELATIVE_TO_SELF, 0F)
                            // The set shares one interpolator, and its 500 ms duration applies to
                            // both child animations.
                            startAnimation(AnimationSet(true).apply {
                                duration = 500
                                addAnimation(translateItemAnimation)
                                addAnimation(scaleItemAnimation)
                            })
                            visibility = View.VISIBLE


                        }
                        // Drops the first list item while search is open; onCancelClick inserts a
                        // Loading item back at index 0.
                        viewModel.transactions.removeAt(0)
                        adapter?.notifyItemRemoved(0)
                        adapter?.updateItems(viewModel.transactions, viewModel.hasNextPage())

                        // Example: for a 120 px view, offset 0 gives 90 and offset 40 gives 80.
                        val translateAnimationY = (if (scrollOffset == 0)
                            view.height.toFloat() * 0.75f
                        else view.height.toFloat())- scrollOffset

                        with(binding.titleText) {
                            text = viewModel.cancelText
                            contentDescription = viewModel.cancelSearchAccessibilityText
                            visibility = View.VISIBLE

                            // The cancel label slides in from 100 px to the right and
                            // translateAnimationY pixels down.
                            val fadeInItemAnimation =
                                TranslateAnimation(
                                    100F,
                                    0F,
                                    translateAnimationY,
                                    0F
                                )

                            fadeInItemAnimation.duration = 500;
                            startAnimation(fadeInItemAnimation)
                        }
                    }
                    // Tapping the cancel label closes search, using the same view for the exit
                    // animation heights.
                    binding.titleText.setOnClickListener {
                        onCancelClick(view)
                    }




                }

                // Waits delayMillis (300 ms by default) in the view's lifecycle scope, then
                // smooth-scrolls to the first item.
                fun getRecyclerViewToTop(delayMillis: Long = 300L) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(delayMillis)
                        binding.resultList.smoothScrollToPosition(0)
                    }
                }
            },
            analyticsPageName = currentPageName,
            isRecentOnly = viewModel.isRecentOnly(),
            actionHandler = accountActionHandler ?: AccountActionHandler(requireContext(), findNavController(), currentPageName, null  )
        )

        with(binding.resultList) {
            adapter = this@AccountDetailsWithSearchFragment.adapter
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView.
            override fun onQueryTextSubmit(query: String?): Boolean =
                false
            override fun onQueryTextChange(query: String?): Boolean {
                with(binding) {
                    // Filter the loaded transactions again when the user enters text
                    if (searchBarWrapper.visibility == View.VISIBLE) {
                        query?.trim().toString().let {
                            // filterTransactions returns a pair: first is the filtered list,
                            // second a flag. When the flag is true, the matches are appended to
                            // creditCardTransactionsList and transactionCountText is shown;
                            // otherwise that list is cleared and resultsCountText is shown.
                            val result = viewModel.filterTransactions(it, viewModel.transactions)
                            val filtered = result.first
                            val isCreditCard = result.second
                            if (isCreditCard) {
                                emptyText.text = formatBoldTags(requireContext(),
                                    viewModel.transactionCountText)
                                viewModel.creditCardTransactionsList.addAll(filtered)
                            } else {
                                viewModel.creditCardTransactionsList.clear()
                                emptyText.text = formatBoldTags(requireContext(),
                                    viewModel.resultsCountText)
                            }
                            // The count text is shown only for a non-empty query.
                            if (it.isNotEmpty()) {
                                emptyText.visibility = View.VISIBLE
                            } else {
                                emptyText.visibility = View.GONE
                            }

                            // The end marker shows only when no next page exists, and ccSearch is
                            // the inverse of the flag.
                            adapter?.updateResults(items = filtered, hasNextPage = viewModel.hasNextPage(), showEnd = !viewModel.hasNextPage(), ccSearch = !isCreditCard)
                        }
                    }
                }

                // Returning false keeps the SearchView's default behaviour for text changes.
                return false
            }
        })

        with(viewModel.transactionsLiveData) {
            // Removes the observer from the previous setAdapter call so that each batch is handled
            // once.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { items ->
                viewLifecycleOwner.lifecycleScope.launch() {
                    // A new batch has arrived: stop the pagination loading state
                    isLoading = false
                    // Clears the adapter's loading row for the batch that just arrived.
                    adapter?.setPaginationLoading(false)
                    viewModel.resetErrorState()
                    when {
                        // A non-empty query means the new batch is filtered before it is shown.
                        binding.searchView.query.isNotEmpty() -> {
                            when {
                                // A Retry item in the batch switches the adapter to its no-matches
                                // state.
                                items.contains(TransactionListItem.Retry) -> {
                                    adapter?.showNoMatches(true)
                                }
                                else -> {
                                    (binding.searchView.query.toString()).trim().let {
                                        // A false flag means no results. The text then depends on
                                        // whether earlier keystrokes have added anything to
                                        // creditCardTransactionsList.
                                        if (!viewModel.filterTransactions(
                                                it,
                                                items!!
                                            ).second
                                        ) {
                                            /* Transaction list does not contain any results */
                                            binding.emptyText.text = if (viewModel.creditCardTransactionsList.isEmpty()) {
                                                formatBoldTags(requireContext(),
                                                    viewModel.resultsCountText)

                                            } else {
                                                formatBoldTags(requireContext(),
                                                    viewModel.transactionCountText)
                                            }
                                            adapter?.showNoResults(true, viewModel.hasNextPage())
                                        } else /* Transaction list contains search results */ {
                                            binding.emptyText.text = formatBoldTags(requireContext(),
                                                viewModel.transactionCountText)
                                            binding.emptyText.visibility = View.VISIBLE
                                            binding.emptyText.text = formatBoldTags(requireContext(),
                                                viewModel.transactionCountText)
                                            // Matches are filtered from viewModel.transactions,
                                            // the full list, not just the incoming batch.
                                            val filtered = viewModel.filterTransactions(
                                                (binding.searchView.query.toString()).trim(), viewModel.transactions).first
                                            adapter?.updateItems(filtered, viewModel.hasNextPage(), !viewModel.hasNextPage())
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            when (items.contains(TransactionListItem.Retry)) {
                                true -> adapter?.showNoMatches(true)
                                else -> with(viewModel) {
                                    // The end marker shows only when the batch has no Divider and
                                    // there are no more pages.
                                    val showEnd = !items.contains(TransactionListItem.Divider) && !hasNextPage()
                                    // hasNextPage is passed as the second updateItems argument
                                    // only while the search bar or the saved filter bar is
                                    // visible; otherwise false is passed.
                                    val searchEnabled = if ((binding.searchBarWrapper.isVisible() || filterBarVisibility == View.VISIBLE)) hasNextPage() else false
                                    adapter?.updateItems(
                                        transactions,
                                        searchEnabled,
                                        showEnd
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        binding.run {
            emptyText.setOnTouchListener{ view, _ ->
                hideKeyboard(this@AccountDetailsWithSearchFragment)
                false
            }

            contentPanel.setOnTouchListener { view, motionEvent ->
                hideKeyboard(this@AccountDetailsWithSearchFragment)
                false
            }

            resultList.setOnTouchListener { view, motionEvent ->
                hideKeyboard(this@AccountDetailsWithSearchFragment)
                false
            }
        }
    }


    /**
     * Undoes onSearchClick: scrolls to the top, clears the query without submitting, and puts a
     * Loading item back at index 0.
     */
    private fun onCancelClick(view: View) {

        binding.resultList.scrollToPosition(0)
        with(binding) {
            searchView.setQuery("", false)
            emptyText.visibility = View.GONE
        }
        viewModel.run {
            transactions.add(0, TransactionListItem.Loading)
            // false is passed as the second argument, and the end marker shows when there are no
            // more pages.
            adapter?.updateItems(transactions, false, !hasNextPage())
        }


        lifecycleScope.launch {


            /* Fade out the search bar */
            with(binding.searchBarWrapper) {
                // Reverses the opening motion: the bar slides down by the view's height and
                // stretches to 1.5× over 300 ms. GONE is set right away, while the animation still
                // plays.
                val translateItemAnimation =
                    TranslateAnimation(
                        0F,
                        0F,
                        0F,
                        view.height.toFloat()
                    )

                val scaleItemAnimation =
                    ScaleAnimation(1F, 1.5f, 1F, 1F, Animation.RELATIVE_TO_SELF, 0F , Animation.RELATIVE_TO_SELF, 0F)
                startAnimation(AnimationSet(true).apply {
                    duration = 300
                    addAnimation(translateItemAnimation)
                    addAnimation(scaleItemAnimation)
                })
                visibility = View.GONE
            }

            with(binding.titleText) {
                // The cancel label slides 100 px right and down by the view's height as it is
                // hidden.
                val fadeOutAnimation = TranslateAnimation(
                    0F,
                    100F,
                    0F,
                    view.height.toFloat()
                )

                fadeOutAnimation.duration = 300;
                startAnimation(fadeOutAnimation)
                visibility = View.GONE
            }


            // Hides the keyboard using the view that opened search.
            view.hideSoftKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        setBottomBarVisibility(true)
        // Restores the scroll position saved in onPause.
        recyclerViewState?.let {
            binding.resultList.layoutManager?.onRestoreInstanceState(it)
        }
        // Restore the search bar state
        if (filterBarVisibility == View.VISIBLE) {
            binding.searchView.setIconifiedByDefault(false)
            with(binding.titleText) {
                text = viewModel.cancelText
                contentDescription = viewModel.cancelSearchAccessibilityText
                visibility = View.VISIBLE

                setOnClickListener {
                    onCancelClick(cancelTextView!!)
                }
            }
        }
        // Applies the saved visibility, which is GONE until a pause records otherwise.
        binding.searchBarWrapper.visibility = filterBarVisibility
        // Cleared on resume; onPause sets the contactless flag on the same shared state.
        PaymentsRestrictionState.isVisible = false
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause, before onResume reads both values back.
        recyclerViewState = binding.resultList.layoutManager?.onSaveInstanceState()
        filterBarVisibility = binding.searchBarWrapper.visibility
        PaymentsRestrictionState.setContactless(true)
    }


    override fun onBack() {

        // Returns to the accounts home destination, keeping it on the back stack because inclusive
        // is false.
        findNavController().popBackStack(NavActionIds.accountsHome, false)
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // The account-specific page is built only when there is a previous page name; otherwise
        // the base class data is used.
        val previousPageName = this.getPreviousPageNameFromSafeArgs()

        if (previousPageName != null) {

            // toString turns a null name or category into the text "null".
            val product = viewModel.account?.product?.name.toString()
            val productCat = viewModel.account?.product?.productCat.toString()

            return AccountDetailsAnalyticsPage(
                previousPageName,
                product,
                productCat
                )
        }

        return super.getPageAnalyticsData()
    }

    override fun onAccountInfoItemClicked() {
        // Clears the navigating-away flag before the ViewModel opens the account web view.
        BottomNavActivity.setNavigatingAway(false)
        viewModel.openAccountWebView()
    }

    override val hideCloseButton: Boolean = true

    override val hideAccountInfoButton: Boolean = false

    /**
     * Returned by getErrorCallback; it defaults to this fragment's own DialogCallback
     * implementation.
     */
    private var resultListener: ErrorDialogProvider.DialogCallback = this

}
