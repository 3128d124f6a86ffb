/*
 * Supplies fixed English text for previews in place of real resources. getString maps each known
 * key to a literal string, and getContext throws instead of returning a Context. The flag view
 * model can be built with this class, because it only calls getString.
 */
package app.flags

import android.content.Context
import app.common.ResourceProvider

class PreviewResourceWrapper : ResourceProvider {
    /**
     * Any code that asks this provider for a Context fails with IllegalStateException.
     */
    override fun getContext(): Context = throw IllegalStateException("PreviewResourceWrapper.applicationContext should not be relied upon for simple string stubs.")

    /**
     * Keys are matched exactly; one entry for the call charges key serves both cydaVoTitle and
     * cydaVoHeading.
     */
    override fun getString(key: String): String =
        when (key) {
            "i18n.common.call_us" -> "Call us"
            "i18n.common.call_us_for_advice.description.text" -> "Lines are open 8am to 6pm Monday to Friday, 9am to 5pm Saturday and Sunday."
            "i18n.v3_10_0.registration.on_phone_number_ending_212.cta" -> "on 0303 999 0212"
            "i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title" -> "Call us for advice"
            "i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number" -> "+443039990212"
            "i18n.common.lost_and_stolen_phone_number" -> "+443039990000"
            "i18n.common.call_charges.label.title" -> "Your calls to us will be charged at the following rates:"
            "i18n.common.call_charges.label.first" -> "Calls to 0800 and 0808 numbers are free from landlines and mobiles."
            "i18n.common.call_charges.label.second" -> "Calls to 0870 numbers cost up to 13p per minute, plus your phone company\u2019s access charge."
            "i18n.common.call_charges.label.third" -> "Calls to 0843, 0844 and 0845 numbers cost up to 7p per minute, plus your phone company\u2019s access charge."
            "i18n.common.call_charges.label.fourth" -> "Calls to 01, 02 and 03 numbers from a UK landline cost up to 16p per minute and from a mobile cost between 3p and 65p if outside any inclusive minutes."
            "i18n.common.call_charges.label.fifth" -> "Charges for calls made outside of the UK will be determined by your local provider."
            "i18n.common.call_charges" -> "Call charges"
            "i18n.common.call_us_for_advice.account.text" -> "Current account and savings accounts"
            "i18n.common.creditCards.productList.title" -> "Credit cards"
            "i18n.common.phone_number_for_credit_cards_advice" -> "on 0303 999 0000"
            else -> "[$key]"
        }
}
