/*
 * Supplies the text for the payment limits screen. Every string is read once from the
 * ResourceProvider when the view model is constructed, and the getters return it unchanged. The
 * one exception is the bullet list, which fills the details template with the current daily limits
 * and then splits it into items.
 */
package com.meldenia.cooppayments.paymentLimits

import androidx.lifecycle.ViewModel
import app.common.ResourceProvider
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState

class PaymentLimitsViewModel(
    resourceWrapper: ResourceProvider
) : ViewModel() {
    val titleText = resourceWrapper.getString("i18n.common.pay_and_transfer.payments_limit_title.text")
    private val fraudAwarenessText =
        resourceWrapper.getString("i18n.common.pay_and_transfer.payment_limit.fraud_awareness.text")
    private val readAboutLinkText =
        resourceWrapper.getString("i18n.common.pay_and_transfer.payment_limit.read_about_link.text")
    private val webViewUrl = resourceWrapper.getString("i18n.common.pay_and_transfer.payment_limit.web_view_url")
    private val closeText = resourceWrapper.getString("i18n.common.close")
    private val detailsText =
        resourceWrapper.getString("i18n.common.pay_and_transfer.payment_limit_details.text")

    fun getFraudAwarenessText(): String {
        return fraudAwarenessText
    }

    fun getReadAboutLinkText(): String {
        return readAboutLinkText
    }

    @Suppress("MagicNumber")
    fun getLimitBulletPoints(): List<String> {
        // The restriction model can be absent. In that case every value passed to format below is
        // null rather than a limit.
        val paymentLimits = PaymentsRestrictionState.getRestrictionModel()?.dailyLimitsModel
        val details = String.format(
            detailsText,
            paymentLimits?.formattedLimitPerTransaction,
            paymentLimits?.formattedLimitPerDefinedPeriod,
            paymentLimits?.definedPeriod,
            paymentLimits?.definedPeriod
        )
        // Removes each bullet character that is followed by a space, then splits on blank lines so
        // each paragraph becomes one item. For example, a bullet, a space, A, two newlines, a
        // bullet, a space, B gives [A, B].
        return details.replace("\u2022 ", "").split("\n\n")
    }

    fun getWebViewUrl(): String {
        return webViewUrl
    }
}
