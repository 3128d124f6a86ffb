/*
 * Holds the open banking account-selection screen's texts, each resolved once through translate
 * with the context given at construction, and serves them under the getter names the screen reads.
 * Texts without a getter, such as headerText, footerInformationText, today and yesterday, are read
 * from their fields by the consent view model.
 */
package app.openbanking3

import android.content.Context
import app.format.Translator

class OpenBankingAccountSelectionAssets(context: Context) : Translator {
    /**
     * Served to the screen as the info banner text.
     */
    val navigationTitle = translate("i18n.common.open_banking.account_selection.navigation_title", context)
    /**
     * Format template; the consent view model fills it with the client name.
     */
    val headerText = translate("i18n.common.open_banking.account_selection.header.text", context)
    val headerWarningText = translate("i18n.common.open_banking.account_selection.header.warning_text", context)
    /**
     * Template that receives the client name twice.
     */
    val footerInformationText = translate("i18n.common.open_banking.account_selection.footer.information_text", context)
    val continueLabel = translate("i18n.common.continue", context)
    val returnToLabel = translate("i18n.common.return_to", context)
    val importantInformationAndHelp = translate("i18n.common.important_information_and_help", context)
    val ongoingPermissionText = translate("i18n.common.ongoing_permission.text", context)
    val permissionExpiresText = translate("i18n.common.permission_expires.text", context)
    val helpUrl = translate("i18n.common.open_banking.important_information.ob_aisp_help.url", context)
    val moveMoneyErrorHeader = translate("i18n.common.move_money.error_box.header.text", context)
    /**
     * Message of the error that validate records when no account is selected.
     */
    val accountChooserTitle = translate("i18n.common.accountChooser.title", context)
    /**
     * today and yesterday label the relative consent creation and expiry dates.
     */
    val today = translate("i18n.common.today", context)
    val yesterday = translate("i18n.common.yesterday", context)
    /**
     * Served as the empty-state text.
     */
    val stepUpProcessingLabel = translate("i18n.common.open_banking.aisp.step_up.processing.label", context)

    // The names the choose-accounts screen reads these texts by.
    fun getInfoBannerText() = navigationTitle
    fun getIncludeBarText() = headerWarningText
    fun getActionButtonText() = continueLabel
    /** Takes the client name. */
    fun getSecondaryButtonTemplate() = returnToLabel
    fun getHelpLinkTitle() = importantInformationAndHelp
    fun getHelpLinkUrl() = helpUrl
    fun getAccountsSubtitle() = ongoingPermissionText
    fun getExpiryAccountsSubtitle() = permissionExpiresText
    /**
     * Also prefixed to the accessibility error text.
     */
    fun getErrorBoxTitle() = moveMoneyErrorHeader
    fun getEmptyStateText() = stepUpProcessingLabel
}
