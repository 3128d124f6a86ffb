/*
 * Supplies the strings for the verification-code screen. Each property translates one key with the
 * constructor's context. The context is only captured by the lazy initializers and is never stored
 * as a field. Nothing is looked up until a property is first read, and each result is then cached
 * for the object's lifetime.
 */
package app.navargs

import android.content.Context
import app.format.Translator
import decimal.getLanguage
import java.util.Locale

class VerificationCodeAssets(context: Context) : Translator {

    val toolbarTitle: String by lazy {
        translate("i18n.common.registration.verification_code.nav_bar_title.text", context)
    }

    val subtitleText: String by lazy {
        translate("i18n.common.registration.verification_code.we_will_now_send_you_verification_code.text", context)
    }

    val defaultText: String by lazy {
        translate("i18n.common.registration.verification_code.how_would_you_line_to_receive_your_card.text", context)
    }

    val topOptionLabel: String by lazy {
        translate("i18n.common.online_saver.wrong_details.update_your_details.email.title.text" , context)
    }

    val bottomOptionLabel: String by lazy {
        translate("i18n.common.registration.verification_code.text_value.text", context)
    }

    val submitButtonText: String by lazy {
        translate("i18n.common.registration.verification_code.send_my_code.text", context)
    }

    val bodyText: String by lazy {
        translate("i18n.common.registration.verification_code.email_or_phone_dont_look_right.text", context)
    }

    /**
     * Uses the same key as CallUsAssets.callUsSupportText, so both screens show the same wording.
     */
    val actionButtonText: String by lazy {
        translate("i18n.Call_us_for_support_text", context)
    }

    /**
     * The non-recoverable pair uses the no-internet keys, while the recoverable pair uses the
     * service-unavailable message with a logout error title.
     */
    val nonRecoverableMessage: String by lazy {
        translate("i18n.common.alertDescriptionNoInternet.text", context)
    }

    val nonRecoverableTitle: String by lazy {
        translate("i18n.common.alertTitleNoInternet.text", context)
    }

    val recoverableMessage: String by lazy {
        translate("i18n.common.registration.service_unavailable_alert_description.text", context)
    }

    val recoverableTitle: String by lazy {
        translate("i18n.common.logout.error.dialog.title" , context)
    }

    val dialogButtonText: String by lazy {
        translate("i18n.common.ok", context)
    }

    val emailOnlyText: String by lazy {
        translate("i18n.common.registration.verification_code.your_email_incorrect.text", context)
    }

    val mobileOnlyText: String by lazy {
        translate("i18n.common.registration.verification_code.phone_dont_look_right.text", context)
    }

    /**
     * Comes from getLanguage rather than from a translation. It is lowercased with Locale.ROOT so
     * the device locale has no effect; in a Turkish locale, for example, "I" would otherwise
     * become a dotless ı. ChooseVerificationMethodViewModel sends it as the request's
     * ClientContext.
     */
    val countryCode: String by lazy {
        getLanguage(context).lowercase(Locale.ROOT)
    }

    val infoBoxHtml: String by lazy {
        translate("i18n.common.registration.verification_code.phone_scam_alert.text", context)
    }

}
