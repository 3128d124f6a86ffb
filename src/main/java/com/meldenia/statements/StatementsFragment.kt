/*
 * Shows a paged list of statements for the logged-in account and opens a chosen statement as a
 * PDF. On its first view creation the fragment gets an activity-scoped StatementsViewModel, wired
 * to three lazily built repositories, subscribes to its LiveData and asks it for customer accounts
 * with statement preferences. When paperlessToggleAvailable emits, a new adapter is installed and
 * the first statements page is fetched; further pages come from the scroll listener, which waits
 * while either loading flag is set. A tapped row starts a PDF download whose result either
 * launches the PDF viewer or ends in an error dialog chosen by handleError, and page analytics are
 * sent as statement lists arrive.
 */
package com.meldenia.statements

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ErrorCode
import app.alert.AlertDialogHelper
import app.api.ChannelRegistry
import app.common.CoopError
import app.common.NotificationCenter
import app.common.listeners.LoadingDialog
import app.format.DateFormatter2
import app.network2.BankingRequestService
import app.network2.ListCustomerAccountsDataSource
import app.network2.StatementsListNetworkDataSource
import app.network2.StatementsPDFNetworkDataSource
import app.paging.EndlessScrollListener
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.statements.StatementPreferencesLauncher
import app.ui.extensions.fadeInWithDelay
import binding.RecyclerBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.statements.StatementsAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.statements.StatementsModalAnalyticsPage
import com.meldenia.cooprest.models.response.Statement
import com.meldenia.coopcomponents.pdf.PdfDisplayActivity
import decimal.isLanguageSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pdf.PdfModel
import repository.CustomerAccountsWithStatePrefsRepository
import repository.StatementsListRepository
import repository.StatementsPdfRepository
import statements.StatementsAdapter
import statements.StatementsView
import statements.StatementsViewModel
import statements.StatementsViewModelFactory
import ui2.AlertDialogHost
import ui2.DialogFactory
import ui2.LoadingViewStatus

class StatementsFragment : BaseCoroutineFragment<StatementsViewModel>(),
    StatementsView,
    DateFormatter2,
    DialogFactory {

    override lateinit var progressBar: LoadingDialog
    lateinit var adapter: StatementsAdapter
    /**
     * Kept so setupUI registers the same instance it built; stays null until setupUI runs.
     */
    private var scrollListener: EndlessScrollListener? = null
    override var hideCloseButton = true
    override lateinit var viewModel: StatementsViewModel

    /**
     * Lazy so requireContext() is first called from observeViewModel, once the fragment is
     * attached; each repository gets its own BankingRequestService.
     */
    private val pdfRepository: StatementsPdfRepository by lazy {
        StatementsPdfRepository(
            StatementsPDFNetworkDataSource(
                requireContext(), BankingRequestService()
            )
        )
    }
    private val accountsRepository: CustomerAccountsWithStatePrefsRepository by lazy {
        CustomerAccountsWithStatePrefsRepository(
            ListCustomerAccountsDataSource(
                requireContext(), BankingRequestService()
            )
        )
    }
    private val statementsRepository: StatementsListRepository by lazy {
        StatementsListRepository(
            StatementsListNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }
    /**
     * Set in onCreateView; the binding getter throws NullPointerException whenever _binding is
     * null.
     */
    private var _binding: RecyclerBinding? = null
    private val binding: RecyclerBinding
        get() = _binding!!
    /**
     * Read from the arguments in onCreate and forwarded in the extras of the PDF viewer intent.
     */
    private var previousPageName: AnalyticsPageName? = null
    /**
     * Shared by onStatementClicked and showHelp, so an accepted tap on either blocks both for 1000
     * ms; because it starts at construction time, taps in the first second after creation are
     * ignored too.
     */
    private var lastClickTime: Long = System.currentTimeMillis()

    /**
     * The positive click has no action of its own.
     */
    class ErrorDialogCallback : DialogFactory.DialogCommands {
        override fun onPositiveClick() {}
    }

    /**
     * Reached when the PDF result reports SERVICE_UNAVAILABLE; sends STATEMENTS page analytics
     * with a fixed error text, then shows a yes/no dialog with loadErrorTitle, noInternetMessage,
     * an empty third text and backText.
     */
    private fun showErrorDialog() {
        sendPageAnalytics(AnalyticsPage.STATEMENTS, "we can't load your statements")
        buildYesNoDialog(
            requireContext(),
            viewModel.loadErrorTitle,
            viewModel.noInternetMessage,
            "",
            viewModel.backText,
            commands = ErrorDialogCallback()
        ).show()
    }

    /**
     * Sends nothing when getPageAnalyticsData() returns null; for NO_PAPERLESS_STATEMENTS the base
     * data is rebuilt around a fixed BRAND, APP, ACCOUNT_SUMMARY page name, while any other page
     * wraps the returned data directly.
     */
    private fun sendPageAnalytics(page: AnalyticsPage, errorText: String = "") {
        getPageAnalyticsData()?.let {
            if (page == AnalyticsPage.NO_PAPERLESS_STATEMENTS) {
                val context = AnalyticsPageName(arrayOf(
                    AnalyticsPage.BRAND,
                    AnalyticsPage.APP,
                    AnalyticsPage.ACCOUNT_SUMMARY
                ))
                val statementsPageAnalyticsData = StatementsAnalyticsPage(
                    context,
                    page,
                    LoginUserData.account?.product?.name.toString(),
                    LoginUserData.account?.product?.productCat.toString()

                )
                StatementsModalAnalyticsPage(
                    statementsPageAnalyticsData,
                    page,
                    productName = LoginUserData.account?.product?.name.toString(),
                    productCategory = LoginUserData.account?.product?.productCat.toString(),
                    errorText

                ).send()
            } else
                StatementsModalAnalyticsPage(
                    it,
                    page,
                    productName = LoginUserData.account?.product?.name.toString(),
                    productCategory = LoginUserData.account?.product?.productCat.toString(),
                    errorText
                ).send()
        }
    }

    private fun observeViewModel() {
        // Scoped to requireActivity(), so the view model and its LiveData outlive this fragment's
        // view and are shared with anything in the same activity asking for this class.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                StatementsViewModelFactory(
                    requireContext(),
                    accountsRepository,
                    statementsRepository,
                    pdfRepository
                )
            ).get(StatementsViewModel::class.java)

        // Each emission replaces the adapter, dropping existing rows, and refetches the first
        // page; the statements observer below reads adapter, so this must have run before
        // statements emits.
        viewModel.paperlessToggleAvailable.observe(viewLifecycleOwner) { enabled ->
            adapter = StatementsAdapter(
                requireContext(),
                this,
                requireContext().isLanguageSet(),
                enabled
            )
            binding.recyclerView.adapter = adapter
            viewModel.fetchStatements()

        }

        viewModel.paperlessNotEnabled.observe(viewLifecycleOwner) {
            // Opens the statements dialog only when paperless is not enabled, the
            // PaymentsRestrictionState flag is set and the view is resumed; clearing the flag
            // first stops it reopening until something sets it again.
            if (it && PaymentsRestrictionState.isVisible && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                PaymentsRestrictionState.isVisible = false
                (activity as? StatementsActivity)?.openStatementsDialog()
            }
        }

        viewModel.statements.observe(viewLifecycleOwner) {
            // The fade-in runs only when the adapter held no rows before this batch.
            if (adapter.getItems().isEmpty()) {
                binding.recyclerView.fadeInWithDelay()
            }
            adapter.setItems(it)
            // Zero statements are reported as NO_PAPERLESS_STATEMENTS, one or more as STATEMENTS.
            sendPageAnalytics(
                if (it.isEmpty()) AnalyticsPage.NO_PAPERLESS_STATEMENTS else AnalyticsPage.STATEMENTS)
        }

        viewModel.accountsLoading.observe(viewLifecycleOwner) { showLoader ->
            setLoadingViewStatus(if (showLoader) LoadingViewStatus.VISIBLE else LoadingViewStatus.HIDDEN)
        }

        // A loading row is appended while a page loads and removed when loading ends; the as? cast
        // skips both if the RecyclerView holds no StatementsAdapter.
        viewModel.statementsLoading.observe(viewLifecycleOwner) { loading ->
            when (loading) {
                true -> refreshAdapter()
                false -> resetAdapter()
            }
        }

        // Skips errors delivered after the fragment is detached, because handleError calls
        // requireContext().
        viewModel.repositoryError.observe(viewLifecycleOwner) { error ->
            if (context == null) return@observe
            setLoadingViewStatus(LoadingViewStatus.HIDDEN)
            handleError(error.message)
        }

        observeLoadingAndPdfState()
        observeErrors()

        // Starts the accounts request; statement fetching itself is triggered from the
        // paperlessToggleAvailable observer.
        viewModel.fetchCustomerAccountsWithStatePrefs()

    }

    private fun observeLoadingAndPdfState() {
        viewModel.customerAccountsLoading.observe(viewLifecycleOwner) { isLoading ->
            setLoadingViewStatus(if (isLoading) LoadingViewStatus.VISIBLE else LoadingViewStatus.HIDDEN)
        }
        viewModel.customerAccountsError.observe(viewLifecycleOwner) { error ->
            if (context == null) return@observe
            setLoadingViewStatus(LoadingViewStatus.HIDDEN)
            handleError(error.message)
            // ChannelRegistry.reset() runs after the error dialog has been requested.
            ChannelRegistry.reset()
        }
    }

    private fun observeErrors() {
        viewModel.pdfResultLive.observe(this@StatementsFragment.viewLifecycleOwner) { pdfResult ->
            val errorCode = pdfResult.errors?.getOrNull(0)?.code ?: ""
            if (errorCode == SERVICE_UNAVAILABLE) {
                setLoadingViewStatus(LoadingViewStatus.HIDDEN)
                showErrorDialog()
            } else {
                launch {
                    // The pause runs inside a coroutine started by launch, so the loader hides 200
                    // ms later without blocking the observer.
                    delay(200)
                    setLoadingViewStatus(LoadingViewStatus.HIDDEN)
                    val buildNumber = pdfResult.detail?.buildNumber
                    val versionString = pdfResult.detail?.versionString
                    val currentContext = context
                    // The viewer starts only with a non-null buildNumber and a still attached
                    // context; buildNumber becomes the PdfModel title and versionString, or ""
                    // when null, its url, otherwise noInternetMessage goes to handleError and
                    // lands in its else branch unless it equals an ErrorCode code.
                    if (buildNumber != null && currentContext != null) {
                        val pdfModel = PdfModel(
                            title = buildNumber,
                            url = versionString.orEmpty()
                        )
                        val intent = PdfDisplayActivity
                            .createIntent(currentContext, pdfModel)
                        // previousPageName may be null; it is stored under the same key this
                        // fragment reads from its own arguments.
                        val bundle = Bundle()
                        bundle.putParcelable(
                            EXTRA_PREVIOUS_PAGE_NAME,
                            previousPageName
                        )
                        intent.putExtras(bundle)
                        currentContext.startActivity(intent)
                    } else {
                        setLoadingViewStatus(LoadingViewStatus.HIDDEN)
                        handleError(this@StatementsFragment.viewModel.noInternetMessage)
                    }
                }
            }
        }

        viewModel.pdfError.observe(viewLifecycleOwner) { error ->
            if (context == null) return@observe
            setLoadingViewStatus(LoadingViewStatus.HIDDEN)
            handleError(error.message)
            ChannelRegistry.reset()

        }

    }

    /**
     * Picks a dialog by code: 503 sends recoverable-error analytics and offers returnToLoginText,
     * whose confirm logs out when the host is a SessionTimeoutActivity; the no-internet code shows
     * the shared helper alert; anything else, null included, sends non-recoverable STATEMENTS
     * analytics and shows noInternetTitle and noInternetDescription with a back button whose
     * callback does nothing.
     */
    private fun handleError(errorCode: String?) {
        when (errorCode) {
            ErrorCode.ERROR_CODE_503.code -> {
                val errorTitle = viewModel.logoutErrorTitle
                val errorDescription = viewModel.loggedOutInfo
                sendRecoverableErrorAnalyticsData(
                    title = errorTitle,
                    message = errorDescription
                )
                showAlertDialogWithCallback(
                    error = CoopError(errorTitle),
                    context = requireContext(),
                    errorTitle,
                    errorDescription,
                    viewModel.returnToLoginText,
                    callback = object : AlertDialogHost.AlertCallback {
                        override fun onConfirm() {
                            (activity as? SessionTimeoutActivity)?.logoutUser()
                        }
                    }
                )
            }

            ErrorCode.ERROR_CODE_NO_INTERNET.code -> AlertDialogHelper.showNoInternetAlert(
                requireContext()
            )

            else -> {
                val errorTitle = viewModel.noInternetTitle
                val errorDescription = viewModel.noInternetDescription
                sendNonRecoverableErrorAnalyticsData(
                    type = NonRecoverableErrorType.STATEMENTS,
                    title = errorTitle,
                    message = errorDescription
                )
                showAlertDialogWithCallback(
                    error = CoopError(errorTitle),
                    context = requireContext(),
                    errorTitle,
                    errorDescription,
                    viewModel.backText,
                    callback = DialogCallback()
                )
            }
        }
    }

    private fun refreshAdapter() {
        (binding.recyclerView.adapter as? StatementsAdapter)?.addLoadingItem()
    }

    private fun resetAdapter() {
        (binding.recyclerView.adapter as? StatementsAdapter)?.removeLoadingItem()
    }

    private fun setupUI() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Built after observeViewModel has assigned viewModel, which ScrollPaginationListener
        // reads on every load-more.
        scrollListener = ScrollPaginationListener(layoutManager, this)
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the typed getParcelable on API 33 (TIRAMISU) and later and the generic form below
        // it; null when there are no arguments or nothing under the key.
        val bundle = arguments
        previousPageName = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_PREVIOUS_PAGE_NAME, AnalyticsPageName::class.java)
            } else {
                it.getParcelable<AnalyticsPageName>(EXTRA_PREVIOUS_PAGE_NAME)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers, view model setup and the scroll listener are wired only the first time, so a
        // later onViewCreated on the same fragment instance does not register them twice.
        if (!getHasInitializedRootView()) {
            setHasInitializedRootView(true)
            setHasOptionsMenu(true)

            observeViewModel()
            setupUI()

        }
    }

    override fun onStatementClicked(item: Statement) {
        // Taps within 1000 ms of the last accepted one are dropped; with lastClickTime at 5000, a
        // tap at 5600 is ignored and one at 6000 is accepted.
        if ((System.currentTimeMillis() - lastClickTime) >= 1000) {
            lastClickTime = System.currentTimeMillis()

            // Statements without producedOn are ignored; otherwise the PDF is requested into the
            // cache directory as toFileDateFormat(producedOn) plus ".pdf" with the item's page
            // number, and the outcome comes back through pdfResultLive or pdfError.
            item.producedOn?.let { producedOn ->
                setLoadingViewStatus(LoadingViewStatus.VISIBLE)
                viewModel.downloadStatementPdf(
                    localPath = requireContext().cacheDir.toString(),
                    fileName = "${toFileDateFormat(producedOn)}.pdf",
                    pageNum = item.pageNumber
                )
            }
        }
    }

    /**
     * Posts a "Dropout" notification with "viewStatementsDropout" before closing; the cast throws
     * unless the host is a StatementsActivity.
     */
    override fun onCloseItemClicked() {
        NotificationCenter.sharedInstance.postNotification2(
            notification = "Dropout",
            `object` = "viewStatementsDropout"
        )
        (activity as StatementsActivity).closeScreen()
    }

    override fun showHelp() {
        // Uses the same 1000 ms window and timestamp as onStatementClicked.
        if ((System.currentTimeMillis() - lastClickTime) < 1000) return
        lastClickTime = System.currentTimeMillis()
        // Passes REQ_CODE_STATEMENTS_CARD_MODAL and this page's current name as the previous page.
        StatementPreferencesLauncher(
            context = requireContext(),
            requestCode = StatementsActivity.REQ_CODE_STATEMENTS_CARD_MODAL,
            previousPageName = getCurrentPageName()
        ).openStatementPreferences()
    }


    /**
     * Reads the fragment's lateinit viewModel on each callback, so it must not be created before
     * observeViewModel runs.
     */
    class ScrollPaginationListener(
        layoutManager: LinearLayoutManager,
        private val fragment: StatementsFragment
    ) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            // A load-more is skipped while accounts or a page are loading; a null flag counts as
            // not loading, and page and totalItemsCount are not used.
            if (fragment.viewModel.accountsLoading.value == true ||
                fragment.viewModel.statementsLoading.value == true
            ) {
                return
            } else {
                fragment.viewModel.fetchMoreStatements()
            }
        }
    }

    /**
     * Confirm has no action; used for handleError's fallback dialog.
     */
    class DialogCallback : AlertDialogHost.AlertCallback {
        override fun onConfirm() {}
    }

    // Analytics data for this page, built from the previous page name when one was passed
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Falls back to the base class data when getPreviousPageNameFromSafeArgs returns null.
        return getPreviousPageNameFromSafeArgs()?.let {
            StatementsAnalyticsPage(
                it,
                AnalyticsPage.STATEMENTS,
                LoginUserData.account?.product?.name.toString(),
                LoginUserData.account?.product?.productCat.toString(),
            )
        } ?: kotlin.run {
            super.getPageAnalyticsData()
        }
    }

    companion object {
        /**
         * Key used both to read this fragment's arguments and for the extra passed to
         * PdfDisplayActivity.
         */
        private const val EXTRA_PREVIOUS_PAGE_NAME = "previousPageName"
        /**
         * Compared with the first error code of the PDF result in observeErrors.
         */
        private const val SERVICE_UNAVAILABLE = "DomesticStatements.statementUnavailable"
    }
}
