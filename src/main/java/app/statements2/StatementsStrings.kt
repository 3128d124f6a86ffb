/*
 * Resolves a fixed set of statements screen labels once, at construction, from localisation keys
 * using the given context. The context is not stored, so the strings never change for the object's
 * life. Most values go through Translator.translate, while the last two use getLocalizedText.
 */
package app.statements2

import android.content.Context
import app.format.Translator
import decimal.getLocalizedText

class StatementsStrings(context: Context): Translator {
    /**
     * Properties initialise in declaration order while the constructor runs, so every lookup
     * finishes before the object is usable.
     */
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)
    val backLabel: String = translate("i18n.common.back", context)
    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val logoutErrorInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutErrorReturnToLogin: String = translate("i18n.common.logout.error.dialog.return_to_login", context)
    val statementsStateTitle: String = translate("i18n.common.statements.state.title", context)
    val goPaperlessInfo: String = translate("i18n.common.statements.state.go_paperless_info.text", context)
    val goPaperless: String = translate("i18n.common.statements.state.go_paperless", context)
    val keepReceivingPaper: String = translate("i18n.common.statements.state.Keep_receiving_paper_statements", context)
    val learnMorePaperless: String = translate("i18n.common.info.learn_more_about_paperless_statements.text", context)
    /**
     * getLocalizedText takes the context first and the key second, the reverse of translate.
     */
    val statementEmail: String = getLocalizedText(context, "i18n.common.info.statement_email.text")
    val paperlessNavigationTitle: String = getLocalizedText(context, "i18n.common.statements.paperless_statement.navigation_title")
}
