/*
 * Holds the translated text for a scam warning screen and builds the request body that updates a
 * payment consent. Each string field is resolved once by translate with the given context when the
 * view model is created, so a later language change is not picked up by an existing instance.
 * Callers set consentResponse and selectedAccount before calling buildConsentUpdateRequest. The
 * builder reads them together with the session singletons, and any field left null flows into the
 * payload as null.
 */
package app.jalnevex

import android.content.Context
import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.SessionState
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

/**
 * ViewModel for the "Scam Warning" screen.
 *
 * Holds all translated UI strings and provides [buildConsentUpdateRequest] to construct
 * the request payload for updating a PISP consent.
 */
class JalneVexViewModel(
    private val context: Context
) : ConsentRedirectionViewModel(), Translator {

    // ── Translated strings ─────────────────────────────────────────────────────
    val navbarTitle: String =
        translate("i18n.common.move_money.scam_warning.navbar.title", context)

    val jalneVexReason: String =
        translate("i18n.common.move_money.scam_warning.scam_warning_reason_message", context)

    /**
     * The five radio labels are held here, while the chosen option itself is not stored in this
     * class.
     */
    val payingFriendRadioText: String =
        translate("i18n.common.move_money.scam_warning.paying_friend_or_family_radio_btn_text", context)

    val purchaseRadioText: String =
        translate("i18n.common.move_money.scam_warning.purchase_radio_btn_text", context)

    val invoiceRadioText: String =
        translate("i18n.common.move_money.scam_warning.invoice_or_bill_radio_btn_text", context)

    val ownAccountRadioText: String =
        translate("i18n.common.move_money.scam_warning.your_account_or_card_radio_btn_text", context)

    val investmentRadioText: String =
        translate("i18n.common.move_money.scam_warning.an_investment_radio_btn_text", context)

    val continueText: String =
        translate("i18n.common.continue", context)

    val cancelDialogMessage: String =
        translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)

    val backToPaymentText: String =
        translate("i18n.common.move_money.cancel_action.back_to_payment", context)

    val cancelPaymentText: String =
        translate("i18n.common.move_money.cancel_action.cancel_payment", context)

    val cancelPaymentTitle: String =
        translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_title", context)

    val cancelPaymentMessage: String =
        translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_message", context)

    val cancelPaymentBackText: String =
        translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_back", context)

    val cancelTitleText: String =
        translate("i18n.common.move_money.scam_warning.cancel_payment.title", context)

    // ── Data ───────────────────────────────────────────────────────────────────
    var consentResponse: GetConsentsResModel? = null
    var accountsResponse: OBGetAccountsResModel? = null
    /**
     * When this is null, the identifier sent in the update request is null too.
     */
    var selectedAccount: Account? = null

    // ── Request builder ────────────────────────────────────────────────────────
    /**
     * Builds the [PISPUpdateConsentReqModel] payload for updating a PISP consent.
     * When [status] is null, the status of the current consent response is used.
     */
    fun buildConsentUpdateRequest(status: ObieConsentStatus? = null): PISPUpdateConsentReqModel {
        // The brand comes from the app-wide theme at call time and is wrapped in ClientContext for
        // the request.
        val brand = AppConfig.instance.theme
        val config = ClientContext(brand)

        // For an account with identifier A and product name P, this yields Identifier(A, P), and
        // with no selected account it yields null.
        val selectedAcc = selectedAccount?.let {
            Identifier(
                identifier = it.identifier,
                productName = it.product.name
            )
        }

        // A non-null status argument wins, while calling with no argument reuses the loaded
        // consent's status, or null if consentResponse is unset. Both digitalCustomerId and
        // username take the session access token. The challenges and tppType are read from
        // AppLinksSession when this runs, so the body reflects that session's values at the moment
        // of the call.
        val body = PISPUpdateConsentReqModel(
            clientContext = config,
            consentChallenge = AppLinksSession.getConsentChallenge(),
            consentID = consentResponse?.consentID,
            digitalCustomerId = SessionState.instance.accessToken,
            identifier = selectedAcc,
            loginChallenge = AppLinksSession.getLoginChallenge(),
            status = status ?: consentResponse?.status,
            username = SessionState.instance.accessToken,
            tppType = AppLinksSession.getScopeLabel()
        )
        return body
    }
}
