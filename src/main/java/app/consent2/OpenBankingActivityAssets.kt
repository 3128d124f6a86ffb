/*
 * Wraps the possibly-null accounts and consents responses with a context. At construction it
 * builds an AccountsObrResHandler from the accounts model and takes one snapshot of
 * skipPostAuthScreen. That snapshot is true only when the handler allows skipping for the consents
 * and app-links data, and the ISA_PISP_WARNINGS toggle is off.
 */
package app.consent2

import android.content.Context
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.handlers.AccountsObrResHandler
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import app.auth.AppLinksSession

class OpenBankingActivityAssets(
    val accountsModel: OBGetAccountsResModel?,
    val consentsModel: GetConsentsResModel?,
    private val context: Context
) {
    val accountsHandler = AccountsObrResHandler(accountsModel)
    /**
     * Must stay below accountsHandler, because initializers run top to bottom and
     * computeSkipPostAuthScreen reads that handler.
     */
    val skipPostAuthScreen = computeSkipPostAuthScreen()

    fun isPispWarningsDisabled(): Boolean {
        return !FeatureToggleEnum.ISA_PISP_WARNINGS.isEnabled(context)
    }

    /**
     * A later direct call may disagree with skipPostAuthScreen if the toggle or AppLinksSession
     * data has changed since construction.
     */
    fun computeSkipPostAuthScreen(): Boolean {
        return accountsHandler.shouldSkipPostAuthScreen(
            consentsModel,
            AppLinksSession.getAppLinksData()
        ) && isPispWarningsDisabled()
    }
}
