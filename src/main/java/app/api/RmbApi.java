/*
 * Declares the Retrofit HTTP endpoints of one remote API as suspending calls. Each call takes a
 * header map (most do), a request body and a base path, and yields a Retrofit Response of the
 * matching model. BasePaths builds its base path strings once, from the group and version entries
 * of AppConfig, when the nested class is first initialised. DefaultArgBridges holds one static
 * bridge per endpoint: when a mask bit marks the base path as omitted, the bridge fills in the
 * base path of that endpoint's group, then forwards the arguments and the caller's continuation to
 * the interface method.
 */
package app.api;

import com.meldenia.cooprest.models.request.AccountBalanceDetailsRequestModel;
import com.meldenia.cooprest.models.request.CMSMobileContentReqModel;
import com.meldenia.cooprest.models.request.CardControlInquiryReqModel;
import com.meldenia.cooprest.models.request.CardControlUpdateReqModel;
import com.meldenia.cooprest.models.request.TelvoTroReqModel;
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel;
import com.meldenia.cooprest.models.request.GetCustomerFullDetailsRequestModel;
import com.meldenia.cooprest.models.request.GetCustomerProfileRequestModel;
import com.meldenia.cooprest.models.request.GetCustomerReferenceDataRequestModel;
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestModel;
import com.meldenia.cooprest.models.request.GetMarketingPreferencesRequestModel;
import com.meldenia.cooprest.models.request.GetPaymentLimitsRequestModel;
import com.meldenia.cooprest.models.request.I18nRequestModel;
import com.meldenia.cooprest.models.request.KeepAliveSessionRequestModel;
import com.meldenia.cooprest.models.request.ListCreditCardAccountTransactionsReqModel;
import com.meldenia.cooprest.models.request.LogoutReqModel;
import com.meldenia.cooprest.models.request.PaymentRestrictionsResponseModel;
import com.meldenia.cooprest.models.request.RemoveBeneficiaryReqModel;
import com.meldenia.cooprest.models.request.SearchDomesticAccountTransactionsRequestModel;
import com.meldenia.cooprest.models.request.SubmitMiteTraRequestModel;
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel;
import com.meldenia.cooprest.models.request.UpdateMarketingPrefReqModel;
import com.meldenia.cooprest.models.request.open_banking.AISPUpdateConsentReqModel;
import com.meldenia.cooprest.models.request.open_banking.GetConsentsListReqModel;
import com.meldenia.cooprest.models.request.open_banking.GetConsentsReqModel;
import com.meldenia.cooprest.models.request.open_banking.GetSelriToHistoryReqModel;
import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel;
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel;
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel;
import com.meldenia.cooprest.models.request.open_banking.UpdateConsentReqModel;
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel;
import com.meldenia.cooprest.models.response.CMSMobileContentResModel;
import com.meldenia.cooprest.models.response.CardControlInquiryResModel;
import com.meldenia.cooprest.models.response.CardControlUpdateResModel;
import com.meldenia.cooprest.models.response.TelvoTroResModel;
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel;
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel;
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel;
import com.meldenia.cooprest.models.response.GetListPostCodeLookUpResponseModel;
import com.meldenia.cooprest.models.response.GetMarketingPreferencesResponseModel;
import com.meldenia.cooprest.models.response.I18ResModel;
import com.meldenia.cooprest.models.response.KeepAliveSessionResponseModel;
import com.meldenia.cooprest.models.response.ListCreditCardAccountTransactionsResModel;
import com.meldenia.cooprest.models.response.ListDomesticAccountTransactionsResponseModel;
import com.meldenia.cooprest.models.response.LogoutResModel;
import com.meldenia.cooprest.models.response.RemoveBeneficiaryResModel;
import com.meldenia.cooprest.models.response.StaticDataResModel;
import com.meldenia.cooprest.models.response.SubmitMiteTraResponseModel;
import com.meldenia.cooprest.models.response.UpdateCustomerResModel;
import com.meldenia.cooprest.models.response.UpdateMarketingPrefResModel;
import com.meldenia.cooprest.models.response.open_banking.AISPUpdateConsentResModel;
import com.meldenia.cooprest.models.response.open_banking.GetConsentsListResModel;
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel;
import com.meldenia.cooprest.models.response.open_banking.GetSelriToHistoryResModel;
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel;
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel;
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel;

import app.common.AppConfig;
import app.config.ApiGroupConfig;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Each method is a suspending Retrofit call: the trailing Continuation comes from the calling
 * coroutine, and the Object result is either the Response itself or the coroutine suspension
 * marker. Because the declared type is Response, HTTP error statuses arrive as a Response whose
 * isSuccessful is false rather than as an exception, while transport failures are thrown. Relative
 * URLs of the form "{basePath}/..." resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
public interface RmbApi {
    /**
     * An interface field is implicitly public static final. Reading it initialises BasePaths,
     * whose static block calls AppConfig.companion.getAppConfig() and dereferences the result
     * without a null check, so AppConfig has to be populated before the first read; otherwise the
     * initialiser throws and BasePaths cannot be used.
     */
    BasePaths defaults = BasePaths.INSTANCE;

    /**
     * POST to "{basePath}/rmb/consents"; entries of the header map are sent alongside the fixed
     * Accept header. Because basePath is marked encoded, a value such as "grp/v1" keeps its slash
     * instead of becoming %2F, giving "grp/v1/rmb/consents". Its bridge defaults to the secondary
     * path.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/consents")
    Object getConsents(@HeaderMap HashMap<String, String> hashMap, @Body GetConsentsReqModel getConsentsReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<GetConsentsResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/customer/updateCustomer"; the bridge defaults to the primary path,
     * the same group used for reading the profile below.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/customer/updateCustomer")
    Object updateCustomer(@HeaderMap HashMap<String, String> hashMap, @Body UpdateCustomerReqModel updateCustomerReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<UpdateCustomerResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/customer/getCustomer", primary path by default; the request is a
     * POST with a body even though it reads data.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/customer/getCustomer")
    Object getCustomerProfile(@HeaderMap HashMap<String, String> hashMap, @Body GetCustomerProfileRequestModel getCustomerProfileRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<GetCustomerProfileResponseModel>> continuation);

    /**
     * Shares RevokeAccountAccessConsentsReqModel and RevokeConsentsResModel with
     * revokeBrileMexConsentsList; only the "accounts" segment of the URL differs, so both requests
     * are built from the same body type. Secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/accounts/consents/revoke")
    Object revokeAccountAccessConsentsList(@HeaderMap HashMap<String, String> hashMap, @Body RevokeAccountAccessConsentsReqModel revokeAccountAccessConsentsReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<RevokeConsentsResModel>> continuation);

    /**
     * Same body and response types as revokeAccountAccessConsentsList, sent to the
     * "funds-confirmations" consent revoke URL instead; secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/funds-confirmations/consents/revoke")
    Object revokeBrileMexConsentsList(@HeaderMap HashMap<String, String> hashMap, @Body RevokeAccountAccessConsentsReqModel revokeAccountAccessConsentsReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<RevokeConsentsResModel>> continuation);

    /**
     * Uses the same GetConsentsListReqModel and GetConsentsListResModel as
     * getAccountAccessConsentsList, differing only in the "funds-confirmations" URL segment;
     * secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/funds-confirmations/consents/list")
    Object getFundsConfirmationAccessConsentsList(@HeaderMap HashMap<String, String> hashMap, @Body GetConsentsListReqModel getConsentsListReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<GetConsentsListResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/funds-confirmations/consents/history" with
     * GetSelriToHistoryReqModel; secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/funds-confirmations/consents/history")
    Object getSelriToHistoryList(@HeaderMap HashMap<String, String> hashMap, @Body GetSelriToHistoryReqModel getSelriToHistoryReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<GetSelriToHistoryResModel>> continuation);

    /**
     * Account consent listing under "accounts/consents/list"; its body and response types are
     * shared with the funds-confirmation listing above. Secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/accounts/consents/list")
    Object getAccountAccessConsentsList(@HeaderMap HashMap<String, String> hashMap, @Body GetConsentsListReqModel getConsentsListReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<GetConsentsListResModel>> continuation);

    /**
     * Takes AISPUpdateConsentReqModel and returns AISPUpdateConsentResModel, unlike updateConsent,
     * which uses the plain UpdateConsentReqModel; secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/accounts/consents/update")
    Object updateConsentAccounts(@HeaderMap HashMap<String, String> hashMap, @Body AISPUpdateConsentReqModel aISPUpdateConsentReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<AISPUpdateConsentResModel>> continuation);

    /**
     * Funds-confirmation consent update; its response type UpdateConsentResModel is also returned
     * by both PISP consent updates further down. Secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/funds-confirmations/consents/update")
    Object updateConsent(@HeaderMap HashMap<String, String> hashMap, @Body UpdateConsentReqModel updateConsentReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<UpdateConsentResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/movemoney/payee-confirmation" with TelvoTroReqModel; primary path by
     * default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/movemoney/payee-confirmation")
    Object getTelvoTro(@HeaderMap HashMap<String, String> hashMap, @Body TelvoTroReqModel telvoTroReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<TelvoTroResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/movemoney/createDomesticPayment"; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/movemoney/createDomesticPayment")
    Object createDomesticPayment(@HeaderMap HashMap<String, String> hashMap, @Body CreateDomesticPaymentReqModel createDomesticPaymentReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<CreateDomesticPaymentResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/beneficiaries/remove"; the removal is requested through POST with a
     * body, not DELETE. Primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/beneficiaries/remove")
    Object removeBeneficiary(@HeaderMap HashMap<String, String> hashMap, @Body RemoveBeneficiaryReqModel removeBeneficiaryReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<RemoveBeneficiaryResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/balances/getBalance"; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/balances/getBalance")
    Object getAccountBalanceDetails(@HeaderMap HashMap<String, String> hashMap, @Body AccountBalanceDetailsRequestModel accountBalanceDetailsRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<AccountBalanceDetailsResponseModel>> continuation);

    /**
     * Domestic transaction search under "transactions/dom/search"; the response model is named for
     * listing although the request model is a search. Primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/transactions/dom/search")
    Object getAccountTransactionsWithSearch(@HeaderMap HashMap<String, String> hashMap, @Body SearchDomesticAccountTransactionsRequestModel searchDomesticAccountTransactionsRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<ListDomesticAccountTransactionsResponseModel>> continuation);

    /**
     * Credit card transaction list under "transactions/cc/list"; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/transactions/cc/list")
    Object getCreditCardTransactions(@HeaderMap HashMap<String, String> hashMap, @Body ListCreditCardAccountTransactionsReqModel listCreditCardAccountTransactionsReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<ListCreditCardAccountTransactionsResModel>> continuation);

    /**
     * One of only two endpoints whose bridge defaults to the quaternary path; the other is
     * getCardControlUpdate.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/cards/cardControlInquiry")
    Object getCardControlInquiry(@HeaderMap HashMap<String, String> hashMap, @Body CardControlInquiryReqModel cardControlInquiryReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<CardControlInquiryResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/cards/cardControlUpdate"; despite the get prefix it sends an update
     * body. Quaternary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/cards/cardControlUpdate")
    Object getCardControlUpdate(@HeaderMap HashMap<String, String> hashMap, @Body CardControlUpdateReqModel cardControlUpdateReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<CardControlUpdateResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/address/getPostCodeLookUp"; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/address/getPostCodeLookUp")
    Object getPostCodeLookUp(@HeaderMap HashMap<String, String> hashMap, @Body GetListPostCodeLookUpRequestModel getListPostCodeLookUpRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<GetListPostCodeLookUpResponseModel>> continuation);

    /**
     * POST to "{basePath}/rmb/logout" with a LogoutReqModel body; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/logout")
    Object logout(@HeaderMap HashMap<String, String> hashMap, @Body LogoutReqModel logoutReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<LogoutResModel>> continuation);

    /**
     * Uses PUT rather than POST, one of three PUT endpoints here together with the two PISP
     * consent updates; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @PUT("{basePath}/rmb/keepAlive")
    Object keepAlive(@HeaderMap HashMap<String, String> hashMap, @Body KeepAliveSessionRequestModel keepAliveSessionRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<KeepAliveSessionResponseModel>> continuation);

    /**
     * POST to "{basePath}/rmb/product/easyClick/coop", sharing the easyClick prefix with
     * getCustomerFullDetails and getCustomerReferenceData; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/product/easyClick/coop")
    Object submitMiteTraApplication(@HeaderMap HashMap<String, String> hashMap, @Body SubmitMiteTraRequestModel submitMiteTraRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<SubmitMiteTraResponseModel>> continuation);

    /**
     * POST to "{basePath}/rmb/accounts/obr"; secondary path by default, like the consent
     * endpoints.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/accounts/obr")
    Object getOBAccounts(@HeaderMap HashMap<String, String> hashMap, @Body OBGetAccountsReqModel oBGetAccountsReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<OBGetAccountsResModel>> continuation);

    /**
     * PUT to the domestic payment consents URL with PISPUpdateConsentReqModel; the same body type
     * goes to the standing-order variant below. Secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @PUT("{basePath}/rmb/payments/domestic/consents")
    Object pispUpdateConsent(@HeaderMap HashMap<String, String> hashMap, @Body PISPUpdateConsentReqModel pISPUpdateConsentReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<UpdateConsentResModel>> continuation);

    /**
     * PUT with the same body and response types as pispUpdateConsent; only the "standing-orders"
     * URL segment differs. Secondary path by default.
     */
    @Headers({"Accept: application/json"})
    @PUT("{basePath}/rmb/payments/domestic/standing-orders/consents")
    Object pispDSOUpdateConsent(@HeaderMap HashMap<String, String> hashMap, @Body PISPUpdateConsentReqModel pISPUpdateConsentReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<UpdateConsentResModel>> continuation);

    /**
     * POST to "{basePath}/rmb/customer/getMkgtPref"; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/customer/getMkgtPref")
    Object getMarketingPreferences(@HeaderMap HashMap<String, String> hashMap, @Body GetMarketingPreferencesRequestModel getMarketingPreferencesRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<GetMarketingPreferencesResponseModel>> continuation);

    /**
     * POST to "{basePath}/rmb/customer/updateMkgtPref"; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/customer/updateMkgtPref")
    Object updateMarketingPref(@HeaderMap HashMap<String, String> hashMap, @Body UpdateMarketingPrefReqModel updateMarketingPrefReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<UpdateMarketingPrefResModel>> continuation);

    /**
     * Has no header map and no Accept header, so only headers added by the Retrofit client are
     * sent. It shares the URL "{basePath}/user/app-config/config" with getMobileContentValues, and
     * the two differ only in body and response types. Tertiary path by default.
     */
    @POST("{basePath}/user/app-config/config")
    Object getPaymentRestrictionsValues(@Body GetPaymentLimitsRequestModel getPaymentLimitsRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<PaymentRestrictionsResponseModel>> continuation);

    /**
     * POST to "{basePath}/rmb/product/easyClick/getCustomerDetails"; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/product/easyClick/getCustomerDetails")
    Object getCustomerFullDetails(@HeaderMap HashMap<String, String> hashMap, @Body GetCustomerFullDetailsRequestModel getCustomerFullDetailsRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<FullCustomerDetailsResModel>> continuation);

    /**
     * Returns StaticDataResModel for a reference data request; primary path by default.
     */
    @Headers({"Accept: application/json"})
    @POST("{basePath}/rmb/product/easyClick/refdata")
    Object getCustomerReferenceData(@HeaderMap HashMap<String, String> hashMap, @Body GetCustomerReferenceDataRequestModel getCustomerReferenceDataRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<StaticDataResModel>> continuation);

    /**
     * Header-less like getPaymentRestrictionsValues; base path is its second parameter, so its
     * bridge checks mask bit 2. Tertiary path by default.
     */
    @POST("{basePath}/user/app-config/i18")
    Object getTranslations(@Body I18nRequestModel i18nRequestModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<I18ResModel>> continuation);

    /**
     * Same URL as getPaymentRestrictionsValues, with a CMS content body and response; header-less,
     * tertiary path by default.
     */
    @POST("{basePath}/user/app-config/config")
    Object getMobileContentValues(@Body CMSMobileContentReqModel cMSMobileContentReqModel, @Path(encoded = true, value = "basePath") String basePath, Continuation<? super Response<CMSMobileContentResModel>> continuation);

    /**
     * Holds the base path strings, computed once per class initialisation; the fields are static
     * and final, so later changes to AppConfig are not reflected until the process restarts.
     * INSTANCE is assigned before the static block runs, and the private constructor reads no
     * field.
     */
    public static final class BasePaths {
        /**
         * Sole instance, exposed as RmbApi.defaults and read by every bridge in DefaultArgBridges.
         */
        static final BasePaths INSTANCE = new BasePaths();
        /**
         * Default base for the customer, payee confirmation, payment, beneficiary, balance,
         * transaction, postcode, logout, keepAlive, marketing preference and easyClick endpoints.
         */
        private static final String primaryPath;
        /**
         * Default base only for the two card control endpoints.
         */
        private static final String quaternaryPath;
        private static final String quinaryPath;
        /**
         * Default base for the consent list, history, revoke and update endpoints and for
         * getOBAccounts.
         */
        private static final String secondaryPath;
        /**
         * Default base for the three endpoints without a header map.
         */
        private static final String tertiaryPath;

        private BasePaths() { }

        /**
         * Returns the value fixed by the static block; the result is never null, because
         * concatenating null Strings still yields a String, though it may contain the text "null".
         */
        public final String getPrimaryPath() {
            return primaryPath;
        }

        public final String getSecondaryPath() {
            return secondaryPath;
        }

        /**
         * Read by the card control bridges only.
         */
        public final String getQuaternaryPath() {
            return quaternaryPath;
        }

        /**
         * Read by the bridges of the three header-less endpoints.
         */
        public final String getTertiaryPath() {
            return tertiaryPath;
        }

        static {
            // Each base path is the API group followed by its version; missing configs yield "null" parts.
            AppConfig.Companion companion = AppConfig.companion;
            // Each group config is fetched twice through getAppConfig(), once for its group and
            // once for its version, and the two parts are joined with nothing between them. For
            // example, group "grp/" with version "v1" gives "grp/v1", while group "grp" with
            // version "v1" gives "grpv1".
            ApiGroupConfig primaryGroupConfig = companion.getAppConfig().getPrimaryApiConfig();
            String group = primaryGroupConfig != null ? primaryGroupConfig.getGroup() : null;
            ApiGroupConfig primaryApiConfig = companion.getAppConfig().getPrimaryApiConfig();
            // With a primary config whose version is null, the result is the group followed by the
            // text "null", such as "grp/null".
            primaryPath = group + (primaryApiConfig != null ? primaryApiConfig.getVersion() : null);
            ApiGroupConfig secondaryGroupConfig = companion.getAppConfig().getSecondaryApiConfig();
            String group2 = secondaryGroupConfig != null ? secondaryGroupConfig.getGroup() : null;
            ApiGroupConfig secondaryApiConfig = companion.getAppConfig().getSecondaryApiConfig();
            // Built the same way from the secondary config; any consent request sent with a
            // missing secondary config would carry the resulting "null" text in its URL.
            secondaryPath = group2 + (secondaryApiConfig != null ? secondaryApiConfig.getVersion() : null);
            ApiGroupConfig tertiaryGroupConfig = companion.getAppConfig().getTertiaryApiConfig();
            String group3 = tertiaryGroupConfig != null ? tertiaryGroupConfig.getGroup() : null;
            ApiGroupConfig tertiaryApiConfig = companion.getAppConfig().getTertiaryApiConfig();
            // Tertiary path for the header-less app config endpoints, joined the same way.
            tertiaryPath = group3 + (tertiaryApiConfig != null ? tertiaryApiConfig.getVersion() : null);
            ApiGroupConfig quaternaryGroupConfig = companion.getAppConfig().getQuaternaryApiConfig();
            String group4 = quaternaryGroupConfig != null ? quaternaryGroupConfig.getGroup() : null;
            ApiGroupConfig quaternaryApiConfig = companion.getAppConfig().getQuaternaryApiConfig();
            // Quaternary path for the card control endpoints, joined the same way.
            quaternaryPath = group4 + (quaternaryApiConfig != null ? quaternaryApiConfig.getVersion() : null);
            ApiGroupConfig quinaryGroupConfig = companion.getAppConfig().getQuinaryApiConfig();
            String group5 = quinaryGroupConfig != null ? quinaryGroupConfig.getGroup() : null;
            ApiGroupConfig quinaryApiConfig = companion.getAppConfig().getQuinaryApiConfig();
            // Quinary path, joined the same way as the other four.
            quinaryPath = group5 + (quinaryApiConfig != null ? quinaryApiConfig.getVersion() : null);
        }
    }

    /**
     * Each bridge takes the receiver, the endpoint's own arguments, a bit mask and a trailing
     * Object. A set mask bit for the base path means the caller omitted it, so the bridge replaces
     * whatever basePath was passed with the group default. The bit is the base path's parameter
     * position as a power of two: position 2 (after headers and body) gives 4, and position 1
     * (after the body, for the three header-less endpoints) gives 2. Other mask bits are ignored,
     * so headers and body always pass through as given.
     */
    public static final class DefaultArgBridges {
        /**
         * Secondary path by default. For example, mask 4 gives 4 & 4 = 4, so the secondary path is
         * used; mask 3 gives 3 & 4 = 0, so the caller's basePath is kept even if it is null.
         */
        public static Object updateConsent(RmbApi api, HashMap headers, UpdateConsentReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            // A non-null trailing argument stops the call with UnsupportedOperationException
            // before any request is built; normal callers pass null.
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateConsent");
            }
            // Overwrites the passed basePath, so when the bit is set the argument value is
            // discarded.
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            // Returns whatever the interface method returns, including the suspension marker, so
            // the caller's coroutine resumes through the same continuation.
            return api.updateConsent(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default; same mask test and forwarding as updateConsent.
         */
        public static Object getConsents(RmbApi api, HashMap headers, GetConsentsReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConsents");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.getConsents(headers, body, basePath, continuation);
        }
        /**
         * Quaternary path by default; together with getCardControlUpdate, the only quaternary
         * bridges.
         */
        public static Object getCardControlInquiry(RmbApi api, HashMap headers, CardControlInquiryReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardControlInquiry");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getQuaternaryPath();
            }
            return api.getCardControlInquiry(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getCustomerProfile(RmbApi api, HashMap headers, GetCustomerProfileRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerProfile");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getCustomerProfile(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default; shares its body type with revokeBrileMexConsentsList.
         */
        public static Object revokeAccountAccessConsentsList(RmbApi api, HashMap headers, RevokeAccountAccessConsentsReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: revokeAccountAccessConsentsList");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.revokeAccountAccessConsentsList(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default.
         */
        public static Object revokeBrileMexConsentsList(RmbApi api, HashMap headers, RevokeAccountAccessConsentsReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: revokeBrileMexConsentsList");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.revokeBrileMexConsentsList(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default, like getAccountAccessConsentsList, which shares its body
         * type.
         */
        public static Object getFundsConfirmationAccessConsentsList(RmbApi api, HashMap headers, GetConsentsListReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFundsConfirmationAccessConsentsList");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.getFundsConfirmationAccessConsentsList(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default.
         */
        public static Object getSelriToHistoryList(RmbApi api, HashMap headers, GetSelriToHistoryReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSelriToHistoryList");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.getSelriToHistoryList(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default.
         */
        public static Object getAccountAccessConsentsList(RmbApi api, HashMap headers, GetConsentsListReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountAccessConsentsList");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.getAccountAccessConsentsList(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default.
         */
        public static Object updateConsentAccounts(RmbApi api, HashMap headers, AISPUpdateConsentReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateConsentAccounts");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.updateConsentAccounts(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getTelvoTro(RmbApi api, HashMap headers, TelvoTroReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTelvoTro");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getTelvoTro(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default; with mask 0 the caller's basePath is sent unchanged.
         */
        public static Object createDomesticPayment(RmbApi api, HashMap headers, CreateDomesticPaymentReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createDomesticPayment");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.createDomesticPayment(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object removeBeneficiary(RmbApi api, HashMap headers, RemoveBeneficiaryReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeBeneficiary");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.removeBeneficiary(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getAccountBalanceDetails(RmbApi api, HashMap headers, AccountBalanceDetailsRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountBalanceDetails");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getAccountBalanceDetails(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getAccountTransactionsWithSearch(RmbApi api, HashMap headers, SearchDomesticAccountTransactionsRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountTransactionsWithSearch");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getAccountTransactionsWithSearch(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getCreditCardTransactions(RmbApi api, HashMap headers, ListCreditCardAccountTransactionsReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCreditCardTransactions");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getCreditCardTransactions(headers, body, basePath, continuation);
        }
        /**
         * Quaternary path by default.
         */
        public static Object getCardControlUpdate(RmbApi api, HashMap headers, CardControlUpdateReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardControlUpdate");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getQuaternaryPath();
            }
            return api.getCardControlUpdate(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getPostCodeLookUp(RmbApi api, HashMap headers, GetListPostCodeLookUpRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPostCodeLookUp");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getPostCodeLookUp(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object logout(RmbApi api, HashMap headers, LogoutReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logout");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.logout(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default; the forwarded call goes out as PUT.
         */
        public static Object keepAlive(RmbApi api, HashMap headers,KeepAliveSessionRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: keepAlive");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.keepAlive(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object submitMiteTraApplication(RmbApi api, HashMap headers, SubmitMiteTraRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitMiteTraApplication");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.submitMiteTraApplication(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default, grouped with the consent endpoints rather than with the other
         * account calls.
         */
        public static Object getOBAccounts(RmbApi api, HashMap headers, OBGetAccountsReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOBAccounts");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.getOBAccounts(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object updateCustomer(RmbApi api, HashMap headers, UpdateCustomerReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateCustomer");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.updateCustomer(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default; the forwarded call is a PUT.
         */
        public static Object pispUpdateConsent(RmbApi api, HashMap headers, PISPUpdateConsentReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pispUpdateConsent");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.pispUpdateConsent(headers, body, basePath, continuation);
        }
        /**
         * Secondary path by default; the forwarded call is a PUT.
         */
        public static Object pispDSOUpdateConsent(RmbApi api, HashMap headers, PISPUpdateConsentReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pispDSOUpdateConsent");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getSecondaryPath();
            }
            return api.pispDSOUpdateConsent(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getMarketingPreferences(RmbApi api, HashMap headers, GetMarketingPreferencesRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMarketingPreferences");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getMarketingPreferences(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object updateMarketingPref(RmbApi api, HashMap headers, UpdateMarketingPrefReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateMarketingPref");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.updateMarketingPref(headers, body, basePath, continuation);
        }

        /**
         * No header parameter, so basePath sits at position 1 and is marked by bit 2. For example,
         * mask 2 or 3 selects the tertiary path, while mask 4 alone gives 4 & 2 = 0 and keeps the
         * caller's value.
         */
        public static Object getPaymentRestrictionsValues(RmbApi api, GetPaymentLimitsRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentRestrictionsValues");
            }
            // Tests bit 2, not bit 4; copying the test from a header-taking bridge would make an
            // omitted base path stay as passed.
            if ((mask & 2) != 0) {
                basePath = BasePaths.INSTANCE.getTertiaryPath();
            }
            return api.getPaymentRestrictionsValues(body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getCustomerFullDetails(RmbApi api, HashMap headers, GetCustomerFullDetailsRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerFullDetails");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getCustomerFullDetails(headers, body, basePath, continuation);
        }
        /**
         * Primary path by default.
         */
        public static Object getCustomerReferenceData(RmbApi api, HashMap headers, GetCustomerReferenceDataRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerReferenceData");
            }
            if ((mask & 4) != 0) {
                basePath = BasePaths.INSTANCE.getPrimaryPath();
            }
            return api.getCustomerReferenceData(headers, body, basePath, continuation);
        }
        /**
         * Tertiary path by default, selected by mask bit 2 as in getPaymentRestrictionsValues.
         */
        public static Object getTranslations(RmbApi api, I18nRequestModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTranslations");
            }
            if ((mask & 2) != 0) {
                basePath = BasePaths.INSTANCE.getTertiaryPath();
            }
            return api.getTranslations(body, basePath, continuation);
        }
        /**
         * Tertiary path by default through bit 2; it forwards to the same URL as
         * getPaymentRestrictionsValues with a different body type.
         */
        public static Object getMobileContentValues(RmbApi api, CMSMobileContentReqModel body, String basePath, Continuation continuation, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMobileContentValues");
            }
            if ((mask & 2) != 0) {
                basePath = BasePaths.INSTANCE.getTertiaryPath();
            }
            // The forwarded call sends no header map, so only client-level headers accompany this
            // request.
            return api.getMobileContentValues(body, basePath, continuation);
        }
    }
}
