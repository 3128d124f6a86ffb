/*
 * Supplies the call-us strings for the verification screens. Each property looks up one
 * translation key through Translator.translate using the stored context. Because of by lazy, each
 * lookup waits until the property is first read, and later reads reuse that string.
 */
package app.navargs

import android.content.Context
import app.format.Translator

class CallUsAssets(context: Context) : Translator {

    /**
     * Kept as a property so that the lazy initializers below can pass it to translate.
     */
    val context = context

    val cydaVo :String by lazy {
        translate("i18n.common.call_charges", context)
    }

    val cta :String by lazy {
        translate("i18n.v3_10_0.common.call_us.cta", context)
    }

    val callUsSupportText :String by lazy {
        translate("i18n.Call_us_for_support_text", context)
    }

    val callUsAdviceText :String by lazy {
        translate("i18n.common.registration.call_us_for_advice.call_us_if_email_or_phone_number_are_incorrect.text" , context)
    }

    val callUsIncorrectMobileText :String by lazy {
        translate("i18n.Call_us_for_incorrect_mobile_number_text" , context)
    }

    val linesOpenText :String by lazy {
        translate("i18n.common.registration.lines_open.text", context)
    }

    val cancelPaymentPhoneText :String by lazy {
        translate("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number" , context)
    }
}
