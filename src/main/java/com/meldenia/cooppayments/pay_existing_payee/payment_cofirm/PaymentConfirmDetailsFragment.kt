/*
 * Shows the confirm-details screen for a payment to an existing payee, fills it from the
 * PaymentDataModel passed in the navigation arguments, and starts the payment. setupUI fills the
 * headers, info box and the account, amount, reference and date rows, while bindUI wires up the
 * edit rows, the confirm button and the observers. Editing a row stores a PaymentConfirmEditState
 * on the activity's StatusViewModel and pops back. Confirming either sends createDomesticPayment
 * at once or first launches AuthenticateActivity with request code 292; a successful result sets
 * loading to true, and the loading observer then sends the payment after 300 ms. A result moves to
 * the next step, an error message opens the error screen, and step-up auth signals become
 * analytics events.
 */
package com.meldenia.cooppayments.pay_existing_payee.payment_cofirm

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.bottomsheet.FutureOneOffPaymentBottomSheetFragment
import app.common.NotificationCenter
import app.common.PaymentReferenceFormatter
import app.common.UiHelper
import app.common.observeChanges
import decimal.fragmentBinding
import ui2.DialogFactory
import app.format.DateFormatter
import app.common.listeners.ActionListener
import app.paymentconfirm.PaymentConfirmDetailsFragmentArgs
import app.paymentconfirm.PaymentConfirmDetailsViewModel
import app.paymentconfirm.PaymentConfirmDetailsViewModelFactory
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import app.payments2.PaymentFlowViewModel
import app.state.StatusViewModel

import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.BaseDashboardV2Activity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.FormError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.PaymentDataModel
import com.meldenia.cooppayments.databinding.FragmentPaymentConfirmDetailsBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Must be hosted in QuaveTroActivity, because initViews, the cancel path and the close flow cast
 * the activity to it. The failed-auth path in onActivityResult also casts it to
 * BaseDashboardV2Activity.
 */
class PaymentConfirmDetailsFragment : CoopBaseFragment<PaymentConfirmDetailsViewModel>(), DialogFactory, DateFormatter {
    override val hideCloseButton: Boolean = false

    private var binding: FragmentPaymentConfirmDetailsBinding by fragmentBinding()
    /**
     * Read from the fragment arguments on first access and then cached. It is null when the
     * fragment has no arguments: navigateToNextStep then does nothing, and setupUI throws at the
     * showReference check.
     */
    private val paymentData by lazy { arguments?.let { PaymentConfirmDetailsFragmentArgs.fromBundle(it).paymentDataModel } }
    override lateinit var viewModel: PaymentConfirmDetailsViewModel
    lateinit var viewModelPayment: StatusViewModel
    lateinit var stepUpAuthViewModel: AuthViewModel
    /**
     * Passed to buildCreatePaymentRequest on both payment paths, and marked authorised in
     * onViewCreated.
     */
    private lateinit var quaveTroSharedViewModel : PaymentFlowViewModel
    /**
     * Every read below goes through this accessor or through paymentData directly, and both return
     * the same cached value.
     */
    private fun peekPaymentData(): PaymentDataModel? = this.paymentData

    /**
     * RESULT_CANCELED is set before going home. The host must be QuaveTroActivity, or the cast
     * throws ClassCastException.
     */
    private fun finishWithCancelResult() {
        activity?.let {
            it.setResult(Activity.RESULT_CANCELED)
            (activity as QuaveTroActivity).navigateToHome()
        }
    }
    /**
     * Navigates forward carrying the same PaymentDataModel, and does nothing when there is no
     * payment data. It is called from the result observer once a payment response arrives.
     */
    private fun navigateToNextStep() {
        peekPaymentData()?.let {
            val navigationAction = PaymentConfirmFragmentDirections.actionToPaymentConfirm(it)
            this@PaymentConfirmDetailsFragment.findNavController().navigate(navigationAction)
        }
    }
    /**
     * Must run after initViews and only once per view. Each call adds listeners and observers tied
     * to viewLifecycleOwner, and the lateinit view models throw
     * UninitializedPropertyAccessException if they are still unset.
     */
    private fun bindUI() =
        with(binding) {
            // All four edit rows follow one pattern: record which field to edit on the
            // activity-scoped StatusViewModel, then pop back. The state is written before
            // popBackStack, so it outlives this fragment and is already set when the previous
            // destination resumes.
            toAccountView.setListener(object : ActionListener {
                override fun onAction() {
                    viewModelPayment.state = (
                        PaymentConfirmEditState(
                            isEditCallback = true,
                            paymentConfirmEditType = PaymentEditField.TO_ACCOUNT_EDIT
                        )
                    )
                    this@PaymentConfirmDetailsFragment.findNavController().popBackStack()
                }

            })
            amountView.setListener(object : ActionListener {
                override fun onAction() {
                    viewModelPayment.state = (
                        PaymentConfirmEditState(
                            isEditCallback = true,
                            paymentConfirmEditType = PaymentEditField.AMOUNT_EDIT
                        )
                    )
                    this@PaymentConfirmDetailsFragment.findNavController().popBackStack()
                }

            })
            referenceView.setListener(object : ActionListener {
                override fun onAction() {
                    viewModelPayment.state = (
                        PaymentConfirmEditState(
                            isEditCallback = true,
                            paymentConfirmEditType = PaymentEditField.REFERENCE_EDIT
                        )
                    )
                    this@PaymentConfirmDetailsFragment.findNavController().popBackStack()
                }

            })
            paymentDateView.setListener(object : ActionListener{
                override fun onAction()
                {
                    viewModelPayment.state = (
                        PaymentConfirmEditState(
                            isEditCallback = true,
                            paymentConfirmEditType = PaymentEditField.PAYMENT_DATE_EDIT
                        )
                    )
                    this@PaymentConfirmDetailsFragment.findNavController().popBackStack()
                }
            })
            // canProceedWithPayment decides the path. When it returns true, AuthenticateActivity
            // is started and the payment waits for onActivityResult. When it returns false, the
            // request is built and sent at once.
            confirmButton.setOnClickListener {
                if (viewModel.canProceedWithPayment(model = peekPaymentData())) {
                    val intent = Intent(context, AuthenticateActivity::class.java)
                    // If paymentData or tfld is null, Kotlin's nullable toString yields the text
                    // "null", and that text is what gets stored.
                    stepUpAuthViewModel.enteredCode = paymentData?.tfld.toString()
                    stepUpAuthViewModel.enteredPassword = "IN002"
                    // 292 is the request code checked in onActivityResult
                    startActivityForResult(
                        intent,
                        292
                    )
                }
                else {
                    // Built from the shared PaymentFlowViewModel and the payment data as they
                    // stand at the moment of the click.
                    viewModel.createDomesticPayment(viewModel.buildCreatePaymentRequest(quaveTroSharedViewModel, peekPaymentData()))
                }
            }
            // Tied to viewLifecycleOwner. A true value launches one delayed
            // createDomesticPayment and resets loading to false before the call, and false or
            // null values do nothing.
            viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                isLoading?.let {
                    if (it) {
                        // The pending call belongs to the view lifecycle and is cancelled when
                        // the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                        delay(300)
                        // LiveData hands its last value to any new observer, for example after the
                        // view is created again. Setting it back to false means such an observer
                        // sees false and does not start a second payment.
                        viewModel.setLoading(false)
                        viewModel.createDomesticPayment(
                        viewModel.buildCreatePaymentRequest(
                            quaveTroSharedViewModel,
                            peekPaymentData()
                        ))
                    }
                    }
                }
            }
            // Runs on every result emission, whatever it contains. The token type and access token
            // go to UiHelper.showMessage, as null when data or token is missing, and the screen
            // then moves on.
            this@PaymentConfirmDetailsFragment.viewModel.result.observe(viewLifecycleOwner) { resource ->
                UiHelper.showMessage(
                    resource.data?.token?.token_type,
                    resource.data?.token?.access_token
                )
                navigateToNextStep()
            }
            // Uses observeChanges rather than observe with viewLifecycleOwner. Each true loading
            // value records a pass-number page view.
            stepUpAuthViewModel.loadingData.observeChanges { isLoading ->
                if (isLoading) {
                    context?.let {
                        AnalyticsManager.instance(it).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.ConfirmDetailsPageType(
                                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumber(
                                        ExistingPayeePagesEnum.PASS_NUMBER
                                    )
                                )
                            )
                        )
                    }
                }
            }
            // Each true success value records a fingerprint page view.
            stepUpAuthViewModel.successData.observeChanges { isSuccess ->
                if (isSuccess) {
                    context?.let {
                        AnalyticsManager.instance(it).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.ConfirmDetailsPageType(
                                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.Fingerprint(
                                        ExistingPayeePagesEnum.FINGERPRINT
                                    )
                                )
                            )
                        )
                    }
                }
            }
            // Each of the four string observers below treats a non-empty value as an error and
            // logs it, and ignores null or empty values. Title text is logged as an incorrect pass
            // number, with the same text in every FormError message field.
            stepUpAuthViewModel.titleData.observe(viewLifecycleOwner) { error ->
                if (!error.isNullOrEmpty()) {
                    val formError = FormError(
                        pageErrorMessage = error,
                        formErrorMessages = error,
                        formFieldElementDetails = "PassNumber",
                        formFieldErrorMessage = error,
                    )
                    context?.let { ctx ->
                        AnalyticsManager.instance(ctx).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.ConfirmDetailsPageType(
                                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumberIncorrectPassNumber(
                                        ExistingPayeePagesEnum.PASS_NUMBER,
                                        formError
                                    )
                                )
                            )
                        )
                    }
                }
            }

            // Description text is logged as a pass-number lockdown, with its FormError built the
            // same way as in the title case.
            stepUpAuthViewModel.descriptionData.observe(viewLifecycleOwner) { error ->
                if (!error.isNullOrEmpty()) {
                    val formError = FormError(
                        pageErrorMessage = error,
                        formErrorMessages = error,
                        formFieldElementDetails = "PassNumber",
                        formFieldErrorMessage = error
                    )
                    context?.let { ctx ->
                        AnalyticsManager.instance(ctx).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.ConfirmDetailsPageType(
                                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumberLockdown(
                                        ExistingPayeePagesEnum.PASS_NUMBER,
                                        formError
                                    )
                                )
                            )
                        )
                    }
                }
            }

            // Button text is logged as a pass-number backend error, carrying only a page-level
            // message.
            stepUpAuthViewModel.buttonTextData.observe(viewLifecycleOwner) { error ->
                if (!error.isNullOrEmpty()) {
                    val pageError = PageError(pageErrorMessage = error)
                    context?.let { ctx ->
                        AnalyticsManager.instance(ctx).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.ConfirmDetailsPageType(
                                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumberBackendError(
                                    ExistingPayeePagesEnum.PASS_NUMBER,
                                    pageError)
                                )
                            )
                        )
                    }
                }
            }

            // errorData text is logged under the fingerprint page, not the pass-number page.
            stepUpAuthViewModel.errorData.observe(viewLifecycleOwner) { error ->
                if (!error.isNullOrEmpty()) {
                    val pageError = PageError(pageErrorMessage = error)
                    context?.let { ctx ->
                        AnalyticsManager.instance(ctx).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.ConfirmDetailsPageType(
                                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.FingerprintBackendError(
                                    ExistingPayeePagesEnum.FINGERPRINT,
                                    pageError)
                                )
                            )
                        )
                    }
                }
            }

            // Every emission navigates, including a null message, which is passed to
            // setPaymentError unchanged.
            viewModel.errorMessage.observe(viewLifecycleOwner) { errorMsg ->
                navigateToPaymentError(errorMsg)
            }

        }
    private fun navigateToPaymentError(errorMsg : String?) {
        findNavController()
            .navigate(PaymentConfirmFragmentDirections.actionToPaymentError().setPaymentError(errorMsg))
    }

    /**
     * Fills the static parts of the screen once per view from the viewModel texts and the payment
     * data. The info box has three outcomes. With the toggle off it shows infoBoxHeading and
     * infoBoxBullets. With the toggle on and a date displayed as today it shows
     * futureInfoBoxHeading and futureInfoBoxBullets. With the toggle on and any other date it sets
     * no heading and shows fullExecutionNotice with two tappable links.
     */
    private fun setupUI() {
        with(binding) {
            (activity as AppCompatActivity).supportActionBar?.title = viewModel.title
            fromAccountView.setHeaderTitle(viewModel.fromHeader)
            toAccountView.setHeaderTitle(viewModel.toHeader)
            amountView.setHeaderTitle(viewModel.amountHeader)
            referenceView.setHeaderTitle(viewModel.referenceHeader)
            paymentDateView.setHeaderTitle(viewModel.paymentDateLabel)
            confirmButton.text = viewModel.confirmAndPay
            val futureDateEnabled = FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())
            if(!futureDateEnabled) {
                infoBox.setInfoBox(viewModel.infoBoxHeading)
            } else {
                // Example: with the toggle on, if effectDate formats to the same string as the
                // translated i18n.common.today key, the date counts as today. Any other display
                // string takes the link-text branch below.
                if (getDisplayDateForPaymentJourney(peekPaymentData()?.effectDate,requireContext()).equals(translate("i18n.common.today",requireContext())))
                {
                    infoBox.setInfoBox(viewModel.futureInfoBoxHeading)
                }
            }
            if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
                if (getDisplayDateForPaymentJourney(peekPaymentData()?.effectDate,requireContext()).equals(translate("i18n.common.today",requireContext()))) {
                    infoBox.setBulletPoints(viewModel.futureInfoBoxBullets)
                }
                else {
                    // Only the howToCancel and overWeekend phrases are highlighted. Tapping one
                    // opens FutureOneOffPaymentBottomSheetFragment with its matching title and
                    // details, and any other text falls through the when with no action.
                    infoBox.setInfoBoxWithLinkText(
                        message = viewModel.fullExecutionNotice,
                        context = requireContext(),
                        toHighlightList = listOf(
                            viewModel.howToCancel,
                            viewModel.overWeekend
                        ),
                        onHighlightListListener = { linkText ->
                            when {
                                linkText == viewModel.howToCancel -> {
                                    FutureOneOffPaymentBottomSheetFragment.newInstance(viewModel.cancelPaymentTitle,viewModel.cancelPaymentDetails)
                                        .show(parentFragmentManager, "FutureOneOffPaymentBottomSheet")
                                }
                                linkText == viewModel.overWeekend -> {
                                    FutureOneOffPaymentBottomSheetFragment.newInstance(viewModel.overWeekendTitle,viewModel.overWeekendDetails)
                                        .show(parentFragmentManager, "FutureOneOffPaymentBottomSheet")
                                }
                            }
                        }

                    )
                }
            }
            else {
                infoBox.setBulletPoints(viewModel.infoBoxBullets)
            }

            // The source account is shown read-only, with showEdit false. The payee, amount,
            // reference and date rows below are editable, and their edit listeners are set in
            // bindUI.
            val fromAccount = peekPaymentData()?.fromAccount
            fromAccountView.bindDetails(
                value = fromAccount?.accountHolderName,
                balance = "",
                sortCode = fromAccount?.sortCode,
                accountNumber = fromAccount?.accountNumber,
                overdraft = "",
                nickname = null,
                showEdit = false
                )

            val toPayeeAccount = peekPaymentData()?.toPayeeAccount
            toAccountView.bindDetails(
                value = toPayeeAccount?.beneficiaryName,
                balance = "",
                sortCode = toPayeeAccount?.benSortcode,
                accountNumber = toPayeeAccount?.benAccountNum,
                overdraft = "",
                nickname = null,
                showEdit = true,
                isPlainValue = true,
                label = "To"
                )

            amountView.bindDetails("",peekPaymentData()?.amount,"", "","",null, showEdit = true, isPlainValue = false, label = "Amount")
            // Requires payment data with a non-null showReference, since the !! throws
            // NullPointerException otherwise. A false value hides the reference row entirely.
            if (peekPaymentData()?.showReference!!){
                referenceView.setVisibility(View.VISIBLE)
                referenceView.bindDetails(peekPaymentData()?.reference,"","","","",null,showEdit = true, isPlainValue = true, label = "Reference")
            }
            else{
                referenceView.setVisibility(View.GONE)
            }
            // The date row appears only when the future-dated toggle is on, the same condition as
            // the info box branches above.
            if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
                paymentDateView.setVisibility(View.VISIBLE)
                paymentDateView.bindDetails(
                    getDisplayDateForPaymentJourney(peekPaymentData()?.effectDate,requireContext()),
                    "",
                    "",
                    "",
                    "",
                    null,
                    showEdit = true,
                    isPlainValue = false,
                    label = "PaymentDate"
                )
            }
            else {
                paymentDateView.setVisibility(View.GONE)
            }
        }

    }

    /**
     * The three shared view models come from the host QuaveTroActivity and live as long as it
     * does. Only viewModel is scoped to this fragment. The casts require that host.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            PaymentConfirmDetailsViewModelFactory(requireContext())
        ).get(PaymentConfirmDetailsViewModel::class.java);
        viewModelPayment = (getActivity() as QuaveTroActivity).meViewModel
        stepUpAuthViewModel = (getActivity() as QuaveTroActivity).authViewModel;
        quaveTroSharedViewModel = (getActivity() as QuaveTroActivity).paymentViewModel;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentConfirmDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        bindUI()
        // Set on every view creation, including when the user comes back to this destination and
        // its view is created again.
        quaveTroSharedViewModel.authorised = true;
        // hasReference and amount fall back to false and "0.0" when data is missing.
        // viewedElementDetails combines the reference flag as upper-case text, so true becomes
        // "TRUE", with the formatted effect date.
        AnalyticsManager.instance(requireContext()).sendExistingPayeeAnalytics(
            ExistingPayeeAnalyticsEvent(
                PageType.ConfirmDetailsPageType(
                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.ConfirmDetails(
                        ExistingPayeePagesEnum.CONFIRM_DETAILS,
                        hasReference = peekPaymentData()?.showReference ?: false,
                        amount = paymentData?.amount ?: "0.0",
                        viewedElementDetails = PaymentReferenceFormatter
.formatReferenceAndPayDate((peekPaymentData()?.showReference ?: false).toString().uppercase(), formatEffectDate(peekPaymentData()?.effectDate,requireContext()))
                    )
                )
            )
        )
    }

    /**
     * Asks for confirmation before leaving, and only the positive choice has handling here. It
     * posts the Dropout notification and logs a cancel event with the same fallbacks as the
     * page-view event. It then finishes with RESULT_CANCELED through the host activity.
     */
    override fun onCloseItemClicked() {
        buildYesNoDialog(
            context = requireContext(),
            title = "",
            message = viewModel.cancelDialogMessage,
            negativeText = viewModel.backToPayment,
            positiveText = viewModel.cancelPayment,
            commands
 = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    NotificationCenter.sharedInstance.postNotification("Dropout","Accounts")
                    context?.let { ctx ->
                        AnalyticsManager.instance(ctx).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.ConfirmDetailsPageType(
                                    PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.ConfirmDetailsCancel(
                                        ExistingPayeePagesEnum.CONFIRM_DETAILS,
                                        peekPaymentData()?.showReference ?: false,
                                        peekPaymentData()?.amount ?: "0.0"
                                    )
                                )
                            )
                        )
                    }
                    finishWithCancelResult()
                }
            }).show()
    }

    /**
     * Sets the action bar title again on every resume, for example after returning from
     * AuthenticateActivity, because setupUI sets it only once per view.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.title
    }


    /**
     * Handles only request code 292 with a non-null data Intent. Other codes, a null Intent or a
     * missing auth_response extra leave the screen unchanged, as does any status other than the
     * three below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 292 && data != null) {
            // API 33 (TIRAMISU) added the typed getParcelableExtra, and older versions use the
            // deprecated untyped form.
            val authResults: AuthResults? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("auth_response", AuthResults::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<AuthResults>("auth_response")
                }
            if (authResults != null) {
                when (authResults.response) {
                    // Success does not send the payment directly. Setting loading to true triggers
                    // the loading observer in bindUI, which waits 300 ms, resets loading and calls
                    // createDomesticPayment.
                    AuthStatus.AuthSuccess -> {
                        viewModel.setLoading(true)
                    }
                    // The loading observer ignores false, so the user stays on this screen and can
                    // confirm again.
                    AuthStatus.AuthCanceled -> {
                        viewModel.setLoading(false)

                    }
                    // Shows the logout error dialog. This cast also requires the host activity to
                    // be a BaseDashboardV2Activity.
                    AuthStatus.AuthFailed -> {
                        (activity as BaseDashboardV2Activity).showLogoutErrorDialog(requireContext())
                    }
                    else -> {

                    }
                }
            }
        }
    }

}
