/*
 * Looks up the translated strings for an open-banking account-not-eligible screen once, in
 * property initializers at construction, through Translator.translate with the given context. The
 * getters then return these cached strings without using the context again.
 */
package openbanking

import android.content.Context
import app.format.Translator

class OpenBankingAssets(context: Context) : Translator {
    private val navigationTitle: String =
        translate("i18n.common.open_banking.open_banking_connections.account_not_eligible.navigation_title", context)

    private val infoBoxMessage: String =
        translate("i18n.common.open_banking.open_banking_connections.account_not_eligible.info_box_message", context)

    private val bulletText: String =
        translate("i18n.common.open_banking.open_banking_connections.account_not_eligible.bullet_text", context)

    private val cancelText: String =
        translate("i18n.common.cancel_return.text", context)

    fun getNavigationTitle(): String {
        return navigationTitle
    }

    fun getBulletText() = bulletText

    fun getCancelText() = cancelText
}
