/*
 * Resolves the account picker's two display texts once, at construction, through Translator.
 */
package app.openbanking

import android.content.Context
import app.format.Translator

class AccountPickerStrings(context: Context) : Translator {

    val selectFromAccountMessage: String = translate("i18n.common.move_money.select_from_account_modal_message.text", context)
    val chooseAccountText: String = translate("i18n.common.accountpicker.choose_an_account", context)

    /**
     * Only forwards to the Translator default, so lookups behave as the interface defines them.
     */
    override fun translate(s: String, context: Context): String {
        return super.translate(s, context)
    }
}
