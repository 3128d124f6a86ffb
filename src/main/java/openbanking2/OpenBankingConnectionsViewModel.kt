package openbanking2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.SessionState
import app.openbanking.consent2.AccountAccessConsentsListRepository
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import com.meldenia.cooprest.models.response.open_banking.Tpp
import coop.openbanking.consents.GetFundsConfirmationsConsentsListRepository
import decimal.getLanguage
import kotlinx.coroutines.launch

/**
 * The third parties the customer shares account information with (AISP) or lets check funds
 * (CBPII), each split into those still sharing and those that stopped.
 */
class OpenBankingConnectionsViewModel(
    val assets: OpenBankingConnectionsStrings,
    private val accountRepository: AccountAccessConsentsListRepository,
    private val fundsRepository: GetFundsConfirmationsConsentsListRepository,
) : ConsentRedirectionViewModel() {

    /** The connections page's information box. */
    val assetsTitle: String
        get() = assets.connectionsMessage

    /** Set once the account-information consents were asked for. */
    var loading = false
        private set

    /** Set once the funds-check consents were asked for. */
    var fundsRequested = false
        private set

    /** Account-information third parties still sharing, and those that stopped. */
    var authorisedTpps: List<Tpp> = emptyList()
        private set
    var revokedTpps: List<Tpp> = emptyList()
        private set

    /** Funds-check third parties still allowed (fundsTpps), and those that stopped (aispTpps). */
    var fundsTpps: List<Tpp> = emptyList()
        private set
    var aispTpps: List<Tpp> = emptyList()
        private set

    /** The accounts each stopped funds-check third party saw, and each allowed one sees. */
    var aispSharingMap: Map<Tpp, List<SharingDetail>> = emptyMap()
        private set
    var fundsSharingMap: Map<Tpp, List<SharingDetail>> = emptyMap()
        private set

    val aispState = MutableLiveData<ConsentListState>()
    val fundsState = MutableLiveData<ConsentListState>()

    fun loadAispConsents(context: Context) {
        loading = true
        aispState.value = ConsentListState.CONSENT_LIST_IN_PROGRESS
        viewModelScope.launch {
            val result = accountRepository.getConsentsList(request(context))
            val (current, past) = split(result)
            authorisedTpps = current
            revokedTpps = past
            aispState.value = state(result)
        }
    }

    fun loadFundsConfirmationsConsents(context: Context) {
        fundsRequested = true
        fundsState.value = ConsentListState.CONSENT_LIST_IN_PROGRESS
        viewModelScope.launch {
            val result = fundsRepository.getFundsConfirmationsConsentsList(request(context))
            val (current, past) = split(result)
            fundsTpps = current
            aispTpps = past
            fundsSharingMap = current.associateWith { it.sharingDetails.orEmpty() }
            aispSharingMap = past.associateWith { it.sharingDetails.orEmpty() }
            fundsState.value = state(result)
        }
    }

    private fun request(context: Context) = GetConsentsListReqModel(
        clientContext = ClientContext(brand = getLanguage(context)),
        digitalCustomerId = SessionState.instance.accessToken,
    )

    /** A failed request leaves both lists empty and keeps its error for the screen. */
    private fun split(result: CoopResource<GetConsentsListResModel>): Pair<List<Tpp>, List<Tpp>> {
        if (result.status != CoopResourceStatus.SUCCESS) {
            result.error?.let { mutableErrors.value = it }
            return emptyList<Tpp>() to emptyList()
        }
        val tpps = result.data?.tppList.orEmpty()
        return tpps.filter { it.consentStatus != ObieConsentStatus.REVOKED } to tpps.filter { it.consentStatus == ObieConsentStatus.REVOKED }
    }

    private fun state(result: CoopResource<GetConsentsListResModel>) =
        if (result.status == CoopResourceStatus.SUCCESS) {
            ConsentListState.CONSENT_LIST_RECEIVED_SUCCESSFUL
        } else {
            ConsentListState.CONSENT_LIST_RECEIVED_FAILED
        }
}
