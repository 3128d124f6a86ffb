/*
 * Shows the result screen after a scheduled payment is cancelled, and lets the user either reload
 * the payments list or go home. onCreate reads auddisCode and paymentType from the fragment
 * arguments. paymentType then picks the heading text, the reload path behind the first button and
 * the analytics page. onViewCreated builds the screen's view model from three lazily created
 * repositories and takes the activity's shared PaymentFlowViewModel, which keeps the last direct
 * debit, standing order and scheduled payment lists. A reload stores the fresh list in the shared
 * model, rebuilds the combined items from all three lists and navigates to the scheduled payments
 * screen, while errors go to handleError, which picks a dialog by error code.
 */
package com.meldenia.cooppayments.payments_hub.scheduled_payments.payment_cancelled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.alert.AlertDialogHelper
import app.binding3.ResultBinding
import app.common.CoopError
import app.common.SessionState
import app.common.UiHelper
import app.network2.BankingRequestService
import app.network2.DirectDebitsNetworkDataSource
import app.network2.ScheduledPaymentsNetworkDataSource
import app.network2.StandingOrdersNetworkDataSource
import app.payment.cancelled.PaymentCancelledFragmentArgs
import app.payment.cancelled.PaymentCancelledViewModel
import app.payment.cancelled.PaymentCancelledViewModelFactory
import app.payments2.PaymentFlowViewModel
import app.quavetro.StringResources
import api.ErrorCode
import calendar.NavigationIds
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.pages.CancelScheduledPaymentsAnalyticsPage
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import decimal.fragmentBinding
import repository.DirectDebitsRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersRepository
import ui2.AlertDialogHost

/**
 * The view model is created in onViewCreated rather than injected, so viewModel may only be read
 * from onViewCreated onward. That holds for onResume, translateText and every click handler.
 */
class PaymentCancelledFragment : BaseCoroutineFragment<PaymentCancelledViewModel>() {

    /**
     * Keeps the close button hidden; onCloseItemClicked below is left empty to match.
     */
    override var hideCloseButton: Boolean = true

    override lateinit var viewModel: PaymentCancelledViewModel

    /**
     * Assigned in onCreateView; every method that reads it runs after the view exists.
     */
    private var binding: ResultBinding by fragmentBinding()

    /**
     * Both are set in onCreate from the navigation arguments, before any view code reads them.
     */
    private lateinit var auddisCode: String
    private lateinit var paymentType: String

    /**
     * Built on first access, which is the factory call in onViewCreated; by then the fragment is
     * attached, so requireContext succeeds. Each of the three lazies creates its own
     * BankingRequestService.
     */
    private val amountRenderer by lazy {
        DirectDebitsRepository(
            DirectDebitsNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }

    private val accountRenderer by lazy {
        StandingOrdersRepository(
            StandingOrdersNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }

    private val footerRenderer by lazy {
        ScheduledPaymentsRepository(
            ScheduledPaymentsNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, toString on the null result yields the text "null", so
        // auddisCode is then non-empty rather than empty.
        auddisCode = arguments?.let { PaymentCancelledFragmentArgs.fromBundle(it).auddisCode }.toString()
        paymentType = arguments?.let { PaymentCancelledFragmentArgs.fromBundle(it).paymentType }.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ResultBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // viewModel is already set here, because onResume always follows onViewCreated.
        showToolBarTitle(true, viewModel.toolbarTitle, false)
        setBottomBarVisibility(false)
        navigateToAccounts(NavigationIds.ACCOUNTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment: the factory runs only when no view model of this class is
        // stored yet, so the repositories are used on first creation and the existing instance is
        // reused after a configuration change.
        viewModel = ViewModelProvider(
            this,
            PaymentCancelledViewModelFactory(
                requireContext(),
                amountRenderer,
                accountRenderer,
                footerRenderer
            )
        )[PaymentCancelledViewModel::class.java]
        // The host must be a QuaveTroActivity, or this cast throws. The same cast is used by
        // both home buttons.
        quaveTroSharedViewModel = (activity as QuaveTroActivity).paymentViewModel
        // Must follow the view model assignment, since these three calls read viewModel and
        // binding.
        translateText()
        setupListeners()
        setAccessibility()
    }

    private fun loadDirectDebits() {
        // Loading is switched off again in either the data observer or the error observer,
        // whichever fires.
        viewModel.setLoading(true)
        viewModel.loadDirectDebits(SessionState.instance.getUserId(), viewModel.pendingMessage)
        // Old observers are removed before adding new ones, so tapping the first button again does
        // not attach a second observer that would navigate twice.
        viewModel.directDebits.removeObservers(viewLifecycleOwner)
        viewModel.directDebits.observe(viewLifecycleOwner) {
            // contentIfNotHandled hands over each event's content once, so a delivered list
            // navigates only once. The observer is tied to the view lifecycle.
            it?.contentIfNotHandled?.let { data ->
                UiHelper.showMessage(
                    data.token.token_type,
                    data.token.access_token
                )
                // Only the direct debit slot is replaced; populateItems still gets the standing
                // order and scheduled payment lists last stored in the shared model, so the
                // combined list mixes fresh and earlier data.
                quaveTroSharedViewModel.directDebits = data
                viewModel.populateItems(
                    quaveTroSharedViewModel.directDebits,
                    quaveTroSharedViewModel.standingOrders,
                    quaveTroSharedViewModel.scheduledPayments
                )
                viewModel.setLoading(false)
                val navController = findNavController()
                // The combined items travel as an array argument, together with the fixed page
                // name from buildPageName.
                val action =
                    PaymentCancelledFragmentDirections.actionToScheduledPayments(
                        viewModel.listItems.toTypedArray(),
                        buildPageName()
                    )
                navController.navigate(action)
            }
        }
        viewModel.directDebitsError.removeObservers(viewLifecycleOwner)
        // Failures are reported through handleError using the error's message text.
        viewModel.directDebitsError.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.setLoading(false)
                handleError(it.message)
            }
        }
    }

    /**
     * Same sequence as loadDirectDebits, but for the scheduled payments stream.
     */
    private fun loadScheduledPayments() {
        viewModel.setLoading(true)
        viewModel.loadSchedulePayments(
            SessionState.instance.getUserId(),
            viewModel.pendingMessage
        )
        viewModel.schedulePayments.removeObservers(viewLifecycleOwner)
        viewModel.schedulePayments.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { data ->
                UiHelper.showMessage(
                    data.token.token_type,
                    data.token.access_token
                )
                // Only the scheduledPayments slot is refreshed; the other two lists come from
                // whatever the shared model already holds.
                quaveTroSharedViewModel.scheduledPayments = data
                viewModel.populateItems(
                    quaveTroSharedViewModel.directDebits,
                    quaveTroSharedViewModel.standingOrders,
                    quaveTroSharedViewModel.scheduledPayments
                )
                viewModel.setLoading(false)
                val navController = findNavController()
                val action =
                    PaymentCancelledFragmentDirections.actionToScheduledPayments(
                        viewModel.listItems.toTypedArray(),
                        buildPageName()
                    )
                navController.navigate(action)
            }
        }

        viewModel.schedulePaymentsError.removeObservers(viewLifecycleOwner)
        viewModel.schedulePaymentsError.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.setLoading(false)
                handleError(it.message)
            }
        }
    }

    private fun loadStandingOrders() {
        viewModel.setLoading(true)
        // Unlike the other two loads, no user id is passed here, only the account key held in
        // pendingMessage.
        viewModel.loadStandingOrders(viewModel.pendingMessage)
        viewModel.standingOrders.removeObservers(viewLifecycleOwner)
        viewModel.standingOrders.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { data ->
                UiHelper.showMessage(
                    data.token.token_type,
                    data.token.access_token
                )
                // Only the standingOrders slot is refreshed before the combined items are rebuilt.
                quaveTroSharedViewModel.standingOrders = data
                viewModel.populateItems(
                    quaveTroSharedViewModel.directDebits,
                    quaveTroSharedViewModel.standingOrders,
                    quaveTroSharedViewModel.scheduledPayments
                )
                viewModel.setLoading(false)
                val navController = findNavController()
                val action =
                    PaymentCancelledFragmentDirections.actionToScheduledPayments(
                        viewModel.listItems.toTypedArray(),
                        buildPageName()
                    )
                navController.navigate(action)

            }
        }

        viewModel.standingOrdersError.removeObservers(viewLifecycleOwner)
        viewModel.standingOrdersError.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.setLoading(false)
                handleError(it.message)
            }
        }
    }

    /**
     * Set in onViewCreated from the host activity and read by all three loaders and the first
     * button's handler.
     */
    private lateinit var quaveTroSharedViewModel: PaymentFlowViewModel

    /**
     * Returns the same four-part name on every call; it is handed to the scheduled payments screen
     * as its previous page.
     */
    private fun buildPageName(): AnalyticsPageName {
        return AnalyticsPageName(
            AnalyticsPage.BRAND,
            AnalyticsPage.APP,
            AnalyticsPage.PAY_AND_TRANSFER,
            AnalyticsPage.PAYMENT_HUB
        )
    }

    /**
     * Left empty, because hideCloseButton keeps the close button hidden.
     */
    override fun onCloseItemClicked() {
    }

    private fun setupListeners() {
        binding.resultButton1.setOnClickListener {
            // Joins sort code, account number and account type code with no separators. For
            // example, 123456, 87654321 and 01 give 1234568765432101. If account is null, each %s
            // prints "null", giving "nullnullnull".
            viewModel.pendingMessage = (
                String.format(
                    "%s%s%s",
                    quaveTroSharedViewModel.account?.sortCode,
                    quaveTroSharedViewModel.account?.accountNumber,
                    quaveTroSharedViewModel.account?.accountTypeCode
                )
            )
            // paymentType must match one of these texts exactly, case included; the third is
            // compared with the translated text at click time. Any other value leaves the button
            // without effect and starts no load.
            when {
                paymentType == "Direct Debits" -> loadDirectDebits()
                paymentType == "Standing orders" -> loadStandingOrders()
                paymentType == this.translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text", requireContext()) -> loadScheduledPayments()
                else -> {}
            }
        }

        binding.resultButton2.setOnClickListener {
            (activity as QuaveTroActivity).navigateToHome()
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed; while
        // the screen is shown, back goes home instead of popping the stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            (activity as QuaveTroActivity).navigateToHome()
        }
    }

    private fun handleError(error: String?) {
        when {
            // A 503 is treated as a lost session, so the dialog uses the logout texts.
            error == ErrorCode.ERROR_CODE_503.code -> {
                showAlertDialogWithCallback(
                    CoopError(viewModel.logoutErrorTitle),
                    requireContext(),
                    viewModel.logoutErrorTitle,
                    viewModel.logoutErrorInfo,
                    viewModel.logoutReturnToLoginText,
                    object : AlertDialogHost.AlertCallback {
                        // The safe cast means that with a host that is not a
                        // SessionTimeoutActivity, confirming does nothing.
                        override fun onConfirm() {
                            (activity as? SessionTimeoutActivity)?.logoutUser()
                        }
                    }
                )
            }

            error == ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                // The no-internet code gets the shared helper alert rather than a dialog built
                // here.
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }

            else -> {
                // Every other message, including unknown codes, shows the generic dialog built
                // from the no-internet texts; its confirm does nothing.
                showAlertDialogWithCallback(
                    CoopError(viewModel.noInternetTitle),
                    requireContext(),
                    viewModel.noInternetTitle,
                    viewModel.noInternetMessage,
                    viewModel.backText,
                    object : AlertDialogHost.AlertCallback {
                        override fun onConfirm() {}
                    }
                )
            }
        }
    }

    private fun setAccessibility() {
        // Gives the result image a spoken description for screen readers.
        binding.resultImage.contentDescription = resources.getString(StringResources.IMAGE_CONTENT_DESCRIPTION)
    }

    /**
     * Fills every label from the view model, so it must run after viewModel is assigned.
     */
    private fun translateText() {
        with(binding) {
            resultButton1.text = viewModel.returnToScheduledPaymentsText
            resultButton2.text = viewModel.returnToMyAccountsText
            resultText2.text = viewModel.requestDirectDebitText
            resultInfoBox.setBoldAndNormalTexts(viewModel.infoBoxTitle, "", viewModel.infoBoxMessage, "")
            // Example: "Direct Debits" with an empty auddisCode shows label 2, and with a
            // non-empty one label 1. Any other type takes the else branch, whose last expression,
            // the standing order label, is the value assigned.
            resultText1.text =
                if (auddisCode.isEmpty() && paymentType == "Direct Debits") {
                    viewModel.directDebitCancelledLabel2
                } else if (auddisCode.isNotEmpty() && paymentType == "Direct Debits") {
                    viewModel.directDebitCancelledLabel1
                } else {
                    viewModel.directDebitCancelledLabel1
                    // Other payment types show only the title, without the direct debit details
                    resultText2.visibility = View.GONE
                    // These views are only hidden here and never made visible again, so direct
                    // debit screens keep the visibility set in the layout.
                    resultInfoBox.visibility = View.GONE
                    viewModel.standingOrderCancelledLabel
                }
        }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // With no previous page name, every payment type falls through to the base analytics data.
        val previousPage = previousPageNameFromSafeArgs
        previousPage?.let {
            if (paymentType == "Direct Debits") {
                return CancelScheduledPaymentsAnalyticsPage(
                    previousPage,
                    "direct debit cancelled",
                    AnalyticsPage.DIRECT_DEBIT_CANCELLED
                )
            }

            if (paymentType == "Standing orders") {
                return CancelScheduledPaymentsAnalyticsPage(
                    previousPage,
                    "standing order payment cancelled",
                    AnalyticsPage.STANDING_ORDER_PAYMENT_CANCELLED
                )
            }

            // Compared with the translated text at call time, the same way as in setupListeners.
            if (paymentType == this.translate(
                    "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text",
                    requireContext()
                )
            ) {
                return CancelScheduledPaymentsAnalyticsPage(
                    previousPage,
                    "future dated payment cancelled",
                    AnalyticsPage.FUTURE_DATED_PAYMENT_CANCELLED
                )
            }
        }

        // Reached when the previous page is null or paymentType matches none of the three texts.
        return super.getPageAnalyticsData()
    }
}
