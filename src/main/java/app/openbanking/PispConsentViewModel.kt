/*
 * Holds the open-banking account and consent responses for a payment consent screen. It assembles
 * the update-consent request from them, together with values read from app-wide singletons at call
 * time. consentsResponse should be set before buildConsentRequest, since the consent ID and the
 * fallback status come from it.
 */
package app.openbanking

import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.SessionState
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

class PispConsentViewModel(val assets: PispStrings) : ConsentRedirectionViewModel() {

    var accountsResponse: OBGetAccountsResModel? = null
    var consentsResponse: GetConsentsResModel? = null
    var accounts: ArrayList<Account> = ArrayList()

    /**
     * Returns a new request on every call and sends nothing. A null status falls back to the
     * stored consent's status, and both may be null.
     */
    fun buildConsentRequest(status: ObieConsentStatus?): PISPUpdateConsentReqModel? {
        val theme = AppConfig.getInstance().theme
        val clientContext = ClientContext(
            brand = theme
        )
        val consentChallenge = AppLinksSession.getConsentChallenge()
        val consentId = consentsResponse?.consentID
        val accessToken = SessionState.getInstance().accessToken
        val loginChallenge = AppLinksSession.getLoginChallenge()
        val resolvedStatus = status ?: consentsResponse?.status
        val phoneNumber = SessionState.getInstance().accessToken
        val scopeLabel = AppLinksSession.getScopeLabel()
        // Arguments are positional up to the phone value, the fifth slot is passed null, and
        // tppType is named.
        return PISPUpdateConsentReqModel(
            clientContext,
            consentChallenge,
            consentId,
            accessToken,
            null,
            loginChallenge,
            resolvedStatus,
            phoneNumber,
            tppType = scopeLabel
        )
    }
}
