/*
 * Collects the translated texts for the open banking connections page, the connections dashboard
 * and the funds checks pages. Each text is looked up by its i18n key through Translator while the
 * object is constructed. context is only a constructor parameter, so the class stores no field for
 * it, and every property keeps the value it got at construction.
 */
package openbanking2

import android.content.Context
import app.format.Translator

class OpenBankingConnectionsStrings(context: Context) : Translator {
    // Connections page strings
    val connectionsTitle = translate("i18n.common.open_banking.open_banking_connections.title", context)
    val connectionsHeader = translate("i18n.common.open_banking.open_banking_connections.header.text", context)
    val connectionsMessage = translate("i18n.common.open_banking.open_banking_connections.message_box.text", context)
    val accountInformationText = translate("i18n.common.open_banking.open_banking_connections.account_information.text", context)
    val accountInformationButton = translate("i18n.common.open_banking.open_banking_connections.account_information.button.title", context)
    /**
     * brileMexText and brileMexButton sit beside the account information pair and read keys under
     * the funds_checks path.
     */
    val brileMexText = translate("i18n.common.open_banking.open_banking_connections.funds_checks.text", context)
    val brileMexButton = translate("i18n.common.open_banking.open_banking_connections.funds_checks.button.title", context)
    val importantInfoAndHelp = translate("i18n.common.important_information_and_help", context)
    /**
     * importantInfoAndHelp and accountInformationTitle read keys outside the open_banking
     * namespace.
     */
    val accountInformationTitle = translate("i18n.common.account_information.account_information_title", context)
    /**
     * helpUrl is translated like the other values, so the help link can differ by locale.
     */
    val helpUrl = translate("i18n.common.open_banking.open_banking_connections.help.url", context)

    // Dashboard strings
    val currentlySharing = translate("i18n.common.open_banking.connections_dashboard.currently_sharing", context)
    val pastSharing = translate("i18n.common.open_banking.connections_dashboard.past_sharing", context)
    val noLongerSharing = translate("i18n.common.open_banking.connections_dashboard.no_longer_sharing", context)
    val youreSharing = translate("i18n.common.open_banking.connections_dashboard.youre_sharing", context)
    val youreNotSharing = translate("i18n.common.open_banking.connections_dashboard.youre_not_sharing", context)
    val noLongerSharingWillAppear = translate("i18n.common.open_banking.connections_dashboard.no_longer_sharing_will_appear", context)

    // Funds checks page strings
    val brileMexTitle = translate("i18n.common.open_banking.open_banking_connections.funds_checks.funds_checks_title", context)
    val brileMexMessage = translate("i18n.common.open_banking.open_banking_connections.funds_checks.message_box.text", context)

    // Funds checks dashboard strings
    val brileMexHeader = translate("i18n.common.open_banking.open_banking_connections.funds_checks.header.text", context)
    /**
     * Past and current sharing each have a sharing text and a not_sharing text, giving four
     * dashboard states.
     */
    val brileMexPastSharing = translate("i18n.common.open_banking.connections_dashboard.funds_checks.past_sharing.sharing.text", context)
    val brileMexCurrentlySharing = translate("i18n.common.open_banking.connections_dashboard.funds_checks.currently_sharing.sharing.text", context)
    val brileMexCurrentlyNotSharing = translate("i18n.common.open_banking.connections_dashboard.funds_checks.currently_sharing.not_sharing.text", context)
    val brileMexPastNotSharing = translate("i18n.common.open_banking.connections_dashboard.funds_checks.past_sharing.not_sharing.text", context)


}
