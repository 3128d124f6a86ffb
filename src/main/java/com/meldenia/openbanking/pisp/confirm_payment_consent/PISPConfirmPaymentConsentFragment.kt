/*
 * Shows a payment consent for the user to confirm. It reads the selected account, the account and
 * consent models and the eligible accounts from the fragment arguments, builds a
 * PaymentConsentMessages view model from them and binds payer, payee, schedule, error and alert
 * details into the layout. Continue opens the warning reason screen with the same models. Cancel,
 * or system back, shows a confirmation dialog whose action sends a REJECTED consent update through
 * a second view model whose status is observed. Both view models are lateinit and set in
 * initViews, so binding, onResume and the cancel action throw if that has not run first;
 * alertMessage, written while binding, feeds the page analytics.
 */
package com.meldenia.openbanking.pisp.confirm_payment_consent

import app.account.display.AccountDisplay
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import callus.CallUs
import ui.ClickGuard as ClickDebouncer
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.call_us.CallUsEnum
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModelFactory
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_pisp.OpenBankingPispAnalyticsPages
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import com.meldenia.openbanking.R
import com.meldenia.openbanking.databinding.FragmentPispConfirmPaymentConsentBinding
import app.format.DateFormatter2
import decimal.fragmentBinding
import app.ui.common.CancelPaymentDialogs
import ui2.TextFormatter
import presets.TextStylePresets
import app.moneytext.PaymentConsentMessages
import app.moneytext.PaymentConsentViewModelFactory
import app.auth.AppLinksSession
import app.common.TextBinder
import app.common.UiHelper
import app.common.highlightTextWithBinder
import app.common.highlightWithAction
import webview.WebViewLauncher

/**
 * showCancelPaymentDialog and toSpannable are called here without a receiver, so they come from
 * the base fragment or from the interfaces listed here.
 */
class PISPConfirmPaymentConsentFragment : BaseOpenBankingFragment<PaymentConsentMessages>(),
    DateFormatter2,
    CancelPaymentDialogs,
    TextFormatter {
    /**
     * Assigned only in initViews from PaymentConsentMessages' factory; any read before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: PaymentConsentMessages

    /**
     * Sends the consent status change started by cancelAction, and its status LiveData is what
     * observeUpdateConsent forwards to onUpdateConsentState.
     */
    private lateinit var updateConsentAccountsViewModel: PISPUpdateConsentViewModel

    /**
     * One guard instance is shared by the continue and cancel buttons, so a tap it rejects on
     * either button does nothing; the system back callback does not go through it.
     */
    private val clickGuard = ClickDebouncer()

    /**
     * This holds the first validation error or the displayed alert text, and is reported as the
     * page's viewed element details.
     */
    private var alertMessage = ""
    /**
     * Set in onCreateView; every method that touches views relies on that having happened.
     */
    private var binding: FragmentPispConfirmPaymentConsentBinding by fragmentBinding()

    /**
     * The click action for cancelling the payment. It shows loading, sets the reject request model and delegates cancellation to the update consent ViewModel.
     */
    val cancelAction: () -> Unit = {
        viewModel.showLoading()
        viewModel.rejectReqModel = DrabeTorReqModel.PISPUserDeclinedConsent
        updateConsentAccountsViewModel.updateConsent(
            viewModel.buildConsentUpdateRequest(
                ObieConsentStatus.REJECTED
            )
        )
    }

    /**
     * Navigates to the warning reason screen.
     * Passes the selected account, the accounts and consent models and the previous page name.
     */
    private fun navigateToJalneVex() {
        // The toolbar shows the warning reason title before navigation starts.
        showToolBarTitle(true, viewModel.assets.jalneVexTitle, true)
        val navController = findNavController()
        // The destination receives the same account, accounts model and consents model this
        // fragment was built from, plus the previous page name for its own analytics.
        val action =
            ConfirmPaymentConsentFragmentDirections.actionToJalneVexReasonFragment(
                viewModel.getAccountGetter(),
                viewModel.obAccounts,
                viewModel.consents,
                getPreviousPageNameFromSafeArgs()
            )
        navController.navigate(action)
    }

    /**
     * Shows the important information dialog and, when a previous page is known,
     * sends the matching analytics page.
     */
    private fun showWebView() {
        // The cast needs the fragment to be attached to an AppCompatActivity; a null or other host
        // activity makes it throw.
        val hostActivity = activity as AppCompatActivity
        WebViewLauncher(
            hostActivity,
            viewModel.assets.importantInfoAndHelpLabel,
            viewModel.assets.isaHelpUrl
        ).launch()

        // When no previous page name is known, the help page still opens but no analytics page is
        // sent.
        getPreviousPageNameFromSafeArgs()?.let { previousPage ->
            OpenBankingPispAnalyticsPages(
                currentPageName = AnalyticsPage.IMPORTANT_INFORMATION_AND_HELP,
                previousPages = previousPage,
                tppTradingName = AppLinksSession.getClientName(),
                tppId = AppLinksSession.getClientId(),
                tppAgentTradingName = AppLinksSession.getClientOwner()
            ).send()
        }
    }

    /**
     * Shows the call us dialog for the confirm payment screen.
     */
    private fun showCallUs() {
        // The page analytics passed here include the current alertMessage, so they reflect
        // whichever error or alert text binding last recorded.
        CallUs(requireContext(), CallUsEnum.PISP_CONFIRM_PAYMENT, getPageAnalyticsData()).a()
    }

    /**
     * Observes the status of the [updateConsentAccountsViewModel] and handles updates to the consent state.
     * Calls [onUpdateConsentState] with each observed status and the current error.
     *
     * This method should be called from [onViewCreated].
     */
    private fun observeUpdateConsent() {
        // The observer is bound to the view lifecycle, so it stops with the view. The non-null
        // assertion means a null status emission throws, and the error is read at the moment each
        // status arrives. LiveData also hands over an already-held status as soon as observation
        // starts.
        updateConsentAccountsViewModel.getStatus().observe(viewLifecycleOwner) { status ->
            onUpdateConsentState(status!!, updateConsentAccountsViewModel.getError())
        }
    }

    /**
     * Sets the continue and cancel button actions and registers an [OnBackPressedCallback]
     * to intercept the back button press.
     *
     * When back is pressed, shows the cancel payment confirmation dialog instead of navigating back.
     *
     * Should be called from [onViewCreated].
     */
    private fun setupBackPress() {
        // Navigation happens only when clickGuard.check() returns true, so repeated taps the guard
        // rejects are ignored.
        binding.btnContinue.setOnClickListener {
            if (clickGuard.check()) navigateToJalneVex()
        }
        binding.btnCancel.setOnClickListener {
            if (clickGuard.check())
                showCancelPaymentDialog(cancelAction)
        }
        // Handle system back button or gesture.
        val callback = object : OnBackPressedCallback(true) {
            // Back never pops this screen; each press shows the same dialog that the cancel button
            // shows.
            override fun handleOnBackPressed() = this@PISPConfirmPaymentConsentFragment.showCancelPaymentDialog(cancelAction)
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Binds the account and payment details to the UI.
     *
     * Looks for the account in [viewModel.toAccountModels] that matches the [viewModel.account].
     * If found, wraps it in an [AccountDisplay] for the account picker.
     * Shows validation errors, or the alert message and information box when needed.
     */
    private fun bindAccountDetails() {
        binding.run {
            // Picks the first eligible account whose sort code, account number and account type
            // all equal the selected account's identifier. For example, a model with the same sort
            // code and number but another type code is not chosen. When getAccountGetter() is
            // null, each field is compared with null.
            val matchedAccount = viewModel.toAccountModels(viewModel.eligibleAccounts)
                .firstOrNull {
                    it.sortCode == viewModel.getAccountGetter()?.identifier?.sortCode
                            && it.accountNumber == viewModel.getAccountGetter()?.identifier?.accountNumber
                            && it.accountTypeCode == viewModel.getAccountGetter()?.identifier?.accountType
                }
                ?.let { accountModel ->
                    AccountDisplay(accountModel)
                }
            txtLabelFrom.text = viewModel.assets.fromHeader

            balanceText.setAccountDetails(
                viewModel.getSortCodeText(),
                viewModel.getAccountNumber()
            )
            valueText8.text = viewModel.getProductName()

            valueText9.text = viewModel.getAvailableBalanceText()

            // Gives accessibility services one combined read-out of product, sort code, account
            // number, balance and category instead of separate fields.
            fromAccountView.contentDescription =
                UiHelper.formatAccountSummary(
                    viewModel.getProductName(),
                    viewModel.getSortCodeText(),
                    viewModel.getAccountNumber(),
                    viewModel.getAvailableBalanceText(),
                    viewModel.getProductCategoryText()
                )
            // Both start hidden; only the final else branch below, with neither several nor a
            // single eligible account, shows this static From view.
            UiHelper.setVisible(txtLabelFrom, false) // Hide From Label
            UiHelper.setVisible(fromAccountView, false) // Hide accounts view

            // Several accounts give a picker with a dropdown that opens account selection. A
            // single eligible account gives the same picker with the dropdown icon hidden and no
            // click listener. Otherwise the static From view is shown.
            if (viewModel.hasMultipleAccounts()) {
                txtChooseAccount.text = viewModel.assets.selectFromAccountMessage
                if (matchedAccount != null) {
                    // With no matching account, the picker is still shown but no account is set on
                    // it.
                    fromAccountPicker.showAccount(matchedAccount)
                }
                fromAccountPicker.setOnClickListener {
                    // The bundle keys match those initViews reads, so the selection screen gets
                    // the same models; the selected account itself is not passed on.
                    val bundle = Bundle()
                    bundle.putParcelable("accountsResModel", viewModel.obAccounts)
                    bundle.putParcelable("consentsResModel", viewModel.consents)
                    bundle.putParcelableArrayList("eligibleAccounts", viewModel.eligibleAccounts)
                    bundle.putParcelable("previousPageName", getPreviousPageNameFromSafeArgs())
                    findNavController().navigate(
                        R.id.action_select_account,
                        bundle,
                        TextStylePresets.buildDefault()
                    )
                }
                UiHelper.setVisible(txtChooseAccount, true)
                UiHelper.setVisible(fromAccountPicker, true)
            } else if (viewModel.hasSingleEligibleAccount()) {
                if (matchedAccount != null) {
                    fromAccountPicker.showAccount(matchedAccount, true)
                }
                fromAccountPicker.hideDropdownIcon()
                UiHelper.setVisible(txtChooseAccount, false)
                UiHelper.setVisible(fromAccountPicker, true)
            } else {
                UiHelper.setVisible(txtLabelFrom, true)
                UiHelper.setVisible(fromAccountView, true)
                txtProductCategory.text = viewModel.getProductCategoryText()
            }

            // Each optional row follows this pattern: label and value are set only for a non-null
            // value, and both views are shown or hidden together. A null value therefore hides the
            // row, and the views keep their earlier text.
            val amount = viewModel.getConsentsHandler().amount
            if (amount != null) {
                txtLabelAmount.text = viewModel.assets.amountHeader
                txtAmount.text = amount
            }
            UiHelper.setVisible(txtLabelAmount, amount != null)
            UiHelper.setVisible(txtAmount, amount != null)

            txtLabelPayee.text = viewModel.assets.toHeader
            txtPayeeName.text = viewModel.getConsentsHandler().merchantName
            payeeAccountDetails.setAccountDetails(
                viewModel.getConsentsHandler().merchantSortCode,
                viewModel.getConsentsHandler().merchantAccountNumber
            )
            payeeAccountView.contentDescription = UiHelper.formatAccountSummary(
                viewModel.getConsentsHandler().merchantName,
                viewModel.getConsentsHandler().merchantSortCode,
                viewModel.getConsentsHandler().merchantAccountNumber
            )

            val regularAmount = viewModel.getConsentsHandler().regularAmount
            if (regularAmount != null) {
                dsoLabelRegularAmount.text = viewModel.assets.regularAmountLabel
                dsoValueRegularAmount.text = regularAmount
            }
            UiHelper.setVisible(dsoLabelRegularAmount, regularAmount != null)
            UiHelper.setVisible(dsoValueRegularAmount, regularAmount != null)

            // The date text depends on the payment type held by AppLinksSession, not only on the
            // consent.
            val paymentDate = viewModel.paymentDescription(AppLinksSession.getPaymentType())
            if (paymentDate != null) {
                txtLabelDate.text = viewModel.assets.dateText
                txtDate.text = paymentDate
            }
            UiHelper.setVisible(txtLabelDate, paymentDate != null)
            UiHelper.setVisible(txtDate, paymentDate != null)

            val merchantReference = viewModel.getConsentsHandler().merchantReference
            if (merchantReference != null) {
                txtLabelReference.text = viewModel.assets.referenceHeader
                txtReference.text = viewModel.getConsentsHandler().merchantReference
            }
            UiHelper.setVisible(txtLabelReference, merchantReference != null)
            UiHelper.setVisible(txtReference, merchantReference != null)

            val startDate = viewModel.getConsentsHandler().startDate
            if (startDate != null) {
                dsoLabelStartDate.text = viewModel.assets.startDateLabel
                dsoValueStartDate.text = startDate
            }
            UiHelper.setVisible(dsoLabelStartDate, startDate != null)
            UiHelper.setVisible(dsoValueStartDate, startDate != null)

            // A detached fragment has no context, which also yields null and hides the frequency
            // row.
            val paymentFrequency = context?.let { viewModel.getConsentsHandler().getPaymentFrequency(it) }
            if (paymentFrequency != null) {
                dsoLabelPaymentFrequency.text = viewModel.assets.paymentFrequencyLabel
                dsoValuePaymentFrequency.text = paymentFrequency
            }
            UiHelper.setVisible(dsoLabelPaymentFrequency, paymentFrequency != null)
            UiHelper.setVisible(dsoValuePaymentFrequency, paymentFrequency != null)

            val numberOfPayments = viewModel.getNumberOfPaymentsText()
            if (numberOfPayments != null) {
                dsoLabelNumberOfPayments.text = viewModel.assets.numberOfPaymentsLabel
                dsoValueNumberOfPayments.text = numberOfPayments
            }
            UiHelper.setVisible(dsoLabelNumberOfPayments, numberOfPayments != null)
            UiHelper.setVisible(dsoValueNumberOfPayments, numberOfPayments != null)

            val finalPaymentDate = viewModel.finalPaymentDateText
            if (finalPaymentDate != null) {
                dsoLabelFinalPaymentDate.text = viewModel.assets.finalPaymentText
                dsoValueFinalPaymentDate.text = finalPaymentDate
            }
            UiHelper.setVisible(dsoLabelFinalPaymentDate, finalPaymentDate != null)
            UiHelper.setVisible(dsoValueFinalPaymentDate, finalPaymentDate != null)

            btnCancel.text = viewModel.assets.cancelLabel
            btnContinue.text = viewModel.assets.continueLabel
            infoAndHelpLink.text = viewModel.assets.infoAndHelpLabel
            // The whole label is passed as the word to highlight, so the entire link is clickable.
            // It opens helpUrl, while showWebView opens isaHelpUrl.
            infoAndHelpLink.highlightTextWithBinder(
                infoAndHelpLink.text.toString(),
                UiHelper.getColor(requireContext(), R.color.link_text),
                object : TextBinder {
                    override fun bindText(textView: View, highlightedWord: String) {
                        val hostActivity = activity as AppCompatActivity
                        WebViewLauncher(
                            hostActivity,
                            viewModel.assets.infoAndHelpLabel,
                            viewModel.assets.helpUrl
                        ).launch()
                        getPreviousPageNameFromSafeArgs()?.let { previousPage ->
                            OpenBankingPispAnalyticsPages(
                                currentPageName = AnalyticsPage.IMPORTANT_INFORMATION_AND_HELP,
                                previousPages = previousPage,
                                tppTradingName = AppLinksSession.getClientName(),
                                tppId = AppLinksSession.getClientId(),
                                tppAgentTradingName = AppLinksSession.getClientOwner()
                            ).send()
                        }
                    }
                }
            )

            val validationErrors = viewModel.collectValidationErrors(requireContext())
            // The message box counts as needed only when the accounts handler asks for it and the
            // overdraft message is non-empty.
            val showMessageBox = viewModel.getAccountsHandlerGetter().shouldShowMessageBox(
                viewModel.consents,
                AppLinksSession.getPaymentType()
            ) && !viewModel.getOverdraftMessage().isNullOrEmpty()
            val shouldShowWarningBoxForISA = viewModel.getAccountsHandlerGetter().shouldShowWarningBoxForISA(
                viewModel.consents,
                viewModel.getAccountGetter(),
                AppLinksSession.getPaymentType()
            )
            // With several accounts, continue stays visible but disabled, so the user can pick
            // another account. Otherwise it is enabled but hidden. The early return skips the
            // alert and information boxes.
            if (validationErrors.hasErrors()) {
                if (viewModel.hasMultipleAccounts()) {
                    btnContinue.isEnabled = false
                } else {
                    btnContinue.isEnabled = true
                    UiHelper.setVisible(btnContinue, false)
                }
                // The first error becomes the analytics viewed element details. This relies on hasErrors()
                // meaning the list is non-empty.
                alertMessage = validationErrors.errors[0]
                infoBoxErrorConfirmPayment.showErrors(viewModel.assets.errorBoxHeader, validationErrors.errors)
                UiHelper.setVisible(infoBoxErrorConfirmPayment, true)
                return
            }
            // When no alert text exists, this return also skips showInformationText, so the
            // information box stays as the layout set it.
            if (!showMessageBox && viewModel.buildFullMessage().isEmpty()) {
                return
            }
            // The alert is set up before the information box. When a shown alert sets
            // alertMessage, this replaces the empty default used by analytics.
            showAlertMessage(shouldShowWarningBoxForISA)
            showInformationText()
        }
    }

    /**
     * Shows the ISA warning when the feature is enabled and needed, otherwise the message box text.
     */
    private fun showAlertMessage(showIsaWarning: Boolean) {
        // The ISA warning needs both the feature toggle and the handler's ISA flag; failing either
        // falls through to the overdraft message.
        if (FeatureToggleEnum.ISA_PISP_WARNINGS.isEnabled(requireContext()) && showIsaWarning) {
            // The link list is built only when the message is non-empty. Call us is added only
            // when the full message contains its link text. The ISA transfer link is always added
            // but only becomes clickable if the displayed text contains it.
            setupAlertMessage({ viewModel.buildFullMessage() }) {
                val links = ArrayList<Pair<String, () -> Unit>>()
                val callUsText = viewModel.assets.notEnoughMoneyLink
                if (viewModel.buildFullMessage().contains(callUsText)) {
                    links.add(callUsText to { showCallUs() })
                }
                links.add(viewModel.assets.isaTransferLink to { showWebView() })
                links
            }
            return
        }
        // This branch can run when showMessageBox was false because buildFullMessage() was
        // non-empty. If the overdraft message is then empty, no alert is shown, but
        // showInformationText still runs.
        setupAlertMessage({ viewModel.getOverdraftMessage() }) {
            listOf(viewModel.assets.notEnoughMoneyLink to { showCallUs() })
        }
    }

    /**
     * Shows the alert box with the given message and its clickable links, if the message isn't empty.
     */
    private fun setupAlertMessage(
        message: () -> String?,
        links: () -> List<Pair<String, () -> Unit>>
    ) {
        // The message supplier is called once here; the links supplier is called only when there
        // is text to show.
        val text = message()
        val alertMessageText = binding.alertMessageLayout.alertMessageText
        if (!text.isNullOrEmpty()) {
            // Without a context the text is not replaced, yet the block below still shows the box
            // and copies whatever text the view already held.
            context?.let {
                setupClickableMessage(alertMessageText, it, text, links())
            }
            binding.run {
                // Records the displayed text after toSpannable formatting, not the raw message, as
                // the analytics viewed element details.
                alertMessage = alertMessageText.text.toString()
                alertMessageLayout.root.visibility = View.VISIBLE
                txtProductCategory.text = viewModel.getProductCategoryText()
            }
        }
    }

    /**
     * Sets the formatted message and makes each link text that appears in it clickable.
     */
    private fun setupClickableMessage(
        view: TextView,
        context: Context,
        message: String?,
        links: List<Pair<String, (() -> Unit)?>>
    ) {
        // A null message clears the view text. Otherwise toSpannable formats it, and the link
        // checks below run against that formatted text.
        view.text = message?.let { toSpannable(context, it) }
        for ((linkText, action) in links) {
            // Empty link text is skipped because every string contains the empty string, which
            // would otherwise match any message.
            if (linkText.isNotEmpty()) {
                val text: CharSequence? = view.text
                // A link is highlighted only if it appears in the displayed text and has an
                // action. Links are applied in list order, each with the alert link color.
                if (text != null && text.contains(linkText) && action != null) {
                    val linkColor = UiHelper.getColor(context, R.color.alert_link_text)
                    view.highlightWithAction(linkText, linkColor, action)
                }
            }
        }
    }

    /**
     * Shows the information box when there is text for it, otherwise hides it.
     */
    private fun showInformationText() {
        // A null secondary message hides the box. Any non-null text, even empty, shows it.
        val text = viewModel.getSecondaryMessage(AppLinksSession.getPaymentType())
        if (text != null) {
            binding.informationText.setInfoBox(message = text)
            UiHelper.setVisible(binding.informationText, true)
            return
        }
        UiHelper.setVisible(binding.informationText, false)
    }

    /**
     * Retrieves and injects the necessary data into the [viewModel] from the [arguments].
     */
    override fun initViews() {
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)
        // API 33 and above use the type-checked getParcelable overload, and older versions the
        // deprecated one. The result is null when arguments or the key are missing.
        val selectedAccount = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("selectedAccount", Account::class.java)
            else @Suppress("DEPRECATION") getParcelable<Account>("selectedAccount")
        }
        val accountsResModel = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("accountsResModel", OBGetAccountsResModel::class.java)
            else @Suppress("DEPRECATION") getParcelable<OBGetAccountsResModel>("accountsResModel")
        }
        val consentsResModel =
            arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelable("consentsResModel", GetConsentsResModel::class.java)
                else @Suppress("DEPRECATION") getParcelable<GetConsentsResModel>("consentsResModel")
            }
        // Unlike the other arguments, this is never null: missing arguments or a missing key both
        // give an empty list.
        val eligibleAccounts =
            arguments
                ?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getParcelableArrayList("eligibleAccounts", Account::class.java)
                            ?: arrayListOf()
                    else
                        @Suppress("DEPRECATION")
                        bundle.getParcelableArrayList<Account>("eligibleAccounts") ?: arrayListOf()
                }
                ?: arrayListOf()

        // Use the factory to create the ViewModel with dependencies
        val factory = PaymentConsentViewModelFactory(
            context = requireContext(),
            obAccounts = accountsResModel,
            consents = consentsResModel,
            account = selectedAccount,
            eligibleAccounts = eligibleAccounts,
        )
        // Scoped to this fragment. The factory is used only when no instance exists yet, so a
        // retained view model keeps its original models even if the arguments differ.
        viewModel = ViewModelProvider(this, factory)[PaymentConsentMessages::class.java]

        val updateFactory =
            PISPUpdateConsentViewModelFactory(requireContext())
        // Also fragment-scoped, so a consent update started before a configuration change still
        // reports its status to the new view.
        updateConsentAccountsViewModel =
            ViewModelProvider(this, updateFactory)[PISPUpdateConsentViewModel::class.java]
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // Page analytics are only built when a previous page name is known. Otherwise the base
        // class data is used. viewedElementDetails is empty until an error or alert text is set.
        return getPreviousPageNameFromSafeArgs()?.let {
            // amount is null when consents or its payAmount is missing, and productCategory uses
            // the same text shown on screen.
            OpenBankingPispAnalyticsPages(
                currentPageName = AnalyticsPage.CONFIRM_PAYMENT,
                previousPages = it,
                tppTradingName = AppLinksSession.getClientName(),
                tppId = AppLinksSession.getClientId(),
                tppAgentTradingName = AppLinksSession.getClientOwner(),
                viewedElementDetails = alertMessage,
                amount = viewModel.consents?.payAmount?.value,
                productCategory = viewModel.getProductCategoryText()
            )
        } ?: super.getPageAnalyticsData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; the inflated binding root becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's layoutInflater property rather than the inflater parameter,
        // without attaching to the container.
        binding = FragmentPispConfirmPaymentConsentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after returning from the warning reason screen, which set its
        // own title, the confirm payment title is restored.
        showToolBarTitle(true, viewModel.assets.navigationTitle, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first, then listeners set, and consent status observed last, so any held
        // status is handled only once the screen is populated.
        bindAccountDetails()
        // Setup back press custom logic
        setupBackPress()
        setupOpenBanking()
        // Observe update consent status
        observeUpdateConsent()
    }
}
