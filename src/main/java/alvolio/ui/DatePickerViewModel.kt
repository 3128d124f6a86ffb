/*
 * Loads four localized date-picker labels from ResourceProvider once, when the ViewModel is built,
 * and hands them out through plain getters.
 */
package alvolio.ui

import androidx.lifecycle.ViewModel
import app.common.ResourceProvider

class DatePickerViewModel(private val resourceWrapper: ResourceProvider) : ViewModel() {
    /**
     * Each lookup runs in the constructor, so the text stays fixed for the ViewModel's lifetime
     * even if the provider would later return something different.
     */
    private val selectDateText: String = resourceWrapper.getString("i18n.common.move_money.pay_and_transfer.fd_payments.select_a_payment_date.text")
    private val startDateText: String = resourceWrapper.getString("i18n.common.move_money.pay_and_transfer.standing_order.select_payment_start_date")
    private val endDateText: String = resourceWrapper.getString("i18n.common.move_money.pay_and_transfer.standing_order.select_payment_end_date")
    private val setText: String = resourceWrapper.getString("i18n.common.move_money.pay_and_transfer.fd_payments.set.text")

    fun getStartDateText(): String {
        return startDateText
    }

    fun getEndDateText(): String {
        return endDateText
    }

    fun getSetText(): String {
        return setText
    }

    fun getSelectDateText(): String {
        return selectDateText
    }
}
