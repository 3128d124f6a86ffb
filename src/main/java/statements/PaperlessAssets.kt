/*
 * Resolves the texts for the paperless statements screen once, at construction, and hands them out
 * through plain getters. Each text is looked up by key with getLocalizedText against the context
 * passed in. That context is not kept as a field, so a language change shows only in a newly built
 * instance.
 */
package statements

import android.content.Context
import decimal.getLocalizedText

class PaperlessAssets(context: Context) {

    /**
     * All eight lookups run in declaration order while the constructor executes. The last two keys
     * come from the info and statement_information groups rather than paperless_statements.
     */
    private val title = getLocalizedText(context, "i18n.common.paperless_statements.title")
    private val description = getLocalizedText(context, "i18n.common.paperless_statements.description")
    private val jointAccountsTitle = getLocalizedText(context, "i18n.common.paperless_statements.joint_accounts.title")
    private val jointAccountsDescription = getLocalizedText(context, "i18n.common.paperless_statements.joint_accounts.description")
    private val optOutTitle = getLocalizedText(context, "i18n.common.paperless_statements.opt_out.title")
    private val optOutDescription = getLocalizedText(context, "i18n.common.paperless_statements.opt_out.description")
    private val onlineBankingInfo = getLocalizedText(context, "i18n.common.info.paperless_statement_to_online_banking.text")
    private val statementInfo = getLocalizedText(context, "i18n.common.statement_information.text")

    fun getDescription(): String {
        return description
    }

    fun getTitle(): String {
        return title
    }

    fun getOptOutDescription(): String {
        return optOutDescription
    }

    fun getOptOutTitle(): String {
        return optOutTitle
    }

    fun getJointAccountsDescription(): String {
        return jointAccountsDescription
    }

    fun getJointAccountsTitle(): String {
        return jointAccountsTitle
    }

    fun getOnlineBankingInfo(): String {
        return onlineBankingInfo
    }

    fun getStatementInfo(): String {
        return statementInfo
    }

}
