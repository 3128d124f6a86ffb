/*
 * Resolves every text shown on the statement preferences screen once, when the object is
 * constructed. Most values go through Translator.translate with the key first. The last two use
 * getLocalizedText, which takes the context first. Because nothing is recomputed afterwards, a new
 * instance is needed to pick up a locale change.
 */
package app.statements

import android.content.Context
import app.format.Translator
import decimal.getLocalizedText

class StatementPreferencesStrings(context: Context) : Translator {
    val noInternetDescription = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val noInternetTitle = translate("i18n.common.alertTitleNoInternet.text", context)
    val backLabel = translate("i18n.common.back", context)
    val logoutErrorTitle = translate("i18n.common.logout.error.dialog.title", context)
    val logoutLoggedOutInfo = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutReturnToLogin = translate("i18n.common.logout.error.dialog.return_to_login", context)
    val statementsPreferencesDescription = translate("i18n.common.statements.statements_preferences.description", context)
    val paperlessOption = translate("i18n.common.statements.statements_preferences_paperless_option", context)
    val paperOption = translate("i18n.common.statements.statements_preferences_paper_option", context)
    val saveLabel = translate("i18n.common.save", context)
    val learnMoreLabel = translate("i18n.common.info.learn_more_about_paperless_statements.text", context)
    /**
     * getLocalizedText takes the context first and the key second, the reverse of translate's
     * argument order.
     */
    val statementEmailText = getLocalizedText(context, "i18n.common.info.statement_email.text")
    val statementPreferencesTitle = getLocalizedText(context, "i18n.common.statements.statement_preferences")
}
