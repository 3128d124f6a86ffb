/*
 * A view model that reads every contact-us string once, by key, from the injected ResourceProvider
 * when it is built, and keeps a dismissed flag that screens can observe. The strings are plain
 * vals, so they are not read again later.
 */
package app.flags

import androidx.lifecycle.ViewModel
import app.common.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactUsViewModel(private val resourceWrapper: ResourceProvider) : ViewModel() {
    /**
     * Only this class can write the flag; outside code sees it through the read-only
     * dismissedFlow.
     */
    private val dismissed = MutableStateFlow(false)
    val dismissedFlow: StateFlow<Boolean> = dismissed.asStateFlow()
    /**
     * Like every string below, this is read during construction, so the provider must be ready
     * before the view model is created.
     */
    val cancelPaymentTitle = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title")
    val cydaVoTitle = resourceWrapper.getString("i18n.common.call_charges")
    /**
     * The order sets the indices: the heading is at index 0, followed by the five numbered lines,
     * six entries in all.
     */
    val callChargeLabels = listOf(
        resourceWrapper.getString("i18n.common.call_charges.label.title"),
        resourceWrapper.getString("i18n.common.call_charges.label.first"),
        resourceWrapper.getString("i18n.common.call_charges.label.second"),
        resourceWrapper.getString("i18n.common.call_charges.label.third"),
        resourceWrapper.getString("i18n.common.call_charges.label.fourth"),
        resourceWrapper.getString("i18n.common.call_charges.label.fifth")
    )
    val callUsDescription = resourceWrapper.getString("i18n.common.call_us_for_advice.description.text")
    val accountText = resourceWrapper.getString("i18n.common.call_us_for_advice.account.text")
    val phoneNumberEnding212Cta = resourceWrapper.getString("i18n.v3_10_0.registration.on_phone_number_ending_212.cta")
    val creditCardsTitle = resourceWrapper.getString("i18n.common.creditCards.productList.title")
    val creditCardsAdvicePhone = resourceWrapper.getString("i18n.common.phone_number_for_credit_cards_advice")
    /**
     * This reads the same key as cydaVoTitle, so both always hold the same text.
     */
    val cydaVoHeading = resourceWrapper.getString("i18n.common.call_charges")
    val callUsLabel = resourceWrapper.getString("i18n.common.call_us")
    val cancelPaymentPhoneNumber = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number")
    val lostStolenPhoneNumber = resourceWrapper.getString("i18n.common.lost_and_stolen_phone_number")
    /**
     * Runs the caller's callback first and then writes false to the flag, so a collector sees the
     * write only after onDismiss returns.
     */
    fun dismiss(onDismiss: () -> Unit) { onDismiss(); dismissed.value = false }
}
