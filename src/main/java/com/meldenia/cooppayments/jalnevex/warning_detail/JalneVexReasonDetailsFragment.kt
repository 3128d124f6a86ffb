/*
 * Shows a scam warning screen whose text is chosen by the reason in the navigation arguments. The
 * user can only go on with the payment after ticking a confirmation box. Two flows share the
 * screen, and AppLinksSession.isCurrentAppLink() picks between them each time it is checked. In
 * the app-link flow, continue and cancel set an open banking consent to AUTHORISED or REJECTED
 * through PISPUpdateConsentViewModel, whose status is observed in setupOpenBanking. Otherwise
 * continue creates a domestic payment, and the view model's result observer navigates on, guarded
 * by the loading5 flag, which is cleared before a request and set after each navigation away.
 */
package com.meldenia.cooppayments.jalnevex.warning_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.AppLinksSession
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModelFactory
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_pisp.OpenBankingPispAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooppayments.databinding.JalneVexReasonDetailsFragmentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import com.meldenia.cooprest.models.response.open_banking.Identifier
import decimal.fragmentBinding
import decimal.getLocalizedText as localizedText
import app.ui.common.CancelPaymentDialogs
import app.common.listeners.DismissListener
import app.quavetro.QuaveTroSharedViewModel
import quavetro.R
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.torleria.JalneVexReasonDetailsFragmentArgs
import app.torleria.JalneVexReasonDetailsViewModel
import app.torleria.JalneVexReasonDetailsViewModelFactory
import app.authutil.SecretSquirrelUtil
import com.meldenia.mainapp.R as ThemeR
import com.meldenia.coopcomponents.base.ReadyListener
import typeface.ThemeTypefaces
import ui.ClickGuard
import app.common.UiHelper

/**
 * The generic argument ties the base class's viewModel to JalneVexReasonDetailsViewModel, which
 * this class assigns itself in initViews.
 */
class JalneVexReasonDetailsFragment : BaseOpenBankingFragment<JalneVexReasonDetailsViewModel>(),
    ReadyListener, CancelPaymentDialogs {

    /**
     * Assigned in initViews through a factory built from the context; every observer, label and
     * click handler below reads it, so initViews must have run first or the read throws.
     */
    override lateinit var viewModel: JalneVexReasonDetailsViewModel
    /**
     * Assigned only in the app-link branch of initViews, and every read is also behind
     * isCurrentAppLink(), so the two checks must agree or the read throws.
     */
    private lateinit var updateConsentAccountsViewModel: PISPUpdateConsentViewModel

    /**
     * Reason text that showReasonDetails compares with the view model's radio labels, and that
     * buildPaymentRequest receives; null when the fragment has no arguments. Lazy, so the bundle
     * is parsed at first use and not at construction, before arguments are set.
     */
    private val reasonArgument by lazy {
        arguments?.let { JalneVexReasonDetailsFragmentArgs.fromBundle(it).jalneVexReason }
    }

    /**
     * Account from the open banking flow; copied to the view model in initViews and read again in
     * onContinueClicked to build the consent identifier.
     */
    private val accountArgument by lazy {
        arguments?.let { JalneVexReasonDetailsFragmentArgs.fromBundle(it).selectedAccount }
    }

    /**
     * Copied into viewModel.obAccounts only in the app-link flow; the in-app flow never reads it.
     */
    private val accountsArgument by lazy {
        arguments?.let { JalneVexReasonDetailsFragmentArgs.fromBundle(it).accountsResModel }
    }

    /**
     * Copied into viewModel.consents in the app-link flow; its consentID becomes the consent id
     * used when authorising.
     */
    private val consentsArgument by lazy {
        arguments?.let { JalneVexReasonDetailsFragmentArgs.fromBundle(it).consentsResModel }
    }

    /**
     * One guard instance serves both buttons, so continue and back taps pass through the same
     * check; a handler does nothing when check() returns false.
     */
    private val clickGuard = ClickGuard()

    /**
     * Assigned only outside the app-link flow, and only when the host is QuaveTroActivity. The
     * error observer and the in-app continue path read it, and a lateinit read before assignment
     * throws.
     */
    lateinit var paymentSharedViewModel: QuaveTroSharedViewModel
    private var binding: JalneVexReasonDetailsFragmentBinding by fragmentBinding()

    /**
     * Set to true in onViewCreated for the app-link flow; nothing in this class sets it back to
     * false.
     */
    override var hideCloseButton: Boolean = false

    /**
     * Leaving marks any pending result as handled, so a later delivery of it to a new view does
     * not navigate forward.
     */
    override fun onCloseItemClicked() {
        findNavController().navigate(JalneVexReasonDetailsDirections.navigateBack())
        viewModel.loading5 = true
    }

    /**
     * Registers this fragment for session timeouts only when the host is a SessionTimeoutActivity,
     * then builds the view model; the app-link check decides which other state is prepared.
     */
    override fun initViews() {
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)
        val factory = JalneVexReasonDetailsViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[JalneVexReasonDetailsViewModel::class.java]

        // App-link flow: the consent view model is created and the navigation arguments are copied
        // into the view model, where onContinueClicked later reads the consents.
        if (AppLinksSession.isCurrentAppLink()) {
            val consentsViewModelFactory = PISPUpdateConsentViewModelFactory(requireContext())
            updateConsentAccountsViewModel =
                ViewModelProvider(this, consentsViewModelFactory)[PISPUpdateConsentViewModel::class.java]
            viewModel.account = accountArgument
            viewModel.obAccounts = accountsArgument
            viewModel.consents = consentsArgument
        } else {
            // In-app flow: the shared payment state comes from the host's feeViewModel; with any
            // other host it stays unassigned.
            if (activity is QuaveTroActivity) {
                paymentSharedViewModel = (activity as QuaveTroActivity).feeViewModel
            }
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it is dropped with the view and registered
     * again when a new view is created; each status goes to onUpdateConsentState with the consent
     * view model's current error.
     */
    override fun setupOpenBanking(text: String?) {
        super.setupOpenBanking(text)
        if (AppLinksSession.isCurrentAppLink()) {
            updateConsentAccountsViewModel.getStatus().observe(viewLifecycleOwner) {
                onUpdateConsentState(it, updateConsentAccountsViewModel.getError())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call's return value is discarded; the returned view is the freshly inflated
        // binding root, kept through the fragmentBinding delegate for the other methods.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = JalneVexReasonDetailsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The title is applied on every resume, and only when hosted by QuaveTroActivity; in the
     * app-link flow the up arrow is shown as well.
     */
    override fun onResume() {
        super.onResume()
        (activity as? QuaveTroActivity)?.supportActionBar?.title = viewModel.navbarTitle
        if (AppLinksSession.isCurrentAppLink()) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Runs in sequence: the close button flag, content and result observers in bindUI, button
     * texts, the base open banking setup with its default text plus the consent observer, and
     * finally the click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppLinksSession.isCurrentAppLink()) {
            hideCloseButton = true
        }
        bindUI()
        translateText()
        setupOpenBanking()
        setupListeners()
    }

    /**
     * In the app-link flow the continue button reads confirm-and-pay, because there it authorises
     * the consent; otherwise it reads continue-payment, because it creates the payment.
     */
    private fun translateText() {
        with(binding) {
            checkbox.setText(viewModel.confirmFraudWarningInfoText)
            if (AppLinksSession.isCurrentAppLink()) {
                secondButton.text = viewModel.confirmAndPay
            } else {
                secondButton.text = viewModel.continuePayment
            }
            firstButton.text = viewModel.cancel
        }
    }

    private fun bindUI() {
        showReasonDetails()

        // Tokens are stored on every result. Payee decoding and navigation happen only for a result
        // not handled yet: the flag is set after each navigation away, so a result handed again to a
        // new view does not navigate a second time.
        viewModel.result.observe(viewLifecycleOwner) {
            UiHelper.storeTokens(it.data?.token?.token_type, it.data?.token?.access_token)
            if (!viewModel.loading5) {
                // Amount, account number and reference are decoded from the service key and the
                // beneficiary reference and kept on the view model for openPaymentDetails.
                viewModel.payeeData =
                    SecretSquirrelUtil.decodePayeeData(
                        it.data?.serviceIdentifierResponseData?.key,
                        it.data?.paymentRequestObject?.benRef
                    )

                it.data?.let {
                    openPaymentDetails(it)
                }
                // Set even when the result carries no data, so the same result is not decoded
                // again on a later delivery.
                viewModel.loading5 = true
            }
        }

        // Only DailyPaymentLimitReached is acted on; any other error fails the safe cast and
        // nothing happens.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            (error as? CoopResourceError.DailyPaymentLimitReached)?.let {
                val errorText = requireContext().localizedText(it.messageErrorKey)
                val dailyLimitsModel = PaymentsRestrictionState.getRestrictionModel()!!.dailyLimitsModel
                // The localized text receives three arguments in order: period, formatted limit,
                // period. For example, a text with three %s placeholders gets them filled in
                // exactly that order.
                val message = String.format(
                    errorText,
                    dailyLimitsModel.definedPeriod,
                    dailyLimitsModel.formattedLimitPerDefinedPeriod,
                    dailyLimitsModel.definedPeriod
                )
                // The message is stored in the shared state before popping; the additional payment
                // details destination itself stays on the stack because inclusive is false.
                paymentSharedViewModel.savedState = bundleOf("BACK_TO_ADDITIONAL_PAYMENT_DETAILS" to message)
                findNavController().popBackStack(R.id.additionalPaymentDetailsFragment, false)
            }
        }
    }

    /**
     * Fills the shared labels from whichever radio text equals the reason argument. With no match
     * or a null argument no branch runs, the layout's own text stays and no analytics are sent.
     * Each branch reports one page view: an add-new-payee event in the in-app flow, or an open
     * banking page in the app-link flow.
     */
    private fun showReasonDetails() {
        with(binding) {
            headingLabel.text = viewModel.couldThisBeAScam
            when (reasonArgument) {
                viewModel.payingFriendRadioText -> {
                    labelTwo.text = viewModel.friendOrFamilyPara1Text
                    labelThree.text = viewModel.friendOrFamilyPara2Text
                    labelThree.visibility = View.GONE
                    labelThree.typeface = context?.let { ThemeTypefaces.getSecondaryTypeface(it) }
                    labelOne.text = viewModel.staySafeHeadingText
                    labelFive.text = viewModel.makeBulletText(viewModel.friendOrFamilyPoint1Text)
                    labelSix.text = viewModel.makeBulletText(viewModel.friendOrFamilyPoint2Text)
                    labelSix.typeface = context?.let { ThemeTypefaces.getPrimaryTypeface(it) }
                    labelSeven.visibility = View.GONE
                    if (!AppLinksSession.isCurrentAppLink()) {
                        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                            AddNewPayeeAnalyticsEvent(
                                pageType = PageType.JalneVexPageType(
                                    PageType.JalneVexPageType.JalneVexPageType.JalneVexFriendOrFamily(
                                        AddNewPayeePagesEnum.SCAM_WARNING_FRIEND_OR_FAMILY
                                    )
                                )
                            )
                        )
                    } else {
                        // Sent only when safe args carry a previous page name; otherwise this
                        // visit is not reported in the app-link flow.
                        getPreviousPageNameFromSafeArgs()?.let {
                            OpenBankingPispAnalyticsPages(
                                AnalyticsPage.SCAM_WARNING_FRIEND_OR_FAMILY,
                                it,
                                AppLinksSession.getLoginChallenge(),
                                AppLinksSession.getAppLinksUri()?.toString(),
                                AppLinksSession.getClientOwner()
                            ).send()
                        }
                    }
                }
                viewModel.purchaseRadioText -> {
                    labelTwo.text = viewModel.purchaseHeadlineMessage
                    labelThree.visibility = View.GONE
                    labelOne.text = viewModel.staySafeHeadingText2
                    labelFive.text = viewModel.makeBulletText(viewModel.purchasePointPayDirectly)
                    labelSix.text = viewModel.makeBulletText(viewModel.purchasePointCheckReview)
                    labelSeven.visibility = View.GONE
                    if (!AppLinksSession.isCurrentAppLink()) {
                        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                            AddNewPayeeAnalyticsEvent(
                                pageType = PageType.JalneVexPageType(
                                    PageType.JalneVexPageType.JalneVexPageType.JalneVexPurchase(
                                        AddNewPayeePagesEnum.SCAM_WARNING_PURCHASE
                                    )
                                )
                            )
                        )
                    } else {
                        getPreviousPageNameFromSafeArgs()?.let {
                            OpenBankingPispAnalyticsPages(
                                AnalyticsPage.SCAM_WARNING_A_PURCHASE,
                                it,
                                AppLinksSession.getLoginChallenge(),
                                AppLinksSession.getAppLinksUri()?.toString(),
                                AppLinksSession.getClientOwner()
                            ).send()
                        }
                    }
                }
                viewModel.invoiceOrBillRadioText -> {
                    labelTwo.text = viewModel.payingBillScamPara1
                    labelThree.text = viewModel.payingBillScamPara2
                    // This is the only branch that makes labelThree visible; the others hide it or
                    // leave the layout's visibility as it is.
                    labelThree.visibility = View.VISIBLE
                    labelOne.text = viewModel.staySafeHeadingText
                    labelFive.text = viewModel.makeBulletText(viewModel.criminalHackYourDetails)
                    labelSix.text = viewModel.makeBulletText(viewModel.confirmationCallText)
                    labelSix.typeface = context?.let { ThemeTypefaces.getSecondaryTypeface(it) }
                    // Invoice and investment are the two branches that fill labelSeven; the other
                    // three hide it.
                    labelSeven.text = viewModel.makeBulletText(viewModel.payWithCardProtection)
                    if (!AppLinksSession.isCurrentAppLink()) {
                        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                            AddNewPayeeAnalyticsEvent(
                                pageType = PageType.JalneVexPageType(
                                    PageType.JalneVexPageType.JalneVexPageType.JalneVexInvoiceOrBill(AddNewPayeePagesEnum.SCAM_WARNING_INVOICE_OR_BILL)
                                )
                            )
                        )
                    } else {
                        getPreviousPageNameFromSafeArgs()?.let {
                            OpenBankingPispAnalyticsPages(
                                AnalyticsPage.SCAM_WARNING_INVOICE_OR_BILL,
                                it,
                                AppLinksSession.getLoginChallenge(),
                                AppLinksSession.getAppLinksUri()?.toString(),
                                AppLinksSession.getClientOwner()
                            ).send()
                        }
                    }
                }
                viewModel.yourAccountRadioText -> {
                    labelTwo.text = viewModel.askMoneyTransferToDifferentAccount
                    labelThree.text = viewModel.bankNeverAskToTransferMoney
                    labelThree.typeface = context?.let { ThemeTypefaces.getPrimaryTypeface(it) }
                    labelOne.text = viewModel.staySafeHeadingText
                    labelFive.text = viewModel.makeBulletText(viewModel.fraudCallToTransferMoney)
                    labelSix.text = viewModel.makeBulletText(viewModel.useDifferentPhone)
                    labelSeven.visibility = View.GONE
                    if (!AppLinksSession.isCurrentAppLink()) {
                        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                            AddNewPayeeAnalyticsEvent(
                                pageType = PageType.JalneVexPageType(
                                    PageType.JalneVexPageType.JalneVexPageType.JalneVexAccountOrCard(
                                        AddNewPayeePagesEnum.SCAM_WARNING_ACCOUNT_OR_CARD
                                    )
                                )
                            )
                        )
                    } else {
                        getPreviousPageNameFromSafeArgs()?.let {
                            OpenBankingPispAnalyticsPages(
                                AnalyticsPage.SCAM_WARNING_YOUR_ACCOUNT_OR_CARD,
                                it,
                                AppLinksSession.getLoginChallenge(),
                                AppLinksSession.getAppLinksUri()?.toString(),
                                AppLinksSession.getClientOwner()
                            ).send()
                        }
                    }
                }
                viewModel.investmentRadioText -> {
                    labelTwo.text = viewModel.criminalPretendGenuineCompanies
                    labelThree.text = viewModel.checkInvestmentIsGenuine
                    labelOne.text = viewModel.staySafeHeadingText
                    labelFive.text = viewModel.makeBulletText(viewModel.impartialAdviceBeforeInvestment)
                    labelSix.text = viewModel.makeBulletText(viewModel.checkNegativeReviewText)
                    // Uses a font resource instead of a ThemeTypefaces value; as in the other
                    // branches, a null context sets the typeface to null.
                    labelSix.typeface = context?.let { ResourcesCompat.getFont(it, ThemeR.font.scam_warning_point_font) }
                    labelSeven.text = viewModel.makeBulletText(viewModel.checkFcaRegister)
                    // The flow check is written the other way round from the other branches, but
                    // the same two analytics paths result.
                    if (AppLinksSession.isCurrentAppLink()) {
                        getPreviousPageNameFromSafeArgs()?.let {
                            OpenBankingPispAnalyticsPages(
                                AnalyticsPage.SCAM_WARNING_INVESTMENT,
                                it,
                                AppLinksSession.getLoginChallenge(),
                                AppLinksSession.getAppLinksUri()?.toString(),
                                AppLinksSession.getClientOwner()
                            ).send()
                        }
                    } else {
                        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                            AddNewPayeeAnalyticsEvent(
                                pageType = PageType.JalneVexPageType(
                                    PageType.JalneVexPageType.JalneVexPageType.JalneVexInvestment(
                                        AddNewPayeePagesEnum.SCAM_WARNING_INVESTMENT
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The decoded payee data is read once per component. If a component is null, toString() passes
     * the text "null" as that argument.
     */
    private fun openPaymentDetails(it: CreateDomesticPaymentResModel) {
        findNavController().navigate(
            JalneVexReasonDetailsDirections.toAlsaRen(
                it,
                viewModel.payeeData.decodedAmount.toString(),
                viewModel.payeeData.decodedBenAccountNumber.toString(),
                viewModel.payeeData.decodedBenReference.toString()
            )
        )
        // The result observer sets the flag again after this call; either assignment alone stops a
        // repeated delivery from navigating.
        viewModel.loading5 = true
    }

    private fun setupListeners() {
        with(binding) {
            // The continue button is only enabled while the confirmation checkbox is ticked
            checkbox.listener = object : DismissListener {
                override fun onDismiss() {
                    // Ignored once the fragment has no view, so the binding is not read then.
                    if (this@JalneVexReasonDetailsFragment.view != null) {
                        secondButton.isEnabled = checkbox.checked
                    }
                }
            }

            secondButton.setOnClickListener { onContinueClicked(it) }

            firstButton.setOnClickListener { onBackClicked(it) }
        }
    }

    /**
     * App-link: the consent view model from getConsentViewModel() gets the identifier and consent
     * id, with both steps skipped if it returns null. Then the AUTHORISED update runs, and its
     * outcome reaches onUpdateConsentState through the observer from setupOpenBanking.
     */
    private fun onContinueClicked(view: View) {
        if (clickGuard.check()) {
            if (AppLinksSession.isCurrentAppLink()) {
                viewModel.showLoading()
                // The identifier and product name come from the account argument; each is passed
                // as null if that argument is null.
                getConsentViewModel()?.setIdentifiers(
                    arrayListOf(
                        Identifier(
                            accountArgument?.identifier,
                            accountArgument?.product?.name
                        )
                    )
                )
                // Comes from the consents argument copied into the view model in initViews; null
                // if no consents were passed.
                getConsentViewModel()?.consentId = viewModel.consents?.consentID
                updateConsentAccountsViewModel.updateConsent(viewModel.buildConsentUpdateRequest(ObieConsentStatus.AUTHORISED))
            } else {
                // Cleared before the request so that the next result reaching the bindUI observer
                // is decoded and navigates. For example: tap continue, loading5 becomes false, the
                // result arrives, navigation happens, and the flag returns to true.
                viewModel.loading5 = false
                // The PROFANITY_CHECKER toggle selects the three-argument buildPaymentRequest with
                // false; when it is off, the two-argument form is used.
                if (FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(requireContext())) {
                    viewModel.createDomesticPayment(
                        viewModel.buildPaymentRequest(
                            paymentSharedViewModel,
                            reasonArgument,
                            false
                        )
                    )
                } else {
                    viewModel.createDomesticPayment(
                        viewModel.buildPaymentRequest(
                            paymentSharedViewModel,
                            reasonArgument
                        )
                    )
                }
            }
        }
    }

    /**
     * In the in-app flow, back navigates away and marks any pending result handled, as
     * onCloseItemClicked does.
     */
    private fun onBackClicked(view: View) {
        if (clickGuard.check()) {
            if (AppLinksSession.isCurrentAppLink()) {
                // Cancelling an open banking journey rejects the consent once the user confirms
                showCancelPaymentDialog {
                    viewModel.showLoading()
                    updateConsentAccountsViewModel.updateConsent(viewModel.buildConsentUpdateRequest(ObieConsentStatus.REJECTED))
                }
            } else {
                findNavController().navigate(JalneVexReasonDetailsDirections.navigateBack())
                viewModel.loading5 = true
            }
        }
    }
}
