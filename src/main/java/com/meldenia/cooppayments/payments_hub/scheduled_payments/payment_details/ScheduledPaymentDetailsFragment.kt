/*
 * Shows the details of one scheduled payment (a Direct Debit, a standing order or a future one-off
 * payment) and lets the user cancel it. The payment model comes from the navigation arguments in
 * onCreate and is copied onto the view model in onViewCreated. From then on, its sectionTitle
 * decides which texts, dialog wording and cancel call apply. Cancelling goes through a
 * confirmation dialog to one of three view model cancel methods. The fragment observes the
 * matching result and error LiveData, clears the loading state, and then either navigates to the
 * cancelled screen or shows an error dialog. The three cancel repositories are built lazily and
 * handed to the view model factory, so viewModel has to be set before any of the setup methods
 * run.
 */
package com.meldenia.cooppayments.payments_hub.scheduled_payments.payment_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import api.ErrorCode
import app.alert.AlertDialogHelper
import com.meldenia.cooppayments.databinding.FragmentScheduledPaymentDetailsBinding
import app.common.CoopError
import app.common.UiHelper
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.format.Translator
import app.format.translate
import app.network2.BankingRequestService
import app.network2.CancelDirectDebitNetworkDataSource
import app.network2.CancelScheduledPaymentNetworkDataSource
import app.network2.CancelStandingOrderNetworkDataSource
import app.payment.cancel.ScheduledPaymentDetailsViewModelFactory
import app.payment.cancel.ScheduledPaymentDetailsFragmentArgs
import app.payment.cancel.ScheduledPaymentDetailsViewModel
import app.payments.details.PaymentDetailsAdapter
import app.resources2.AccountReviewConstants
import app.resources2.DimensRes
import app.ui.extensions.formatAmountText
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.pages.ScheduledPaymentsDetailsAnalyticsPage
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel
import decimal.fragmentBinding
import repository.CancelDirectDebitRepository
import repository.CancelScheduledPaymentRepository
import repository.CancelStandingOrderRepository
import ui2.AlertDialogHost
import ui2.DialogFactory
import ui2.TextFormatter
import java.util.Locale

/**
 * The section title on the payment model drives every branch in this class. It is matched against
 * the literal "Direct Debits", the literal "Standing orders" and the translated future one-off
 * key. That key is translated again with requireContext at each comparison, so these branches only
 * work while the fragment is attached.
 */
class ScheduledPaymentDetailsFragment : BaseCoroutineFragment<ScheduledPaymentDetailsViewModel>(),
    Translator,
    DateFormatter2,
    DialogFactory,TextFormatter,CurrencyFormatter {

    /**
     * Assigned in onViewCreated from ViewModelProvider. Because it is lateinit, reading it any
     * earlier, for example from onCreate, throws.
     */
    override lateinit var viewModel: ScheduledPaymentDetailsViewModel

    /** "350" becomes "£350.00". */
    private fun formatAmount(amount: String): String = amount.formatCurrencyPlain()

    /** The values put into the pattern, such as "%s: %s"; an empty pattern takes the first value (a translated text) as the pattern. */
    private fun formatText(pattern: String, vararg values: Any?): String =
        if (pattern.isEmpty()) String.format(values.first().toString(), *values.drop(1).toTypedArray()) else String.format(pattern, *values)

    /** A payee's name in title case: "NORTHERN ENERGY LTD" becomes "Northern Energy Ltd". */
    private fun formatBeneficiaryName(name: String): String =
        name.lowercase().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
    /**
     * Set in onCreate from the safe-args bundle, or to a default ScheduledPaymentsModel when there
     * are no arguments. getPageAnalyticsData reads this copy, while the display and dialog code
     * read the copy assigned to the view model.
     */
    private lateinit var scheduledPaymentsModel: ScheduledPaymentsModel
    override var hideCloseButton: Boolean = true

    /**
     * The rows come from the view model's buildPaymentDetails. This must therefore run after the
     * payment model is assigned to the view model in onViewCreated. The list is built once per
     * view and is not refreshed afterwards.
     */
    private fun setupRecyclerView() {
        val adapter = PaymentDetailsAdapter(
            requireContext(),
            viewModel.buildPaymentDetails(),
        )
        binding.itemList.adapter = adapter
    }

    override fun onCloseItemClicked() {
    }

    private fun setupClickListener() {
        // Each tap opens a new confirmation dialog. The cancel request is only sent from inside
        // that dialog, never directly from this button.
        binding.actionButton.setOnClickListener {
            showActionDialog()
        }
    }

    /**
     * Both the message and the cancel button label are chosen from the section title. The same
     * title, captured when the dialog opens, later decides which cancel call runs. A title that
     * matches none of the three sections gives an empty message and label, and pressing that
     * button then starts no request.
     */
    private fun showActionDialog() {
        val context = requireContext()
        val sectionTitle = viewModel.scheduledPaymentsModel.sectionTitle
        val message = when {
            sectionTitle == "Direct Debits" -> viewModel.cancelDirectDebitDialogTitle
            sectionTitle == "Standing orders" -> viewModel.cancelPaymentDialogTitle
            sectionTitle == "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text".translate(requireContext()) -> viewModel.cancelPaymentDialogTitle
            else -> ""
        }
        val cancelLabel = when {
            sectionTitle == "Direct Debits" -> viewModel.cancelDirectDebitYesCta
            sectionTitle == "Standing orders" || sectionTitle == "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text".translate(requireContext()) -> viewModel.cancelPaymentCta
            else -> ""
        }
        // The cancel action sits on the negative button and the take-me-back label on the positive
        // one, whose handler does nothing here. The two AccountReviewConstants colours are passed
        // to neutralColor and yesColor exactly as written.
        buildYesNoDialog(
            context = context,
            title = "",
            message = message,
            negativeText = cancelLabel,
            positiveText = viewModel.cancelPaymentTakeMeBackCta,
            neutralColor = AccountReviewConstants.POSITIVE_BUTTON_COLOR,
            yesColor = AccountReviewConstants.NEGATIVE_BUTTON_COLOR,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {

                }

                // Cancels the payment type shown on this screen
                override fun onNegativeClick() {
                    // Standing orders and future one-off payments share the same dialog wording
                    // but go to different cancel calls. The outcome of each call does not come
                    // back from the call itself; it arrives through the observers registered in
                    // bindUI.
                    when {
                        sectionTitle == "Direct Debits" -> {
                            viewModel.cancelDirectDebit()
                        }
                        sectionTitle == "Standing orders" -> {
                            viewModel.cancelStandingOrder()
                        }
                        sectionTitle == "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text".translate(requireContext()) -> {
                            viewModel.cancelScheduledPaymentOrder()
                        }

                    }
                }
            }
        ).show()
    }
    /**
     * Picks the dialog by comparing the error message string with the ErrorCode codes. The 503
     * code ends the session, and the no-internet code uses the shared alert helper. Anything else,
     * including a null message, falls through to a generic dialog built from the no-internet title
     * and description with a back button.
     */
    private fun handleError(error: String?) {
        when (error) {
            ErrorCode.ERROR_CODE_503.code -> {
                // Logs out after the user is notified.
                this.showAlertDialogWithCallback(
                    error = CoopError(viewModel.logoutErrorTitle),
                    context = requireContext(),
                    title = viewModel.logoutErrorTitle,
                    message = viewModel.logoutInfoText,
                    positiveCTA = viewModel.logoutReturnToLogin,
                    callback = object : AlertDialogHost.AlertCallback {
                        // The safe cast means that when the host activity is not a
                        // SessionTimeoutActivity, confirming calls nothing and no logout happens.
                        override fun onConfirm(){
                            (activity as? SessionTimeoutActivity)?.logoutUser()
                        }
                    }
                )
            }
            ErrorCode.ERROR_CODE_NO_INTERNET.code ->
                AlertDialogHelper.showNoInternetAlert(requireContext())
            else -> {
                this.showAlertDialogWithCallback(
                    error = CoopError(viewModel.noInternetTitle),
                    context = requireContext(),
                    title = viewModel.noInternetTitle,
                    message = viewModel.noInternetDescription,
                    positiveCTA = viewModel.backLabel,
                    callback = object : AlertDialogHost.AlertCallback {
                        override fun onConfirm() {
                        }
                    }
                )
            }

        }
    }

    /**
     * Registers six observers, one result stream and one error stream for each of the three cancel
     * types. All are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again with the next view. Every observer clears the loading state before acting,
     * and the error observers ignore null values. Each success path navigates to the cancelled
     * screen, passing the section name and currentPageName.
     */
    private fun bindUI() {
        viewModel.directDebitDisplayError().observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.setLoading(false)
                handleError(it.message)
            }
        }

        viewModel.directDebitResult.observe(viewLifecycleOwner) {
            viewModel.setLoading(false)
            UiHelper.showMessage(it.token.token_type, it.token.access_token)
            // An AUDDIS code is passed on only when the direct debit model holds a non-blank one.
            // For example, a code of "ABC" gives toPaymentCancelled("ABC", "Direct Debits", page).
            // A null or blank code sends the empty string instead.
            if (!viewModel.scheduledPaymentsModel.directDebitModel?.auddisCode.isNullOrBlank()) {
                val auddisCode = viewModel.scheduledPaymentsModel.directDebitModel?.auddisCode.toString()
                this.findNavController().navigate(
                    ScheduledPaymentDetailsFragmentDirections
                        .toPaymentCancelled(
                            auddisCode,
                            "Direct Debits",currentPageName)
                )
                // Without this return, the fallback navigate below would also run for the same
                // result.
                return@observe
            }
            this.findNavController().navigate(
                ScheduledPaymentDetailsFragmentDirections
                    .toPaymentCancelled(
                        "",
                        "Direct Debits",currentPageName)
            )
        }

        // A standing order success never carries an AUDDIS code, so the first argument is always
        // empty.
        viewModel.standingOrderResult.observe(viewLifecycleOwner) { result ->
            viewModel.setLoading(false)
            UiHelper.showMessage(result.token.token_type, result.token.access_token)
            this.findNavController().navigate(
                ScheduledPaymentDetailsFragmentDirections
                    .toPaymentCancelled(
                        "",
                        "Standing orders",currentPageName
                    )
            )
        }

        // Errors from all three cancel types go through the same handleError, so a failure looks
        // identical whichever payment kind was being cancelled.
        viewModel.standingOrderDisplayError().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                viewModel.setLoading(false)
                handleError(error.message)
            }
        }

        viewModel.scheduledPaymentResult.observe(viewLifecycleOwner) { result ->
            viewModel.setLoading(false)
            UiHelper.showMessage(result.token.token_type, result.token.access_token)
            this.findNavController().navigate(
                ScheduledPaymentDetailsFragmentDirections
                    .toPaymentCancelled(
                        "",
                        "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text".translate(requireContext()),currentPageName
                    )
            )
        }

        viewModel.scheduledPaymentDisplayError().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                viewModel.setLoading(false)
                handleError(error.message)
            }

        }
    }

    /**
     * The unchecked cast throws if the host is not a QuaveTroActivity. Calling this from
     * onResume re-applies the toolbar title and hides the bottom bar every time the screen
     * returns.
     */
    private fun setupUI() {
        (activity as QuaveTroActivity).apply {
            this.supportActionBar?.title = viewModel.toolbarTitle
        }
        setBottomBarVisibility(false)
    }

    /**
     * Fills the subtitle, amount, caption, info box, footer and button texts for the current
     * section. A view that a branch does not set keeps its layout value. So an unmatched section
     * title, or a standing order type other than the two handled, leaves those views as they were
     * inflated. Amounts use safe calls, so a missing amount sets that text to null and the view
     * shows nothing.
     */
    private fun translateText(){
        val sectionTitle = viewModel.scheduledPaymentsModel.sectionTitle
        when (sectionTitle) {
            "Direct Debits" -> {
                val dd = viewModel.scheduledPaymentsModel.directDebitModel
                // Header first, then the payee name in title case. For example, header "Direct
                // Debit to" and payee "NORTHERN ENERGY LTD" give "Direct Debit to Northern Energy
                // Ltd".
                binding.subtitleText.text = formatText(
                    "%s %s",
                    viewModel.directDebitsHeader,
                    formatBeneficiaryName(dd?.beneficiaryName.toString())
                )
                binding.actionButton.text = viewModel.cancelDirectDebitLabel
                binding.actionButton.contentDescription = viewModel.cancelDirectDebitLabel
                binding.footerText.text = formatText(
                    "%s: %s",
                    viewModel.referenceHeader,
                    dd?.beneficiaryReference.toString()
                )
                // The raw amount string first goes through formatAmount. formatAmountText then
                // sizes the formatted parts with the primary and secondary dimensions. A null
                // latestAmount skips both steps.
                binding.amountText.text=viewModel.scheduledPaymentsModel.directDebitModel?.latestAmount?.let { formatAmount(it) }?.let { binding.amountText.formatAmountText(it,DimensRes.AMOUNT_PRIMARY_SIZE,DimensRes.AMOUNT_SECONDARY_SIZE) }
                binding.infoBox.setBoldAndNormalTexts(
                    viewModel.directDebitInfoTitle1,
                    viewModel.directDebitInfoTitle2,
                    viewModel.directDebitInfoMsg1,
                    viewModel.directDebitInfoMsg2
                )
                // Direct debits show no sort code or account number here, so the caption is hidden
                // instead of filled.
                binding.captionText.visibility = View.GONE
            }

            "Standing orders" -> {
                // Simple and complex standing orders differ only in the subtitle. The amount,
                // caption, info box and footer are filled the same way, and both types use the
                // simple-order info title and message.
                if (viewModel.scheduledPaymentsModel.standingOrderModel?.standingOrderType.toString() == "SimpleStandingOrder") {
                    // Passing an empty pattern makes the translated paymentToLabel itself the
                    // format pattern, which the lowercased frequency then fills. The result
                    // becomes the start of the subtitle, before the payee name.
                    val frequency =
                        formatText(
                            "",
                            viewModel.paymentToLabel,
                            viewModel.scheduledPaymentsModel.standingOrderModel?.frequency.toString()
                                .lowercase(Locale.getDefault())
                        )
                    binding.subtitleText.text = formatText(
                        "%s %s",
                        frequency,
                        formatBeneficiaryName(viewModel.scheduledPaymentsModel.standingOrderModel?.beneficiaryName.toString())
                    )
                    binding.actionButton.text = viewModel.cancelThisPaymentCta
                    binding.actionButton.contentDescription = viewModel.cancelThisPaymentCta
                    binding.amountText.text=viewModel.scheduledPaymentsModel.standingOrderModel?.standingOrderStatusDetails?.nextPaymentValue?.let { formatAmount(it) }?.let { binding.amountText.formatAmountText(it,DimensRes.AMOUNT_PRIMARY_SIZE,DimensRes.AMOUNT_SECONDARY_SIZE) }
                    // Two spaces separate the formatted sort code from the account number. The
                    // content description is built separately through formatBankDetails, so
                    // accessibility services get their own wording of the same details.
                    binding.captionText.text = formatText(
                        "%s  %s",
                        viewModel.scheduledPaymentsModel.standingOrderModel?.benefSortCode?.let { formatSortCode(it) }
                            .toString(),
                        viewModel.scheduledPaymentsModel.standingOrderModel?.benefAccountNumber.toString()
                    )
                    binding.captionText.contentDescription = UiHelper.formatBankDetails(
                        sortCode = viewModel.scheduledPaymentsModel.standingOrderModel?.benefSortCode?.let { formatSortCode(it) }
                            .toString(),
                        accountNumber = viewModel.scheduledPaymentsModel.standingOrderModel?.benefAccountNumber.toString()
                    )
                    binding.infoBox.setBoldAndNormalTexts(
                        viewModel.simpleStandingOrderInfoTitle,
                        "",
                        viewModel.simpleStandingOrderInfoMsg,
                        ""
                    )
                    // Only the reference decides the footer. A null or blank reference hides it;
                    // otherwise, with referenceHeader "Reference" and reference "ABC123", it reads
                    // "Reference: ABC123".
                    if (viewModel.scheduledPaymentsModel.standingOrderModel?.benefReferenceNumber.isNullOrBlank()){
                        binding.footerText.visibility = View.GONE
                    }
                    else{
                        binding.footerText.text = formatText(
                            "%s: %s",
                            viewModel.referenceHeader,
                            viewModel.scheduledPaymentsModel.standingOrderModel?.benefReferenceNumber.toString()
                        )
                    }

                } else if (viewModel.scheduledPaymentsModel.standingOrderModel?.standingOrderType.toString() == "StandingOrderComplex") {
                    binding.subtitleText.text = formatText(
                        "%s %s",
                        viewModel.complexOrderHeader,
                        formatBeneficiaryName(viewModel.scheduledPaymentsModel.standingOrderModel?.beneficiaryName.toString())
                    )
                    binding.actionButton.text = viewModel.cancelThisPaymentCta
                    binding.actionButton.contentDescription = viewModel.cancelThisPaymentCta
                    binding.amountText.text=viewModel.scheduledPaymentsModel.standingOrderModel?.standingOrderStatusDetails?.nextPaymentValue?.let { formatAmount(it) }?.let { binding.amountText.formatAmountText(it,DimensRes.AMOUNT_PRIMARY_SIZE,DimensRes.AMOUNT_SECONDARY_SIZE) }
                    binding.captionText.text = formatText(
                        "%s  %s",
                        viewModel.scheduledPaymentsModel.standingOrderModel?.benefSortCode?.let { formatSortCode(it) }
                            .toString(),
                        viewModel.scheduledPaymentsModel.standingOrderModel?.benefAccountNumber.toString()
                    )
                    binding.captionText.contentDescription = UiHelper.formatBankDetails(
                        sortCode = viewModel.scheduledPaymentsModel.standingOrderModel?.benefSortCode?.let { formatSortCode(it) }
                            .toString(),
                        accountNumber = viewModel.scheduledPaymentsModel.standingOrderModel?.benefAccountNumber.toString()
                    )
                    binding.infoBox.setBoldAndNormalTexts(
                        viewModel.simpleStandingOrderInfoTitle,
                        "",
                        viewModel.simpleStandingOrderInfoMsg,
                        ""
                    )
                    if (viewModel.scheduledPaymentsModel.standingOrderModel?.benefReferenceNumber.isNullOrBlank()){
                        binding.footerText.visibility = View.GONE
                    }
                    else{
                        binding.footerText.text = formatText(
                            "%s: %s",
                            viewModel.referenceHeader,
                            viewModel.scheduledPaymentsModel.standingOrderModel?.benefReferenceNumber.toString()
                        )
                    }
                }
            }

            "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text".translate(requireContext()) -> {
                // Future one-off payments read the sort code and account number from the nested
                // beneficiaryAccount, whereas standing orders use flat fields on their model.
                val fd = viewModel.scheduledPaymentsModel.futureDatedModel
                binding.subtitleText.text = formatText(
                    "%s %s",
                    viewModel.futureOneOffHeader,
                    formatBeneficiaryName(fd?.beneficiaryName.toString())
                )
                binding.actionButton.text = viewModel.cancelThisPaymentCta
                binding.actionButton.contentDescription = viewModel.cancelThisPaymentCta
                binding.amountText.text=viewModel.scheduledPaymentsModel.futureDatedModel?.paymentAmount?.let { formatAmount(it) }?.let { binding.amountText.formatAmountText(it,DimensRes.AMOUNT_PRIMARY_SIZE,DimensRes.AMOUNT_SECONDARY_SIZE) }
                binding.captionText.text = formatText(
                    "%s  %s",
                    viewModel.scheduledPaymentsModel.futureDatedModel?.beneficiaryAccount?.sortCode?.let { formatSortCode(it) }
                        .toString(),
                    viewModel.scheduledPaymentsModel.futureDatedModel?.beneficiaryAccount?.accountNumber.toString()
                )
                binding.captionText.contentDescription = UiHelper.formatBankDetails(
                    sortCode = viewModel.scheduledPaymentsModel.futureDatedModel?.beneficiaryAccount?.sortCode?.let { formatSortCode(it) }
                        .toString(),
                    accountNumber = viewModel.scheduledPaymentsModel.futureDatedModel?.beneficiaryAccount?.accountNumber.toString()
                )
                binding.infoBox.setBoldAndNormalTexts(
                    viewModel.futureDatedInfoTitle,
                    "",
                    viewModel.futureDatedInfoMsg,
                    ""
                )
                // The same footer rule as standing orders applies: a null or blank
                // beneficiaryReference hides the footer.
                if (viewModel.scheduledPaymentsModel.futureDatedModel?.beneficiaryReference.isNullOrBlank()){
                    binding.footerText.visibility = View.GONE
                }
                else{
                    binding.footerText.text = formatText(
                        "%s: %s",
                        viewModel.referenceHeader,
                        viewModel.scheduledPaymentsModel.futureDatedModel?.beneficiaryReference.toString()
                    )
                }
            }
        }

    }
    /**
     * Assigned in onCreateView and read by every setup method after that. The fragmentBinding
     * delegate holds the value.
     */
    private var binding: FragmentScheduledPaymentDetailsBinding by fragmentBinding()
    /**
     * Each repository is built on first access, which happens in onViewCreated when the factory is
     * created, so requireContext runs while the fragment is attached. Each one gets its own
     * BankingRequestService. By the code, standingOrderFormatter builds the direct debit cancel
     * repository, futureDatedFormatter the standing order one and directDebitFormatter the
     * scheduled payment one. They reach the factory in that order.
     */
    private val standingOrderFormatter by lazy {
        CancelDirectDebitRepository((CancelDirectDebitNetworkDataSource(
            requireContext(),
            BankingRequestService()
        ))
        )
    }
    private val futureDatedFormatter by lazy {
        CancelStandingOrderRepository((CancelStandingOrderNetworkDataSource(
            requireContext(),
            BankingRequestService()
        ))
        )
    }
    private val directDebitFormatter by lazy {
        CancelScheduledPaymentRepository((CancelScheduledPaymentNetworkDataSource(
            requireContext(),
            BankingRequestService()
        ))
        )
    }
    /**
     * Reads the payment model before any view exists, so onViewCreated and getPageAnalyticsData
     * can rely on it being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduledPaymentsModel = arguments?.let {
            ScheduledPaymentDetailsFragmentArgs.fromBundle(it).scheduledPaymentsModel
        } ?: ScheduledPaymentsModel()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container.
        // The returned root is added to the container by the fragment manager.
        binding = FragmentScheduledPaymentDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keeps one view model instance for this fragment across configuration
        // changes. The payment model is assigned to that instance again each time the view is
        // created.
        viewModel = ViewModelProvider(
            this,
            ScheduledPaymentDetailsViewModelFactory(
                requireContext(),
                standingOrderFormatter,
                futureDatedFormatter,
                directDebitFormatter
            )
        )[ScheduledPaymentDetailsViewModel::class.java].apply {
            this.scheduledPaymentsModel = this@ScheduledPaymentDetailsFragment.scheduledPaymentsModel
        }
        // The order matters here. Observers are registered first, and then translateText and
        // setupRecyclerView read viewModel.scheduledPaymentsModel, which the apply block above has
        // just set.
        bindUI()
        translateText()
        setupRecyclerView()
        setupClickListener()
    }

    override fun onResume() {
        super.onResume()
        setupUI()
    }
    /**
     * Reports a section-specific analytics page only when a previous page name arrived through
     * safe args. Without one, or when the section title is unmatched, the base class's page data
     * is returned. The section is read from the fragment's own model copy, not the view model's.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val prevPageName = previousPageNameFromSafeArgs
        return when {
            prevPageName != null -> {
                when (scheduledPaymentsModel.sectionTitle) {
                    "Direct Debits" ->
                        ScheduledPaymentsDetailsAnalyticsPage(prevPageName, "direct debit payment details", AnalyticsPage.DIRECT_DEBIT_PAYMENT_DETAILS)
                    "Standing orders" ->
                        ScheduledPaymentsDetailsAnalyticsPage(prevPageName, "standing order payment details",AnalyticsPage.STANDING_ORDER_PAYMENT_DETAILS)
                    "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text".translate(requireContext()) ->
                        ScheduledPaymentsDetailsAnalyticsPage(prevPageName, "future dated payment details",AnalyticsPage.FUTURE_DATED_PAYMENT_DETAILS)
                    else ->
                        super.getPageAnalyticsData()
                }
            }
            else -> super.getPageAnalyticsData()
        }
    }
}
