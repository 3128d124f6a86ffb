/*
 * Backs a payment details screen for a new payee. It holds the entered amount and the chosen
 * payment date, checks them against limits built from the selected account, and turns each
 * validation result into localized error text. onAccountSelected must run first, because it
 * creates validationModel; until then the error lookups return an empty list or null. Screen
 * events go out through LiveData, while bank holidays arrive through a StateFlow that a coroutine
 * started in init fills in. getErrorMessages and showMtsError share one error list.
 */
package paymentdetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.display.AccountDisplay
import app.common.CoopError
import app.format.Translator
import app.format.Validator
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.rules.FieldValidator
import state.LoadingErrorState
import calendar.HolidayCalendar
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.ValidationResponse
import com.meldenia.coopcore.model.ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * Every translate call below runs during construction with the held context, so all label text is
 * fixed for the life of the view model.
 */
class NewPayeePaymentDetailsViewModel(private val context: Context) : ViewModel(),
        LoadingErrorState, Translator, Validator {

    /**
     * Stays null until onAccountSelected runs; every validation path reaches it through ?.let, so
     * nothing is validated before an account is chosen.
     */
    var validationModel: FieldValidator? = null
        private set
    // Loading State
    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _isLoading

    // Error State
    private val _displayError = MutableLiveData<CoopError>()
    /**
     * Exposes the mutable LiveData itself, so callers can set errors as well as observe them.
     */
    override val displayError: MutableLiveData<CoopError> = _displayError

    private val _multipleErrors: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Receives copies of errorList posted by showMtsError; like displayError it is the mutable
     * LiveData, not a read-only view.
     */
    val multipleErrors = _multipleErrors
    private val _navigateBackToAccountPicker = MutableLiveData<Unit>()
    val navigateBackToAccountPicker: LiveData<Unit> = _navigateBackToAccountPicker
    private val _accSelectionFlag = MutableLiveData<Boolean>()
    val accSelectionFlag: LiveData<Boolean> = _accSelectionFlag
    /**
     * One list is reused: each call to getErrorMessages or showMtsError clears it, and
     * getErrorMessages hands out the same instance, so earlier results change too.
     */
    private val errorList = ArrayList<String>()
    /**
     * Raw amount text set by the screen; validation and onDateSelected read it as is, and blank
     * means no amount was entered.
     */
    var amount: String = String()

    val title = translate("i18n.common.move_money.payment_details.navigation_title", context)

    private val overdraftLimitErrorText = translate("i18n.common.accountpicker.overdraft_limit", context)

    val continueText = translate("i18n.common.continue", context)
    val paymentLimitHeader: String = translate("i18n.common.pay_and_transfer.payments_limit_title.text", context)

    val fromAccountHeader = translate("i18n.common.move_money.from_header_text", context)
    val destinationAccountHeader = translate("i18n.common.move_money.to_header_text", context)
    val amountHeader = translate("i18n.common.move_money.amount_header_text", context)

    val cancelPayment = translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)
    val backToPayment = translate("i18n.common.move_money.cancel_action.back_to_payment", context)
    val cancelPaymentText = translate("i18n.common.move_money.cancel_action.cancel_payment", context)

    private val blankAmountErrorText = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.blank.error.txt", context)
    /**
     * Formatted once at construction with the per-transaction limit, so later changes to the
     * restriction state do not update this text.
     */
    private val digitalPaymentErrorText = translate("i18n.common.move_money.pay_and_transfer.digital_payment_limit.single.text", context)
        .format(PaymentsRestrictionState.restrictionModel?.dailyLimitsModel
        ?.formattedLimitPerTransaction)
    private val balanceLimitErrorText = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.balance_limit.error.txt", context)

    val errorBoxHeader = translate("i18n.common.move_money.error_box.header.text", context)

    private val paymentDateLabel = translate("i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text", context)
    private val paymentDateSelectedDescription = translate("i18n.common.move_money.pay_and_transfer.fd_payments.payment_date_selected_accessibility.text", context)
    private val doubleTapToEdit = translate(
        "i18n.common.double_tap_to_edit.accessibility",
        context
    )
    private val enterAmountErrorText = translate("i18n.common.move_money.pay_and_transfer.fd_payments.enter_amount.error.text", context)
    private val insufficientAmountErrorText = translate("i18n.common.move_money.pay_and_transfer.fd_payments.insufficient_amount.error.text", context)

    /**
     * Read once here; mapValidationError uses this cached value for OUT_OF_BALANCE but reads the
     * toggle again for the minimum errors.
     */
    val enableFutureDatedPayments = FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)

    private val _bankHolidays = MutableStateFlow<List<LocalDate>>(emptyList())
    val bankHolidays: StateFlow<List<LocalDate>> = _bankHolidays

    /**
     * Starts as today's date in the Europe/London zone, not the device zone.
     */
    private val _selectedDate = MutableLiveData(LocalDate.now(ZoneId.of("Europe/London")))
    val selectedDate: LiveData<LocalDate> = _selectedDate

    init {
        loadBankHolidays()
    }

    /**
     * Runs once from init; bankHolidays stays an empty list until this coroutine finishes, and
     * viewModelScope cancels it if the view model is cleared first.
     */
    private fun loadBankHolidays() {
        viewModelScope.launch {
            try {
                val holidays = fetchBankHolidays()
                _bankHolidays.value = holidays
            } catch (e: Exception) {
                val fallback = HolidayCalendar.getHolidays()
                _bankHolidays.value = fallback
            }
        }
    }

    private suspend fun fetchBankHolidays(): List<LocalDate> {
        return HolidayCalendar.getHolidays()
    }

    fun onAccountSelected(accountModel: AccountModel?) {
        val accountDisplayModel = AccountDisplay(accountModel)
        // Replaces any earlier model, so limits follow the latest selected account; the
        // per-transaction cap is read from the restriction state at call time and may be null.
        validationModel = accountDisplayModel.buildPaymentLimits(
            maximumValue = PaymentsRestrictionState.restrictionModel?.dailyLimitsModel
                ?.rawLimitPerTransaction
        )
        // postValue delivers on the main thread later, so observers see the flag after this call
        // returns.
        _accSelectionFlag.postValue(true)
    }

    fun onDateSelected(date: LocalDate) {
        // Set synchronously, so a validation call made straight after sees the new date; this
        // requires the main thread.
        _selectedDate.value = date
        if (amount.isNotBlank()) {
            // An amount was already entered, so navigate back to the account picker
            _navigateBackToAccountPicker.postValue(Unit)
        }
    }

    fun getErrorMessages(): List<String> {
        errorList.clear()
        // Checks the amount against the current selected date; a null model or a passing result
        // leaves the list empty.
        val error = validationModel?.let { it.isValid(amount, selectedDate.value) }
        error?.let { mapValidationError(it) }?.let { errorList.add(it) }
        return errorList
    }

    /**
     * Runs the same check as getErrorMessages but returns the single message and leaves errorList
     * untouched.
     */
    fun getValidationError() : String? {
        val error = validationModel?.let { it.isValid(amount, selectedDate.value) }
       return error?.let { mapValidationError(it) }
    }

    fun showMtsError(mtsErrorId: String) {
        errorList.clear()
        errorList.add(mtsErrorId)
        // Posts a copy, so later clears of errorList do not change what observers received.
        _multipleErrors.postValue(errorList.toList())
    }

    /**
     * Returns null for a passing result and for any response not listed. Example: MIN_VALUE_ERROR
     * gives enterAmountErrorText with the toggle on and blankAmountErrorText with it off.
     */
    fun mapValidationError(validationResult: ValidationResult): String? {
        if (validationResult.isValidationStatus)
            return null
        return when (validationResult.validationResponse) {
            ValidationResponse.MIN_LENGTH_ERROR -> if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)) {
                enterAmountErrorText
            } else
                blankAmountErrorText
            ValidationResponse.MAX_VALUE_ERROR -> digitalPaymentErrorText
            ValidationResponse.MIN_VALUE_ERROR -> if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)) {
                enterAmountErrorText
            } else
                blankAmountErrorText
            ValidationResponse.OUT_OF_BALANCE -> if (enableFutureDatedPayments) {
                insufficientAmountErrorText
            } else {
                balanceLimitErrorText
            }
            else -> null
        }
    }

    fun getPaymentDateDescription(paymentDateValue: String): String {
        // Fills the template with the label and the given date text, then appends the double-tap
        // hint after one space.
        return paymentDateSelectedDescription.format(paymentDateLabel, paymentDateValue) + " " + doubleTapToEdit
    }
}
