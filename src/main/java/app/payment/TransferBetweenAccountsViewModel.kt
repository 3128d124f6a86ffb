/*
 * Drives a screen that moves money between a customer's own accounts. It holds translated labels
 * and error texts, checks the reference and selected date against limits built from the chosen
 * account, and sends a domestic payment request through the repository. setAccount must run before
 * validation, because both validation getters report no error while validationRequest is null.
 * buildDomesticPaymentRequest builds the request from the shared flow view model and the selected
 * date, and createDomesticPayment then posts loading, a result or an error, and loading false.
 * Bank holidays load once at construction into a state flow that observers can collect.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.display.AccountDisplay
import app.common.listeners.AmountTextWatcher
import app.format.Validator
import app.payment3.CreateDomesticPaymentRepository
import app.payments2.PaymentFlowViewModel
import app.rules.FieldValidator
import calendar.HolidayCalendar
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.authutil.DecodedPayeeData
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.ValidationResponse
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import decimal.getLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

class TransferBetweenAccountsViewModel(
    context: Context,
    private val createPaymentRepository: CreateDomesticPaymentRepository,
) : ConsentRedirectionViewModel(), Validator {

    /**
     * Kept so later calls such as setAccount and buildDomesticPaymentRequest can reach the
     * context; the property initializers below read the constructor parameter directly.
     */
    private var context: Context = context

    private val createPaymentResultMutable = MutableLiveData<CoopResource<CreateDomesticPaymentResModel>>()
    val createPaymentResult: LiveData<CoopResource<CreateDomesticPaymentResModel>> get() = createPaymentResultMutable

    private val validationErrorsMutable = MutableLiveData<List<String>>()
    val validationErrors: MutableLiveData<List<String>> get() = validationErrorsMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingMutable

    /**
     * A signal with no payload; setPaymentDate posts it only when a reference has been entered.
     */
    private val dateSelectedMutable = MutableLiveData<Unit>()
    val dateSelectedEvent: LiveData<Unit> get() = dateSelectedMutable

    /**
     * Starts at the current date in the London time zone, so the default effect date follows UK
     * day boundaries rather than the device zone.
     */
    private val selectedDateMutable = MutableLiveData(LocalDate.now(ZoneId.of("Europe/London")))
    val selectedDate: LiveData<LocalDate> get() = selectedDateMutable

    /**
     * Holds an empty list until loadBankHolidays finishes in viewModelScope, so collectors see the
     * empty list first.
     */
    private val bankHolidaysMutable: MutableStateFlow<List<LocalDate>> = MutableStateFlow(emptyList())
    val bankHolidays: StateFlow<List<LocalDate>> = bankHolidaysMutable

    var decodedPayee: DecodedPayeeData? = null
    /**
     * Built only by setAccount from the chosen account and null until then; while it is null, both
     * validation getters return no error.
     */
    var validationRequest: FieldValidator? = null
        private set
    /**
     * Both validation getters pass this value to isValid, and while it is blank setPaymentDate
     * does not fire dateSelectedEvent.
     */
    var reference: String = ""

    /**
     * All labels are translated once at construction, so a later language change shows only after
     * the view model is recreated.
     */
    val title: String = translate("i18n.common.move_money.pay_and_transfer.Transfer_between_accounts.navbar.title", context)
    val amountHeader: String = translate("i18n.common.move_money.amount_header_text", context)
    val continueLabel: String = translate("i18n.common.continue", context)
    val cancelMessage: String = translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)
    val backToPaymentLabel: String = translate("i18n.common.move_money.cancel_action.back_to_payment", context)
    val cancelPaymentLabel: String = translate("i18n.common.move_money.cancel_action.cancel_payment", context)
    val errorHeader: String = translate("i18n.common.move_money.error_box.header.text", context)

    private val amountBlankError: String = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.blank.error.txt", context)
    private val enterAmountError: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.enter_amount.error.text", context)
    private val insufficientAmountError: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.insufficient_amount.error.text", context)
    private val balanceLimitError: String = translate("i18n.common.move_money.transfer_between_accounts.balance_limit_error.text", context)

    // Falls back to the default limit when the translated value is not a number
    private val amountLimit: BigDecimal = try {
        // Grouping commas are stripped before parsing, so a translated value such as 1,000.00
        // parses as 1000.00.
        BigDecimal(translate("i18n.common.move_money.transfer_between_accounts.payment_detail.amount_limit", context).replace(",", ""))
    } catch (e: NumberFormatException) {
        BigDecimal("999999.99")
    }

    /**
     * Puts the limit into the translated template using UK grouping and two decimals; with the
     * fallback limit, the inserted text is 999,999.99.
     */
    private val maxAmountError: String = String.format(
        Locale.UK,
        translate("i18n.common.move_money.pay_and_transfer.digital_payment_limit.single.text", context),
        String.format(Locale.UK, "%,.2f", amountLimit)
    )

    /**
     * Used in place of maxAmountError when future dating is off; it joins two translated strings
     * with no separator.
     */
    private val maxAmountMessage: String =
        translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.max.error.txt", context) +
                translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount_limit", context)

    val chooseAccountLabel: String = translate("i18n.common.accountpicker.choose_an_account", context)

    private val paymentDateLabel: String = translate("i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text", context)
    private val paymentDateAccessibility: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.payment_date_selected_accessibility.text", context)
    private val doubleTapHint: String = translate("i18n.common.double_tap_to_edit.accessibility", context)

    /**
     * Captured once at construction in the London zone, with maxDate two years later, so a view
     * model kept past midnight keeps the old bounds.
     */
    private val today: LocalDate = LocalDate.now(ZoneId.of("Europe/London"))
    private val maxDate: LocalDate = today.plusYears(2)

    /**
     * When on, buildDomesticPaymentRequest sets refChangedInd to false.
     */
    private val profanityCheckerEnabled: Boolean = FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(context)

    /**
     * Read once; it chooses the limit builder in setAccount, the error texts in
     * getValidationErrorMessage and the effect date source in buildDomesticPaymentRequest.
     */
    val isFutureDatedEnabled: Boolean = FeatureToggleEnum.TRANSFER_BETWEEN_ACCOUNTS_FUTURE_DATED_PAYMENTS.isEnabled(context)

    private suspend fun fetchBankHolidays(): List<LocalDate> {
        return HolidayCalendar.getHolidays()
    }

    init {
        // Starts the holiday load as soon as the view model exists; the job runs in viewModelScope
        // and is cancelled with it.
        loadBankHolidays()
    }

    private fun loadBankHolidays() {
        viewModelScope.launch {
            try {
                bankHolidaysMutable.value = fetchBankHolidays()
            } catch (e: Exception) {
                bankHolidaysMutable.value = HolidayCalendar.getHolidays()
            }
        }
    }

    /**
     * Future dating selects the localized limits. Both branches post loading false.
     */
    fun setAccount(account: AccountModel) {
        if (isFutureDatedEnabled) {
            val localContext = context
            // Both branches wrap the account in AccountDisplay; only the localized builder takes
            // the context.
            validationRequest = AccountDisplay(account).buildPaymentLimitsLocalized(localContext)
            loadingMutable.postValue(false)
        } else {
            validationRequest = AccountDisplay(account).buildPaymentLimits()
            loadingMutable.postValue(false)
        }
    }

    fun setPaymentDate(date: LocalDate) {
        // setValue is synchronous, so selectedDate holds the new date for any validation that
        // follows; LiveData requires this call on the main thread.
        selectedDateMutable.setValue(date)
        // A date picked before any reference is typed posts nothing.
        if (!reference.isBlank()) {
            dateSelectedMutable.postValue(Unit)
        }
    }

    /**
     * Returns at most one message in a list; the list is empty when no validationRequest is set,
     * when isValid returns null, or when the result maps to no message.
     */
    fun getValidationErrorList(): List<String> {
        val errors = mutableListOf<String>()
        val error = validationRequest?.let { it.isValid(reference, selectedDate.value) }
        if (error != null) {
            getValidationErrorMessage(error)?.let { errors.add(it) }
        }
        return errors
    }

    /**
     * Runs the same check as getValidationErrorList but returns the single message, or null.
     */
    fun getFirstValidationError(): String? {
        validationRequest?.let {
            val error = it.isValid(reference, selectedDate.value)
            if (error != null) {
                return getValidationErrorMessage(error)
            }
        }
        return null
    }

    /**
     * Returns null for a passing result and for any response other than the four handled. Each
     * handled case picks the future-dated text when that toggle is on, and MIN_LENGTH_ERROR and
     * MIN_VALUE_ERROR share a message. For example, OUT_OF_BALANCE with the toggle off gives
     * balanceLimitError.
     */
    fun getValidationErrorMessage(validationResult: ValidationResult): String? {
        if (validationResult.isValidationStatus) return null
        return when (validationResult.validationResponse) {
            ValidationResponse.MIN_LENGTH_ERROR -> if (isFutureDatedEnabled) enterAmountError else amountBlankError
            ValidationResponse.MAX_VALUE_ERROR -> if (isFutureDatedEnabled) maxAmountError else maxAmountMessage
            ValidationResponse.MIN_VALUE_ERROR -> if (isFutureDatedEnabled) enterAmountError else amountBlankError
            ValidationResponse.OUT_OF_BALANCE -> if (isFutureDatedEnabled) insufficientAmountError else balanceLimitError
            else -> null
        }
    }

    /**
     * An empty string counts as present; only null counts as absent.
     */
    fun isPresent(referenceText: String?): Boolean = referenceText != null

    fun hasAccount(selectedAccount: AccountModel?): Boolean = selectedAccount != null

    /**
     * Fills the accessibility template with the label and the date text, then adds the double-tap
     * hint after a space.
     */
    fun formatPaymentDate(paymentDateValue: String): String {
        val baseAnnouncement = String.format(paymentDateAccessibility, paymentDateLabel, paymentDateValue)
        return "$baseAnnouncement $doubleTapHint"
    }

    /**
     * Uses joinToString's default ", " separator, so messages A and B give "header, A, B", and an
     * empty list leaves a trailing ", ".
     */
    fun formatErrors(validationResult: List<String>): String {
        return buildString {
            append(errorHeader)
            append(", ")
            append(validationResult.joinToString { it.toString() })
        }
    }

    /**
     * Posts loading true, waits for the repository call, then posts either the success resource or
     * an error. When the response carries no error, it falls back to a global error. Loading goes
     * false after both outcomes.
     */
    fun createDomesticPayment(paymentReqModel: CreateDomesticPaymentReqModel) {
        viewModelScope.launch {
            loadingMutable.postValue(true)
            val createPaymentResponse = createPaymentRepository.createDomesticPayment(paymentReqModel)
            // A status that matches neither branch posts no result but still reaches the loading
            // reset.
            when (createPaymentResponse.status) {
                CoopResourceStatus.SUCCESS -> createPaymentResultMutable.postValue(createPaymentResponse)
                CoopResourceStatus.ERROR -> {
                    val errorToDisplay = createPaymentResponse.error
                    if (errorToDisplay != null) {
                        mutableErrors.postValue(errorToDisplay)
                    } else {
                        mutableErrors.postValue(CoopResourceError.GLOBAL_ERROR())
                    }
                }
            }
            loadingMutable.postValue(false)
        }
    }

    /**
     * Fields read through nullable accounts stay null when that account is missing; the amount
     * comes from payeeReference formatted by AmountTextWatcher.
     */
    fun buildDomesticPaymentRequest(quaveTroSharedViewModel: PaymentFlowViewModel): CreateDomesticPaymentReqModel {
        val enrichedClientContext = ClientContext(
            brand = context.getLanguage(),
            serviceIdentifier = ServiceIdentifier("IN001"),
        )
        return CreateDomesticPaymentReqModel(enrichedClientContext).apply {
            debitSortCode = quaveTroSharedViewModel.account?.sortCode
            debitAccountNumber = quaveTroSharedViewModel.account?.accountNumber
            debitAccountType = quaveTroSharedViewModel.account?.accountTypeCode
            benSortCode = quaveTroSharedViewModel.fromAccount?.sortCode
            benAccountNumber = quaveTroSharedViewModel.fromAccount?.accountNumber
            // Beneficiary name is truncated to 18 characters
            benName = quaveTroSharedViewModel.fromAccount?.name?.take(18)
            benAccountType = quaveTroSharedViewModel.fromAccount?.accountTypeCode
            payAmount = AmountTextWatcher.formatAmount(quaveTroSharedViewModel.payeeReference.toString())
            transactionType = "TRANSFER_BETWEEN_MY_ACCOUNTS"
            if (isFutureDatedEnabled) {
                // Gives the ISO-8601 form from LocalDate.toString; the other branch uses
                // londonDate.
                effectDate = selectedDate.value.toString()
            } else {
                effectDate = londonDate
            }
            if (profanityCheckerEnabled) {
                // When the checker is off, refChangedInd keeps whatever value the request model
                // starts with.
                refChangedInd = false
            }
        }
    }

    /**
     * Posts the id itself, not a translated text, as a one-element list to validationErrors.
     */
    fun showMtsError(mtsErrorId: String) {
        val errors = mutableListOf<String>().apply {
            add(mtsErrorId)
        }
        validationErrorsMutable.postValue(errors)
    }

    companion object

}
