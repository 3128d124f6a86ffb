/*
 * Holds input state for a standing-order form: translated labels, the chosen frequency and until
 * option as StateFlows, start and picked dates, and a bank-holiday list loaded in the background.
 * Construction starts the holiday load, and the two formatters build spoken descriptions for the
 * date fields.
 */
package app.refresh

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.display.DefaultTranslator.INSTANCE as DefaultTranslator
import app.datepicker.PaymentFrequency
import app.format.Validator
import calendar.HolidayCalendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

class StandingOrderInputViewModel(context: Context) :
    ViewModel(),
    Validator {

    private val appContext = context

    /**
     * Every label is translated once with the constructor's context, so a later language change
     * shows only in a new instance.
     */
    val frequencyLabel =
        DefaultTranslator.translate(
            "i18n.common.move_money.pay_and_transfer.standing_order.frequency",
            context
        )
    val startDateLabel = DefaultTranslator.translate(
        "i18n.common.move_money.pay_and_transfer.standing_order.payment_start_date",
        context
    )

    val endDateLabel = DefaultTranslator.translate(
        "i18n.common.move_money.pay_and_transfer.standing_order.end_date",
        context
    )

    val untilLabel = DefaultTranslator.translate(
        "i18n.common.move_money.pay_and_transfer.standing_order.until",
        context
    )
    private val furtherNoticeLabel =
        DefaultTranslator.translate(
            "i18n.common.move_money.pay_and_transfer.standing_order.until_further_notice",
            context
        )

    var selectedText = ""
    /**
     * Frequency starts at MONTHLY, and setFrequencyType also falls back to MONTHLY when called
     * without an argument.
     */
    private val frequencyTypeState = MutableStateFlow(PaymentFrequency.MONTHLY)
    val selectedFrequency: StateFlow<PaymentFrequency>
        get() = frequencyTypeState

    /**
     * Variables of on screen date and payment details
     */
    private val paymentDateSelectedFormat =
        DefaultTranslator.translate(
            "i18n.common.move_money.pay_and_transfer.fd_payments.payment_date_selected_accessibility.text",
            context
        )
    private val doubleTapAccessibilityText =
        DefaultTranslator.translate("i18n.common.double_tap_to_edit.accessibility", context)

    /**
     * Empty until the background load sets the fetched holidays.
     */
    private val bankHolidaysMutable = MutableStateFlow<List<LocalDate>>(listOf())
    val bankHolidays: StateFlow<List<LocalDate>> = bankHolidaysMutable

    var startDate: LocalDate? = null
    /**
     * Set by callers, and clearPickedDate resets it to null.
     */
    var pickedDate: LocalDate? = null

    fun clearPickedDate() {
        pickedDate = null
    }

    private val numberOfPaymentsLabel =
        DefaultTranslator.translate(
            "i18n.common.move_money.pay_and_transfer.standing_order.until_number_of_payments",
            context
        )

    private val untilEndDateLabel =
        DefaultTranslator.translate(
            "i18n.common.move_money.pay_and_transfer.standing_order.until_end_date",
            context
        )

    /**
     * mapOf keeps insertion order, so values.first() is always the further-notice label, which the
     * initial until type and setUntilType's default rely on.
     */
    val untilTypeOptions = mapOf(
        "FURTHER_NOTICE" to furtherNoticeLabel,
        "NUMBER_OF_PAYMENTS" to numberOfPaymentsLabel,
        "END_DATE" to untilEndDateLabel
    )

    /**
     * The flow holds the translated label text, not the map key, so observers compare against
     * untilTypeOptions values.
     */
    private val untilTypeMutable = MutableStateFlow(untilTypeOptions.values.first())
    val selectedUntilType: StateFlow<String>
        get() = untilTypeMutable

    init {
        loadBankHolidays()
    }

    fun setUntilType(untilType: String = untilTypeOptions.values.first()) {
        untilTypeMutable.value = untilType
    }

    fun setFrequencyType(frequencyType: PaymentFrequency = PaymentFrequency.MONTHLY) {
        frequencyTypeState.value = frequencyType
        // Any frequency change resets the until type to further notice. For example, with WEEKLY
        // and END_DATE chosen, setFrequencyType(MONTHLY) gives MONTHLY with the further-notice
        // label.
        setUntilType()
    }

    fun formatEndDateAccessibility(
        label: String,
        paymentEndDateValue: String
    ): String {
        // An empty value reads the fixed end-date label and ignores label. Otherwise label and
        // value fill the translated format, and the double-tap hint is appended in both cases.
        return if (paymentEndDateValue.isEmpty()) {
            "$endDateLabel $doubleTapAccessibilityText"
        } else {
            "${
            String.format(
                paymentDateSelectedFormat,
                label,
                paymentEndDateValue
            )
            } $doubleTapAccessibilityText"
        }
    }

    fun formatStartDateAccessibility(
        label: String,
        paymentStartDateValue: String
    ): String {
        // Mirrors the end-date formatter, using the start-date label when no value is set.
        return if (paymentStartDateValue.isEmpty()) {
            "$startDateLabel $doubleTapAccessibilityText"
        } else {
            "${
            String.format(
                paymentDateSelectedFormat,
                label,
                paymentStartDateValue
            )
            } $doubleTapAccessibilityText"
        }
    }

    private suspend fun fetchBankHolidays(): List<LocalDate> = HolidayCalendar.getHolidays()

    private fun loadBankHolidays() {
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val holidays = fetchBankHolidays()
                bankHolidaysMutable.value = holidays
            } catch (e: Exception) {
                // Fallback to the holiday calendar on error
                bankHolidaysMutable.value = HolidayCalendar.getHolidays()
            }
        }
    }
}
