/*
 * Shows the result of a payee name check passed in through the navigation arguments, and lets the
 * user continue, go back, edit the reference or leave the flow. onViewCreated builds the screen's
 * own view model and takes the shared view model from the hosting activity. bindUI then maps the
 * reason code to texts, visibility, a paymentId label and an analytics event, and setAccessibility
 * copies the resulting texts into content descriptions. When a button is tapped, its current label
 * is passed back to the view model to pick the action, so labels and click handling must stay in
 * step. Writes to the shared view model, such as payeeName, paymentId and state, outlive this
 * screen because the activity owns that view model.
 */
package com.meldenia.cooppayments.melvoRio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.BaseFragment2
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.models.response.TelvoTroResModel
import app.common.NotificationCenter
import app.binding3.PayeeDetailBinding
import ui2.DialogFactory
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import app.format.KeyboardController
import app.format.Translator
import app.quavetro.QuaveTroSharedViewModel
import reasoncode.ReasonCode
import ui.R
import melvorio.MelvoRioFragmentArgs
import melvorio.MelvoRioRoute
import melvorio.MelvoRioViewModel
import melvorio.ViewModelFactory

/**
 * Screen that shows the outcome of a payee check. The reason code in the check result decides the
 * texts, visibility and analytics event, and both buttons later choose their action from the
 * labels set here. This fragment must be hosted by QuaveTroActivity.
 */
class MelvoRioFragment : BaseFragment2(), KeyboardController, Translator, DialogFactory {

    /**
     * Set in onCreateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PayeeDetailBinding
    /**
     * Public and late-initialised; it refers to the activity's feeViewModel from onViewCreated
     * onward, so values written here are visible to every screen that reads the same instance.
     */
    lateinit var paymentSharedViewModel: QuaveTroSharedViewModel
    private lateinit var viewModel: MelvoRioViewModel

    /**
     * Stays empty until bindUI runs; after that it always holds either the received code as a
     * string or the fallback "500".
     */
    private var reasonCode: String = ""
    /**
     * Parsed from the fragment arguments on first access and then cached; it is null when the
     * fragment has no arguments, and every read below uses safe calls for that case.
     */
    private val checkResult: TelvoTroResModel? by lazy { arguments?.let { MelvoRioFragmentArgs.fromBundle(it).telvoTro } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayeeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order of the last three calls matters: bindUI sets the texts, setAccessibility then
     * copies those texts, and the click listeners later read the labels bindUI chose.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment; the factory receives the context, presumably for the string lookups the view
        // model provides.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[MelvoRioViewModel::class.java]
        // Throws ClassCastException if the host activity is not a QuaveTroActivity.
        val quaveTroActivity = activity as QuaveTroActivity

        // Must be assigned before bindUI, which reads and writes payeeName, referenceText,
        // selectedAccount and paymentId on this object.
        paymentSharedViewModel = quaveTroActivity.feeViewModel
        bindUI()
        setAccessibility()
        bindClickListeners()
    }

    /**
     * The action bar title is reapplied on every resume, so it is restored after another screen on
     * the same activity has changed it.
     */
    override fun onResume() {
        super.onResume()
        // Same unchecked cast as in onViewCreated; any other host activity throws
        // ClassCastException here.
        val activity = activity as QuaveTroActivity
        activity.supportActionBar?.title = viewModel.title()
    }

    /**
     * Binds click listeners to the primary and secondary buttons.
     * Each button's behavior is delegated to a dedicated helper method.
     */
    private fun bindClickListeners() {
        // The listeners hold no state of their own; each tap reads the button's text at that
        // moment, so a label changed after bindUI changes what the tap does.
        binding.secondaryButton.setOnClickListener {
            handleContinueClick(it)
        }
        binding.primaryButton.setOnClickListener {
            handleCloseClick(it)
        }
    }

    /**
     * Handles the logic when the **secondary button** is clicked.
     * The action depends on the button's current text, which is set programmatically
     * based on different reason codes (e.g., returning to the previous screen,
     * proceeding to payment details, or editing a reference number).
     */
    private fun handleContinueClick(v: View) {
        // The first matching condition wins, so the check order is part of the behaviour; a label
        // that matches none of the four checks makes the tap do nothing.
        when {
            viewModel.canContinueToDetails(binding.secondaryButton.text.toString()) ->
                navigateToPaymentDetails()
            // Despite the navigation wording of the check, a true result here only asks the
            // activity to go back.
            viewModel.shouldNavigateToDetails(binding.secondaryButton.text.toString()) ->
                activity?.onBackPressed()
            viewModel.canNavigateToDetails(binding.secondaryButton.text.toString()) ->
                navigateToPaymentDetails()
            // The back press is requested first, and then the shared state is set to reference
            // editing. Because the activity owns the shared view model, the state stays readable
            // after this fragment is popped.
            viewModel.canEdit(binding.secondaryButton.text.toString()) -> {
                activity?.onBackPressed()
                paymentSharedViewModel.state =
                    PaymentConfirmEditState(true, PaymentEditField.REFERENCE_EDIT)
            }
        }
    }

    /**
     * Handles the logic when the **primary button** is clicked.
     * The action depends on the button's current text, which is set programmatically.
     * This method can either navigate to the payment details screen or show the
     * close confirmation dialog.
     */
    private fun handleCloseClick(v: View) {
        // Checked in order: a label accepted by canNavigateToDetails moves forward before canClose
        // is asked, and a label matching neither makes the tap do nothing.
        when {
            viewModel.canNavigateToDetails(binding.primaryButton.text.toString()) ->
                navigateToPaymentDetails()
            viewModel.canClose(binding.primaryButton.text.toString()) ->
                onCloseItemClicked()
        }
    }

    /**
     * Binds the UI elements of the screen with data.
     * The content and visibility of UI components are determined by the
     * [reasonCode] received from the check result, which dictates the
     * specific message and UI state to display.
     */
    private fun bindUI() {
        // All four links can be null; the code then reaches isValidReason as null and falls back
        // to "500" whenever the check rejects it.
        val rawCode = checkResult?.data?.verificationReport?.reasonCode
        // Example: a report code of "AC01" that isValidReason accepts is kept as is, while a
        // rejected or missing code becomes "500". That string is then mapped again by
        // getReasonCode below.
        reasonCode = if (viewModel.isValidReason(rawCode)) rawCode.toString() else "500"

        val name = checkResult?.data?.verificationReport?.name
        // Falls back to the payee name already held by the shared view model
        val displayName = name ?: paymentSharedViewModel.payeeName.toString()

        // Written back before the branches so that bindPayeeDetails, which reads payeeName from
        // the shared view model, receives the same name that is shown in noteText.
        paymentSharedViewModel.payeeName = displayName
        // Each branch sets only the views it cares about; any view a branch leaves alone keeps the
        // visibility and text from the inflated layout. A result matching none of the branches
        // leaves the whole screen at those defaults.
        when (viewModel.getReasonCode(reasonCode)) {
            ReasonCode.MBAM_Reason_Code -> {
                // The heading is built as title, one space, then name; for example, a title of
                // "Did you mean" and a name of "A Smith" give "Did you mean A Smith".
                binding.noteText.text = viewModel.closeMatchTitle()+ " " +displayName
                binding.valueText.text = viewModel.closeMatchDescription()
                binding.secondaryButton.text = viewModel.secondaryButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.infoBox.setInfoBox(viewModel.closeMatchInfo())
                binding.payeeContainer.isVisible = true
                // The container is made visible whether or not a check result exists, but its
                // details are filled in only when checkResult is non-null.
                checkResult?.let {
                    binding.payeeContainer.bindPayeeDetails(
                        it,
                        paymentSharedViewModel.payeeName.toString(),
                        paymentSharedViewModel.dateText.toString(),
                        paymentSharedViewModel.accountLabel.toString())
                }
                // The shared view model holds this outcome label after the screen closes; each
                // branch that sets it writes a different text.
                paymentSharedViewModel.paymentId = "close match"
                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopCloseMatch(
                            pageEnum = AddNewPayeePagesEnum.COP_CLOSE_MATCH)))
                )
            }

            ReasonCode.ANNM_Reason_Code -> {
                // A null reference is treated as empty, so only a non-blank stored reference can
                // reach the bill payment text.
                val reference = paymentSharedViewModel.referenceText.orEmpty()
                val canDoBillPayment = paymentSharedViewModel.selectedAccount.canDoBillPayment

                when {
                    // canDoBillPayment is compared as a string. For example, reference "INV1" with
                    // "true" picks canDoBillPaymentText, while "INV1" with "false", or an empty
                    // reference with "true", picks noBillPaymentText.
                    reference.isNotEmpty() && canDoBillPayment == "true" -> {
                        binding.noteText.text = viewModel.canDoBillPaymentText()
                    }
                    else -> {
                        binding.noteText.text = viewModel.noBillPaymentText()
                    }
                }

                // This branch hides the value line and relies on the footer, label and title views
                // instead, and it hides the payee details.
                binding.valueText.isVisible = false
                binding.footerText.isVisible = true
                binding.labelText.isVisible = true
                binding.titleText.isVisible = true
                binding.footerText.text = viewModel.nameNoMatchFooter()
                binding.labelText.text = viewModel.nameNoMatchHint()
                binding.titleText.text = viewModel.nameNoMatchNote()
                binding.secondaryButton.text = viewModel.secondaryButtonLabel()
                // The primary button gets alternateButtonText here rather than primaryButtonText,
                // so handleCloseClick decides by that label instead.
                binding.primaryButton.text = viewModel.alternateButtonText()
                binding.payeeContainer.isVisible = false
                binding.infoBox.setInfoBox(viewModel.nameNoMatchInfo())
                paymentSharedViewModel.paymentId = "account name no match"

                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopNameNotMatch(
                            pageEnum = AddNewPayeePagesEnum.COP_NAME_NOT_MATCH)))
                )
            }

            // This branch shows both the close-match style heading with the name and the extra
            // note views; setInfoBox is called twice, first with businessInfo and then with
            // nameNoMatchInfo.
            ReasonCode.BAMM_Reason_Code -> {
                binding.noteText.text = viewModel.businessTitle()+ " " +displayName
                binding.valueText.text = viewModel.businessDescription()
                binding.secondaryButton.text = viewModel.secondaryButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.infoBox.setInfoBox(viewModel.businessInfo())
                binding.payeeContainer.isVisible = true
                binding.footerText.isVisible = true
                binding.labelText.isVisible = true
                binding.titleText.isVisible = true
                binding.footerText.text = viewModel.nameNoMatchFooter()
                binding.labelText.text = viewModel.nameNoMatchHint()
                binding.titleText.text = viewModel.nameNoMatchNote()
                binding.infoBox.setInfoBox(viewModel.nameNoMatchInfo())
                checkResult?.let {
                    binding.payeeContainer.bindPayeeDetails(
                        it,
                        paymentSharedViewModel.payeeName.toString(),
                        paymentSharedViewModel.dateText.toString(),
                        paymentSharedViewModel.accountLabel.toString()
                    )
                }
                paymentSharedViewModel.paymentId = "close match business"

                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopCloseMatchBusiness(
                            pageEnum = AddNewPayeePagesEnum.CLOSE_MATCH_BUSINESS)))
                )
            }

            // Shows the payee details with fixed texts; unlike the close-match branches, the name
            // is not added to the heading.
            ReasonCode.BANM_Reason_Code -> {
                binding.noteText.text = viewModel.bankNameText()
                binding.valueText.text = viewModel.bankNameValue()
                binding.secondaryButton.text = viewModel.secondaryButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.infoBox.setInfoBox(viewModel.businessInfo())
                binding.payeeContainer.isVisible = true
                checkResult?.let {
                    binding.payeeContainer.bindPayeeDetails(
                        it,
                        paymentSharedViewModel.payeeName.toString(),
                        paymentSharedViewModel.dateText.toString(),
                        paymentSharedViewModel.accountLabel.toString())
                }

                paymentSharedViewModel.paymentId = "match a business"
                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopMatchBusiness(
                            pageEnum = AddNewPayeePagesEnum.MATCH_BUSINESS)))
                )
            }

            // Account number and sort code mismatch: the info box and payee details are hidden,
            // and the secondary button uses secondaryButtonLabel, which the continue handler
            // matches differently from secondaryButtonText.
            ReasonCode.AC01_Reason_Code -> {
                binding.noteText.text = viewModel.accountNumberText()
                binding.valueText.text = viewModel.accountNumberValue()
                binding.secondaryButton.text = viewModel.secondaryButtonLabel()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.infoBox.isVisible = false
                binding.payeeContainer.isVisible = false

                // The escaped character is a typographic apostrophe, so this stored label does not
                // contain a plain ASCII quote.
                paymentSharedViewModel.paymentId = "account number doesn\u2019t match sortcode and name"

                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopAccountSortcodeNotMatch(
                            pageEnum = AddNewPayeePagesEnum.ACCOUNT_SORTCODE_NOT_MATCH)))
                )
            }

            // Same layout as the account number case, but with sort code texts and its own
            // paymentId and analytics page.
            ReasonCode.CASS_Reason_Code -> {
                binding.noteText.text = viewModel.sortCodeText()
                binding.valueText.text = viewModel.sortCodeValue()
                binding.secondaryButton.text = viewModel.secondaryButtonLabel()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.infoBox.isVisible = false
                binding.payeeContainer.isVisible = false
                paymentSharedViewModel.paymentId = "switched account"
                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopSwitchedAccount(
                            pageEnum = AddNewPayeePagesEnum.SWITCHED_ACCOUNT)))
                )
            }

            // Three reason codes share one unable-to-check screen. footerText is first shown and
            // then hidden within the same branch, so it ends up hidden.
            ReasonCode.ACNS_Reason_Code,
            ReasonCode.BNRP_Reason_Code,
            ReasonCode.OPTO_Reason_Code -> {
                binding.noteText.text = viewModel.unableToCheckNoteText()
                binding.valueText.text = viewModel.unableToCheckValueText()
                binding.secondaryButton.text = viewModel.secondaryButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.payeeContainer.isVisible = false
                binding.footerText.isVisible = true
                binding.labelText.isVisible = true
                binding.titleText.isVisible = true
                binding.footerText.isVisible = false
                binding.labelText.text= viewModel.unableToCheckHint()
                binding.titleText.text = viewModel.nameNoMatchNote()
                binding.infoBox.setInfoBox(viewModel.unableToCheckInfo())
                paymentSharedViewModel.paymentId = "unable to check"

                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopUnableToCheck(
                            pageEnum = AddNewPayeePagesEnum.UNABLE_TO_CHECK)))
                )
            }

            // Personal close match: the same layout as the business close match, with personal
            // texts and a single setInfoBox call.
            ReasonCode.PAMM_Reason_Code -> {
                binding.noteText.text = viewModel.personalTitle()+ " " +displayName
                binding.valueText.text = viewModel.personalDescription()
                binding.secondaryButton.text = viewModel.secondaryButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.payeeContainer.isVisible = true
                binding.footerText.isVisible = true
                binding.labelText.isVisible = true
                binding.titleText.isVisible = true
                binding.footerText.text = viewModel.nameNoMatchFooter()
                binding.labelText.text = viewModel.nameNoMatchHint()
                binding.titleText.text = viewModel.nameNoMatchNote()
                binding.infoBox.setInfoBox(viewModel.nameNoMatchInfo())
                checkResult?.let {
                    binding.payeeContainer.bindPayeeDetails(
                        it,
                        paymentSharedViewModel.payeeName.toString(),
                        paymentSharedViewModel.dateText.toString(),
                        paymentSharedViewModel.accountLabel.toString()
                    )
                }
                paymentSharedViewModel.paymentId = "close match personal"

                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopCloseMatchPersonal(
                            pageEnum = AddNewPayeePagesEnum.CLOSE_MATCH_PERSONAL)))
                )
            }

            // Shows the payee details with fixed person texts, and the info box reuses
            // businessInfo.
            ReasonCode.PANM_Reason_Code -> {
                binding.noteText.text = viewModel.personNameText()
                binding.valueText.text = viewModel.personNameValue()
                binding.secondaryButton.text = viewModel.secondaryButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.payeeContainer.isVisible = true
                checkResult?.let {
                    binding.payeeContainer.bindPayeeDetails(
                        it,
                        paymentSharedViewModel.payeeName.toString(),
                        paymentSharedViewModel.dateText.toString(),
                        paymentSharedViewModel.accountLabel.toString())
                }
                binding.infoBox.setInfoBox(viewModel.businessInfo())
                paymentSharedViewModel.paymentId = "match a person"

                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopMatchPerson(
                            pageEnum = AddNewPayeePagesEnum.MATCH_PERSON)))
                )
            }

            // The only branch that sets no paymentId and sends no analytics event, so paymentId
            // keeps whatever value it held before this screen.
            ReasonCode.SCNF_Reason_Code -> {
                binding.noteText.text = viewModel.scnfTitle()
                // Reuses the account number value text under the SCNF-specific title.
                binding.valueText.text = viewModel.accountNumberValue()
                binding.secondaryButton.text = viewModel.secondaryButtonLabel()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.infoBox.isVisible = false
                binding.payeeContainer.isVisible = false
            }

            // HTTP-style codes, the "500" fallback from bindUI and several scheme codes all lead
            // to the same service-not-working screen and analytics page.
            ReasonCode.Reason_Code_500,
            ReasonCode.Reason_Code_400,
            ReasonCode.SCNS_Reason_Code,
            ReasonCode.Reason_Code_401,
            ReasonCode.Reason_Code_403,
            ReasonCode.Reason_Code_404,
            ReasonCode.Reason_Code_405,
            ReasonCode.Reason_Code_406,
            ReasonCode.Reason_Code_429,
            ReasonCode.RLR_Reason_Code -> {
                binding.noteText.text = viewModel.serviceTitle()
                binding.valueText.text = viewModel.serviceDescription()
                // The secondary button is given alternateButtonText, so the continue handler must
                // recognise that label for the tap to do anything.
                binding.secondaryButton.text = viewModel.alternateButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.payeeContainer.isVisible = false
                binding.footerText.isVisible = true
                binding.labelText.isVisible = true
                binding.titleText.isVisible = true
                binding.footerText.text = viewModel.nameNoMatchFooter()
                binding.titleText.text = viewModel.serviceNote()
                binding.labelText.text = viewModel.serviceHint()
                binding.infoBox.setInfoBox(viewModel.nameNoMatchInfo())
                paymentSharedViewModel.paymentId = "unable to check our service is not working"
                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopOurServiceNotWorking(
                            pageEnum = AddNewPayeePagesEnum.OUR_SERVICE_NOT_WORKING)))
                )
            }

            // Sets the same texts, visibility, paymentId and analytics event as the previous
            // group; the two groups differ only in which codes they match.
            ReasonCode.Reason_Code_503,
            ReasonCode.BNRT_Reason_Code -> {
                binding.noteText.text = viewModel.serviceTitle()
                binding.valueText.text = viewModel.serviceDescription()
                binding.secondaryButton.text = viewModel.alternateButtonText()
                binding.primaryButton.text = viewModel.primaryButtonText()
                binding.payeeContainer.isVisible = false
                binding.footerText.isVisible = true
                binding.labelText.isVisible = true
                binding.titleText.isVisible = true
                binding.footerText.text = viewModel.nameNoMatchFooter()
                binding.titleText.text = viewModel.serviceNote()
                binding.labelText.text = viewModel.serviceHint()
                binding.infoBox.setInfoBox(viewModel.nameNoMatchInfo())
                paymentSharedViewModel.paymentId = "unable to check our service is not working"
                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopOurServiceNotWorking(
                            pageEnum = AddNewPayeePagesEnum.OUR_SERVICE_NOT_WORKING)))
                )
            }

            ReasonCode.IVCR_Reason_Code -> {

                // The branches are tried in order. An empty but non-null reference with "true"
                // takes the first branch; "false" takes the second regardless of the reference;
                // all other cases take the default. For example, a null reference with "true"
                // falls to the default, because null?.isEmpty() is not true.
                when {
                    // Blank reference and bill payment available
                    paymentSharedViewModel.referenceText?.isEmpty() == true &&
                            paymentSharedViewModel.selectedAccount.canDoBillPayment == "true" -> {

                        // Only this branch uses the bill payment specific secondary label, which
                        // determines which continue action a tap on that button triggers.
                        binding.headerView.labelText.text = viewModel.ivcrHeadingBillPayment()
                        binding.secondaryButton.text = viewModel.ivcrSecondaryBillPayment()

                        binding.noteText.text = viewModel.ivcrNoteBillPayment()
                        binding.valueText.text = viewModel.ivcrValueBillPayment()
                        binding.labelText.text = viewModel.ivcrLabelBillPayment()
                        binding.titleText.text = viewModel.ivcrTitleBillPayment()
                        binding.titleText.isVisible = true
                    }

                    // Bill payment not available
                    paymentSharedViewModel.selectedAccount.canDoBillPayment == "false" -> {
                        val firstPart = viewModel.ivcrHeadingNoBillPayment()
                        val secondPart = viewModel.ivcrHeadingBillPayment()

                        // The two heading parts are joined with a blank line between them, so the
                        // no-bill-payment text appears above the usual bill payment heading.
                        binding.headerView.labelText.text = "$firstPart\n\n$secondPart"
                        binding.secondaryButton.text = viewModel.secondaryButtonLabel()

                        binding.noteText.text = viewModel.ivcrNoteBillPayment()
                        binding.valueText.text = viewModel.ivcrValueBillPayment()
                        binding.labelText.text = viewModel.ivcrLabelBillPayment()
                        binding.titleText.text = viewModel.ivcrTitleBillPayment()
                        binding.titleText.isVisible = true
                    }

                    // Default case
                    else -> {
                        binding.headerView.labelText.text = viewModel.ivcrHeadingBillPayment()
                        binding.secondaryButton.text = viewModel.secondaryButtonLabel()

                        // The default case uses the Other texts and hides the title, while the two
                        // earlier cases show it.
                        binding.noteText.text = viewModel.ivcrNoteOther()
                        binding.valueText.text = viewModel.ivcrValueOther()
                        binding.labelText.text = viewModel.ivcrLabelOther()
                        binding.titleText.isVisible = false
                    }
                }

                // These settings apply to all three IVCR cases after the inner when; the header
                // view is made visible only in this branch.
                binding.primaryButton.text = viewModel.alternateButtonText()
                binding.payeeContainer.isVisible = false
                binding.infoBox.isVisible = false
                binding.labelText.isVisible = true
                binding.headerView.root.isVisible = true
                // Unlike the other events, this one also sends the account name and a reference
                // flag. That flag is the string form of a nullable Boolean: "true", "false", or
                // "null" when referenceText is null.
                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        PageType.CopPageType(PageType.CopPageType.CopPageType.CopInvalidReferenceIVCR(
                            pageEnum = AddNewPayeePagesEnum.COP_IVCR_INVALID_REFERENCE))
                    ),
                    productCategory = paymentSharedViewModel.selectedAccount.name,
                    viewedElementDetails = paymentSharedViewModel.referenceText?.isNotEmpty().toString()
                )
            }
        }
    }

    /**
     * Sets up accessibility content descriptions for UI components.
     * This ensures that screen readers can properly interpret the content for users with visual impairments.
     */
    private fun setAccessibility() {
        // Reads the texts that bindUI has already set, so it must run after bindUI; if it ran
        // first, the descriptions would hold the layout's default texts. Only these four views and
        // the logo receive descriptions here.
        binding.noteText.contentDescription = binding.noteText.text.toString()
        binding.valueText.contentDescription = binding.valueText.text.toString()
        binding.secondaryButton.contentDescription = binding.secondaryButton.text.toString()
        binding.primaryButton.contentDescription = binding.primaryButton.text.toString()
        binding.logoImage.contentDescription = resources.getString(R.string.logo_content_description)
    }

    private fun navigateToPaymentDetails() {
        // A new route object is built on each call; a repeated tap can issue a second navigate
        // while the first is still running.
        findNavController().navigate(MelvoRioRoute.create())

    }

    /**
     * Shows a yes/no dialog. Only the positive choice has an action; dismissing the dialog or
     * choosing no leaves the user on this screen.
     */
    override fun onCloseItemClicked() {
        createDialogYesNo(
            requireContext(),
            "",
            viewModel.dropoutMessage(),
            viewModel.dropoutHeading(),
            viewModel.dropoutButtonText(),
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    // The notification is posted before navigating home, so observers hear about
                    // the dropout while this fragment is still attached; the cast to
                    // QuaveTroActivity throws if the host is a different activity.
                    NotificationCenter.sharedInstance().postNotification2(
                        "Dropout",
                        "Accounts"
                    )
                    (activity as QuaveTroActivity).navigateToHome()
                }
            }).show()
    }

    companion object
}
