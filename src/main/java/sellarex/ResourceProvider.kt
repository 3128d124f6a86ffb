package sellarex

import android.content.Context
import app.format.Translator

/**
 * The texts of the security details screen, each translated once, at construction, with the given
 * context.
 */
class ResourceProvider(context: Context) : Translator {
    private val prefix = "i18n.common.registration.verifying_security_details"

    val toolbarTitle = translate("$prefix.nav_bar_title.text", context)
    val subtitle = translate("i18n.common.registration.dont_have_username_password_security_code.text", context)
    val inputLabel = translate("$prefix.password_label.text", context)
    val labelFormat = translate("$prefix.digit_label.text", context)
    val hintText = translate("$prefix.digits_error.text", context)
    val errorText = translate("$prefix.password_error.text", context)
    val submitLabel = translate("i18n.common.continue", context)
    val helpLabel = translate("$prefix.forgot_security_details_cta.text", context)
    val validationTitle = translate("$prefix.validation_title.text", context)
    val username = translate("i18n.common.registration.verifying_username.incorrect_user_details_error.text", context)
    val incompleteTitle = translate("$prefix.registration_incomplete.title", context)
    val incompleteMessage = translate("$prefix.registration_incomplete.message", context)
    val incompleteNegative = translate("i18n.common.ok", context)
    val recoverableTitle = translate("$prefix.service_unavailable.title", context)
    val recoverableMessage = translate("i18n.common.registration.service_unavailable_alert_description.text", context)
    val okLabel = translate("i18n.common.ok", context)
    val genericTitle = translate("$prefix.generic_error.title", context)
    val genericMessage = translate("i18n.common.registration.restart_registration_error.text", context)
    val helpUrl = translate("i18n.common.registration.forgotten_security_details.reset_url.text", context)
    val contactUrl = translate("i18n.common.registration.register_for_online_banking_url.text", context)
    val dialogTitle = translate("i18n.common.products_leave_app_dialog_title", context)
    val dialogMessage = translate("i18n.common.products_leave_app_dialog_message", context)
    val positiveLabel = translate("i18n.common.products_leave_app_dialog_leave", context)
    val negativeLabel = translate("i18n.common.products_leave_app_dialog_continue", context)
    private val selectedDigitsFormat = translate("$prefix.selected_digits.text", context)

    /** The password box's error: the first-commit screen turns verifying off while the password is invalid. */
    fun getVerifyingErrorKey(): String = "$prefix.password"

    fun getVerifyingErrorMessage(): String = errorText

    /** The two digits' error: the screen passes the joined digits to setPassword. */
    fun getPasswordErrorKey(): String = "$prefix.digits"

    fun getPasswordErrorMessage(): String = hintText

    fun getSelectedDigitsFormat(): String = selectedDigitsFormat
}
