/*
 * Collects the amount and an optional future payment date for a payment to a new payee, beside
 * read-only rows for the source account and the payee taken from the activity's shared view model.
 * onViewCreated builds this screen's view model, binds the rows and the amount field, and
 * registers observers, while onResume sets the title again, refills the amount and applies any
 * edit request or error text handed back through the shared view model. Continue either stores
 * amount and date in the shared view model and navigates on, or shows the error box and sends an
 * analytics error event. Dates flow from the picker sheet into viewModel.onDateSelected and come
 * back through the selectedDate observer.
 */
package com.meldenia.cooppayments.paymentdetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import alvolio.ui.FdDatePickerBottomSheetFragment
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.FormError
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooppayments.databinding.FragmentNewPayeePaymentDetailsBinding
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import app.datepicker.StandingOrderDateType
import app.payment.edit.PaymentEditField
import decimal.emptyString as empty
import decimal.fragmentBinding
import ui.ClickGuard
import app.format.KeyboardController
import app.format.Validator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.listeners.AmountTextWatcher
import app.common.listeners.ValidatedInputView
import app.common.NotificationCenter
import ui2.DialogFactory
import paymentdetails.NewPayeePaymentDetailsFragmentDirections
import paymentdetails.NewPayeePaymentDetailsViewModel
import paymentdetails.NewPayeePaymentDetailsViewModelFactory
import app.quavetro.ResourceIds
import app.quavetro.QuaveTroSharedViewModel
import app.resources.FieldIds
import app.resources2.ViewIds
import app.ui.extensions.fadeInWithDelay
import app.ui.extensions.focusViewIfAccessible
import app.ui.extensions.requestAccessibilityFocus
import app.ui.extensions.setAmountDescription

class NewPayeePaymentDetailsFragment : BaseCoroutineFragment<NewPayeePaymentDetailsViewModel>(),
    DialogFactory, KeyboardController, Validator {

    /**
     * Runs from onResume when the shared state reports an edit callback. The 100 ms delay is
     * launched in the fragment's coroutine scope, so focus is requested after onResume has
     * returned rather than inside it; any other edit type does nothing.
     */
    private fun handleManageEdit(type: PaymentEditField) {
        when (type) {
            PaymentEditField.AMOUNT_EDIT -> {
                launch {
                    delay(100)
                    binding.amountInputContainer.requestFocus()
                    // Only the amount edit also raises the soft keyboard; the date edit just takes
                    // focus.
                    requireContext().showSoftInputForView(binding.amountInputContainer)
                }
            }

            PaymentEditField.PAYMENT_DATE_EDIT -> {
                launch {
                    delay(100)
                    binding.paymentDateInputContainer.requestFocus()
                }
            }

            else -> {}
        }
    }

    override var hideCloseButton: Boolean = false

    /**
     * One guard instance serves every tap on the date field's end icon.
     */
    private val clickGuard = ClickGuard()
    /**
     * Assigned in onCreateView and read by every other method here, so none of them may run before
     * onCreateView.
     */
    private var binding: FragmentNewPayeePaymentDetailsBinding by fragmentBinding<FragmentNewPayeePaymentDetailsBinding>()
    override lateinit var viewModel: NewPayeePaymentDetailsViewModel
    private lateinit var paymentSharedViewModel: QuaveTroSharedViewModel
    /**
     * Re-read from the shared saved state on each resume; a non-null value is passed to
     * viewModel.showMtsError.
     */
    private var backToAdditionalPaymentDetails: String? = null
    /**
     * Set only in the selectedDate observer, just before setupFuturePaymentDateField reads it,
     * which is that function's only caller.
     */
    private lateinit var futurePaymentDateValue: String

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPayeePaymentDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in onCreateView, so it exists before setupUI, translateText,
        // bindUI and setupClickListeners, which all read it.
        viewModel =
                ViewModelProvider(
                                this,
                                NewPayeePaymentDetailsViewModelFactory(requireContext())
                        )
                        .get(NewPayeePaymentDetailsViewModel::class.java)

        // Assumes the host is QuaveTroActivity; any other host fails the cast.
        paymentSharedViewModel = (activity as QuaveTroActivity).feeViewModel
            // The amount field is given the current date before its validations are attached in
            // bindUI.
            binding.amountInputContainer.selectedDate = viewModel.selectedDate.value
        setupUI()
        translateText()
        bindUI()
        setupClickListeners()
        // A date sheet restored after a recreation hands its date to the view model again.
        (childFragmentManager.findFragmentByTag("FDDatePickerBottomSheet") as? FdDatePickerBottomSheetFragment)?.onDateSelected = viewModel::onDateSelected
        //appm analytics when entering the current page
        AnalyticsManager.instance(requireContext())
            .sendAddNewPayeeAnalytics(
                AddNewPayeeAnalyticsEvent(
                    PageType.AdditionalPayeeDetailsPageType(
                        PageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetails(
                            pageEnum = AddNewPayeePagesEnum.ADDITIONAL_PAYEE_DETAILS,
                            telvoTroScreen = paymentSharedViewModel.paymentId ?: String.empty()
                        )
                    )
                )
            )
    }

    /**
     * Close opens the confirm dialog; Home pops back to the add-payee destination and keeps it on
     * the stack. The method returns false in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.closeMenuItem -> {
                onCloseItemClicked()

            }
            android.R.id.home -> findNavController().popBackStack(ResourceIds.addPayeeFragment, false)
        }
        return false
    }

    /**
     * The keyboard is hidden whenever the screen loses the foreground, including when the date
     * sheet or another screen is shown over it.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    /**
     * Runs on first display and on every return from later screens, so the amount shown always
     * comes from the shared header.
     */
    override fun onResume() {
        super.onResume()
        setupUI()
        populateAmount()

        if (paymentSharedViewModel.state.isEditCallback) {
            handleManageEdit(paymentSharedViewModel.state.paymentConfirmEditType)
        }

        // Becomes null when savedState is null or lacks the key; the error observer and the
        // continue click clear savedState, so an error handed back is shown only until then.
        backToAdditionalPaymentDetails =
                paymentSharedViewModel.savedState?.getString(
                        "BACK_TO_ADDITIONAL_PAYMENT_DETAILS"
                )

        backToAdditionalPaymentDetails?.let { viewModel.showMtsError(it) }
    }

    /**
     * The shared header holds the amount text; onTextChanged and saveInputState write it.
     */
    private fun populateAmount() = with(binding) { amountInputContainer.setText(paymentSharedViewModel.header) }

    private fun navigateToWarningReason() {
        findNavController().navigate(
                NewPayeePaymentDetailsFragmentDirections.toWarningReason()
        )
    }

    /**
     * With no action bar the receiver is null and the title stays unchanged.
     */
    private fun setupUI() = with((activity as AppCompatActivity).supportActionBar) {
        this?.title = viewModel.title
    }

    private fun translateText() = with(binding) {
        fromAccountDetails.setHeaderTitle(viewModel.fromAccountHeader)
        toPayeeDetails.setHeaderTitle(viewModel.destinationAccountHeader)
        continueButton.text = viewModel.continueText
        paymentLimitsButton.text = viewModel.paymentLimitHeader
    }

    private fun bindUI() = with(binding) {

        // A missing overdraft limit becomes one space, and the overdraft argument then appends
        // another, so null is shown as two spaces and "100" as "100 ".
        if (paymentSharedViewModel.selectedAccount.overdraftLimit == null ) paymentSharedViewModel.selectedAccount.overdraftLimit = " "

            // Holder name, balance, sort code and account number must be present on the selected
            // account; any null among them throws here.
            fromAccountDetails.bindDetails(
                value = paymentSharedViewModel.selectedAccount.accountHolderName!!,
                balance = paymentSharedViewModel.selectedAccount.availableBalance!!,
                sortCode = paymentSharedViewModel.selectedAccount.sortCode!!,
                accountNumber = paymentSharedViewModel.selectedAccount.accountNumber!!,
                overdraft = paymentSharedViewModel.selectedAccount.overdraftLimit + " ",
                nickname = null,
                showEdit = false
            )

            // The payee row reuses the account row's slots: dateText fills the sort code slot,
            // accountLabel the account number slot and the reference the nickname slot.
            toPayeeDetails.bindDetails(
                value = paymentSharedViewModel.payeeName!!,
                balance = "",
                sortCode = paymentSharedViewModel.dateText!!,
                accountNumber = paymentSharedViewModel.accountLabel!!,
                overdraft = "",
                nickname = paymentSharedViewModel.referenceText,
                showEdit = false,
                isPlainValue = true
            )

            amountInputContainer.setTitleText(viewModel.amountHeader)
            // A number with the decimal flag admits digits and a decimal point, and the pound
            // prefix is drawn outside the typed text.
            amountInputContainer.applyInputType(
                android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL,
                null
            )
            amountInputContainer.setPrefixText("£")

            // The account is handed over before the accSelectionFlag observer is added; each
            // emission of that flag applies the view model's current validation model to the
            // amount field.
            viewModel.onAccountSelected(paymentSharedViewModel.selectedAccount)
            //obtain edittext  for textwatcher
            val source = amountInputContainer.textInputEditText
            // The watcher is attached to the inner edit text; the listener below strips commas
            // from whatever text it produces.
            source.addTextChangedListener(AmountTextWatcher(source))
            viewModel.accSelectionFlag.observe(viewLifecycleOwner) {
                amountInputContainer.setValidations(viewModel.validationModel)
            }

            //validation observers
            viewModel.multipleErrors.observe(viewLifecycleOwner) { list ->
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (!list.isNullOrEmpty()) {
                        paymentSharedViewModel.savedState = null
                        launch {
                            delay(100)
                            errorInfoBox.visibility = View.VISIBLE
                            errorInfoBox.showBox(
                                viewModel.errorBoxHeader,
                                list
                            )
                            errorInfoBox.fadeInWithDelay()
                            scrollView.fullScroll(View.FOCUS_UP)
                        }
                    } else
                        errorInfoBox.visibility = View.GONE
                }
            }

            amountInputContainer.setListener(object : ValidatedInputView {
                override fun onTextChanged(
                    text: CharSequence, start: Int, count: Int, after: Int
                ) {
                    // Each edit copies the raw text, commas included, into the shared header,
                    // which populateAmount restores on resume.
                    paymentSharedViewModel.header = text.toString()
                }

                override fun setText(text: String, defaultMessageShouldBeOverridden: Boolean) {
                    // Commas are dropped, so "1,250.50" is stored as "1250.50" and read aloud
                    // through the amount description.
                    viewModel.amount = text.replace(",", "")
                    binding.amountInputContainer.textInputEditText.setAmountDescription(
                        viewModel.amount,
                        viewModel.amountHeader
                    )
                }

                // The raw validation result is turned into display text by the view model before
                // it reaches the field.
                override fun showValidation(result: ValidationResult) {
                    val mappedResult =
                        viewModel.mapValidationError(result)
                    amountInputContainer.setErrorText(mappedResult)
                }

                // The given text is formatted and put into the field as its value, not shown as an
                // error.
                override fun showError(text: String) {
                    amountInputContainer.setText(AmountTextWatcher.formatAmount(text))
                }

                override fun showHint(text: String) {}
            })

        // Each new date is formatted and stored before setupFuturePaymentDateField reads it for
        // the icon description. Focus is cleared, and accessibility focus is posted so it runs
        // after the field has been laid out.
        viewModel.selectedDate.observe(viewLifecycleOwner) { localDate ->
            futurePaymentDateValue =
                localDate.formatDateForDateFieldUiDisplay(requireContext())
            binding.amountInputContainer.selectedDate = viewModel.selectedDate.value
            binding.paymentDateInputContainer.setText(futurePaymentDateValue)
            binding.paymentDateInputContainer.clearFocus()
            setupFuturePaymentDateField()
            binding.paymentDateInputContainer.textInputLayout.post {
                binding.paymentDateInputContainer.textInputLayout.requestAccessibilityFocus()
            }

        }

        // The date field is made visible only when future-dated payments are enabled; otherwise it
        // keeps its layout visibility.
        showFutureDateNotice()

            // On each emission the amount field's error is replaced with the view model's current
            // validation error and the error box is hidden.
            viewModel.navigateBackToAccountPicker.observe(viewLifecycleOwner) {
                amountInputContainer.setErrorText(viewModel.getValidationError())
                errorInfoBox.visibility = View.GONE
            }
    }

    private fun showFutureDateNotice() {
        with(binding) {
            if (viewModel.enableFutureDatedPayments) {
                paymentDateInputContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun setupClickListeners() = with(binding) {
        amountInputContainer.selectedDate = viewModel.selectedDate.value

        // A visible box is hidden and the saved state cleared first, so a handed-back error cannot
        // linger. With no errors, input is saved before navigating; otherwise the field validates
        // against the current date and the box lists the messages.
        continueButton.setOnClickListener {
            if (errorInfoBox.visibility == View.VISIBLE) {
                paymentSharedViewModel.savedState = null
                errorInfoBox.visibility = View.GONE
            }
            hideKeyboard(this@NewPayeePaymentDetailsFragment)
            amountInputContainer.textInputEditText.clearFocus()
            val errorMessages = viewModel.getErrorMessages()
            if (errorMessages.isEmpty()) {
                errorInfoBox.visibility = View.GONE
                saveInputState()
                navigateToWarningReason()
            } else {
                amountInputContainer.validate(viewModel.selectedDate.value)
                errorInfoBox.visibility = View.VISIBLE
                errorInfoBox.showBox(
                    viewModel.errorBoxHeader,
                    errorMessages
                )
                errorInfoBox.fadeInWithDelay()
                binding.scrollView.fullScroll(View.FOCUS_UP)
                // joinToString uses ", ", so a header H with messages a and b gives "H, a, b".
                val screenName =
                    viewModel.errorBoxHeader + ", " + errorMessages.joinToString()
                val amountGiven =
                    binding.amountInputContainer.textInputEditText.text.toString().replace(",", "")
                // The list is non-empty in this branch, so the first message exists.
                val validationMessage = errorMessages[0]
                errorInfoBox.focusViewIfAccessible(binding.amountInputContainer, null)
                //appm analytics when an error shows up
                AnalyticsManager.instance(requireContext())
                    .sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.AdditionalPayeeDetailsPageType(
                                PageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsError(
                                    pageEnum = AddNewPayeePagesEnum.ADDITIONAL_PAYEE_DETAILS,
                                    telvoTroScreen = paymentSharedViewModel.paymentId ?: String.empty(),
                                    formError = FormError(
                                        pageerrormessage = screenName,
                                        formfielderrorelementdetails = amountGiven,
                                        formerrormessage = validationMessage
                                    )
                                )
                            )
                        )
                    )
            }
        }
        paymentLimitsButton.setOnClickListener {
            // When the fragment has no context, the limits screen is not started.
            context?.let { context ->
                startActivity(Intent(context, PaymentLimitsActivity::class.java))
            }
        }
    }

    /**
     * Called only before navigating on. The amount is saved without commas and the date as its
     * toString text; later typing replaces the header again through onTextChanged.
     */
    private fun saveInputState() {
        with(binding) {
            paymentSharedViewModel.header = amountInputContainer.textInputEditText.text.toString().replace(",","")
            paymentSharedViewModel.footer = viewModel.selectedDate.value.toString()
        }
    }

    /**
     * The positive button just closes the dialog. Only the negative choice sends the cancel event,
     * posts the dropout notification and returns the host activity to home.
     */
    override fun onCloseItemClicked() = buildYesNoDialogWithDefaults(
        context = requireContext(),
        title = "",
        message = viewModel.cancelPayment,
        positiveText = viewModel.backToPayment,
        negativeText = viewModel.cancelPaymentText,
        commands = object :
            DialogFactory.DialogCommands {

            override fun onNegativeClick() {
                AnalyticsManager.instance(context!!)
                    .sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            PageType.AdditionalPayeeDetailsPageType(
                                PageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsCancel(
                                    pageEnum = AddNewPayeePagesEnum.ADDITIONAL_PAYEE_DETAILS,
                                    telvoTroScreen = paymentSharedViewModel.paymentId ?: String.empty()
                                )
                            )
                        )
                    )
                //End appm analytics
                NotificationCenter.sharedInstance.postNotification("Dropout", "Accounts")

                with(activity as QuaveTroActivity) { navigateToHome() }
            }
        }
    ).show()


    /**
     * Called on every date change so the end icon's description matches the new date.
     */
    private fun setupFuturePaymentDateField() = with(binding) {
        paymentDateInputContainer.configureEndIcon(
            FieldIds.futurePaymentDate,
            viewModel.getPaymentDateDescription(futurePaymentDateValue)
        ) {
            // The picker opens only when clickGuard reports ready. Both inputs drop focus first so
            // the keyboard does not stay over the sheet.
            if (clickGuard.isReady()) {
                amountInputContainer.textInputEditText.clearFocus()
                paymentDateInputContainer.clearFocus()
                openDatePicker()
            }
        }
    }

    /**
     * The sheet gets the current bank holidays and selected date. Its choice goes to
     * viewModel.onDateSelected, which drives the selectedDate observer above.
     */
    private fun openDatePicker() {
        val dates = viewModel.bankHolidays.value
        val dateValue = viewModel.selectedDate.value
        val container = childFragmentManager
        val fragment = FdDatePickerBottomSheetFragment.newInstance(
            paymentType = StandingOrderDateType.FUTURE_DATED,
            selectedDate = dateValue,
            bankHolidays = dates,
            onDateSelected = viewModel::onDateSelected

        )

        // The tag lets onViewCreated find this sheet after recreation and reattach its callback.
        fragment.show(container, "FDDatePickerBottomSheet")
    }
}
