/*
 * Drives the form for paying a saved payee: choosing the source account and payee, entering an
 * amount and reference, optionally picking a future date or switching to a standing order, then
 * creating the payment and moving to the next screen. Field input goes through listener objects
 * into PaymentDetailViewModel, and bindUI observes that view model's LiveData streams to update
 * views, errors and analytics. Selections and the entered amount are mirrored into the
 * activity-wide PaymentFlowViewModel so they can be restored when the user comes back to this
 * screen. onViewCreated sets things up in a fixed order: setupUI, then bindUI, then
 * registerBackHandler. Only after that are accounts either restored from the view model or loaded.
 * Results from the account and payee pickers arrive through onActivityResult and are pushed into
 * the same view model.
 */
package com.meldenia.cooppayments.pay_existing_payee.payment_detail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.datepicker.StandingOrderDateType
import callus.CallUs
import com.meldenia.coopcomponents.account_picker_transfer.AccountPicker
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView
import com.meldenia.coopcomponents.account_picker_transfer.TransferAccounts
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.call_us.CallUsEnum
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.FormError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooppayments.databinding.FragmentExistingPayeePaymentDetailBinding
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import app.common.NotificationCenter
import app.common.UiHelper
import coopui.R
import alvolio.ui.FdDatePickerBottomSheetFragment
import ui2.DialogFactory
import delegates.autoCleared
import decimal.getLocalizedText
import app.common.listeners.AmountTextWatcher
import app.common.listeners.ValidatedInputView as InputListener
import app.format.KeyboardController
import account.callbacks.toAccountModelWithReference
import app.viewmodel.PaymentDetailFragmentArgs
import app.viewmodel.PaymentDetailViewModel
import paymentdetail.PaymentDetailViewModelFactory
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import app.payment2.PaymentFlow
import app.payments2.PaymentFlowViewModel
import app.state.StatusViewModel
import app.api.ChannelRegistry
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.refresh.Refreshable
import app.format.Validator
import ui.ClickGuard
import app.ui.extensions.fadeInWithDelay
import app.ui.extensions.requestAccessibilityFocus
import app.ui.extensions.setAmountDescription
import app.ui.extensions.setInputDescription
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentDetailFragment: CoopBaseFragment<PaymentDetailViewModel>(),
    KeyboardController, DialogFactory, Validator, Refreshable{

    /**
     * Assigned in onCreateView through the autoCleared delegate; every method here reaches the
     * views through it, so they must run while the fragment's view exists.
     */
    private var binding: FragmentExistingPayeePaymentDetailBinding by autoCleared()
    override val hideCloseButton = false
    /**
     * Mirrors the standing order switch and is set in onFutureDatedToggled. It decides whether the
     * future date field is shown. When the profanity toggle is on, it also decides whether the
     * request is sent as a standing order.
     */
    private var standingOrderEnabled = false

    /**
     * Set from the picker's sort code restriction callback. Together with fromAccountSelected it
     * is passed to isReferenceValid when building the request and the next screen's data.
     */
    private var toAccountSelected  = false
    /**
     * Starts true and is replaced by the bill payment callback. Its negation becomes the view
     * model's ref flag, so true means the reference field stays in use.
     */
    private var fromAccountSelected = true
    /**
     * Error text handed in through the navigation arguments. onResume posts it to the view model
     * on every resume until a confirm tap clears it while the error banner is showing.
     */
    private var pendingMessage = ""
    /**
     * Last created payment response, stored by setPaymentResponse when the create result is
     * observed.
     */
    private var paymentResponse: CreateDomesticPaymentResModel? = null

    /**
     * Display form of the current payment date. The date observer in bindUI writes it before
     * setupFuturePaymentDateField reads it; reading it before the first date arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var futurePaymentDateValue : String
    /**
     * Built in setupAccountPicker once accounts and beneficiaries load. The ref change observer
     * looks accounts up in it, so it must exist before that flag turns true.
     */
    lateinit var viewModelAccountTrasfer: AccountPicker
    /**
     * Activity-scoped holder of the confirm screen's edit requests, taken from the host activity
     * in onViewCreated. restoreExistingState and onPaymentCreated read and reset it.
     */
    lateinit var viewModelPayment: StatusViewModel

    override lateinit var viewModel: PaymentDetailViewModel

    private val clickGuard = ClickGuard()

    /**
     * Shared by the host activity's payment flow. This fragment reads the chosen account, payee,
     * amount and reference from it and writes them back as they change and when a payment is
     * created.
     */
    private lateinit var quaveTroSharedViewModel: PaymentFlowViewModel



    /**
     * The view model is scoped to this fragment through its factory, while the flow view model
     * comes from the host activity. The cast throws ClassCastException if the host is not
     * QuaveTroActivity.
     */
    override fun initViews() {
        val factory = PaymentDetailViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[PaymentDetailViewModel::class.java]
        quaveTroSharedViewModel = (activity as QuaveTroActivity).paymentViewModel
    }

    /**
     * Opens the future-dated sheet with the current payment date preselected and with the view
     * model's bank holidays. The chosen date is handed to setPaymentDate; the field itself is
     * updated only by the paymentDateLiveData observer in bindUI.
     */
    private fun showFuturePaymentDatePicker() {
        val bankHolidays = viewModel.bankHolidays.value
        val dialog = FdDatePickerBottomSheetFragment.newInstance(
            StandingOrderDateType.FUTURE_DATED,
            viewModel.paymentDateLiveData.value,
            bankHolidays = bankHolidays
        ) { selectedDate ->
            viewModel.setPaymentDate(selectedDate)
        }
        // This tag must match the lookup in onViewCreated, which reattaches the date callback to a
        // sheet restored after recreation.
        dialog.show(childFragmentManager, "FDDatePickerBottomSheet")
    }


    /**
     * Shows the reference rejection from the profanity check in several places: the top banner
     * with header and message, the same message under the reference field, a form error analytics
     * event, and an accessibility description linking the banner to the field. The view scrolls to
     * the top so the banner is in sight.
     */
    private fun showPaymentError() {
        binding.errorInfoBox.visibility = View.VISIBLE
        binding.errorInfoBox.showErrors(viewModel.getErrorHeader(),
            listOf(viewModel.getProfanityErrorText()))
        binding.errorInfoBox.fadeInWithDelay()
        binding.contentLayout.fullScroll(View.FOCUS_UP)
        binding.referenceInputContainer.setErrorText(viewModel.getProfanityErrorText())
        val paymentFormError = FormError(
            viewModel.getProfanityErrorText(),
            viewModel.getProfanityErrorText(),
            viewModel.getReferenceHeader(),
            viewModel.collectValidationErrors().first()
        )
        AnalyticsManager.instance(requireContext()).sendExistingPayeeAnalytics(
            ExistingPayeeAnalyticsEvent(
                PageType.PaymentDetailPageType(
                    PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetailsWithFormError(
                        ExistingPayeePagesEnum.PAYMENT_DETAIL,
                        paymentFormError
                    )
                )
            )
        )
        binding.errorInfoBox.setInputDescription(binding.referenceInputContainer, viewModel.getProfanityErrorText())
    }

    /**
     * Back first turns the standing order view off, then pops this destination. The callback is
     * bound to the view lifecycle, so it is removed with the view rather than piling up across
     * recreations.
     */
    private fun registerBackHandler() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.standingOrderView.setStandingOrderEnabled(false)
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Rebuilt on each date change so the end icon carries the newly formatted date from
     * formatPaymentDate.
     */
    private fun setupFuturePaymentDateField() {
        binding.futurePaymentDateContainer.configureEndIcon(
            R.drawable.ic_calendar,
            viewModel.formatPaymentDate(futurePaymentDateValue)
        ) {
            // The date picker opens once per tap (the click guard), and focus is cleared first so
            // no field keeps editing behind the sheet.
            if (clickGuard.check()) {
                binding.amountInputContainer.textInputEditText.clearFocus()
                binding.referenceInputContainer.textInputEditText.clearFocus()
                binding.futurePaymentDateContainer.clearFocus()
                showFuturePaymentDatePicker()
            }
        }
    }

    /**
     * Opens the call-us screen for payment advice, passing this page's analytics data. It serves
     * as the link action of the restricted sort code info box.
     */
    private fun navigateToContactUs() {
        CallUs(
            requireContext(),
            CallUsEnum.ADVICE_ON_PAYMENTS,
            getPageAnalyticsData()
        ).a()
    }

    /**
     * Asks before abandoning the payment, using an empty title. Only the positive button acts: it
     * resets the view model, posts the dropout notification, logs the cancel event and leaves the
     * flow.
     */
    override fun onCloseItemClicked() {
        buildYesNoDialogWithDefaults(
            requireContext(),
            "",
            viewModel.getCancelDialogMessage(),
            viewModel.getCancelBackLabel(),
            viewModel.getCancelPaymentLabel(),
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    viewModel.resetState()
                    NotificationCenter.sharedInstance.postNotification2("Dropout", "Accounts")
                    AnalyticsManager.instance(requireContext()).sendExistingPayeeAnalytics(
                        ExistingPayeeAnalyticsEvent(
                            PageType.PaymentDetailPageType(
                                PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetailsCancel(
                                    ExistingPayeePagesEnum.PAYMENT_DETAIL
                                )
                            )
                        )
                    )
                    finishWithCancelResult()
                }
            }
        ).show()
    }

    /**
     * Sets RESULT_CANCELED on the activity before going home; nothing happens once the fragment is
     * detached from its activity.
     */
    private fun finishWithCancelResult() {
        activity?.let {
            it.setResult(Activity.RESULT_CANCELED)
            (activity as QuaveTroActivity).navigateToHome()
        }
    }


    /**
     * Wires every LiveData observer and field listener. It runs after setupUI so the listeners
     * land on configured fields, and all observers use the view lifecycle so they stop with the
     * view.
     */
    private fun bindUI() {
        // Seeds the amount field's selected date before the date observer first runs; the observer
        // sets it again on every change.
        binding.amountInputContainer.selectedDate = viewModel.paymentDateLiveData.value

        binding.continueButton.setOnClickListener { onConfirmClicked(it) }

        // The date is taken as non-null here. Each new date is formatted for display, shown in the
        // field and given to the amount field, and focus is cleared so the field does not stay in
        // edit mode. Accessibility focus is posted so it is requested after the new text is laid
        // out.
        viewModel.paymentDateLiveData.observe(viewLifecycleOwner) {
            futurePaymentDateValue = it!!.formatDateForDateFieldUiDisplay(requireContext())
            binding.amountInputContainer.selectedDate = viewModel.paymentDateLiveData.value
            binding.futurePaymentDateContainer.setText(futurePaymentDateValue)
            binding.futurePaymentDateContainer.clearFocus()
            setupFuturePaymentDateField()
            binding.futurePaymentDateContainer.textInputLayout.post {
                binding.futurePaymentDateContainer.textInputLayout.requestAccessibilityFocus()
            }
        }

        binding.paymentLimitsButton.setOnClickListener{ onLimitsClicked(it)}

        // Runs once accounts and beneficiaries are loaded. The picker is built first because
        // setting an account or payee on it needs it bound; then any account and payee already
        // chosen in the flow are put back into both the view model and the picker.
        viewModel.customerAccountsResult.observe(viewLifecycleOwner) {
            it?.let {
                setupAccountPicker(it)
                quaveTroSharedViewModel.account?.let {account ->
                    viewModel.setSelectedAccount(account)
                    binding.transferPicker.setAccount(account, "ref_from" )
                }
                quaveTroSharedViewModel.payee?.let {payee ->
                    viewModel.setPayeeData(payee)
                    binding.transferPicker.setAccountData(payee)
                }
            }
        }

        // When the view model flags a reference change, the picker's source account is matched
        // again by number, sort code, type and name. The picker's version of that account then
        // replaces the view model's selection, after which the flag is set back to false.
        viewModel.refChangedLiveData.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh) {
                binding.transferPicker.setFromAccountByNumber(
                    viewModel.getSelectedAccount().accountNumber.toString(),
                    viewModel.getSelectedAccount().sortCode.toString(),
                    viewModel.getSelectedAccount().accountType.toString(),
                    viewModel.getSelectedAccount().name.toString()
                )
                val account = viewModelAccountTrasfer.findFlowAccount(
                    viewModel.getSelectedAccount().accountNumber.toString(),
                    viewModel.getSelectedAccount().sortCode.toString(),
                    viewModel.getSelectedAccount().accountType.toString(),
                    viewModel.getSelectedAccount().name.toString()
                )
                account?.toAccountModelWithReference()?.let {
                    viewModel.setSelectedAccount(it)
                }
                viewModel.setRefChanged(false)
            }
        }

        // The flow view model holds an amount whenever the amount field has been written. In that
        // case the saved reference and amount are put back. Otherwise a new account selection
        // starts with an empty amount and no errors, then calls the view model's
        // onAccountSelected.
        viewModel.accountLiveData.observe(viewLifecycleOwner) {
            it?.let { account ->
                if (!quaveTroSharedViewModel.amount.isNullOrEmpty()) {
                    binding.referenceInputContainer.setText(viewModel.getReferenceText())
                    binding.amountInputContainer.setText(quaveTroSharedViewModel.amount)
                } else {
                    binding.amountInputContainer.setText(null)
                    binding.errorInfoBox.visibility = View.GONE
                    binding.amountInputContainer.setErrorText(null)
                    viewModel.onAccountSelected(account)
                }
            }
        }

        // A payee makes the amount field, continue button and limits button visible. The future
        // date field appears only when its feature toggle is on and standing order mode is off.
        viewModel.payeeLiveData.observe(viewLifecycleOwner) {
            it?.let {

                binding.amountInputContainer.visibility = View.VISIBLE

                binding.continueButton.visibility = View.VISIBLE

                binding.paymentLimitsButton.visibility = View.VISIBLE

                if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
                    binding.futurePaymentDateContainer.visibility = if (standingOrderEnabled) View.GONE else View.VISIBLE
                }

                // The payee's default reference is applied only when the user has not edited the
                // reference and the last result code is above 0. A null reference is stored as "" in the
                // view model, while the raw value goes to the field.
                if (!viewModel.hasReferenceChanged() && viewModel.getLastResultCode() > 0) {
                    // For example, onPaymentCreated stores Activity.RESULT_OK, which is -1, so
                    // returning after a created payment keeps the typed reference, while a picker
                    // result of 200 passes the check.
                    viewModel.setPayeeReference(it.reference ?: "")
                    binding.referenceInputContainer.setText(it.reference)
                    // Marks the field as holding the payee's default; opening the payee picker
                    // sets this back to false.
                    viewModel.referencePrefilled = true
                } else {
                    binding.referenceInputContainer.setText(viewModel.getReferenceText())
                }

            }
        }

        // A second observer on the same flag runs on every emission, true or false, refreshing the
        // amount field's rules from getAccountValidation.
        viewModel.refChangedLiveData.observe(viewLifecycleOwner) {
            binding.amountInputContainer.setValidations(viewModel.getAccountValidation())
        }

        // LiveData replays its last value when an observer starts, which happens before RESUMED,
        // so a result kept from earlier is not acted on again after recreation. Payee, account and
        // amount are copied into the flow view model before navigating; the amount comes from
        // getPayeeName, where the amount listener stores it.
        viewModel.createPaymentResult.observe(viewLifecycleOwner) { it ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                UiHelper.showMessage(it.data?.token?.token_type, it.data?.token?.access_token)
                quaveTroSharedViewModel.payee = viewModel.payeeLiveData.value
                quaveTroSharedViewModel.account = viewModel.accountLiveData.value
                quaveTroSharedViewModel.amount = viewModel.getPayeeName()
                setPaymentResponse(it.data)
                onPaymentCreated(it.data)
            }
        }

        // Logs each page-level error to analytics under the simple name of its class.
        viewModel.errors.observe(viewLifecycleOwner) {
            val pageError = PageError(it::class.simpleName.toString())
            AnalyticsManager.instance(requireContext()).sendExistingPayeeAnalytics(
                ExistingPayeeAnalyticsEvent(
                    PageType.PaymentDetailPageType(
                        PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetailsWithPageError(
                            ExistingPayeePagesEnum.PAYMENT_DETAIL,
                            pageError
                        )
                    )
                )
            )
        }
        // Daily limit errors become an on-screen message only when the flow is not authorised, and
        // onResume resets that flag to false. All other error kinds are ignored here.
        viewModel.dailyLimitError.observe(viewLifecycleOwner) {
            if (!quaveTroSharedViewModel.authorised) {
                when (it) {
                    is CoopResourceError.DailyPaymentLimitReached -> {
                        val messageText = getLocalizedText(requireContext(), it.messageErrorKey)
                        // The restriction model must already be loaded. The template receives
                        // definedPeriod, then the formatted limit, then definedPeriod again, so
                        // its placeholders must follow that order.
                        val dailyLimitsModel = PaymentsRestrictionState.getRestrictionModel()!!.dailyLimitsModel
                        val formattedMessage = String.format(
                            messageText,
                            dailyLimitsModel.definedPeriod,
                            dailyLimitsModel.formattedLimitPerDefinedPeriod,
                            dailyLimitsModel.definedPeriod
                        )
                        viewModel.postMtsError(formattedMessage)
                    }
                    else -> {

                    }
                }
            }
        }

        // A profanity result for the reference is shown or cleared by onPaymentError.
        viewModel.profanityError.observe(viewLifecycleOwner) { onPaymentError(it) }

        // Amount listener: the text, with grouping commas removed, is stored through setPayeeName
        // and read back through getPayeeName as the amount. For example, "1,250.50" is stored as
        // "1250.50" and mirrored into the flow view model.
        binding.amountInputContainer.setListener(object : InputListener {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rewrites the field with the passed text, formatted by
            // AmountTextWatcher.formatAmount.
            override fun showError(string: String) {
                binding.amountInputContainer.setText(AmountTextWatcher.formatAmount(string))
            }

            override fun setText(string: String, isValid: Boolean) {
                viewModel.setPayeeName(string.replace(",", ""))
                quaveTroSharedViewModel.amount = viewModel.getPayeeName()
                binding.amountInputContainer.textInputEditText.setAmountDescription(
                    viewModel.getPayeeName(), viewModel.getAmountLabel()
                )
            }

            override fun showHint(string: String) {
            }

            override fun showValidation(validationResult: ValidationResult) {

                val errorMessage = viewModel.getValidationErrorMessage(validationResult)
                binding.amountInputContainer.setErrorText(errorMessage)
            }
        })

        // Reference listener: any edit clears the profanity flag, so a rejected reference stops
        // counting as flagged as soon as the user types.
        binding.referenceInputContainer.setListener(object : InputListener {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setProfanityFlagged(false)

                // Non-ASCII characters are stripped and the cursor moved to the end. The text is
                // rewritten only when such a character is present, so a later pass over the
                // cleaned text changes nothing.
                if (!binding.referenceInputContainer.isAscii(sequence.toString())) {
                    binding.referenceInputContainer.textInputEditText.setText(
                        binding.referenceInputContainer.stripNonAscii(sequence.toString())
                    )
                    binding.referenceInputContainer.textInputEditText.text?.let { binding.referenceInputContainer.setSelection(it.length) }
                }
            }

            override fun showError(string: String) {
            }

            // Each value becomes the view model's reference text, which restoreExistingState and
            // the confirm flow read back.
            override fun setText(string: String, isValid: Boolean) {
                viewModel.setReferenceText(string)
            }

            override fun showHint(string: String) {
            }

            override fun showValidation(validationResult: ValidationResult) {

                val errorMessage = viewModel.getMessageOrNull(validationResult)
                binding.referenceInputContainer.setErrorText(errorMessage)
            }
        })

        // Lists of validation messages go to the banner, and null hides it.
        viewModel.validationErrorsLiveData.observe(viewLifecycleOwner) { onErrorMessagesChanged(it) }

        // On a validation reset, the amount field shows the current getValidationMessage result
        // and the banner is hidden.
        viewModel.resetValidationLiveData.observe(viewLifecycleOwner) {
            val errorMessage = viewModel.getValidationMessage()
            binding.amountInputContainer.setErrorText(errorMessage)
            binding.errorInfoBox.visibility = View.GONE
        }
        // The switch drives standing order mode. The standing order row and the picker results
        // flip it by setting isChecked, which reaches onFutureDatedToggled through this listener
        // whenever the value changes.
        binding.switchButton.setOnCheckedChangeListener(
            this::onFutureDatedToggled
        )
    }

    /**
     * Acts only while resumed. A non-null list is shown after a 100 ms delay on the main thread,
     * the view scrolls to the top, and ChannelRegistry.reset() runs after the banner is shown. A
     * null list hides the banner at once.
     */
    private fun onErrorMessagesChanged(messages: List<String>?) {

        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

            if (messages != null) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    binding.errorInfoBox.visibility = View.VISIBLE
                    binding.errorInfoBox.showErrors(viewModel.getErrorHeader(), messages)
                    binding.errorInfoBox.fadeInWithDelay()
                    binding.contentLayout.fullScroll(View.FOCUS_UP)
                    ChannelRegistry.reset()
                }

            } else {
                binding.errorInfoBox.visibility = View.GONE
            }
        }
    }

    /**
     * Switching mode resets validation for the new mode and swaps the reference title between the
     * standing order and reference labels. When standing order mode is turned off with the future
     * date toggle on, refreshToday runs before the date field is shown again.
     */
    private fun onFutureDatedToggled(button: CompoundButton, isStandingOrder: Boolean
    ) {
        standingOrderEnabled = isStandingOrder
        viewModel.resetValidation(isStandingOrder)

        if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
            binding.futurePaymentDateContainer.visibility =
                if (standingOrderEnabled) View.GONE else {
                    viewModel.refreshToday()
                    View.VISIBLE
                }
        }
        binding.standingOrderView.visibility = if (isStandingOrder) {
            binding.referenceInputContainer.setTitleText(viewModel.getStandingOrderLabel())
            View.VISIBLE
        } else {
            binding.referenceInputContainer.setTitleText(viewModel.getReferenceHeader())
            View.GONE
        }

        // On every toggle the standing order view gets the new state, and this fragment is set as
        // its date picker listener.
        binding.standingOrderView.setStandingOrderEnabled(isStandingOrder)
        binding.standingOrderView.setOnDatePickerListener(this)

        // If an amount is already entered, its error text is refreshed after resetValidation so it
        // reflects the new mode.
        if (viewModel.getPayeeName().isNotBlank()) {
            val errorMessage = viewModel.getValidationMessage()
            binding.amountInputContainer.setErrorText(errorMessage)
        }

    }

    /**
     * Confirm tap: any banner and pending message are cleared, the keyboard is hidden and amount
     * focus dropped. The view model's validation list then decides between sending the request and
     * showing errors.
     */
    private fun onConfirmClicked(view: View) {

        if (binding.errorInfoBox.visibility == View.VISIBLE) {
            pendingMessage = ""
            binding.errorInfoBox.visibility = View.GONE
        }

        hideKeyboard(this)

        binding.amountInputContainer.textInputEditText.clearFocus()

        val errors = viewModel.collectValidationErrors()

        if (errors.isEmpty()) {
            binding.errorInfoBox.visibility = View.GONE
            // The ref flag and cleaned reference are saved first, so the view model holds what the
            // user sees when the request is built and when the screen is later restored.
            viewModel.setRefFlag(!fromAccountSelected)
            viewModel.setReferenceText(normalizeAmountInput(binding.referenceInputContainer.textInputEditText.text.toString()))
            // The standing order value has three states. With the profanity checker toggle on, it
            // is true only when standing orders are enabled and the switch is on, and false
            // otherwise. With the toggle off it is null.
            val isStandingOrder = when {
                FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(requireContext()) -> viewModel.isStandingOrdersEnabled() && standingOrderEnabled
                else ->  null
            }

            viewModel.createDomesticPayment(viewModel.buildCreatePaymentRequest(quaveTroSharedViewModel,
                viewModel.isReferenceValid(fromAccountSelected, toAccountSelected), isStandingOrder)
            )

        } else {
            // With errors, the amount field validates against the selected date and the banner
            // lists every message. errors[0] always exists here because this branch runs only for
            // a non-empty list.
            binding.amountInputContainer.validate(viewModel.paymentDateLiveData.value)

            binding.errorInfoBox.visibility = View.VISIBLE

            binding.errorInfoBox.showErrors(viewModel.getErrorHeader(), errors)
            binding.errorInfoBox.fadeInWithDelay()
            binding.contentLayout.fullScroll(View.FOCUS_UP)
            // The joined text feeds the analytics form error and the accessibility description
            // that links the banner to the amount field.
            val errorText = viewModel.formatErrorList(errors)
            val paymentFormError = FormError(
                errorText,
                errorText,
                viewModel.getAmountLabel(),
                errors[0]
            )
            binding.errorInfoBox.setInputDescription(binding.amountInputContainer, errorText)
            AnalyticsManager.instance(requireContext()).sendExistingPayeeAnalytics(
                ExistingPayeeAnalyticsEvent(
                    PageType.PaymentDetailPageType(
                        PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetailsWithFormError(
                            ExistingPayeePagesEnum.PAYMENT_DETAIL,
                            paymentFormError
                        )
                    )
                )
            )
        }

    }

    /**
     * Opens the payment limits screen; nothing happens if the fragment has no context.
     */
    private fun onLimitsClicked(view: View) {
        context?.let { ctx ->
            startActivity(Intent(ctx, PaymentLimitsActivity::class.java))
        }
    }

    /**
     * Acts only while resumed. A non-null error flags the reference and shows the banner after a
     * 100 ms delay; null hides the banner and clears the flag.
     */
    private fun onPaymentError(it: CoopResourceError?) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (it != null) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    viewModel.setProfanityFlagged(true)
                    showPaymentError()
                }

            } else {
                binding.errorInfoBox.visibility = View.GONE
                viewModel.setProfanityFlagged(false)
            }
        }
    }

    /**
     * Used when the view is recreated but accounts are already loaded; the picker, amount and
     * reference come back from the view model. The ref flag chooses between the info box and the
     * reference field. An edit request from the confirm screen moves focus to the field being
     * edited.
     */
    private fun restoreExistingState() {
        viewModel.accountLiveData.value?.let {
            binding.transferPicker.setAccount(it, "ref_from")
        }

        viewModel.payeeLiveData.value?.let {
            binding.transferPicker.setAccountData(it)
        }
        binding.amountInputContainer.setText(viewModel.getPayeeName())
        if (viewModel.getRefFlag()) {
            binding.infoBox.visibility = View.VISIBLE
            binding.referenceInputContainer.visibility = View.GONE
        } else {
            binding.referenceInputContainer.visibility = View.VISIBLE
        }
        binding.referenceInputContainer.setText(viewModel.getReferenceText())

        if (viewModelPayment.state.isEditCallback) {
            handleFocusEvent(viewModelPayment.state.paymentConfirmEditType)
        }
    }

    /**
     * Moves focus to the field named by an edit request. The amount and reference fields also
     * raise the keyboard, the date field only takes focus, and NONE does nothing.
     */
    fun handleFocusEvent(type: PaymentEditField) {

        when (type) {
            PaymentEditField.TO_ACCOUNT_EDIT -> {
                binding.transferPicker.showChooseAccountHint()
            }

            PaymentEditField.AMOUNT_EDIT -> {
                binding.amountInputContainer.requestFocus()
                requireContext().showSoftInputForView(binding.amountInputContainer)
            }

            PaymentEditField.REFERENCE_EDIT -> {
                binding.referenceInputContainer.requestFocus()
                requireContext().showSoftInputForView(binding.referenceInputContainer)

            }

            PaymentEditField.PAYMENT_DATE_EDIT -> {
                binding.futurePaymentDateContainer.requestFocus()
            }

            PaymentEditField.NONE -> {}
        }
    }

    /**
     * Sets the title and hides the home button, then configures the fields. The amount takes
     * decimal numbers with a pound prefix and an AmountTextWatcher; the reference gets its title,
     * rules and a counter of 18.
     */
    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.getTitle()

        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.amountInputContainer.setTitleText(viewModel.getAmountHeader())
        binding.amountInputContainer.applyInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            null
        )
        binding.amountInputContainer.setPrefixText("£")
        binding.amountInputContainer.textInputEditText.addTextChangedListener(
            AmountTextWatcher(
                binding.amountInputContainer.textInputEditText
            )
        )

        binding.referenceInputContainer.setTitleText(viewModel.getReferenceHeader())
        binding.referenceInputContainer.setValidations(viewModel.validationRules)
        binding.referenceInputContainer.setCounterText(18)

        // The first reference filter, taken from createNonSymbolFilter; the reference filters run
        // in array order on each edit.
        val amountFilter = createNonSymbolFilter()

        // Characters that may not be entered in the reference
        val pattern = Pattern.compile("[^\u20ac><;\u00c0-\u00ff\u0101\u0113\u012b\u014d\u016b\u0100\u0112\u012a\u014c\u016a\u00df\u1e9e\u00e6\u0153\u00c6\u0152\u0142\u0141\u00a5%`\u00b4'<>+|\u03c0\u2206\u00a3\u2022\u221a\u00a2\u00b6\"\\\u2026\\\\]")

        val patternFilter = PatternInputFilter(pattern)

        // Length filter
        val lengthFilter = viewModel.getReferenceCountMessage().toIntOrNull()?.let { InputFilter.LengthFilter(it) }

        // The length limit is the integer parsed from getReferenceCountMessage, so "18" caps input
        // at 18 characters. toIntOrNull gives null for any other text.
        binding.referenceInputContainer.textInputEditText.filters = arrayOf(amountFilter, patternFilter, lengthFilter)


        // The info box starts with the general reference text; the picker callbacks later replace
        // it.
        binding.infoBox.setInfoBox(viewModel.getReferenceInfo())
        binding.continueButton.text =  viewModel.getContinueLabel()
        binding.paymentLimitsButton.text =  viewModel.getPaymentLimitTitle()

    }


    /**
     * Runs after a payment is created. The edit event is cleared, the ref flag and reference are
     * saved, and the request object is shared with the flow. The edit state is reset to no field
     * so coming back does not refocus anything. The result code is set to RESULT_OK before the
     * next screen's data is built and navigated to.
     */
    private fun onPaymentCreated(it: CreateDomesticPaymentResModel?) {
        viewModelPayment.setEvent(null)
        viewModel.setRefFlag(!fromAccountSelected)
        viewModel.setReferenceText(normalizeAmountInput(binding.referenceInputContainer.textInputEditText.text.toString()))
        quaveTroSharedViewModel.createPaymentRequest = it?.paymentRequestObject
        viewModelPayment.state = PaymentConfirmEditState(false, PaymentEditField.NONE)
        viewModel.setLastResultCode(Activity.RESULT_OK)
        val action = PaymentDetailFragmentDirections.actionToPaymentDetail(viewModel.buildPaymentData(
            viewModel.isReferenceValid(fromAccountSelected, toAccountSelected),it, fromAccountSelected))

        findNavController().navigate(action)

    }

    /**
     * Reads any error passed in the navigation arguments; a missing bundle or error leaves the
     * message empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingMessage = arguments?.let { PaymentDetailFragmentArgs.fromBundle(it).paymentError } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container and keeps the binding for the view's
        // lifetime.
        val itemView = FragmentExistingPayeePaymentDetailBinding.inflate(layoutInflater, container, false)
        binding = itemView
        return itemView.root
    }

    /**
     * Each resume sets up the toolbar, reposts any pending message and clears the authorised flag,
     * which lets the daily limit message show again.
     */
    override fun onResume() {
        super.onResume()

        setupToolbar(true, viewModel.getTitle() , true)

        if (pendingMessage.isNotEmpty()) {
            viewModel.postMtsError(pendingMessage)
        }
        quaveTroSharedViewModel.authorised = false

    }

    /**
     * Shared flow data is copied into the view model before the views are configured, so observers
     * see the chosen reference, account, beneficiaries and accounts on their first run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.amountInputContainer.selectedDate = viewModel.paymentDateLiveData.value
        if (quaveTroSharedViewModel.payeeReference != null) {
            viewModel.setReferenceText(quaveTroSharedViewModel.payeeReference!!)
        }
        if (quaveTroSharedViewModel.account != null) {
            viewModel.setAccountData(quaveTroSharedViewModel.account!!)

        }
        viewModel.setBeneficiaries(quaveTroSharedViewModel.beneficiaries)
        viewModel.setCustomerAccounts(quaveTroSharedViewModel.customerAccounts)


        setupUI()
        bindUI()
        registerBackHandler()
        // A date sheet restored after a recreation hands its date to the view model again.
        (childFragmentManager.findFragmentByTag("FDDatePickerBottomSheet") as? FdDatePickerBottomSheetFragment)?.onDateSelected = viewModel::setPaymentDate
        // A page view event is sent on each view creation, including recreations.
        val sendInfo = PageType.PaymentDetailPageType(
            PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetails(
                ExistingPayeePagesEnum.PAYMENT_DETAIL
            )
        )
        AnalyticsManager.instance(requireContext()).sendExistingPayeeAnalytics(
            ExistingPayeeAnalyticsEvent(sendInfo)
        )
        // The edit state holder must be assigned before restoreExistingState, which reads its
        // state; its event is cleared on each view creation.
        viewModelPayment = (activity as QuaveTroActivity).meViewModel
        viewModelPayment.setEvent(null)


        // Loaded accounts mean the view was recreated, so the screen is restored from the view
        // model. Otherwise loadAccountsAndBeneficiaries is called, and the customerAccountsResult
        // observer builds the picker.
        val customerAccountsResult = viewModel.customerAccountsResult.value
        if (customerAccountsResult != null) {
            restoreExistingState()
        } else
            viewModel.loadAccountsAndBeneficiaries()

    }

    /**
     * Builds the picker for the saved payee flow from the loaded pair: the first item gives the
     * source and target account lists, the second the beneficiaries. The listener turns picker
     * events into analytics and into the state of the reference field, info box and standing order
     * row.
     */
    fun setupAccountPicker(mod: Pair<ListCustomerAccountsResModel, ListOfBeneficiariesResModel>) {

        val accountsTransfer = TransferAccounts(
            TransferAccounts.SourceAccounts(
                mod.first.customerAccountsFrom,
                null
            ),
            TransferAccounts.TargetAccounts(
                mod.first.customerAccountsTo,
                TransferAccounts.PickerType.TO_ACCOUNT_BENEFICIARIES_LIST,
                null
            )
        )
        viewModelAccountTrasfer = AccountPicker(
            PaymentFlow.FLOW_SAVED_PAYEE,
            accountsTransfer,
            mod.second
        )
        binding.transferPicker.bind(viewModelAccountTrasfer,
            object : AccountsTransferPickerView.PickerListener {
                // Opening the payee picker clears referencePrefilled, so the next payee's default
                // reference is not treated as already applied.
                override fun onElvoRioOpened() {
                    viewModel.referencePrefilled = false
                    context?.let {
                        AnalyticsManager.instance(it).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.PaymentDetailPageType(
                                    PageType.PaymentDetailPageType.PaymentDetailPageType.ToAccountPicker(
                                        ExistingPayeePagesEnum.TO_ACCOUNT_PICKER
                                    )
                                )
                            )
                        )
                    }
                }

                // A restricted sort code hides the reference, shows an info box whose link opens
                // the call-us screen, and sets the ref flag. An unrestricted one only updates
                // toAccountSelected and leaves the views as they are.
                override fun onSortCodeRestricted(isRestricted: Boolean) {
                    setToAccountSelected(isRestricted)
                    if (isRestricted) {
                        binding.infoBox.setInfoBoxWithLinkText(
                            viewModel.getRestrictedSortCodeInfo(), viewModel.getRestrictedSortCodeLink(), requireContext(), this@PaymentDetailFragment::navigateToContactUs)
                        binding.referenceInputContainer.visibility = View.GONE
                        binding.infoBox.visibility = View.VISIBLE
                        viewModel.setRefFlag(true)
                    }

                }

                // Whether the source account allows bill payments decides if a reference can be
                // entered. If allowed, the field shows with the changing-reference note; if not,
                // the field is hidden and the general note shown. Either way the ref flag is the
                // negation of the value passed in.
                override fun onBillPaymentAvailable(isFromAccountBillPaymentsAllowed: Boolean) {
                    setFromAccountSelected(isFromAccountBillPaymentsAllowed)
                    if (isFromAccountBillPaymentsAllowed) {
                        binding.infoBox.setInfoBox(viewModel.getChangingReferenceInfo())
                        binding.referenceInputContainer.visibility = View.VISIBLE
                        binding.infoBox.visibility = View.VISIBLE
                        viewModel.setRefFlag(false)
                    } else {
                        binding.infoBox.setInfoBox(viewModel.getReferenceInfo())
                        binding.referenceInputContainer.visibility = View.GONE
                        binding.infoBox.visibility = View.VISIBLE
                        viewModel.setRefFlag(true)
                    }
                }

                override fun onAccountPickerOpened() {
                    context?.let {
                        AnalyticsManager.instance(it).sendExistingPayeeAnalytics(
                            ExistingPayeeAnalyticsEvent(
                                PageType.PaymentDetailPageType(
                                    PageType.PaymentDetailPageType.PaymentDetailPageType.FromAccountPicker(
                                        ExistingPayeePagesEnum.FROM_ACCOUNT_PICKER
                                    )
                                )
                            )
                        )
                    }
                }

                // The row shows only when standing orders are enabled in the view model and
                // allowed for the chosen accounts. Tapping it flips the switch, which runs
                // onFutureDatedToggled.
                override fun onStandingOrderAvailable(isStandingOrderAllowed: Boolean) {
                    if (viewModel.isStandingOrdersEnabled() && isStandingOrderAllowed) {
                        binding.standingOrderToggleText.text = viewModel.getStandingOrderLabel()
                        binding.standingOrderToggle.visibility = View.VISIBLE
                        binding.standingOrderToggle.setOnClickListener {
                            binding.switchButton.isChecked = !binding.switchButton.isChecked
                        }
                        // Accessibility services see the row as a checkable switch. Its state is
                        // read from the real switch each time the node is built, so a checked
                        // switch reads as the label followed by ". On.".
                        ViewCompat.setAccessibilityDelegate(binding.standingOrderToggle, object : AccessibilityDelegateCompat() {
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View,
                                info: AccessibilityNodeInfoCompat
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                info.className = "android.widget.Switch"
                                info.isCheckable = true
                                info.isChecked = binding.switchButton.isChecked
                                val state = if (binding.switchButton.isChecked) "On" else "Off"
                                info.stateDescription = viewModel.getStandingOrderLabel() + ". " + "$state."
                                info.addAction(
                                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                                        "toggle"
                                    )
                                )
                            }
                        })
                        return
                    }
                    binding.standingOrderToggle.visibility = View.GONE
                }
            }
        )

    }

    /**
     * The result code is recorded first, because the payee observer applies a default reference
     * only when that code is above 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.setLastResultCode(resultCode)

        when (resultCode) {
            200 -> {
                if (data != null) {
                    // API 33 and up use the typed getParcelableExtra; older versions fall back to
                    // the deprecated form.
                    val account = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("SELECTED_ACCOUNT", AccountModel::class.java)
                    } else {
                        @Suppress("DEPRECATION") data.getParcelableExtra<AccountModel>("SELECTED_ACCOUNT")
                    }
                    // Both the account and the CALLER_REF extra are required. If the chosen
                    // account differs from the one in the flow view model, the amount, its error
                    // and the standing order switch are cleared before the selection is applied.
                    account?.let { selected: AccountModel ->
                        data.getStringExtra("CALLER_REF")?.let { callerRef ->
                           if (quaveTroSharedViewModel.account != selected) {
                               binding.amountInputContainer.setText(null)
                               binding.amountInputContainer.setErrorText(null)
                               binding.switchButton.isChecked = false
                           }
                            viewModel.setSelectedAccount(selected)
                            binding.transferPicker.setAccount(selected, callerRef)
                            viewModel.onAccountSelected(selected)
                            binding.referenceInputContainer.setText(viewModel.getReferenceText())
                        }
                    }
                }
            }
            // A payee result arrives under the same SELECTED_ACCOUNT key, and the standing order
            // switch is turned off before the payee is set.
            ElvoRioActivity.ACTIVITY_RESULT_CODE -> {
                if (data != null) {
                    val payee = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("SELECTED_ACCOUNT", PayeeModel::class.java)
                    } else {
                        @Suppress("DEPRECATION") data.getParcelableExtra<PayeeModel>("SELECTED_ACCOUNT")
                    }
                    payee?.let { selected: PayeeModel ->
                       binding.switchButton.isChecked = false
                        viewModel.setPayeeData(selected)
                        binding.transferPicker.setAccountData(selected)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Exposes the standing order mode last set by onFutureDatedToggled.
     */
    fun isStandingOrderEnabled() : Boolean {
        return standingOrderEnabled
    }

    fun setToAccountSelected(selected: Boolean) {
        this.toAccountSelected = selected
    }

    fun setFromAccountSelected(selected: Boolean) {
        this.fromAccountSelected = selected
    }

    fun setPaymentResponse(response: CreateDomesticPaymentResModel?) {
        this.paymentResponse = response
    }

    /**
     * Accepts an edit only when every character of source matches the pattern on its own. One
     * failing character rejects the whole insertion by returning an empty string, while null or
     * fully matching text is kept as is; a typed single character is therefore either kept or
     * dropped.
     */
    inner class PatternInputFilter(private val pattern: Pattern) : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source != null) {
                for (i in 0..<source.length) {
                    val stringToCheck = source[i].toString()
                    if (!pattern.toRegex().matches(stringToCheck)) {
                        return ""
                    }
                }
            }
            return source
        }
    }

    /**
     * Refresh only clears focus from the amount and reference fields; no data is reloaded.
     */
    override fun refresh() {

        binding.amountInputContainer.textInputEditText.clearFocus()
        binding.referenceInputContainer.textInputEditText.clearFocus()
    }
}
