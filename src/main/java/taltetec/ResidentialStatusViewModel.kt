/*
 * Keeps the answers for a residential-status step: the chosen status, a free-text specification
 * for "Other", the move-in and move-out dates and a previous address. It also holds the translated
 * labels and errors, which are resolved once at construction through Translator with the given
 * context. The screen writes answers through setters or the alias functions at the end, and
 * validate() turns the current answers into a list of error texts. The move-in date is kept in two
 * places: a backing field for formatting and range checks, and moveInDateState, which drives the
 * three-year check and previous-address visibility. Only onDateSelected() updates both.
 */
package taltetec

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.DateFormatter
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.coopcore.model.MonthYear
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.displayText
import java.time.OffsetDateTime
import java.util.Calendar

class ResidentialStatusViewModel(private val context: Context) : ViewModel(),
    LoadingErrorState, Translator, DateFormatter {

    /**
     * Typed as LiveData, so callers of this property get no setter.
     */
    override val isLoading: LiveData<Boolean> = MutableLiveData<Boolean>()
    override val displayError = MutableLiveData<CoopError>()
    /**
     * Backing fields written only through the moveInDate and moveOutDate setters below.
     */
    private var _moveInDate: OffsetDateTime? = null
    private var _moveOutDate: OffsetDateTime? = null

    var residentialStatus: String = ""
    var specifyStatus: String = ""
    var previousAddress: String = ""
    /**
     * One list shared by validate() and getErrorList(), cleared and refilled on each validation.
     */
    val errors = mutableListOf<String>()

    // 👇 Auto-adjust date setters
    var moveInDate: OffsetDateTime?
        get() = _moveInDate
        set(value) {
            // Null clears the date; any other value is stored only after toFirstDayOfMonth(), so
            // the getter can return a different instant from the one that was set.
            _moveInDate = value?.let { value.toFirstDayOfMonth() }
    }

    var moveOutDate: OffsetDateTime?
        get() = _moveOutDate
        set(value) {
            _moveOutDate = value?.let { value.toFirstDayOfMonth() }
        }

    /**
     * Formatting goes through formatDate(), so a missing date yields an empty string.
     */
    val moveInDateText: String
        get() = _moveInDate.formatDate()

    val moveOutDateText: String
        get() = _moveOutDate.formatDate()

    /**
     * Set only by onDateSelected(), and read by moveInDateValid and previousAddressVisible().
     */
    val moveInDateState = MutableLiveData<OffsetDateTime?>()
    /**
     * validate() sets this to true, and nothing in this class sets it back to false.
     */
    val otherErrorVisible = MutableLiveData<Boolean>()

    /**
     * Reads moveInDateState, not moveInDate, and a null state counts as not valid because of the
     * == true comparison.
     */
    val moveInDateValid: Boolean
        get() = moveInDateState.value?.isAtLeastThreeYearsAgo() == true
    val dateRangeValid: Boolean
        get() = isAfterNullSafe(moveInDate, moveOutDate)

    /**
     * Each label below is translated once, when the view model is built, and then held as a plain
     * string.
     */
    val toolbarTitle: String =
        translate("i18n.common.product.online_saver.application_form.title.text", context)
    val residentialStatusQuestion = translate(
        "i18n.common.product.online_saver.what_is_your_residential_status.text", context
    )
    val moveInQuestion = translate(
        "i18n.common.product.online_saver.when_did_you_move_in_question.text", context
    )
    /**
     * contentEquals is case-sensitive, so only the exact text "Other" counts.
     */
    fun isOtherResidentialStatus(): Boolean = residentialStatus.contentEquals("Other")

    val specifyHint = translate(
        "i18n.common.product.online_saver.please_specify_hint.title.text", context
    )

    val selectDatePlaceholder =
        translate("i18n.common.product.online_saver.please_select_a_date.text", context)
    val dropdownPlaceholder =
        translate("i18n.common.product.online_saver_application.dropdown_placeholder.text", context)
    fun clearMoveOutDate() {
        moveOutDate = null
    }

    /**
     * Writes both the snapped backing field and the LiveData. The LiveData keeps the date as
     * passed, without snapping.
     */
    fun onDateSelected(date: OffsetDateTime) {
        moveInDate = date
        moveInDateState.value = date
    }

    val enterPreviousAddress =
        translate("i18n.common.productApplication.address.enter_previous_address", context)
    val findAddress = translate("i18n.common.productApplication.address.find_address", context)
    val nextLabel = translate("i18n.common.productApplication.your_application.next", context)
    val editPreviousAddress =
        translate("i18n.common.productApplication.address.edit_previous_address", context)
    val moveInHereQuestion =
        translate("i18n.common.product.online_saver.when_did_you_move_into_here_question.title.text", context)

    // Errors
    val errorHeader = translate("i18n.common.move_money.error_box.header.text", context)
    val residentialStatusError =
        translate("i18n.common.product.online_saver.dropdown_residential_status.error.text", context)
    val specifyError =
        translate("i18n.common.product.online_saver.please_specify.error.text", context)
    val dateError = translate("i18n.common.product.online_saver.date_picker.error.text", context)
    val previousDateError =
        translate("i18n.common.product.online_saver.date_picker_previous.error.text", context)
    val previousAddressError = translate(
        "i18n.common.product.online_saver.please_tell_about_previous_address.error.text", context
    )

    /**
     * OffsetDateTime.toString gives ISO-8601 text with the offset.
     */
    private fun OffsetDateTime?.formatDate(): String = this?.toString() ?: ""

    /**
     * For example, the 15th of March in year Y gives MonthYear(3, Y).
     */
    // Named apart on the JVM from DateFormatter's OffsetDateTime.monthYearOf(), which has the same signature there.
    @JvmName("monthYearOfDate")
    fun monthYearOf(fromDate: OffsetDateTime): MonthYear {
        val month = fromDate.monthValue
        val year = fromDate.year
        return MonthYear(month, year)
    }

    // Falls back to January of the year 99 years before the current one.
    fun earliestMonthYear(monthYear: MonthYear?): MonthYear {
        // Calendar.getInstance() reads the current year in the default time zone.
        val calendar = Calendar.getInstance()
        val month = monthYear?.month ?: 1
        // For example, a null argument while the clock is in year Y gives MonthYear(1, Y - 99).
        val year = monthYear?.year ?: (calendar.get(Calendar.YEAR) - 99)
        return MonthYear(month, year)
    }

    /**
     * Returns the shared errors list itself, so a list a caller kept from an earlier call changes
     * when validate() runs again.
     */
    fun validate(previousAddressFilled: Boolean, addr: Address?): List<String> {
        errors.clear()
        // The status counts as unanswered when it is empty or still equals the translated dropdown
        // placeholder.
        if (residentialStatus.contentEquals(dropdownPlaceholder) || residentialStatus.isEmpty()) {
            errors.add(residentialStatusError)
        }
        if (residentialStatus.contentEquals("Other")) {
            if (specifyStatus.isEmpty()) {
                errors.add(specifyError)
                otherErrorVisible.value = true
            }
        }
        // A missing move-in date adds dateError, and the next check then does not apply.
        if (moveInDate == null) errors.add(dateError)
        // Asks for a move-out date only when all of these hold: a move-in date exists, the
        // three-year check fails, a previous address is known either as typed text or as a
        // non-empty displayText of addr, and no move-out date is set. For example, a move-in one
        // year ago with a typed previous address and no move-out date adds previousDateError.
        if (moveInDate != null
            && !moveInDateValid
            && (previousAddress.isNotEmpty() || addr?.displayText()
                ?.toString()?.isNotEmpty() == true) && moveOutDate == null
        ) {
            errors.add(previousDateError)
        }
        // When the previous address is filled, dateError is swapped for previousAddressError.
        // remove() does nothing if dateError was absent, but previousAddressError is still added.
        if (previousAddressFilled) {
            errors.remove(dateError)
            errors.add(previousAddressError)
        }
        return errors
    }

    // The same answers, texts and checks under the names the residential-status screen calls them.
    fun emailErrVisible(): LiveData<Boolean> = otherErrorVisible
    fun previousAddressVisible(): LiveData<OffsetDateTime?> = moveInDateState
    fun isAddressGreaterThan3Years(): Boolean = moveInDateValid
    fun isOtherSelected(): Boolean = isOtherResidentialStatus()
    fun setSelectedResidentialItems(status: String) { residentialStatus = status }
    fun setOtherResidentialStatus(status: String) { specifyStatus = status }
    fun getOtherStatus(): String = specifyStatus
    fun setPreviousAddressAdded(address: String) { previousAddress = address }
    fun getCurrentAddressDate(): OffsetDateTime? = moveInDate
    /**
     * Goes through onDateSelected(), so the three-year check sees the new date.
     * setPreviousAddressDate() below only sets the field.
     */
    fun setCurrentAddressDate(date: OffsetDateTime) = onDateSelected(date)
    fun getPreviousAddressDate(): OffsetDateTime? = moveOutDate
    fun setPreviousAddressDate(date: OffsetDateTime) { moveOutDate = date }
    /** True when the previous address's date falls after the newly chosen current-address date. */
    fun shouldResetPreviousAddressDate(): Boolean = dateRangeValid
    /**
     * Clears the move-out date and leaves specifyStatus unchanged.
     */
    fun makeOtherStatusNull() = clearMoveOutDate()
    fun getFormattedCurrentAddressDate(): String = moveInDateText
    fun getFormattedPreviousAddressDate(): String = moveOutDateText
    fun getMinDateRequired(customerAge: MonthYear?): MonthYear = earliestMonthYear(customerAge)
    fun getCurrentYearMonth(now: OffsetDateTime): MonthYear = monthYearOf(now)
    fun validateInput(previousAddressFilled: Boolean, address: Address?): List<String> = validate(previousAddressFilled, address)
    /**
     * Exposes the same mutable list that validate() rebuilds.
     */
    fun getErrorList(): MutableList<String> = errors
    fun getErrorTitle(): String = errorHeader
    fun getOtherError(): String = specifyError
    fun getOther(): String = previousDateError
    fun getDefaultString(): String = dropdownPlaceholder
    fun getDescription(): String = residentialStatusQuestion
    fun getAddressFootNote(): String = moveInHereQuestion
    fun getOtherResidential(): String = specifyHint
    fun getSelectDate(): String = selectDatePlaceholder
    fun getContinue(): String = nextLabel
    fun getChangeResidential(): String = moveInQuestion
    fun getEditAddress(): String = editPreviousAddress
    fun getAddNewAddress(): String = findAddress
    fun getAddressReason(): String = enterPreviousAddress
}
