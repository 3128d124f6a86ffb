/*
 * Resolves three translation keys once, when constructed, into strings for the failed funds-check
 * screen using the given context; the getters below only give those same strings other names.
 */
package belbelor

import android.content.Context
import app.format.Translator

class SelriToFailedStrings(context: Context) : Translator {
    val navigationTitle: String = translate("i18n.common.open_banking.funds_check_failed.navigation_title", context)
    val bodyText: String = translate("i18n.common.open_banking.funds_check_failed.text", context)
    val returnLabel: String = translate("i18n.common.return_to", context)

    /** The names the screen reads them by. */
    val title get() = navigationTitle
    val buttonText get() = returnLabel
    val descriptionText get() = bodyText
}
