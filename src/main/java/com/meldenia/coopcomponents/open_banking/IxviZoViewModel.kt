package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AppLinksSession
import app.common.SessionState
import app.format.DateFormatter2
import app.ixvizo.IxviZoRepository
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.AccessToken
import com.meldenia.cooprest.models.request.open_banking.IxviZoReqModel
import com.meldenia.cooprest.models.request.open_banking.Session
import com.meldenia.cooprest.models.request.open_banking.UpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import kotlinx.coroutines.launch

/**
 * Accepts the third party's consent request once the customer authorised the consent, and reports
 * progress through state; after CONSENT_ACCEPT_SUCCESSFUL, redirectUrl takes the customer back to
 * the third party. It also serves the funds-check set-up screen: that screen's texts, the account
 * and consent it shows, and the update request its buttons send.
 */
class IxviZoViewModel(
    private val repository: IxviZoRepository,
    private val context: Context,
) : ConsentRedirectionViewModel(), DateFormatter2 {

    val state = MutableLiveData<IxviZoStatus>()

    var redirectUrl: String? = null
        private set

    var error: CoopResourceError? = null
        private set

    /** The consent being accepted; the set-up screen names it before it authorises. */
    @set:JvmName("assignConsentId")
    var consentId: String? = null

    fun setConsentId(id: String?) {
        consentId = id
    }

    /** The accounts the customer chose for the consent being accepted. */
    private val identifiers = ArrayList<Identifier>()

    fun setIdentifiers(chosen: List<Identifier>) {
        identifiers.clear()
        identifiers.addAll(chosen)
    }

    /** Sends the accept with the scope the third party asked for at login. */
    fun ixviZo(theme: String) {
        viewModelScope.launch {
            state.value = IxviZoStatus.CONSENT_ACCEPT_IN_PROGRESS
            val request = IxviZoReqModel(
                grantScope = AppLinksSession.getLoginResponse()?.requested_scope,
                session = Session(AccessToken(consentID = consentId)),
                stepUpJourney = AppLinksSession.isStepUpRequired(),
            )
            val resource = repository.ixviZo(request, AppLinksSession.getConsentChallenge().orEmpty())
            if (resource.status == CoopResourceStatus.SUCCESS && resource.data?.redirectTo != null) {
                redirectUrl = resource.data?.redirectTo
                state.value = IxviZoStatus.CONSENT_ACCEPT_SUCCESSFUL
            } else {
                error = resource.error ?: CoopResourceError.GLOBAL_ERROR()
                state.value = IxviZoStatus.CONSENT_ACCEPT_FAILED
            }
        }
    }

    // The funds-check set-up screen

    private var accounts = OBGetAccountsResModel()
    private var consents = GetConsentsResModel()
    private val setupTexts by lazy { SetupSelriToTexts(context) }

    fun getTexts(): SetupSelriToTexts = setupTexts

    fun setAccounts(value: OBGetAccountsResModel) {
        accounts = value
    }

    fun getAccounts(): OBGetAccountsResModel = accounts

    fun setConsents(value: GetConsentsResModel) {
        consents = value
    }

    fun getConsents(): GetConsentsResModel = consents

    /** "Until 4 March 2026" style: the prefix, the consent's expiry date, then the suffix. */
    fun formatExpiryDetail(prefix: String, suffix: String): String {
        val expiry = consents.expirationDateTime?.let { fromObieConsentServerDataStringToDate(it) }
        return listOfNotNull(prefix, expiry?.let { toDayMonthAndYearFormat(it) }, suffix)
            .filter { it.isNotBlank() }
            .joinToString(" ")
    }

    fun getNoExpiryDetail(): String = setupTexts.noExpiryDetail

    /** Shows the loader as soon as a button was pressed. */
    fun beginAction() {
        showLoading()
    }

    /** The update that authorises or rejects the consent with the account shown. */
    fun buildUpdateRequest(status: ObieConsentStatus): UpdateConsentReqModel {
        val account = accounts.customerAccountRecentTransactions?.firstOrNull()?.account
        return UpdateConsentReqModel(
            clientContext = ClientContext(brand = decimal.getLanguage(context)),
            consentChallenge = AppLinksSession.getConsentChallenge(),
            consentID = consents.consentID,
            digitalCustomerId = SessionState.instance.accessToken,
            identifier = account?.let {
                Identifier(
                    sortCode = it.identifier.sortCode,
                    accountNumber = it.identifier.accountNumber,
                    rawIdValue = it.identifier.rawIdValue,
                )
            },
            loginChallenge = AppLinksSession.getLoginChallenge(),
            status = status,
        )
    }
}
