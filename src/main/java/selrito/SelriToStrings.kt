/*
 * Translates the funds-check history screen texts once, from the Context given at construction,
 * and returns them through plain getters; SelriToHistoryViewModel exposes an instance through
 * getAssets.
 */
package selrito

import android.content.Context
import app.format.Translator

class SelriToStrings(context: Context) : Translator {
    private val navigationTitle = translate(
        key = "i18n.common.open_banking.open_banking_connections.funds_check_history.navigation_title",
        context = context
    )

    private val noDataMessage = translate(
        key = "i18n.common.open_banking.open_banking_connections.funds_check_history.footer.no_data_message",
        context = context
    )
    private val errorMessage = translate(
        key = "i18n.common.open_banking.open_banking_connections.funds_check_history.footer.error_message",
        context = context
    )
    private val pleaseTryAgain = translate(
        key = "i18n.common.please_try_again",
        context = context
    )

    /**
     * Each getter returns the stored translation; picking up different translations needs a new
     * instance.
     */
    fun getNoDataMessage() = noDataMessage
    fun getPleaseTryAgain() = pleaseTryAgain
    fun getErrorMessage() = errorMessage
    fun getNavigationTitle() = navigationTitle
}
