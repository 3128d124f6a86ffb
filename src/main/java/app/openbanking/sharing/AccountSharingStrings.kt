/*
 * Looks up the localized texts for the account-sharing screens once, when the object is built, by
 * passing each key and the given context to Translator.translate. The results are kept in private
 * fields, and the getters hand them back unchanged. SharingViewModel reads the two stop-sharing
 * alerts from here and uses them as format templates.
 */
package app.openbanking.sharing

import android.content.Context
import app.format.Translator

class AccountSharingStrings(context: Context): Translator {
    private val currentlySharingWith = translate("i18n.common.open_banking.sharing_or_shared_with.currently_sharing_with", context)
    private val pastSharingWith = translate("i18n.common.open_banking.sharing_or_shared_with.past_sharing_with", context)
    private val stopSharingAll = translate("i18n.common.open_banking.sharing_or_shared_with.stop_sharing_all", context)
    private val areYouSure = translate("i18n.common.are_you_sure", context)
    /**
     * Serves as the String.format template in SharingViewModel.formatSharingTitle, where the
     * third-party name is put in. formatSharingSubtitle does the same with the one-account alert
     * below.
     */
    private val stopSharingAllAlert = translate("i18n.common.open_banking.sharing_or_shared_with.stop_sharing_all_accounts.alert", context)
    private val stopSharingOneAlert = translate("i18n.common.open_banking.sharing_or_shared_with.stop_sharing_one_account.alert", context)
    private val cancel = translate("i18n.common.cancel", context)
    private val stopSharing = translate("i18n.common.open_banking.sharing_or_shared_with.stop_sharing", context)

    fun getCancel() = cancel

    fun getStopSharingAllAlert() = stopSharingAllAlert

    fun getStopSharingOneAlert() = stopSharingOneAlert

    fun getStopSharing() = stopSharing

    fun getAreYouSure() = areYouSure
}
