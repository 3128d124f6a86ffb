package composables.datesheet

import android.content.Context
import app.common.ResourceProvider

/**
 * String-only ResourceProvider for previews, answering a fixed set of keys.
 */
class PreviewResourceWrapper : ResourceProvider {
    /**
     * Always throws, since previews have no application context.
     */
    override fun getContext(): Context {
        // No application context is available in previews
        throw IllegalStateException("PaymentPreviewResourceWrapper should not be used for application context in previews")
    }

    override fun getString(key: String): String {
        // Static fallback values based on the keys we're using
        return when (key) {
            "i18n.common.close" -> "Close"
            "i18n.common.move_money.pay_and_transfer.fd_payments.set.text" -> "Set"
            "i18n.common.move_money.pay_and_transfer.fd_payments.select_a_payment_date.text" -> "Select a payment date"
            else -> "[$key]" // Unknown keys are returned in brackets
        }
    }
}
