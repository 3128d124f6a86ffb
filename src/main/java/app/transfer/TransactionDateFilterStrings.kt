/*
 * Reads the texts for the transaction date-range filter once, by key, from a ResourceProvider and
 * exposes them as properties and as getters. The two date-selected accessibility texts are format
 * patterns. They are filled with a date formatted by AnalyticsPageRegistry.formatDate. A null date
 * falls back to the matching select-a-date prompt. The getter block gives the same texts under the
 * names the date-range sheet uses.
 */
package app.transfer

import app.analytics.AnalyticsPageRegistry
import app.common.ResourceProvider
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import java.time.LocalDate

/**
 * Every text is looked up in a property initializer during construction, so the ResourceProvider
 * must already answer getString when this object is created. Later resource changes are not seen.
 */
class TransactionDateFilterStrings(resourceWrapper: ResourceProvider) :
    ConsentRedirectionViewModel() {

    val fromDateLabel = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.from_date.text"
    )
    val toDateLabel: String = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.to_date.text"
    )
    val applyDatesText = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.apply_dates.text"
    )
    val clearDatesText = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.clear_dates.text"
    )
    val selectFromDatePrompt = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.select_a_from_date.text"
    )
    val selectFromDateError = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.select_a_from_date_error.text"
    )
    val selectToDatePrompt = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.select_a_to_date.text"
    )
    val selectToDateError = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.select_a_to_date_error.text"
    )
    val filterTitle = resourceWrapper.getString(
        "i18n.common.transaction_details.transaction_date_filter.title"
    )
    val closeButtonText = resourceWrapper.getString(
        "i18n.common.close"
    )
    /**
     * Used only as the pattern for String.format, with the formatted date as its single argument.
     * It stays private so callers always go through the format methods.
     */
    private val fromDateSelectedAccessibility = resourceWrapper.getString(
        "i18n.common.snf.transactions_from_date_range_selected_accessibility.text"
    )
    private val toDateSelectedAccessibility = resourceWrapper.getString(
        "i18n.common.snf.transactions_to_date_range_selected_accessibility.text"
    )
    val fromDateErrorAccessibility = resourceWrapper.getString(
        "i18n.common.snf.error_select_from_date_accessibility.text"
    )
    val toDateErrorAccessibility = resourceWrapper.getString(
        "i18n.common.snf.error_select_to_date_accessibility.text"
    )

    /**
     * Gives a spoken label for the to-date field. A chosen date fills the to-date pattern, and a
     * null date returns the select-a-to-date prompt, so the field reads as a request until a date
     * is picked.
     */
    fun formatToDateAccessibility(date: LocalDate?): String {
        return if (date != null) {
            String.format(
                toDateSelectedAccessibility,
                AnalyticsPageRegistry.formatDate(date)
            )
        } else {
            selectToDatePrompt
        }
    }

    /**
     * Mirrors formatToDateAccessibility for the from date, with the from-date pattern and prompt.
     */
    fun formatFromDateAccessibility(date: LocalDate?): String {
        return if (date != null) {
            String.format(
                fromDateSelectedAccessibility,
                AnalyticsPageRegistry.formatDate(date)
            )
        } else {
            selectFromDatePrompt
        }
    }

    // The names the date-range sheet reads the texts by.
    @JvmName("filterTitleText") fun getFilterTitle() = filterTitle
    fun getCloseLabel() = closeButtonText
    @JvmName("fromDateLabelText") fun getFromDateLabel() = fromDateLabel
    @JvmName("toDateLabelText") fun getToDateLabel() = toDateLabel
    /**
     * The placeholder is the same text as the select-a-from-date prompt.
     */
    fun getFromDatePlaceholder() = selectFromDatePrompt
    fun getToDatePlaceholder() = selectToDatePrompt
    fun getFromDateError() = selectFromDateError
    fun getToDateError() = selectToDateError
    fun getFromDateErrorAccessibilityLabel() = fromDateErrorAccessibility
    fun getToDateErrorAccessibilityLabel() = toDateErrorAccessibility
    /**
     * Delegates so a null date gives the prompt, as in formatFromDateAccessibility.
     */
    fun getDateFromAccessibilityLabel(date: LocalDate?) = formatFromDateAccessibility(date)
    fun getDateToAccessibilityLabel(date: LocalDate?) = formatToDateAccessibility(date)
    fun getApplyLabel() = applyDatesText
    fun getClearLabel() = clearDatesText
}
