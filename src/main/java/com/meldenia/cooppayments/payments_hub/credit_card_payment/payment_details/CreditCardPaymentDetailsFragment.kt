/*
 * Runs the credit-card repayment details screen: the user picks a paying account and a credit card
 * in an account picker, chooses a minimum, full or other amount with a radio group, and presses
 * continue to validate and create a payment. Choices are kept in the activity-scoped
 * PaymentFlowViewModel: account is the paying account, fromAccount the card, reference the chosen
 * payment type and payeeReference the amount, so they survive leaving for the confirm screen and
 * coming back. Continue builds a request from these and calls createDomesticPayment on the
 * screen's own view model. The result comes back through createPaymentResultLive and navigates on
 * to confirmation. bindUI must run before any code that reads viewModelAccountTransfer, because it
 * builds that picker model.
 */
package com.meldenia.cooppayments.payments_hub.credit_card_payment.payment_details

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.api.ChannelRegistry
import app.common.UiHelper
import app.common.listeners.AmountTextWatcher
import app.common.listeners.ValidatedInputView
import paymentdetails.CreditCardPaymentDetailsArgs
import app.creditcard.details.CreditCardPaymentDetailsViewModel
import app.creditcard.details.CreditCardPaymentViewModelFactory
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.KeyboardController
import payments.R
import app.payments2.PaymentFlowViewModel
import app.authutil.SecretSquirrelUtil
import app.ui.extensions.requestAccessibilityFocus
import account.callbacks.toAccountModelWithReference
import account.callbacks.toCustomerAccount
import ui2.DialogFactory
import ui2.TextFormatter
import decimal.fragmentBinding
import app.payment2.PaymentFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.meldenia.coopcomponents.account_picker_transfer.AccountPicker
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView
import com.meldenia.coopcomponents.account_picker_transfer.TransferAccounts
import com.meldenia.coopcomponents.base.BaseDashboardV2Activity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcomponents.move_money_matrix.MoveMoneyRules
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common_events.FormErrorAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.payments.credit_card_payment.pages.CreditCardPaymentDetailsAnalyticsPage
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooppayments.databinding.FragmentCreditCardPaymentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import com.meldenia.cooprest.models.response.CustomerAccount

/**
 * Implements the formatter and dialog interfaces so their default helpers (translate, toShortDate,
 * formatCurrencyPlain, formatLabelledDate, hideKeyboard, buildYesNoDialogWithDefaults) can be
 * called directly on the fragment.
 */
class CreditCardPaymentDetailsFragment : CoopBaseFragment<CreditCardPaymentDetailsViewModel>(),
    DialogFactory, KeyboardController, TextFormatter, DateFormatter, DateFormatter2,
    CurrencyFormatter {

    /**
     * Scoped to the host activity, so its fields outlive this fragment and are what
     * restoreSavedState and onViewCreated read back after navigating away and returning.
     */
    private lateinit var quaveTroSharedViewModel: PaymentFlowViewModel
    /**
     * Rebuilt by setupAccountPicker on every bindUI call; bindUI, populateSingleCreditCard and
     * onActivityResult read it, so it must be set before any of them use it.
     */
    private lateinit var viewModelAccountTransfer: AccountPicker
    /**
     * Only assigned here, so hideCloseButton always reports false.
     */
    private var isCloseButtonHidden = false
    /**
     * Starts from the navigation argument, then becomes true once showAccountSummary runs or a
     * picker result arrives; it chooses the analytics page and the picker's analytics label.
     */
    private var isPaymentToFlow = false
    /**
     * Assigned only in onViewCreated when a card is already in the shared model; reading it before
     * that throws.
     */
    private lateinit var selectedCreditCardAccountModel: AccountModel
    /**
     * Starts as an empty AccountModel and is replaced by the picker's matching flow account or by
     * an account returned in onActivityResult.
     */
    private var selectedAccount = AccountModel()
    /**
     * Amount string passed to buildDomesticPaymentRequest: the typed text with commas removed for
     * "other amount", or the formatted minimum or full amount.
     */
    private var amount = ""
    /**
     * While non-empty, every onResume adds it as a validation error; continue clears it once the
     * error box is showing.
     */
    private var callerRef: String = ""
    /**
     * Holds one of the view model's payment-type texts; onResourceUpdated saves it to the shared
     * reference, and restoreSavedState compares it to pick the radio button.
     */
    private var selectedPaymentType = ""

    /**
     * Assigned in initViews; everything from onViewCreated on reads it.
     */
    override lateinit var viewModel: CreditCardPaymentDetailsViewModel

    /**
     * Backed by the fragmentBinding delegate; onCreateView assigns it before any view code reads
     * it.
     */
    private var binding: FragmentCreditCardPaymentBinding by fragmentBinding()

    override val hideCloseButton: Boolean
        get() = isCloseButtonHidden

    /**
     * With no previous page in the safe args it defers to the base class. In the payment-to flow
     * it builds a fixed page path and flags it true, passing the product name of the logged-in
     * account; otherwise it reports the previous page with the flag false.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val fromPage = getPreviousPageNameFromSafeArgs()
        return if (fromPage != null) {
            if (isPaymentToFlow)
                CreditCardPaymentDetailsAnalyticsPage(
                    AnalyticsPageName(
                        arrayOf(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.PAY_AND_TRANSFER,
                            AnalyticsPage.CREDIT_CARD_PAYMENT,
                            AnalyticsPage.PAYMENT_TO
                        )
                    ),
                    true,
                    LoginUserData.account?.product?.name.toString()
                )
            else CreditCardPaymentDetailsAnalyticsPage(fromPage, false)
        } else {
            super.getPageAnalyticsData()
        }
    }

    /**
     * Creates the screen view model through a factory that needs a Context, scoped to this
     * fragment.
     */
    override fun initViews() {
        val factory = CreditCardPaymentViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[CreditCardPaymentDetailsViewModel::class.java]
    }

    /**
     * Resets shared flow fields before the view exists, so onViewCreated only sees a card that
     * bindUI itself selected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        quaveTroSharedViewModel =
            ViewModelProvider(activity as AppCompatActivity)[PaymentFlowViewModel::class.java]
        // Cleared on every creation; onViewCreated's fromAccount check therefore sees only a card
        // set later by bindUI or populateSingleCreditCard.
        quaveTroSharedViewModel.fromAccount = null

        // Only a fresh start wipes the saved payment type and amount; on recreation they stay, so
        // restoreSavedState can re-check the radio and refill the amount.
        if (savedInstanceState == null) {
            quaveTroSharedViewModel.reference = ""
            quaveTroSharedViewModel.payeeReference = null
        }

        // Defaults to false when the fragment has no arguments.
        isPaymentToFlow = arguments?.let {
            CreditCardPaymentDetailsArgs.fromBundle(it).isPaymentToFlow
        } ?: false

        // Outside QuaveTroActivity the shared paying account is cleared, so bindUI's
        // non-selected branch skips populateSingleCreditCard.
        if (requireActivity() !is QuaveTroActivity) {
            quaveTroSharedViewModel.account = null
        }

        // Missing arguments give an empty string, which onResume treats as no error.
        callerRef = arguments?.let { CreditCardPaymentDetailsArgs.fromBundle(it).callerRef } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater; the
        // view is not attached, and the container only supplies layout params.
        binding = FragmentCreditCardPaymentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: bindUI builds the picker and may set the shared accounts, translateText
     * then pushes the paying account into the view model, listeners are attached before
     * restoreSavedState checks a radio, and restoration runs last so it overrides defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindUI and setupAccountPicker branch on viewModel.isSelected, so this has to come first.
        viewModel.setSelected(isPaymentToFlow)
        BaseDashboardV2Activity.enabled = false

        bindUI()
        translateText()
        setupListeners()
        setAccessibility()

        // Because onCreate nulled fromAccount, this is non-null only if bindUI chose a card; the
        // card and summary are then drawn again.
        val fromAccount = quaveTroSharedViewModel.fromAccount
        if (fromAccount != null) {
            selectedCreditCardAccountModel = fromAccount
            binding.accountPicker.setToAccountFromCard(
                selectedCreditCardAccountModel.creditCardNumber,
                selectedCreditCardAccountModel.currentBalance,
                selectedCreditCardAccountModel.accountType.toString()
            )
            // showAccountSummary assigns sixthText.text before appending the date, so a second
            // call does not duplicate the due date.
            showAccountSummary()
        }
        restoreSavedState()
    }

    /**
     * Title is reset on each resume because other screens in the same activity may change the
     * action bar.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.title
        (activity as AppCompatActivity).supportActionBar?.subtitle = null
        setBottomBarVisibility(false)

        // A caller reference passed in is shown as a validation error on every resume until
        // continue clears callerRef.
        if (callerRef.isNotEmpty()) {
            viewModel.addValidationError(callerRef)
        }
    }

    /**
     * Confirms leaving with a yes/no dialog with an empty title; only the positive button has a
     * command, which sends the dashboard activity home, and the host must be a
     * BaseDashboardV2Activity for that cast.
     */
    override fun onCloseItemClicked() {
        val dialog = buildYesNoDialogWithDefaults(
            requireContext(),
            "",
            viewModel.cancelDialogMessage,
            viewModel.backToPaymentText,
            viewModel.cancelPaymentText,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    (activity as BaseDashboardV2Activity).navigateToHome()
                }
            }
        )
        dialog.show()
    }

    /**
     * Fills the picker's from and to sides, then wires the three LiveData observers to this view's
     * lifecycle.
     */
    private fun bindUI() {
        val theBinding = binding
        setupAccountPicker()

        // Selected mode derives defaults from recent transactions; otherwise the card is only
        // preselected when a paying account already exists in the shared model.
        if (viewModel.isSelected) {
            val moveMoneyRules =
                MoveMoneyRules(requireContext()).fromAccountRulesForCreditCardPayment(
                    LoginUserData.recentTransactions
                )

            // moveMoneyRules[0] is read below, so this branch throws if entered with an empty
            // list.
            if (viewModel.isSelectedFlag(moveMoneyRules.size)) {
                // The first eligible account becomes the shared paying account that continue
                // requires.
                quaveTroSharedViewModel.account = moveMoneyRules[0].toAccountModelWithReference()

                theBinding.accountPicker.setFromAccountByNumber(
                    moveMoneyRules[0].accountNumber.toString(),
                    moveMoneyRules[0].sortCode.toString(),
                    moveMoneyRules[0].accountType.toString(),
                    moveMoneyRules[0].name.toString()
                )

                // Looks the same account up in the picker; a null result leaves selectedAccount as
                // it was.
                val transferAccountFrom =
                    viewModelAccountTransfer.findFlowAccount(
                        moveMoneyRules[0].accountNumber.toString(),
                        moveMoneyRules[0].sortCode.toString(),
                        moveMoneyRules[0].accountType.toString(),
                        moveMoneyRules[0].name.toString()
                    )

                transferAccountFrom?.let { account ->
                    selectedAccount =
                        account.toAccountModelWithReference() ?: selectedAccount
                }
            }

            // Shows the shared paying account whether it was just defaulted above or kept from an
            // earlier visit.
            quaveTroSharedViewModel.account?.let { account ->
                theBinding.accountPicker.setFromAccountByNumber(
                    account.accountNumber.toString(),
                    account.sortCode.toString(),
                    account.accountType.toString(),
                    account.name.toString()
                )
            }

            // The logged-in account is converted to a card and shown on the picker's "to" side;
            // without a logged-in account no card is chosen here.
            LoginUserData.account?.let { accountData ->
                val customCard = viewModel.toCustomerAccount(accountData)
                customCard?.let { card ->
                    theBinding.accountPicker.setToAccountFromCard(
                        card.creditCardNumber,
                        card.currentBalance,
                        card.accountType.toString()
                    )
                }

                // The card is read back from the picker's own selection, so fromAccount matches
                // what the picker now shows, or is null if it selected nothing.
                quaveTroSharedViewModel.fromAccount = viewModelAccountTransfer.getSelectedCreditCardAccount()?.toAccountModelWithReference()
                showAccountSummary()
            }

        } else {
            // Outside QuaveTroActivity onCreate nulls account, so this path only runs inside that
            // activity with a paying account already chosen.
            if (quaveTroSharedViewModel.account != null) {
                populateSingleCreditCard()
            }
        }

        // LiveData delivers to observers only while the view lifecycle is at least STARTED and is
        // removed automatically when the view is destroyed.
        viewModel.createPaymentResultLive.observe(viewLifecycleOwner) { result ->
            onResourceUpdated(result)
        }

        // Whenever the view model reports an account change, the amount input's validations are
        // rebuilt from its current payment request.
        viewModel.hasAccountLive.observe(viewLifecycleOwner) {
            theBinding.firstInput.setValidations(viewModel.paymentRequest)
        }

        // A null list hides the error box; any non-null list, even an empty one, shows it.
        viewModel.validationErrorsLive.observe(viewLifecycleOwner) {
            onAccountsChanged(theBinding, it)
        }

    }

    /**
     * LiveData replays its last value when the view is recreated, at STARTED, before RESUMED; the
     * guard stops that replayed result from navigating to confirmation again when the user comes
     * back.
     */
    private fun onResourceUpdated(resource: CoopResource<CreateDomesticPaymentResModel>) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            UiHelper.showMessage(
                resource.data?.token?.token_type,
                resource.data?.token?.access_token
            )

            // Saving amount and type here is what lets restoreSavedState rebuild the selection
            // after back navigation.
            quaveTroSharedViewModel.payeeReference = amount
            quaveTroSharedViewModel.reference = selectedPaymentType
            // The decoded value is passed to the confirm screen alongside the response data.
            val req = SecretSquirrelUtil.getInstance().decode(
                resource.data?.serviceIdentifierResponseData?.key,
                resource.data?.paymentRequestObject?.benRef,
            )
            // A result without data shows the message but does not navigate.
            resource.data?.let { data ->
                findNavController().navigate(
                    CreditCardPaymentDetailsDirections.toConfirmPayment(
                        data, req, getCurrentPageName()
                    )
                )
            }
        }
    }

    /**
     * Empties the amount field and its error and drops focus; used whenever minimum or full
     * repayment is chosen.
     */
    private fun clearAmountInput() {
        binding.apply {
            firstInput.textInputEditText.setText(null)
            firstInput.setErrorText(null)
            firstInput.clearFocus()
        }
    }

    /**
     * Sends the request built from amount, the card (fromAccount) and the paying account
     * (account); the response arrives through createPaymentResultLive.
     */
    private fun refreshPaymentAmount() {
        binding.errorBox.visibility = View.GONE
        binding.secondText.visibility = View.GONE
        viewModel.createDomesticPayment(
            viewModel.buildDomesticPaymentRequest(
                amount,
                quaveTroSharedViewModel.fromAccount,
                quaveTroSharedViewModel.account
            )
        )
    }

    /**
     * The input pattern's bracketed section is optional in java.time patterns, so timestamps with
     * or without fractional seconds and offset parse; output is day, full month name and
     * four-digit year for screen readers.
     */
    private fun formatDueDateForAccessibility(label: String, isoDate: String): String {
        return formatLabelledDate(
            label,
            isoDate,
            "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
            "dd MMMM yyyy"
        )
    }

    /**
     * An empty saved reference means a fresh start, so nothing is restored and no radio is
     * checked.
     */
    private fun restoreSavedState() {
        val binding = binding
        selectedPaymentType = quaveTroSharedViewModel.reference
        if (selectedPaymentType.isNotEmpty()) {
            // Falls back to the current amount when no saved amount exists.
            amount = quaveTroSharedViewModel.payeeReference ?: amount
            // Minimum repayment: shows its info box, hides the other-amount field and empties it.
            if (selectedPaymentType == viewModel.minimumPaymentText) {
                binding.firstRadio.isChecked = true
                binding.secondText.visibility = View.GONE
                binding.secondInfo.visibility = View.VISIBLE
                binding.thirdLayout.visibility = View.GONE
                clearAmountInput()
                binding.fourthText.visibility = View.GONE
                return
            }

            // Full repayment: hides both info box and other-amount field and empties it.
            if (selectedPaymentType == viewModel.fullRepaymentText) {
                binding.secondRadio.isChecked = true
                binding.secondText.visibility = View.GONE
                binding.secondInfo.visibility = View.GONE
                binding.fifthText.visibility = View.GONE
                binding.thirdLayout.visibility = View.GONE
                clearAmountInput()
                return
            }

            // Any other saved type is treated as "other amount": the field is shown and refilled
            // with the saved amount.
            binding.thirdRadio.isChecked = true
            binding.fourthText.visibility = View.GONE
            binding.secondText.visibility = View.GONE
            binding.thirdLayout.visibility = View.VISIBLE
            binding.secondInfo.visibility = View.GONE
            binding.fifthText.visibility = View.GONE
            binding.firstInput.textInputEditText.setText(amount)
            binding.firstInput.textInputEditText.clearFocus()
        }
    }

    /**
     * Acts only while resumed, so updates arriving while another screen is on top are ignored.
     */
    private fun onAccountsChanged(binding: FragmentCreditCardPaymentBinding, errors: List<String>?) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            errors?.let {
                // Short delay before showing the errors so the layout has settled
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // The box is filled on the main thread after the short wait, then scrolled to
                    // the top and given accessibility focus.
                    delay(100)
                    binding.errorBox.visibility = View.VISIBLE
                    binding.errorBox.showBox(
                        viewModel.errorBoxHeaderText,
                        it
                    )
                    binding.errorBox.requestAccessibilityFocus()
                    binding.scrollContent.fullScroll(View.FOCUS_UP)
                    ChannelRegistry.reset()
                }
            } ?: run {
                binding.errorBox.visibility = View.GONE
            }
        }
    }

    /**
     * Wraps one message in a list so the same error box and focus handling as multi-error cases
     * can be reused.
     */
    private fun showErrorMessage(message: String) {
        val values = mutableListOf<String>()
        values.add(message)
        binding.errorBox.visibility = View.VISIBLE
        binding.errorBox.showBox(viewModel.errorBoxHeaderText, values)
        binding.errorBox.requestAccessibilityFocus()
        binding.scrollContent.fullScroll(View.FOCUS_UP)
        focusErrorBox(values)
    }

    /**
     * Radio changes only adjust visibility; the amount is read and validated when continue is
     * pressed.
     */
    private fun setupListeners() {
        val binding = binding
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.secondText.visibility = View.GONE
            when (checkedId) {
                // Minimum repayment: the amount field is hidden and emptied so a stale typed
                // amount cannot be submitted.
                R.id.radioButton3 -> {
                    binding.secondText.visibility = View.GONE
                    binding.secondInfo.visibility = View.VISIBLE
                    binding.thirdLayout.visibility = View.GONE
                    clearAmountInput()
                    binding.fourthText.visibility = View.GONE
                }

                R.id.radioButton4 -> {
                    binding.secondText.visibility = View.GONE
                    binding.secondInfo.visibility = View.GONE
                    binding.fifthText.visibility = View.GONE
                    binding.thirdLayout.visibility = View.GONE
                    clearAmountInput()
                }

                // Other amount: the scroll is posted so it runs after the newly visible amount
                // field has been laid out; scrolling immediately would use the old content height.
                R.id.radioButton2 -> {
                    binding.fourthText.visibility = View.GONE
                    binding.secondText.visibility = View.GONE
                    binding.thirdLayout.visibility = View.VISIBLE
                    binding.secondInfo.visibility = View.GONE
                    binding.fifthText.visibility = View.GONE
                    binding.scrollContent.post {
                        binding.scrollContent.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }

        // The paying account is checked before the card, so with neither chosen only the account
        // message appears.
        binding.continueButton.setOnClickListener {
            if (quaveTroSharedViewModel.account == null) {
                showErrorMessage(viewModel.selectAccountMessageText)
                return@setOnClickListener
            }

            if (quaveTroSharedViewModel.fromAccount == null) {
                showErrorMessage(viewModel.chooseCreditCardText)
                return@setOnClickListener
            }

            // An error box still showing from an earlier attempt or a caller reference is cleared,
            // and callerRef is emptied so onResume stops re-adding it.
            if (binding.errorBox.visibility == View.VISIBLE) {
                callerRef = ""
                binding.errorBox.visibility = View.GONE
            }

            hideKeyboard(this)
            binding.firstInput.textInputEditText.clearFocus()
            val errors = mutableListOf<String>()
            when {
                // Other amount: commas from the watcher's formatting are removed, so "1,250.00"
                // becomes "1250.00" before validation.
                binding.radioGroup.checkedRadioButtonId == R.id.radioButton2 -> {
                    selectedPaymentType = viewModel.otherAmountText
                    amount =
                        binding.firstInput.textInputEditText.text.toString()
                            .replace(",", "")
                    viewModel.amount = amount
                    // This local shadows the amount field and holds the validation messages; an
                    // empty list means the amount passed and the request is sent.
                    val amount = viewModel.collectValidationErrors()

                    if (amount.isEmpty()) {
                        binding.errorBox.visibility = View.GONE
                        binding.firstInput.textInputEditText.clearFocus()
                        refreshPaymentAmount()
                    } else {
                        binding.firstInput.clearError()
                        // Analytics records the field name "Amount" as the failing field along
                        // with the messages.
                        errors.add("Amount")
                        getPageAnalyticsData()?.let {
                            FormErrorAnalyticsModalPage(
                                it,
                                amount.toString(), errors.toString(), amount.toString()
                            ).send()
                        }
                        binding.errorBox.visibility = View.VISIBLE
                        binding.errorBox.showBox(
                            viewModel.errorBoxHeaderText,
                            amount
                        )
                        binding.errorBox.requestAccessibilityFocus()
                        binding.scrollContent.fullScroll(View.FOCUS_UP)
                        focusErrorBox(amount)
                    }
                }

                // Minimum repayment uses the card's own minimum amount instead of typed input.
                binding.radioGroup.checkedRadioButtonId == R.id.radioButton3 -> {
                    when {
                        // A null minimum amount becomes the text "null" through toString, and that
                        // text is what isEmptyOrFalse receives.
                        viewModel.isEmptyOrFalse(
                            quaveTroSharedViewModel.fromAccount?.isDetailAvailable,
                            quaveTroSharedViewModel.fromAccount?.minimumRepaymentAmount.toString()
                        ) -> {
                            binding.fifthText.visibility = View.VISIBLE
                            binding.fifthText.text = viewModel.choosePaymentAmountText
                            binding.errorBox.visibility = View.VISIBLE
                            binding.errorBox.showBox(
                                viewModel.errorBoxHeaderText,
                                listOf(viewModel.choosePaymentAmountText)
                            )
                            binding.errorBox.requestAccessibilityFocus()
                            binding.scrollContent.fullScroll(View.FOCUS_UP)
                            focusErrorBox(listOf(viewModel.choosePaymentAmountText))
                        }

                        else -> {
                            // When details are available the minimum is formatted, stored in the
                            // view model and validated like a typed amount.
                            selectedPaymentType = viewModel.minimumPaymentText
                            amount = viewModel.formatAmountDisplay(
                                quaveTroSharedViewModel.fromAccount?.minimumRepaymentAmount
                            )
                            viewModel.amount = amount
                            val amount = viewModel.collectValidationErrors()

                            if (amount.isEmpty()) {
                                refreshPaymentAmount()
                            } else {
                                // Validation messages for the minimum are shown with the
                                // insufficient-money text under that option.
                                binding.fifthText.visibility = View.VISIBLE
                                binding.fifthText.text = viewModel.insufficientMoneyText
                                binding.errorBox.visibility = View.VISIBLE
                                binding.errorBox.showBox(viewModel.errorBoxHeaderText, amount)
                                binding.errorBox.requestAccessibilityFocus()
                                binding.scrollContent.fullScroll(View.FOCUS_UP)
                                focusErrorBox(amount)
                            }
                        }
                    }
                }

                // Mirrors the minimum branch using the full repayment amount and fourthText.
                binding.radioGroup.checkedRadioButtonId == R.id.radioButton4 -> {
                    when {
                        viewModel.isEmptyOrFalse(
                            quaveTroSharedViewModel.fromAccount?.isDetailAvailable,
                            quaveTroSharedViewModel.fromAccount?.fullRepaymentAmount.toString()
                        ) -> {
                            binding.fourthText.visibility = View.VISIBLE
                            binding.fourthText.text = viewModel.choosePaymentAmountText
                            binding.errorBox.visibility = View.VISIBLE
                            binding.errorBox.showBox(
                                viewModel.errorBoxHeaderText,
                                listOf(viewModel.choosePaymentAmountText)
                            )
                            binding.errorBox.requestAccessibilityFocus()
                            binding.scrollContent.fullScroll(View.FOCUS_UP)
                            focusErrorBox(listOf(viewModel.choosePaymentAmountText))
                        }

                        else -> {
                            selectedPaymentType = viewModel.fullRepaymentText
                            amount = viewModel.formatAmountDisplay(
                                quaveTroSharedViewModel.fromAccount?.fullRepaymentAmount
                            )
                            viewModel.amount = amount
                            val amount = viewModel.collectValidationErrors()

                            if (amount.isEmpty()) {
                                refreshPaymentAmount()
                            } else {
                                binding.fourthText.visibility = View.VISIBLE
                                binding.fourthText.text = viewModel.insufficientMoneyText
                                binding.errorBox.visibility = View.VISIBLE
                                binding.errorBox.showBox(viewModel.errorBoxHeaderText, amount)
                                binding.errorBox.requestAccessibilityFocus()
                                binding.scrollContent.fullScroll(View.FOCUS_UP)
                                focusErrorBox(amount)
                            }
                        }
                    }
                }

                else -> {
                    binding.secondText.visibility = View.VISIBLE
                    showErrorMessage(viewModel.choosePaymentAmountText)
                    errors.add("Amount")
                    getPageAnalyticsData()?.let {
                        FormErrorAnalyticsModalPage(
                            it,
                            viewModel.choosePaymentAmountText,
                            errors.toString(),
                            viewModel.choosePaymentAmountText
                        ).send()
                    }
                }
            }
        }
    }

    /**
     * Clears focus from the input and the three radios so requestFocus lands on the error box,
     * whose content description is set to the formatted messages for screen readers.
     */
    private fun focusErrorBox(values: List<String>) {
        val binding = binding
        binding.firstInput.clearFocus()
        binding.thirdRadio.clearFocus()
        binding.firstRadio.clearFocus()
        binding.secondRadio.clearFocus()
        binding.errorBox.isFocusableInTouchMode = true
        binding.errorBox.requestFocus()
        binding.errorBox.contentDescription =
            viewModel.formatValidationErrors(values)
    }

    /**
     * Only the icon gets a description here; other views take theirs from the texts set elsewhere.
     */
    private fun setAccessibility() {
        binding.icon.contentDescription =
            resources.getString(R.string.credit_card_icon_content_description)
    }

    /**
     * Sets labels from the view model and configures the amount input; the view model must already
     * be created.
     */
    private fun translateText() {
        binding.continueButton.text = viewModel.continueText
        binding.firstTitle.text = viewModel.amountHeaderText
        binding.thirdRadio.text = viewModel.otherAmountText
        binding.firstInfo.setInfoBoxMessage(viewModel.infoText)
        binding.secondInfo.setInfoBoxMessage(viewModel.minimumPaymentInfoText)
        binding.thirdInfo.setInfoBoxMessage(viewModel.minimumPaymentInfoText)
        binding.secondText.text = viewModel.choosePaymentAmountText
        binding.thirdText.text = viewModel.chooseCreditCardText

        binding.firstInput.applyInputType(8194, null)
        // Amounts are entered with a fixed pound sign prefix.
        binding.firstInput.setPrefixText("£")
        binding.firstInput.setTitleText(viewModel.amountHeaderText)

        // Gives the view model the shared paying account so later validation of the amount uses
        // it.
        quaveTroSharedViewModel.account?.let {
            viewModel.setSelectedAccount(it)
        }

        // The watcher formats the field as the user types, which is why commas are stripped
        // wherever the text is read.
        val text = binding.firstInput.textInputEditText
        text.addTextChangedListener(
            AmountTextWatcher(
                text
            )
        )

        // Input callbacks from the validated field: results are mapped to error text, and accepted
        // text updates both the view model and the shared amount.
        binding.firstInput.setListener(object : ValidatedInputView {
            override fun showValidation(list: ValidationResult) {
                val errorText = viewModel.mapValidationError(list)
                binding.firstInput.setErrorText(errorText)
            }

            // Mirrors the typed amount into payeeReference so it survives leaving and re-entering
            // the screen.
            override fun setText(t: String, ignoreNext: Boolean) {
                viewModel.amount = t.replace(",", "")
                quaveTroSharedViewModel.payeeReference = viewModel.amount
            }

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun showError(error: String) {
                binding.firstInput.setText(AmountTextWatcher.formatAmount(error))
            }

            override fun showHint(hint: String) {

            }
        }
        )
    }

    /**
     * saveCard false keeps the error box visible; onActivityResult uses that when a new card is
     * chosen. The method also sets isPaymentToFlow, so later analytics use the payment-to path.
     */
    private fun showAccountSummary(saveCard: Boolean = true) {
        val binding = binding
        if (saveCard) {
            binding.errorBox.visibility = View.GONE
        }
        binding.secondText.visibility = View.GONE
        binding.thirdText.visibility = View.GONE
        binding.secondLayout.visibility = View.VISIBLE
        isPaymentToFlow = true

        // When the card reports details as unavailable, both options read "unavailable" with their
        // type in brackets.
        if (viewModel.isFalse(quaveTroSharedViewModel.fromAccount?.isDetailAvailable)) {
            binding.firstRadio.text =
                viewModel.unavailableText + " (" + viewModel.minimumPaymentText + ")"
            binding.secondRadio.text =
                viewModel.unavailableText + " (" + viewModel.fullRepaymentText + ")"
        } else {
            // Show the repayment amounts, or the placeholder when an amount is missing
            val minimumAmount = if (viewModel.isEmptyOrFalse(
                    quaveTroSharedViewModel.fromAccount?.isDetailAvailable,
                    quaveTroSharedViewModel.fromAccount?.minimumRepaymentAmount.toString()
                )
            ) {
                viewModel.unavailableText
            } else {
                // The amount is formatted as plain currency for the radio label.
                quaveTroSharedViewModel.fromAccount?.minimumRepaymentAmount?.let {
                    it.formatCurrencyPlain()
                }
            }
            binding.firstRadio.text =
                minimumAmount + " (" + viewModel.minimumPaymentText + ")"

            val fullAmount = if (viewModel.isEmptyOrFalse(
                    quaveTroSharedViewModel.fromAccount?.isDetailAvailable,
                    quaveTroSharedViewModel.fromAccount?.fullRepaymentAmount.toString()
                )
            ) {
                viewModel.unavailableText
            } else {
                quaveTroSharedViewModel.fromAccount?.fullRepaymentAmount?.let {
                    it.formatCurrencyPlain()
                }
            }
            binding.secondRadio.text =
                fullAmount + " (" + viewModel.fullRepaymentText + ")"
        }
        // Assigning text first and then appending replaces the line on each call instead of
        // growing it.
        binding.sixthText.text = viewModel.nextPaymentDueText
        val dueDate = quaveTroSharedViewModel.fromAccount?.dueDate
        // A null or blank due date shows the translated "unavailable" text.
        val date = if (dueDate.isNullOrBlank()) translate("i18n.common.unavailable", requireContext()) else dueDate.toShortDate()
        val boldDate = SpannableString(date)
        // The span covers the whole date, so only the date part of the line is bold.
        boldDate.setSpan(StyleSpan(Typeface.BOLD), 0, boldDate.length, 0)
        binding.sixthText.append(boldDate)
        val dueDateDesc = quaveTroSharedViewModel.fromAccount?.dueDate
        // A real date gets a spoken long form; otherwise the description is the label plus the
        // same text shown.
        if (dueDateDesc != "" && dueDateDesc != null) {
            binding.sixthText.contentDescription = formatDueDateForAccessibility(
                viewModel.nextPaymentDueText,
                quaveTroSharedViewModel.fromAccount?.dueDate.toString()
            )
        } else {
            binding.sixthText.contentDescription = viewModel.nextPaymentDueText + " " + boldDate
        }
    }

    /**
     * Builds a new AccountPicker from eligible accounts and binds it to the view, so every bindUI
     * replaces the earlier picker model.
     */
    private fun setupAccountPicker() {
        // Selected mode derives the from accounts from recent transactions; otherwise it uses the
        // shared customer list, or an empty list when that is null.
        val fromList: List<CustomerAccount> = if (viewModel.isSelected) {
            MoveMoneyRules(requireContext()).fromAccountRulesForCreditCardPayment(
                LoginUserData.recentTransactions
            )
        } else {
            quaveTroSharedViewModel.customerAccounts ?: emptyList()
        }
        // Eligible credit cards for the "to" side always come from recent transactions.
        val toAccounts = MoveMoneyRules(requireContext()).toCreditCardRules(
            LoginUserData.recentTransactions
        )
        val transferAccounts = TransferAccounts(
            TransferAccounts.SourceAccounts(fromList, null),
            TransferAccounts.TargetAccounts(
                toAccounts,
                TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST,
                null
            ),
        )

        viewModelAccountTransfer = AccountPicker(
            PaymentFlow.FLOW_CREDIT_CARD,
            transferAccounts
        )

        binding.accountPicker.bind(
            viewModelAccountTransfer,
            NoOpTransferPickerListener(),
            if (isPaymentToFlow) AnalyticsPage.PAYMENT_DETAILS else AnalyticsPage.PAYMENT_TO
        )
    }

    /**
     * Ignores every picker callback.
     */
    class NoOpTransferPickerListener : AccountsTransferPickerView.PickerListener {
        override fun onSortCodeRestricted(remaining: Boolean) {}
        override fun onBillPaymentAvailable(available: Boolean) {}
        override fun onStandingOrderAvailable(available: Boolean) {}
        override fun onElvoRioOpened() {}
        override fun onAccountPickerOpened() {}
    }

    /**
     * Shows the shared paying account, then preselects a card only when exactly one is eligible;
     * with none or several the card stays empty and continue asks the user to choose one.
     */
    private fun populateSingleCreditCard() {
        val binding = binding
        binding.accountPicker.setFromAccountByNumber(
            quaveTroSharedViewModel.account?.accountNumber.toString(),
            quaveTroSharedViewModel.account?.sortCode.toString(),
            quaveTroSharedViewModel.account?.accountType.toString(),
            quaveTroSharedViewModel.account?.name.toString()
        )

        val list = MoveMoneyRules(requireContext()).toCreditCardRules(
            LoginUserData.recentTransactions
        )

        if (list.size == 1) {
            binding.accountPicker.setToAccountFromCard(
                list[0].creditCardNumber,
                list[0].currentBalance,
                list[0].accountType.toString()
            )
            // fromAccount is read back from the picker after setting the card, so it matches the
            // picker's selection.
            quaveTroSharedViewModel.fromAccount = viewModelAccountTransfer.getSelectedCreditCardAccount()?.toAccountModelWithReference()
            showAccountSummary()
        }
    }

    /**
     * Handles an account chosen elsewhere; any other resultCode, missing data or missing account
     * leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 200 && data != null) {
            // API 33 added the typed getParcelableExtra; older versions need the deprecated
            // untyped call.
            val selected = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("SELECTED_ACCOUNT", AccountModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<AccountModel>("SELECTED_ACCOUNT")
            }

            selected?.let { account ->
                isPaymentToFlow = true

                // With a caller reference the picker updates the matching side; "ref_from" means
                // the paying account, any other value the card.
                if (data.hasExtra("CALLER_REF")) {
                    data.getStringExtra("CALLER_REF")?.let { caller ->
                        binding.accountPicker.setAccount(account, caller)
                    }
                    if (data.getStringExtra("CALLER_REF") == "ref_from") {
                        // Only a real change of paying account updates the shared model, clears
                        // old errors and revalidates the typed amount against the new account.
                        if (quaveTroSharedViewModel.account != viewModelAccountTransfer.getFlowAccount()
                                ?.toAccountModelWithReference()
                        ) {
                            quaveTroSharedViewModel.account = viewModelAccountTransfer.getFlowAccount()
                                    ?.toAccountModelWithReference()
                            binding.errorBox.visibility = View.GONE
                            quaveTroSharedViewModel.account?.let { fromAccount ->
                                viewModel.setSelectedAccount(fromAccount)
                            }
                            binding.firstInput.setErrorText(viewModel.validatePaymentRequest()?.let {
                                viewModel.mapValidationError(
                                    it
                                )
                            })
                        }
                    } else if (quaveTroSharedViewModel.fromAccount != viewModelAccountTransfer.getSelectedCreditCardAccount()
                            ?.toAccountModelWithReference()
                    ) {
                        quaveTroSharedViewModel.fromAccount = viewModelAccountTransfer.getSelectedCreditCardAccount()
                                ?.toAccountModelWithReference()
                        binding.firstInput.setText(null)
                        binding.firstInput.setErrorText(null)

                        binding.radioGroup.clearCheck()
                        binding.secondInfo.visibility = View.GONE
                        binding.firstInput.textInputEditText.clearFocus()
                        binding.thirdLayout.visibility = View.GONE

                        showAccountSummary(false)
                    }
                    // Both per-option error texts are hidden after any caller-reference result,
                    // changed or not.
                    binding.fourthText.visibility = View.GONE
                    binding.fifthText.visibility = View.GONE
                } else {
                    viewModelAccountTransfer.setSelectedAccount(account.toCustomerAccount())
                    selectedAccount = account
                    quaveTroSharedViewModel.fromAccount = selectedAccount

                    binding.accountPicker.setToAccountFromCard(
                        selectedAccount.creditCardNumber,
                        selectedAccount.currentBalance,
                        selectedAccount.accountType.toString()
                    )
                    showAccountSummary()
                }
            }
        }
    }
}
