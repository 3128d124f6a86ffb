/*
 * Shows the confirmation step of a new-payee payment and turns a tap on the action button into a
 * domestic payment, made at once or after a step-up round trip through AuthenticateActivity.
 * Navigation arguments are read lazily, copied into the fragment's own view model by setupUI, and
 * then drawn by bindUI alongside account, payee and reference data from the activity's shared view
 * model. Row taps and error observers write edit state or a saved bundle into that shared view
 * model before popping back to, or navigating to, an earlier screen. onViewCreated calls setupUI,
 * translateText, bindUI and bindClickListeners in that order and then logs one page-view event, so
 * initViews must already have set the three view model fields.
 */
package com.meldenia.cooppayments.alsaren

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.api.ChannelRegistry
import app.bottomsheet.FutureOneOffPaymentBottomSheetFragment
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.BaseDashboardV2Activity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.FormError
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageError
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooppayments.databinding.AlsaRenFragmentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import app.common.CoopError
import app.common.NotificationCenter
import app.common.PaymentReferenceFormatter
import app.common.UiHelper
import app.common.observeChanges
import app.alsaren.AlsaRenFragmentArgs
import app.alsaren.ConfirmPaymentNavDirections
import app.alsaren.AlsaRenViewModel
import app.alsaren.AlsaRenViewModelFactory
import ui2.DialogFactory
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import app.format.DateFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.listeners.ActionListener
import app.quavetro.QuaveTroSharedViewModel
import app.quavetro.ResourceIds
import presets.TextStylePresets
import decimal.fragmentBinding

/**
 * Confirmation screen for a payment to a new payee. It shows the From, To, Amount, Reference and
 * optional PaymentDate rows, then pays directly or after step-up authentication. The shared and
 * auth view models belong to the host QuaveTroActivity.
 */
class AlsaRenFragment : CoopBaseFragment<AlsaRenViewModel>(),
    DialogFactory, DateFormatter {

    override val hideCloseButton: Boolean = false

    private var binding: AlsaRenFragmentBinding by fragmentBinding()

    /**
     * Overrides the base fragment's abstract view model. initViews assigns it, and every method
     * below reads it, so touching it before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: AlsaRenViewModel

    /**
     * Taken from the host activity's feeViewModel, so the state and savedState written here are
     * the same object the earlier screens of that activity see after a pop.
     */
    lateinit var paymentSharedViewModel: QuaveTroSharedViewModel

    /**
     * The host activity's auth view model. The action button writes enteredCode and
     * enteredPassword to it, and bindUI observes its live data only to send analytics.
     */
    private lateinit var stepUpAuthViewModel: AuthViewModel

    /**
     * Reads decodedAmount. setupUI stores it in viewModel.destinationAccount, and that value
     * becomes the only filled slot of the Amount row.
     */
    private val passedLocalAccountDetails by lazy {
        arguments?.let {
            AlsaRenFragmentArgs.fromBundle(it).decodedAmount
        }
    }

    /**
     * Reads decodedAccountNumber. setupUI stores it in viewModel.sourceAccount, which fills the
     * fourth slot of the To row.
     */
    private val passedPayeeName by lazy {
        arguments?.let {
            AlsaRenFragmentArgs.fromBundle(it).decodedAccountNumber
        }
    }

    /**
     * Reads decodedReference. This becomes viewModel.benReference, the text of the Reference row.
     */
    private val passedPayeeAccount by lazy {
        arguments?.let {
            AlsaRenFragmentArgs.fromBundle(it).decodedReference
        }
    }

    /**
     * Null when the fragment has no arguments. setupUI copies it into viewModel.paymentResponse.
     * It is also read directly here for effectDate in the PaymentDate row and the analytics, and
     * for tfld in the step-up.
     */
    private val passedPaymentDetails by lazy {
        arguments?.let {
            AlsaRenFragmentArgs.fromBundle(it).createPaymentResponse
        }
    }

    /**
     * Must run before bindUI, because bindUI reads sourceAccount, destinationAccount and
     * benReference. When passedPaymentDetails is null, paymentResponse keeps whatever value the
     * view model already held. The action button later reads is2FARequired from that value.
     */
    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.toolbarTitle
        viewModel.sourceAccount = passedPayeeName.toString()
        viewModel.destinationAccount = passedLocalAccountDetails.toString()
        viewModel.benReference = "$passedPayeeAccount"
        passedPaymentDetails?.let {
            viewModel.paymentResponse = it
        }
    }

    /**
     * Sets headers on four rows only. thirdDetails, the PaymentDate row, gets no header here, and
     * the info box text is set in bindUI.
     */
    private fun translateText() {
        binding.secondDetails.setHeaderTitle(viewModel.fromHeader)
        binding.fifthDetails.setHeaderTitle(viewModel.toHeader)
        binding.firstDetails.setHeaderTitle(viewModel.amountHeader)
        binding.fourthDetails.setHeaderTitle(viewModel.referenceHeader)
        binding.actionButton.text = viewModel.confirmAndPay
    }

    /**
     * Fills each row through bindDetails with nine positional arguments. The last argument is a
     * fixed row tag: From, To, Amount, Reference or PaymentDate. The method then sets up the info
     * box from the future-dated-payments toggle and the effect date, and registers every observer
     * against viewLifecycleOwner.
     */
    private fun bindUI() {

        // The From row comes only from the shared selectedAccount: holder name in the first slot,
        // sort code in the third, account number in the fourth. Both flags are false, and
        // bindClickListeners attaches no listener to this row.
        binding.secondDetails.bindDetails(
            "${paymentSharedViewModel.selectedAccount.accountHolderName}",
            "",
            "${paymentSharedViewModel.selectedAccount.sortCode}",
            "${paymentSharedViewModel.selectedAccount.accountNumber}",
            "",
            "",
            false,
            false,
            "From"
        )

        // The To row mixes shared data (payeeName, dateText, subtitle) with
        // viewModel.sourceAccount in the fourth slot. That slot holds the decodedAccountNumber
        // argument.
        binding.fifthDetails.bindDetails(
            "${paymentSharedViewModel.payeeName}",
            "",
            "${paymentSharedViewModel.dateText}",
            viewModel.sourceAccount,
            "",
            paymentSharedViewModel.subtitle,
            true,
            true,
            "To"
        )

        // Only the second slot is filled, with destinationAccount. That is the decodedAmount
        // argument copied in setupUI.
        binding.firstDetails.bindDetails(
            "",
            viewModel.destinationAccount,
            "",
            "",
            "",
            "",
            true,
            false,
            "Amount"
        )

        // Visibility depends on the shared referenceText, while the text shown comes from
        // viewModel.benReference. A hidden row is never bound, so its listener can still be set
        // but the row cannot be tapped.
        if (viewModel.isReferenceEmpty("${paymentSharedViewModel.referenceText}")) {
            binding.fourthDetails.visibility = View.GONE
        } else {
            binding.fourthDetails.bindDetails(
                viewModel.benReference,
                "",
                "",
                "",
                "",
                "",
                true,
                true,
                "Reference"
            )
        }

        // The PaymentDate row exists only behind this toggle. Its text is the journey-formatted
        // effectDate, which is null when no createPaymentResponse was passed.
        if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
            binding.thirdDetails.visibility = View.VISIBLE
            binding.thirdDetails.bindDetails(
                getDisplayFormattedForPaymentJourney(
                    passedPaymentDetails?.paymentRequestObject?.effectDate,
                    requireContext()
                ),
                "",
                "",
                "",
                "",
                null,
                true,
                false,
                "PaymentDate"
            )
        } else {
            binding.thirdDetails.visibility = View.GONE
        }

        // Info Box
        if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(
                requireContext()
            )
        ) {
            // With the toggle on, a heading is set only when the formatted date contains the
            // translated "today" text; a future date sets no heading here. With the toggle off,
            // the generic infoBoxHeading is used. The date is formatted again on each check rather
            // than cached.
            if (getDisplayFormattedForPaymentJourney(
                    passedPaymentDetails?.paymentRequestObject?.effectDate,
                    requireContext()
                ).orEmpty().contains(translate("i18n.common.today", requireContext()))
            ) {
                binding.infoBox.setInfoBox(viewModel.oneOffInfoHeading)
            }
        } else {
            binding.infoBox.setInfoBox(viewModel.infoBoxHeading)
        }

        // Same three cases for the body. Toggle on with a today date shows oneOffInfoBullets.
        // Toggle on with a future date shows confirmationText with two tappable phrases, each
        // opening a bottom sheet. Toggle off shows the generic infoBullets.
        if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
            if (getDisplayFormattedForPaymentJourney(
                    passedPaymentDetails?.paymentRequestObject?.effectDate,
                    requireContext()
                ).orEmpty().contains(translate("i18n.common.today", requireContext()))
            ) {
                binding.infoBox.setBulletPoints(viewModel.oneOffInfoBullets)
            } else {
                binding.infoBox.setInfoBoxWithLinkText(
                    message = viewModel.confirmationText,
                    context = requireContext(),
                    toHighlightList = listOf(
                        viewModel.overWeekend,
                        viewModel.howToCancel
                    ),
                    onHighlightListListener = { text ->
                        when (text) {
                            // Links are matched by their label text, so these branches must
                            // compare against the exact strings passed in toHighlightList. Any other
                            // text does nothing.
                            viewModel.overWeekend -> {

                                // Both links reuse one bottom sheet class and one fragment tag,
                                // differing only in the title and details passed to newInstance.
                                FutureOneOffPaymentBottomSheetFragment.newInstance(
                                    viewModel.overWeekendTitle,
                                    viewModel.overWeekendDetails
                                )
                                    .show(parentFragmentManager, "FutureOneOffPaymentBottomSheet")
                            }

                            viewModel.howToCancel -> {
                                FutureOneOffPaymentBottomSheetFragment.newInstance(
                                    viewModel.cancelPaymentTitle,
                                    viewModel.cancelPaymentDetails
                                )
                                    .show(parentFragmentManager, "FutureOneOffPaymentBottomSheet")
                            }
                        }
                    }
                )
            }
        } else {
            binding.infoBox.setBulletPoints(viewModel.infoBullets)
        }

        // Payment Model Observer.
        viewModel.createPaymentResult.observe(viewLifecycleOwner) {

            // Only do this when this is the active fragment.
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@observe
            }

            // Shows the token type and access token from the result's data through UiHelper.
            // Either may be null when data or token is absent, and then moves on to the
            // confirm-payment destination.
            UiHelper.showMessage(
                it.data?.token?.token_type,
                it.data?.token?.access_token
            )
            findNavController().navigate(
                ConfirmPaymentNavDirections.actionToConfirmPayment()
            )
        }

        // Observe Error Message
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // The error is stored under BACK_TO_ADD_PAYEE in the shared savedState before popping.
            // With inclusive false, addPayeeFragment stays on the stack and becomes visible again,
            // so it can read that bundle.
            paymentSharedViewModel.savedState = bundleOf("BACK_TO_ADD_PAYEE" to it)
            findNavController().popBackStack(
                ResourceIds.addPayeeFragment,
                false
            )

        }

        // Observe Dialog messge
        viewModel.dialogMessage.observe(viewLifecycleOwner) {
            // Same pattern as the error observer, but the bundle key is
            // BACK_TO_ADDITIONAL_PAYMENT_DETAILS and the pop target is the additional payment
            // details screen.
            paymentSharedViewModel.savedState = bundleOf("BACK_TO_ADDITIONAL_PAYMENT_DETAILS" to it)
            findNavController().popBackStack(
                ResourceIds.additionalPaymentDetailsFragment,
                false
            )
        }

        // Observe Unknown Error message
        viewModel.resourceError.observe(
            viewLifecycleOwner
        ) {
            // Runs in the fragment's lifecycleScope after a 100 ms delay. A null value throws at
            // the !! when CoopError is built. ChannelRegistry.reset runs only after the dialog
            // call returns.
            lifecycleScope.launch {
                delay(100)
                val error = CoopError(it!!)
                showAlertDialogWithCloseActivityOption(
                    error,
                    requireContext(),
                    viewModel.logoutErrorTitle,
                    viewModel.logoutErrorInfo,
                    viewModel.logoutErrorReturn
                )
                ChannelRegistry.reset()
            }
        }

        // Each true emission sends one CONFIRM_PASS_NUMBER page event; false is ignored. The
        // successData observer below follows the same pattern but logs CONFIRM_FINGERPRINT, even
        // though its lambda parameter is named isLoading.
        stepUpAuthViewModel.loadingData.observeChanges { isLoading ->
            if (isLoading) {
                context?.let {
                    val analyticsManager = AnalyticsManager.instance(it)
                    analyticsManager.sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.ConfirmPaymentPageType(
                                PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumber(
                                    AddNewPayeePagesEnum.CONFIRM_PASS_NUMBER
                                )
                            )
                        )
                    )
                }
            }
        }

        stepUpAuthViewModel.successData.observeChanges { isLoading ->
            if (isLoading) {
                context?.let {
                    val analyticsManager = AnalyticsManager.instance(it)
                    analyticsManager.sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.ConfirmPaymentPageType(
                                PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmFingerprint(
                                    AddNewPayeePagesEnum.CONFIRM_FINGERPRINT
                                )
                            )
                        )
                    )
                }
            }
        }

        // Bound to viewLifecycleOwner. The context?.let check skips sending
        // while the fragment is detached. Null or empty titles are ignored.
        stepUpAuthViewModel.titleData.observe(viewLifecycleOwner) { title ->
            if (!title.isNullOrEmpty()) {
                context?.let {
                    val errorDetails =
                        FormError(title, "", title, "")
                    val analyticsManager = AnalyticsManager.instance(it)
                    analyticsManager.sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.ConfirmPaymentPageType(
                                PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumberError1(
                                    AddNewPayeePagesEnum.CONFIRM_PASS_NUMBER,
                                    errorDetails
                                )
                            )
                        )
                    )
                }
            }
        }

        // Mirrors the titleData observer but logs ConfirmPassNumberError2. FormError again
        // receives the same text in its first and third slots.
        stepUpAuthViewModel.descriptionData.observe(viewLifecycleOwner) { description ->
            if (!description.isNullOrEmpty()) {
                context?.let {
                    val errorDetails =
                        FormError(description, "", description, "")
                    val analyticsManager = AnalyticsManager.instance(it)
                    analyticsManager.sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.ConfirmPaymentPageType(
                                PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumberError2(
                                    AddNewPayeePagesEnum.CONFIRM_PASS_NUMBER,
                                    errorDetails
                                )
                            )
                        )
                    )
                }
            }
        }

        // Non-empty button text is wrapped in a PageError and logged as ConfirmPassNumber2FaError2
        // on the pass number page. The errorData observer below does the same for the fingerprint
        // page.
        stepUpAuthViewModel.buttonTextData.observe(viewLifecycleOwner) { description ->
            if (!description.isNullOrEmpty()) {
                context?.let {
                    val errorDetails = PageError(
                        description,
                    )
                    val analyticsManager = AnalyticsManager.instance(it)
                    analyticsManager.sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.ConfirmPaymentPageType(
                                PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumber2FaError2(
                                    AddNewPayeePagesEnum.CONFIRM_PASS_NUMBER,
                                    errorDetails
                                )
                            )
                        )
                    )
                }
            }
        }

        stepUpAuthViewModel.errorData.observe(viewLifecycleOwner) { description ->
            if (!description.isNullOrEmpty()) {
                context?.let {
                    val errorDetails = PageError(
                        description,
                    )
                    val analyticsManager = AnalyticsManager.instance(it)
                    analyticsManager.sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.ConfirmPaymentPageType(
                                PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmFingerPrint2FaError2(
                                    AddNewPayeePagesEnum.CONFIRM_FINGERPRINT,
                                    errorDetails
                                )
                            )
                        )
                    )
                }
            }
        }

    }

    /**
     * Each tappable row first writes a PaymentConfirmEditState naming its field into the shared
     * view model, so the screen it returns to can tell which value to edit. To and PaymentDate pop
     * back to existing screens, Amount does too, and Reference navigates forward.
     */
    private fun bindClickListeners() {
        binding.fifthDetails.setListener(object : ActionListener {
            override fun onAction() {
                paymentSharedViewModel.state = (
                    PaymentConfirmEditState(
                        true,
                        PaymentEditField.TO_ACCOUNT_EDIT
                    )
                )
                // Pops down to the existing add-payee screen and keeps it, with edit state
                // TO_ACCOUNT_EDIT.
                findNavController().popBackStack(ResourceIds.addPayeeFragment, false)
            }
        })

        binding.firstDetails.setListener(object : ActionListener {
            override fun onAction() {
                paymentSharedViewModel.state = (
                    PaymentConfirmEditState(
                        true,
                        PaymentEditField.AMOUNT_EDIT
                    )
                )

                // Pops to the additional payment details screen with edit state AMOUNT_EDIT.
                findNavController().popBackStack(ResourceIds.additionalPaymentDetailsFragment, false)
            }
        })

        binding.fourthDetails.setListener(object : ActionListener {
            override fun onAction() {
                paymentSharedViewModel.state = (
                    PaymentConfirmEditState(
                        true,
                        PaymentEditField.REFERENCE_EDIT
                    )
                )

                // Unlike the other rows, this one pushes a new addPayeeFragment entry, using the
                // nav options from TextStylePresets.buildDefault, instead of popping back to the
                // existing one.
                findNavController().navigate(
                    ResourceIds.addPayeeFragment,
                    null,
                    TextStylePresets.buildDefault()
                )
            }
        })

        binding.thirdDetails.setListener(object : ActionListener {
            override fun onAction() {
                paymentSharedViewModel.state = (
                    PaymentConfirmEditState(
                        true,
                        PaymentEditField.PAYMENT_DATE_EDIT
                    )
                )
                // Pops to the same screen as the Amount row, but with edit state
                // PAYMENT_DATE_EDIT.
                findNavController().popBackStack(
                    ResourceIds.additionalPaymentDetailsFragment,
                    false
                )
            }
        })

        binding.actionButton.setOnClickListener {

            // Before starting AuthenticateActivity, this sets the step-up's code and field on the
            // activity's auth view model. tfld becomes "null" when the response or field is
            // absent. The request code must match the one checked in onActivityResult.
            if (viewModel.paymentResponse.is2FARequired) {
                val intent = Intent(context, AuthenticateActivity::class.java)
                stepUpAuthViewModel.enteredCode = "${passedPaymentDetails?.serviceIdentifierResponseData?.tfld}"
                stepUpAuthViewModel.enteredPassword = "IN002"
                startActivityForResult(intent, 292)
            } else {
                // No step-up is needed, so the payment model is built from the shared view model
                // and submitted at once. This is the same call the AuthSuccess branch of
                // onActivityResult makes.
                viewModel.createDomesticPayment(viewModel.buildDomesticPaymentModel(paymentSharedViewModel))
            }
        }
    }

    /**
     * Must run before onViewCreated's helpers. The fragment's own view model is scoped to this
     * fragment through AlsaRenViewModelFactory. The other two come from the host activity, so
     * hosting this fragment in any activity other than QuaveTroActivity throws ClassCastException
     * here.
     */
    override fun initViews() {
        val activityContext = requireContext()
        viewModel =
            ViewModelProvider(
                this,
                AlsaRenViewModelFactory(activityContext)
            )[AlsaRenViewModel::class.java]

        val parentActivity =
            (activity as QuaveTroActivity)
        paymentSharedViewModel = parentActivity.feeViewModel
        stepUpAuthViewModel = parentActivity.authViewModel

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to container, leaving that to the fragment manager.
        binding = AlsaRenFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Sets the toolbar title again on every resume, for example after returning from
     * AuthenticateActivity, because another screen may have changed it while this one was covered.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    /**
     * Handles only request code 292, the one used by the action button. A null intent, a missing
     * auth_response extra or any other status does nothing. API 33 and above use the typed
     * getParcelableExtra; older versions use the deprecated untyped one.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle auth results
        if (requestCode == 292) {
            data?.let { intent ->
                val authRes: AuthResults? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "auth_response",
                        AuthResults::class.java
                    )
                } else {
                    intent.getParcelableExtra("auth_response")
                }
                val authResults = authRes

                authResults?.let { result ->
                    when (result.response) {
                        // Successful step-up submits the same payment model as the direct path of
                        // the action button.
                        AuthStatus.AuthSuccess -> {
                            viewModel.createDomesticPayment(viewModel.buildDomesticPaymentModel(paymentSharedViewModel))
                        }

                        // A failed step-up casts the host to BaseDashboardV2Activity and shows its
                        // logout dialog without submitting anything.
                        AuthStatus.AuthFailed -> {
                            (activity as BaseDashboardV2Activity).showLogoutErrorDialog(requireContext())
                            return
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation before leaving the flow. Only the positive command is overridden, so
     * the other button just closes the dialog and the user stays on this screen.
     */
    override fun onCloseItemClicked() {

        buildYesNoDialogWithDefaults(
            requireContext(),
            "",
            viewModel.cancelDialogMessage,
            viewModel.backToPaymentLabel,
            viewModel.cancelPaymentLabel,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {

                    // If the fragment is already detached, nothing is recorded or posted and no
                    // navigation happens. Otherwise the activity result is set to RESULT_CANCELED
                    // before the cancel event is logged.
                    val activityContext: Activity = activity ?: return
                    activityContext.setResult(Activity.RESULT_CANCELED)
                    // Log cancel
                    AnalyticsManager.instance(activityContext).sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.ConfirmPaymentPageType(
                                PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.AlsaRenPageCancel(
                                    AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS,
                                    "${paymentSharedViewModel.errorText}"
                                )
                            )
                        )
                    )
                    // Posts a Dropout notification for Accounts and then asks the host
                    // QuaveTroActivity to go home.
                    NotificationCenter.sharedInstance.postNotification("Dropout", "Accounts")
                    (activity as QuaveTroActivity).navigateToHome()
                }
            }
        ).show()
    }

    /**
     * The two analytics branches differ only in their reference label, "Has Reference" or "None".
     * In both, the first argument of formatReferenceAndPayDate is the uppercased boolean, so a
     * benReference of RENT gives "TRUE" and an empty one gives "FALSE". The pay date is formatted
     * from the passed effectDate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        translateText()
        bindUI()
        bindClickListeners()
        // Log Payment Details
        if (viewModel.benReference.isNotEmpty()) {
            val analyticsManager = AnalyticsManager.instance(requireContext())
            analyticsManager.sendAddNewPayeeAnalytics(
                AddNewPayeeAnalyticsEvent(
                    PageType.ConfirmPaymentPageType(
                        PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.AlsaRenPage(
                            AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS,
                            "Has Reference",
                            viewModel.destinationAccount,
                            "${paymentSharedViewModel.errorText}"
                        )
                    )
                ),
                viewedElementDetails = PaymentReferenceFormatter.formatReferenceAndPayDate(
                    "${viewModel.benReference.isNotEmpty()}".uppercase(),
                    formatPaymentDateFormatted(passedPaymentDetails?.paymentRequestObject?.effectDate, requireContext())
                )
            )
        } else {
            val analyticsManager = AnalyticsManager.instance(requireContext())
            analyticsManager.sendAddNewPayeeAnalytics(
                AddNewPayeeAnalyticsEvent(
                    PageType.ConfirmPaymentPageType(
                        PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.AlsaRenPage(
                            AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS,
                            "None",
                            viewModel.destinationAccount,
                            "${paymentSharedViewModel.errorText}"
                        )
                    )
                ),
                viewedElementDetails = PaymentReferenceFormatter.formatReferenceAndPayDate(
                    "${viewModel.benReference.isNotEmpty()}".uppercase(),
                    formatPaymentDateFormatted(passedPaymentDetails?.paymentRequestObject?.effectDate, requireContext())
                )
            )
        }
    }
}
