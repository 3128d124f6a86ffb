package openbanking

import app.auth.AppLinksSession
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel

class OpenBankingRejectViewModel(private val assets: OpenBankingAssets) : ConsentRedirectionViewModel(), Translator {

    /**
     * The bullet text is a format string, and its placeholder is filled with the client name or
     * the default.
     */
    fun getSubtitle() = String.format(
        assets.getBulletText(),
        AppLinksSession.getClientNameOrDefault()
    )

    fun getAssets(): OpenBankingAssets = assets

    /** The reason sent when the customer cancels and returns once the consent request is open. */
    val errorState: DrabeTorReqModel = DrabeTorReqModel.UserDeclinedConsent

    /**
     * Maps rejection reasons to appropriate request models for API calls.
     */
    fun mapRejectReason(
        hasEligibleAccounts: Boolean?,
        isPaymentLimitExceeded: Boolean
    ): SolriNexReqModel {
        // The payment limit is checked first and wins over eligibility. A null or false
        // hasEligibleAccounts maps to the WithoutTPP model.
        return when {
            isPaymentLimitExceeded -> SolriNexReqModel.PISPPaymentLimitExceeded
            hasEligibleAccounts == true -> SolriNexReqModel.PISPConsentNoEligibleAccounts
            else -> SolriNexReqModel.PISPConsentNoEligibleAccountsWithoutTPP
        }
    }
}
