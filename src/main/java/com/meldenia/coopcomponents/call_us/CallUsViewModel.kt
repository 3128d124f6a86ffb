/*
 * Backs a "call us" screen. initializeUI picks one of four text sets by CallUsEnum, reads every
 * string by key from the ResourceProvider and writes them into a state flow. onCtaClicked turns
 * button presses into one-shot effects that either open the dialer or dismiss the screen. The UI
 * collects both flows through getUiState and getEffects.
 */
package com.meldenia.coopcomponents.call_us

import androidx.lifecycle.viewModelScope
import app.callus.CallUsUiState
import app.common.ResourceProvider
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallUsViewModel(
    private val resourceWrapper: ResourceProvider
) : ConsentRedirectionViewModel() {

    /**
     * Uses the default replay of zero, so an effect emitted while nothing is collecting is not
     * delivered later.
     */
    private val effects = MutableSharedFlow<CallUsEffect>()
    /**
     * Holds the default CallUsUiState until initializeUI replaces it. As a StateFlow, it gives a
     * late collector the latest value.
     */
    private val uiState = MutableStateFlow(CallUsUiState())


    private fun getPhoneEndingCtaText() = resourceWrapper.getString("i18n.v3_10_0.registration.on_phone_number_ending_212.cta")
    private fun getCallUsCtaText() =  resourceWrapper.getString("i18n.v3_10_0.common.call_us.cta")
    private fun getPhoneNumber(): String = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number")

    // Dial URI with all whitespace stripped from the number
    private fun getDialUri() = "tel:${getPhoneNumber()}".replace("\\s".toRegex(), "")

    /**
     * The four show* methods set the same CTA label, CTA clue, call-charges text and subtitle.
     * They differ only in the topic and page-title keys. update applies the copy atomically and
     * keeps any other fields of the old state.
     */
    private fun showCancelPaymentAdvice() {
        uiState.update { old ->
            old.copy(
                ctaLabel = getCallUsCtaText(),
                ctaClue = getPhoneEndingCtaText(),
                cydaVo = getCydaVo(),
                topic = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.label.title"),
                subtitle = resourceWrapper.getString("i18n.common.cancel_payment.call_us_for_advice.label.subtitle"),
                pageTitle = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title")
            )
        }
    }

    /**
     * The page title here comes from the generic call-us key rather than the cancel-payment one.
     */
    private fun showWelveMexUnavailable() {
        uiState.update { old ->
            old.copy(
                ctaLabel = getCallUsCtaText(),
                ctaClue = getPhoneEndingCtaText(),
                cydaVo = getCydaVo(),
                topic = resourceWrapper.getString("i18n.common.manage_card.card_controls_unavailable.call_us_for_advice.title"),
                subtitle = resourceWrapper.getString("i18n.common.cancel_payment.call_us_for_advice.label.subtitle"),
                pageTitle = resourceWrapper.getString("i18n.v3_10_0.common.call_us")
            )
        }
    }

    /**
     * Its page title matches showCancelPaymentAdvice, but its topic uses the ".title" key instead
     * of ".label.title".
     */
    private fun showJalneVex() {
        uiState.update { old ->
            old.copy(
                ctaLabel = getCallUsCtaText(),
                ctaClue = getPhoneEndingCtaText(),
                cydaVo = getCydaVo(),
                topic = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title"),
                subtitle = resourceWrapper.getString("i18n.common.cancel_payment.call_us_for_advice.label.subtitle"),
                pageTitle = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title")
            )
        }
    }

    /**
     * Only the topic differs from showJalneVex.
     */
    private fun showUnrecognisedTransaction() {
        uiState.update { old ->
            old.copy(
                ctaLabel = getCallUsCtaText(),
                ctaClue = getPhoneEndingCtaText(),
                cydaVo = getCydaVo(),
                topic = resourceWrapper.getString("i18n.common.transaction_details.unrecognised_transaction.call_us_if_transaction_not_recognise"),
                subtitle = resourceWrapper.getString("i18n.common.cancel_payment.call_us_for_advice.label.subtitle"),
                pageTitle = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title")
            )
        }
    }

    /**
     * Supplies the call-charges text stored in the cydaVo field.
     */
    private fun getCydaVo(): String = resourceWrapper.getString("i18n.common.call_charges")

    /**
     * The casts only narrow the static type, so callers see a read-only Flow rather than the
     * mutable one.
     */
    fun getEffects() = effects as Flow<CallUsEffect>
    fun getUiState() = uiState as Flow<CallUsUiState>

    /**
     * A null or unlisted enum value resets the screen to a fresh default CallUsUiState. It does
     * not keep any earlier text.
     */
    fun initializeUI(callUsEnum: CallUsEnum?) {
        viewModelScope.launch {
            when (callUsEnum) {
                CallUsEnum.ADVICE_ON_PAYMENTS -> {
                    showCancelPaymentAdvice()
                }
                CallUsEnum.PISP_CONFIRM_PAYMENT -> {
                    showJalneVex()
                }
                CallUsEnum.ADVICE_ON_CARD_BLOCKS -> {
                    showWelveMexUnavailable()
                }
                CallUsEnum.TRANSACTION_DETAILS -> {
                    showUnrecognisedTransaction()
                }
                else -> {
                    uiState.emit(CallUsUiState())
                }
            }

        }
    }

    /**
     * The effects are emitted on the Main dispatcher. CallUsAction values are compared against
     * their INSTANCE objects by equality.
     */
    fun onCtaClicked(callUsCTA: CallUsAction) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                when(callUsCTA) {
                    CallUsAction.CallUsDefault.INSTANCE -> {
                        // Sends the whitespace-stripped tel: URI, for example "tel:0800 12 34"
                        // becomes "tel:08001234".
                        effects.emit(CallUsEffect.ShowDialer(getDialUri()))
                    }
                    CallUsAction.CallUsAlternate.INSTANCE -> {
                        effects.emit(CallUsEffect.Dismiss)
                    }
                }
            }
        }
    }

    /**
     * Builds the label from the resources on each call rather than from uiState. The two texts are
     * joined with one space, so "Call us" and "on 212" give "Call us on 212".
     */
    fun getFullCtaLabel(): String {
        return "${getCallUsCtaText()} ${getPhoneEndingCtaText()}"
    }

}
