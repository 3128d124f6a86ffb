/*
 * Turns the open banking responses into a ConsentFailureReason that picks the next step. getState
 * first rejects a malformed consent, then branches on the consent scope from AppLinksSession. On
 * the PISP path it also stores the eligible accounts in accounts as a side effect.
 * awaitConsentFailureReason simply delegates to getState.
 */
package app.consent2

import app.auth.AppLinksSession
import app.auth.ConsentScope
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.OBGetAccounts206Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenBankingActivityViewModel(
    private val openBankingActivityAssets: OpenBankingActivityAssets
) : ConsentRedirectionViewModel() {

    /**
     * Written only on the PISP path when the payment limit is not reached; otherwise it keeps its
     * earlier value, which starts empty.
     */
    var accounts: List<Account> = emptyList()

    suspend fun awaitConsentFailureReason(): ConsentFailureReason = getState()

    /**
     * Runs on Dispatchers.Default, so accounts is assigned from a background thread.
     */
    suspend fun getState(): ConsentFailureReason = withContext(Dispatchers.Default) {
        when {
            openBankingActivityAssets.accountsHandler.isMalformedConsent() -> ConsentFailureReason.MALFORMED_REQUEST
            else -> when (AppLinksSession.getConsentScope()) {
                ConsentScope.AISP -> when {
                    openBankingActivityAssets.accountsHandler.hasValidAccount() -> ConsentFailureReason.AISP_CONSENT
                    else -> ConsentFailureReason.AISP_DATA_SHARING_SETUP_FAILED
                }
                ConsentScope.PISP -> when {
                    // Only the first error's messageId is checked; a null model, null errors or an
                    // empty list pass null.
                    OBGetAccounts206Error.isCumulativePaymentLimitReached(openBankingActivityAssets.accountsModel?.errors?.firstOrNull()?.messageId) -> ConsentFailureReason.PISP_CUMULATIVE_PAYMENT_LIMIT_EXCEEDED
                    else -> {
                        accounts = openBankingActivityAssets.accountsHandler.getEligibleAccounts(openBankingActivityAssets.consentsModel)
                        when {
                            accounts.isEmpty() -> ConsentFailureReason.PISP_ACCOUNT_NOT_ELIGIBLE
                            // With one eligible account and skipPostAuthScreen true the result is
                            // PISP_SCAM_WARNINGS, and with it false PISP_POST_AUTH_CONSENT; two or
                            // more accounts give PISP_CHOOSE_ACCOUNT.
                            accounts.size == 1 -> if (openBankingActivityAssets.skipPostAuthScreen) ConsentFailureReason.PISP_SCAM_WARNINGS else ConsentFailureReason.PISP_POST_AUTH_CONSENT
                            else -> ConsentFailureReason.PISP_CHOOSE_ACCOUNT
                        }
                    }
                }
                ConsentScope.CBPII -> when {
                    openBankingActivityAssets.accountsHandler.hasValidAccount() -> ConsentFailureReason.CBPII_CONSENT
                    else -> ConsentFailureReason.CBPII_FUND_CHECK_SETUP_FAILED
                }
                // A missing scope is treated the same as a malformed consent.
                null -> ConsentFailureReason.MALFORMED_REQUEST
            }
        }
    }
}
