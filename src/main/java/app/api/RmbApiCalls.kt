package app.api

import com.meldenia.cooprest.models.request.AccountBalanceDetailsRequestModel
import com.meldenia.cooprest.models.request.CMSMobileContentReqModel
import com.meldenia.cooprest.models.request.CardControlInquiryReqModel
import com.meldenia.cooprest.models.request.CardControlUpdateReqModel
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.GetCustomerFullDetailsRequestModel
import com.meldenia.cooprest.models.request.GetCustomerProfileRequestModel
import com.meldenia.cooprest.models.request.GetCustomerReferenceDataRequestModel
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestModel
import com.meldenia.cooprest.models.request.GetMarketingPreferencesRequestModel
import com.meldenia.cooprest.models.request.GetPaymentLimitsRequestModel
import com.meldenia.cooprest.models.request.I18nRequestModel
import com.meldenia.cooprest.models.request.KeepAliveSessionRequestModel
import com.meldenia.cooprest.models.request.ListCreditCardAccountTransactionsReqModel
import com.meldenia.cooprest.models.request.LogoutReqModel
import com.meldenia.cooprest.models.request.PaymentRestrictionsResponseModel
import com.meldenia.cooprest.models.request.RemoveBeneficiaryReqModel
import com.meldenia.cooprest.models.request.SearchDomesticAccountTransactionsRequestModel
import com.meldenia.cooprest.models.request.SubmitMiteTraRequestModel
import com.meldenia.cooprest.models.request.TelvoTroReqModel
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel
import com.meldenia.cooprest.models.request.UpdateMarketingPrefReqModel
import com.meldenia.cooprest.models.request.open_banking.AISPUpdateConsentReqModel
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel
import com.meldenia.cooprest.models.request.open_banking.GetConsentsReqModel
import com.meldenia.cooprest.models.request.open_banking.GetSelriToHistoryReqModel
import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.request.open_banking.UpdateConsentReqModel
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import com.meldenia.cooprest.models.response.CMSMobileContentResModel
import com.meldenia.cooprest.models.response.CardControlInquiryResModel
import com.meldenia.cooprest.models.response.CardControlUpdateResModel
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel
import com.meldenia.cooprest.models.response.GetListPostCodeLookUpResponseModel
import com.meldenia.cooprest.models.response.GetMarketingPreferencesResponseModel
import com.meldenia.cooprest.models.response.I18ResModel
import com.meldenia.cooprest.models.response.KeepAliveSessionResponseModel
import com.meldenia.cooprest.models.response.ListCreditCardAccountTransactionsResModel
import com.meldenia.cooprest.models.response.ListDomesticAccountTransactionsResponseModel
import com.meldenia.cooprest.models.response.LogoutResModel
import com.meldenia.cooprest.models.response.RemoveBeneficiaryResModel
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.cooprest.models.response.SubmitMiteTraResponseModel
import com.meldenia.cooprest.models.response.TelvoTroResModel
import com.meldenia.cooprest.models.response.UpdateCustomerResModel
import com.meldenia.cooprest.models.response.UpdateMarketingPrefResModel
import com.meldenia.cooprest.models.response.open_banking.AISPUpdateConsentResModel
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.GetSelriToHistoryResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

// Kotlin callers reach the RmbApi endpoints through these: each is a suspend call whose base path defaults to the
// endpoint's API group (RmbApi.DefaultArgBridges picks it when basePath is left out).

suspend fun RmbApi.updateConsent(headers: HashMap<String, String>, body: UpdateConsentReqModel, basePath: String? = null): Response<UpdateConsentResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.updateConsent(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getConsents(headers: HashMap<String, String>, body: GetConsentsReqModel, basePath: String? = null): Response<GetConsentsResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getConsents(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getCardControlInquiry(headers: HashMap<String, String>, body: CardControlInquiryReqModel, basePath: String? = null): Response<CardControlInquiryResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getCardControlInquiry(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getCustomerProfile(headers: HashMap<String, String>, body: GetCustomerProfileRequestModel, basePath: String? = null): Response<GetCustomerProfileResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getCustomerProfile(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.revokeAccountAccessConsentsList(headers: HashMap<String, String>, body: RevokeAccountAccessConsentsReqModel, basePath: String? = null): Response<RevokeConsentsResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.revokeAccountAccessConsentsList(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.revokeBrileMexConsentsList(headers: HashMap<String, String>, body: RevokeAccountAccessConsentsReqModel, basePath: String? = null): Response<RevokeConsentsResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.revokeBrileMexConsentsList(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getFundsConfirmationAccessConsentsList(headers: HashMap<String, String>, body: GetConsentsListReqModel, basePath: String? = null): Response<GetConsentsListResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getFundsConfirmationAccessConsentsList(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getSelriToHistoryList(headers: HashMap<String, String>, body: GetSelriToHistoryReqModel, basePath: String? = null): Response<GetSelriToHistoryResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getSelriToHistoryList(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getAccountAccessConsentsList(headers: HashMap<String, String>, body: GetConsentsListReqModel, basePath: String? = null): Response<GetConsentsListResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getAccountAccessConsentsList(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.updateConsentAccounts(headers: HashMap<String, String>, body: AISPUpdateConsentReqModel, basePath: String? = null): Response<AISPUpdateConsentResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.updateConsentAccounts(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getTelvoTro(headers: HashMap<String, String>, body: TelvoTroReqModel, basePath: String? = null): Response<TelvoTroResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getTelvoTro(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.createDomesticPayment(headers: HashMap<String, String>, body: CreateDomesticPaymentReqModel, basePath: String? = null): Response<CreateDomesticPaymentResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.createDomesticPayment(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.removeBeneficiary(headers: HashMap<String, String>, body: RemoveBeneficiaryReqModel, basePath: String? = null): Response<RemoveBeneficiaryResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.removeBeneficiary(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getAccountBalanceDetails(headers: HashMap<String, String>, body: AccountBalanceDetailsRequestModel, basePath: String? = null): Response<AccountBalanceDetailsResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getAccountBalanceDetails(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getAccountTransactionsWithSearch(headers: HashMap<String, String>, body: SearchDomesticAccountTransactionsRequestModel, basePath: String? = null): Response<ListDomesticAccountTransactionsResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getAccountTransactionsWithSearch(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getCreditCardTransactions(headers: HashMap<String, String>, body: ListCreditCardAccountTransactionsReqModel, basePath: String? = null): Response<ListCreditCardAccountTransactionsResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getCreditCardTransactions(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getCardControlUpdate(headers: HashMap<String, String>, body: CardControlUpdateReqModel, basePath: String? = null): Response<CardControlUpdateResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getCardControlUpdate(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getPostCodeLookUp(headers: HashMap<String, String>, body: GetListPostCodeLookUpRequestModel, basePath: String? = null): Response<GetListPostCodeLookUpResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getPostCodeLookUp(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.logout(headers: HashMap<String, String>, body: LogoutReqModel, basePath: String? = null): Response<LogoutResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.logout(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.keepAlive(headers: HashMap<String, String>, body: KeepAliveSessionRequestModel, basePath: String? = null): Response<KeepAliveSessionResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.keepAlive(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.submitMiteTraApplication(headers: HashMap<String, String>, body: SubmitMiteTraRequestModel, basePath: String? = null): Response<SubmitMiteTraResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.submitMiteTraApplication(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getOBAccounts(headers: HashMap<String, String>, body: OBGetAccountsReqModel, basePath: String? = null): Response<OBGetAccountsResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getOBAccounts(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.updateCustomer(headers: HashMap<String, String>, body: UpdateCustomerReqModel, basePath: String? = null): Response<UpdateCustomerResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.updateCustomer(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.pispUpdateConsent(headers: HashMap<String, String>, body: PISPUpdateConsentReqModel, basePath: String? = null): Response<UpdateConsentResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.pispUpdateConsent(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.pispDSOUpdateConsent(headers: HashMap<String, String>, body: PISPUpdateConsentReqModel, basePath: String? = null): Response<UpdateConsentResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.pispDSOUpdateConsent(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getMarketingPreferences(headers: HashMap<String, String>, body: GetMarketingPreferencesRequestModel, basePath: String? = null): Response<GetMarketingPreferencesResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getMarketingPreferences(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.updateMarketingPref(headers: HashMap<String, String>, body: UpdateMarketingPrefReqModel, basePath: String? = null): Response<UpdateMarketingPrefResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.updateMarketingPref(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getPaymentRestrictionsValues(body: GetPaymentLimitsRequestModel, basePath: String? = null): Response<PaymentRestrictionsResponseModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getPaymentRestrictionsValues(this, body, basePath, it, if (basePath == null) 2 else 0, null) }

suspend fun RmbApi.getCustomerFullDetails(headers: HashMap<String, String>, body: GetCustomerFullDetailsRequestModel, basePath: String? = null): Response<FullCustomerDetailsResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getCustomerFullDetails(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getCustomerReferenceData(headers: HashMap<String, String>, body: GetCustomerReferenceDataRequestModel, basePath: String? = null): Response<StaticDataResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getCustomerReferenceData(this, headers, body, basePath, it, if (basePath == null) 4 else 0, null) }

suspend fun RmbApi.getTranslations(request: I18nRequestModel, basePath: String? = null): Response<I18ResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getTranslations(this, request, basePath, it, if (basePath == null) 2 else 0, null) }

suspend fun RmbApi.getMobileContentValues(body: CMSMobileContentReqModel, basePath: String? = null): Response<CMSMobileContentResModel> =
    suspendCoroutineUninterceptedOrReturn { RmbApi.DefaultArgBridges.getMobileContentValues(this, body, basePath, it, if (basePath == null) 2 else 0, null) }
