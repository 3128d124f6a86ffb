/*
 * Resolves the four texts of the stopped-sharing screen through Translator at construction and
 * exposes three of them again under screen-facing names.
 */
package openbanking2

import android.content.Context
import app.format.Translator

class RevokeAccessStrings(context: Context): Translator {
    val permissionCancelled = translate("i18n.common.open_banking.revoke_access.permission_cancelled.text", context)
    /**
     * A format template that RevokeAccessViewModel fills with the account name.
     */
    val stoppedSharingWith = translate("i18n.common.open_banking.revoke_access.stopped_sharing_with.text", context)
    val returnToOpenBankingButton = translate("i18n.common.open_banking.revoke_access.return_to_open_banking.button_title", context)
    val returnToAccountsButton = translate("i18n.common.return_to_my_accounts.button_title", context)

    /** The names the stopped-sharing screen reads them by. */
    val toolbarTitle get() = permissionCancelled
    val firstButtonText get() = returnToAccountsButton
    val secondButtonText get() = returnToOpenBankingButton
}
