/*
 * Reads the texts for the stop-sharing confirmation once, during construction. Each key goes
 * through translate from the Translator interface with the given context, and getters expose four
 * of the results. Nothing is looked up again later, so the strings keep the values they had when
 * the object was built.
 */
package app.fenmerix

import android.content.Context
import app.format.Translator

class BrileMexInformationSharingStrings(context: Context) : Translator {

    private val informationTitle: String
    private val informationMessage: String
    private val areYouSure: String

    private val stopSharingAlert: String
    private val cancelLabel: String
    private val stopSharingLabel: String

    /**
     * Each field is translated here, one translate call per key, so the getters below never touch
     * the context.
     */
    init {
        informationTitle = translate("i18n.common.open_banking.connections_dashboard.funds_checks.information_title.text", context)
        informationMessage = translate("i18n.common.open_banking.connections_dashboard.funds_checks.information_message.text", context)
        areYouSure = translate("i18n.common.are_you_sure", context)
        stopSharingAlert = translate("i18n.common.open_banking.connections_dashboard.funds_checks.stop_sharing_account.alert", context)
        cancelLabel = translate("i18n.common.cancel", context)
        stopSharingLabel = translate("i18n.common.open_banking.sharing_or_shared_with.stop_sharing", context)
    }

    fun getCancelLabel(): String {
        return cancelLabel
    }

    fun getStopSharingAlert(): String {
        return stopSharingAlert
    }

    fun getStopSharingLabel(): String {
        return stopSharingLabel
    }

    fun getAreYouSure(): String {
        return areYouSure
    }
}
