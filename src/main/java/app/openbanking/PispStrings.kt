/*
 * Resolves the payment consent screen's navigation title and account-selection message once, at
 * construction, through Translator.
 */
package app.openbanking

import android.content.Context
import app.format.Translator

class PispStrings(context: Context) : Translator {

    val navigationTitle: String = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.navigation_title", context)
    val selectFromAccountMessage: String = translate("i18n.common.move_money.select_from_account_modal_message.text", context)

    /**
     * Just defers to the Translator default.
     */
    override fun translate(s: String, context: Context): String {
        return super.translate(s, context)
    }
}
