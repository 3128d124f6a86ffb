/*
 * Runs the app's open-banking login: it builds request models from the language, the session,
 * AppLinksSession and the stored pass number, sends them through the injected repositories, and
 * republishes each answer through a private MutableLiveData that callers read through getters. The
 * swap-token, token-login, check-device, account and customer-identifier calls launch on the IO
 * dispatcher and then register a main-thread observer on the LiveData the repository returns.
 * Consents and open-banking accounts come back as one CoopResource, which is routed by its status.
 * Account and customer-identifier loads each set their loaded flag before posting true to the
 * shared ready LiveData, so a ready observer can check both flags. The remaining flags and values
 * are only stored here, set and read by callers to track the flow, while AppLinksSession supplies
 * the scope, payment data and TPP name used for consent checks and alert texts.
 */
package com.meldenia.coopauthentication

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsPageRegistry
import app.auth.AppLinksSession
import app.auth.AuthConstants as ConsentData
import app.auth.ConsentScope
import app.auth.PISPDomesticPaymentData as DomesticPaymentData
import app.auth.EmptyConsentData
import app.auth.PaymentType
import app.auth.PISPDomesticScheduledPaymentData as ScheduledPaymentData
import app.authutil.PaymentSessionStore
import app.common.CoopError
import app.common.CoopResult
import app.common.SessionState
import app.format.DateFormatter2
import app.format.Translator
import app.openbanking.consent2.GetConsentsRepository
import app.openbanking2.AccountsRepository
import app.resources.AuthStrings
import app.security.SecurityCheckNavigator
import api.ErrorCode
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcomponents.open_banking.OpenBankingChallenge
import com.meldenia.coopcore.model.AlertTextModel
import com.meldenia.cooprest.models.handlers.AccountsObrResHandler
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.CheckDeviceReqModel
import com.meldenia.cooprest.models.request.CheckDeviceReqObjectModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.request.DeviceIdentifier
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.request.open_banking.GetConsentsReqModel
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel
import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel
import com.meldenia.cooprest.models.response.AccountIdentifier
import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CheckDeviceResModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.CustomerIdentifiersResModel
import com.meldenia.cooprest.models.response.SwapTokenResModel
import com.meldenia.cooprest.models.response.TokenLoginResModel
import com.meldenia.cooprest.models.response.open_banking.ContextModel
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccountRepository
import repository.CheckDeviceRepository
import repository.CustomerIdentifiersRepository
import repository.SwapTokenRepository
import repository.TokenLoginRepository

class AuthenticationViewModel(
    private val context: Context,
    private val swapTokenRepository: SwapTokenRepository,
    private val tokenLoginRepository: TokenLoginRepository,
    private val checkDeviceRepository: CheckDeviceRepository,
    private val accountsRepository: AccountRepository,
    private val customerIdentifiersRepository: CustomerIdentifiersRepository,
    private val obGetAccountsRepository: AccountsRepository,
    private val getConsentsRepository: GetConsentsRepository
) : ConsentRedirectionViewModel(), Translator, DateFormatter2 {

    /**
     * Progress flags of the login and consent flow. Only accountsLoaded and
     * customerIdentifiersLoaded are set by this class's own loaders, each just before ready is
     * posted; callers set the rest through the setters below.
     */
    private var customerIdentifiersLoaded = false
    private var accountsLoaded = false
    private var obAccountsResponse: OBGetAccountsResModel? = null
    private var consentsResponse: GetConsentsResModel? = null
    private var consentFlowStarted = false
    private var accountsFetchStarted = false
    private var swapTokenDone = false
    private var customerIdentifiersStarted = false
    private var consentSubmitted = false
    /** Set by the screen when a request of the login chain ends in an error. */
    var isRequestInProgress = false
    /**
     * Read by both request builders instead of being passed in, so setPassNumber must run before
     * getSwapToken or tokenLogin.
     */
    private var passNumber: String = ""
    private var deviceId: String = ""
    private var authenticationToken: String = ""
    /**
     * These texts are translated eagerly while the object is built, so the context must already
     * resolve strings at construction time.
     */
    private var secureConnectionText: String =
        translate("i18n.common.coop_authentication.secure_connection.text", this.context)
    private var okText: String = translate("i18n.common.ok", this.context)
    private var loggingInText: String = translate("i18n.common.logging_in.text", this.context)
    private var termsAndConditionsText: String =
        translate("i18n.common.registration.terms_and_condition.new_version.text", this.context)
    private var noInternetDescription: String =
        translate("i18n.common.alertDescriptionNoInternet.text", this.context)
    private var noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", this.context)
    private var backText: String = translate("i18n.common.back", this.context)
    private var logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", this.context)
    private var loggedOutInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", this.context)
    private var returnToLoginText: String =
        translate("i18n.common.logout.error.dialog.return_to_login", this.context)
    private var checkInternetDescription: String =
        translate("i18n.common.alert_description_check_internet.text", this.context)
    private var returnToText: String = translate("i18n.common.return_to", this.context)
    /**
     * Translated on first use. Only getAlertForCode reads them, through the private getters at the
     * end of the class, and only in app-link sessions.
     */
    private val returnToTppMessage: String by lazy {
        translate("i18n.common.open_banking.please_return_to_tpp.text", context)
    }
    private val sessionEndedMessage: String by lazy {
        translate("i18n.common.open_banking.your_session_ended.text", context)
    }
    private val returnToTppOrContinueMessage: String by lazy {
        translate("i18n.common.open_banking.return_to_tpp_or_continue_to_mobile_banking.text", context)
    }
    private val continueToMobileBankingMessage: String by lazy {
        translate("i18n.common.open_banking.continue_to_mobile_banking.text", context)
    }
    /**
     * Each result has a private MutableLiveData, which the on...Received handlers post to, and a
     * LiveData view of it that the getters return.
     */
    private val swapTokenLiveData: MutableLiveData<SwapTokenResModel> = MutableLiveData()
    private var swapTokenResult: LiveData<SwapTokenResModel> = swapTokenLiveData
    private val tokenLoginLiveData: MutableLiveData<TokenLoginResModel> = MutableLiveData()
    /**
     * Unlike the other views, this is typed as MutableLiveData and returned as such by
     * getTokenLoginLiveData. Its current value also supplies the token for the account and
     * customer-identifier requests.
     */
    private var tokenLoginResult: MutableLiveData<TokenLoginResModel> = tokenLoginLiveData
    private val checkDeviceLiveData: MutableLiveData<CheckDeviceResModel> = MutableLiveData()
    private var checkDeviceResult: LiveData<CheckDeviceResModel> = checkDeviceLiveData
    private val accountLiveData: MutableLiveData<AccountResModel> = MutableLiveData()
    private var accountResult: LiveData<AccountResModel> = accountLiveData
    private val obAccountsLiveData: MutableLiveData<CoopResource<OBGetAccountsResModel>> = MutableLiveData()
    private val obAccountsResult: LiveData<CoopResource<OBGetAccountsResModel>> = obAccountsLiveData
    private val consentsLiveData: MutableLiveData<CoopResource<GetConsentsResModel>> = MutableLiveData()
    private val consentsResult: LiveData<CoopResource<GetConsentsResModel>> = consentsLiveData
    private val customerIdentifiersLiveData: MutableLiveData<CustomerIdentifiersResModel> = MutableLiveData()
    private var customerIdentifiersResult: LiveData<CustomerIdentifiersResModel> = customerIdentifiersLiveData
    /**
     * Shared by both the account loaders and the customer-identifier loader; each posts true, so
     * the value tells an observer that some load finished, not which one.
     */
    private val readyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var readyResult: LiveData<Boolean> = readyLiveData
    /**
     * Stays CONSENT_CHALLENGE until setConsentChallenge replaces it.
     */
    private var consentChallenge: OpenBankingChallenge = OpenBankingChallenge.CONSENT_CHALLENGE

    // swap token request
    private fun buildSwapTokenRequest(
        passnumberManager: PaymentSessionStore,
        deviceId: String
    ): SwapTokenReqModel {
        // The deviceId parameter, not the deviceId field, goes into the request, and the pass
        // number comes from the field through encryptPassNumber.
        val clientContext = ClientContext(getLanguage(context))
        val encryptPassNumber = encryptPassNumber(passnumberManager, passNumber)
        return SwapTokenReqModel(deviceId, encryptPassNumber, clientContext)
    }

    // get token swap
    fun getSwapToken(passnumberManager: PaymentSessionStore, deviceId: String) {
        // The repository call runs on IO, but observeForever must be registered on the main
        // thread, hence the switch. Each call registers one more observer on the returned
        // LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            val value = swapTokenRepository.swapToken(buildSwapTokenRequest(passnumberManager, deviceId))
            withContext(Dispatchers.Main) {
                value.observeForever {
                    val data = it.data
                    // Emissions without data are skipped here; failures reach callers through
                    // getSwapTokenErrors instead.
                    if (data != null) {
                        onSwapTokenReceived(data)
                    }
                }
            }
        }
    }

    private fun buildTokenLoginRequest(passnumberManager: PaymentSessionStore): TokenLoginReqModel {
        val clientContext = ClientContext(getLanguage(context))
        val encryptPassNumber = encryptPassNumber(passnumberManager, passNumber)
        val installId: String = SessionState.instance.installId
        return TokenLoginReqModel(clientContext, encryptPassNumber, installId)
    }

    /**
     * Builds an analytics bundle from the page registry and starts the security check with the
     * given context.
     */
    private fun openBrowserIntent(context: Context) {
        val analyticsBundle: Bundle = AnalyticsPageRegistry.buildAnalyticsBundle()
        SecurityCheckNavigator(context).launchSecurityCheck(analyticsBundle)
    }

    // get token login
    fun tokenLogin(passnumberManager: PaymentSessionStore, authenticationToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the pass-number data goes into the request; the token arrives in the response
            // and is handled by onTokenLoginReceived.
            val it = tokenLoginRepository.tokenLogin(buildTokenLoginRequest(passnumberManager))
            withContext(Dispatchers.Main) {
                it.observeForever { data ->
                    onTokenLoginReceived(data)
                }
            }
        }
    }

    // get accounts
    private fun buildAccountRequest(): AccountReqModel {
        val clientContext = ClientContext(getLanguage(context))
        // Takes the token from the latest token-login result, so getAccountList works only after
        // tokenLogin has delivered a response.
        val authenticationToken = tokenLoginResult.value?.authenticationToken
        return AccountReqModel(clientContext, "$authenticationToken")
    }

    // get customer identifiers
    private fun buildCustomerIdentifiersRequest(): CustomerIdentifiersReqModel {
        val clientContext = ClientContext(getLanguage(context))
        val authenticationToken = tokenLoginResult.value?.authenticationToken
        return CustomerIdentifiersReqModel(clientContext, "$authenticationToken")
    }

    private fun buildOBGetAccountsRequest(): OBGetAccountsReqModel {
        val clientContext = ClientContext(getLanguage(context))
        val oidcDisplay = AppLinksSession.getOidcDisplay()
        val scopeLabel = AppLinksSession.getScopeLabel()
        // The step-up flag from AppLinksSession is passed as the request's defaultScope argument.
        val defaultScope = AppLinksSession.isAispStepUpRequired()
        return OBGetAccountsReqModel(
            clientContext,
            oidcDisplay,
            scopeLabel,
            defaultScope
        )
    }

    private fun buildGetConsentsRequest(): GetConsentsReqModel {
        val clientContext = ClientContext(getLanguage(context))
        return GetConsentsReqModel(
            clientContext,
            AppLinksSession.getOidcDisplay(),
            AppLinksSession.getScopeLabel()
        )
    }

    // check open banking account validation
    fun hasValidAccount(): Boolean {
        // Checks the stored obAccountsResponse, not the value published by getOpenBankingAccounts.
        return AccountsObrResHandler(obAccountsResponse).hasValidAccount()
    }

    fun buildLoginAcceptRequest(obGetAccountsResModel: OBGetAccountsResModel?): LoginAcceptReqModel {
        // Collects the identifier of each recent-transaction account in order; for example, two
        // entries give a list of two identifiers. A null model or a null list gives an empty list.
        val accountIdentifierList = ArrayList<AccountIdentifier>()
        obGetAccountsResModel?.let {
            it.customerAccountRecentTransactions?.forEach { recentTransaction ->
                accountIdentifierList.add(recentTransaction.account.identifier)
            }
        }
        // Access token, device id and user id come from the session singleton, and the app-link
        // session value is set by onCustomerIdentifiersReceived. The device id appears both inside
        // the context and as the second argument.
        val session = SessionState.instance
        return LoginAcceptReqModel(
            ContextModel(
                accountIdentifierList,
                session.getAccessToken(),
                getLanguage(context),
                session.getDeviceId(),
                session.getUserId(),
                AppLinksSession.isAispStepUpRequired(),
                AppLinksSession.getSessionValue()
            ), session.getDeviceId()
        )
    }

    /**
     * Only the exact lowercase text "true" matches; "True", "" and null all give false.
     */
    fun isTrue(input: String?): Boolean = input == "true"

    // true when the first two flags are set, the third is not and the journey is no PISP standing order
    fun canProceed(isAllowed: Boolean, isReady: Boolean, isBlocked: Boolean, paymentType: PaymentType?): Boolean {
        // For example, allowed, ready and not blocked still gives false when the handler reports a
        // PISP standing-order journey for paymentType.
        val handler = AccountsObrResHandler(obAccountsResponse)
        return isAllowed && isReady && !isBlocked && !handler.isPISPStandingOrderJourney(paymentType)
    }

    // checks that the consent returned by the server matches the consent data of the current session
    fun isConsentValid(scope: ConsentScope?, consentData: ConsentData?, consents: GetConsentsResModel?): Boolean {
        // A missing scope always fails, CBPII and AISP always pass, and only PISP compares the
        // server consent against the session's payment data.
        return when (scope) {
            null -> false
            ConsentScope.CBPII, ConsentScope.AISP -> true
            ConsentScope.PISP -> {
                if (consentData != null && consents != null) {
                    // compareTo ignores scale, so a server amount "10.50" matches a session amount
                    // of 10.5 where equals would not; text that is not a number gives null and
                    // fails the check.
                    val amount = consents.payAmount?.value?.toBigDecimalOrNull()
                    val beneficiaryName = consents.beneficiary?.name
                    // The server date is parsed with DateFormatter2 before comparison; a missing
                    // server date equals the session's date only when that date is also null.
                    val paymentDate = consents.paymentDate?.let { fromServerDataStringToDate(it) }
                    when (consentData) {
                        is DomesticPaymentData ->
                            amount != null && amount.compareTo(consentData.amount) == 0 &&
                                beneficiaryName == consentData.beneficiaryName
                        is ScheduledPaymentData ->
                            amount != null && amount.compareTo(consentData.amount) == 0 &&
                                beneficiaryName == consentData.beneficiaryName &&
                                paymentDate == consentData.paymentDate
                        is EmptyConsentData -> true
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    // get customer identifiers
    fun onCustomerIdentifiersReceived(it: CoopResult<CustomerIdentifiersResModel>) {
        val headers = it.headers
        // The body is posted as is, even when null. The first mts_cookie header value becomes the
        // app-link session value that buildLoginAcceptRequest later sends; a missing header stores
        // an empty string.
        customerIdentifiersLiveData.postValue(it.data)

        AppLinksSession.setSessionValue(
            headers?.get("mts_cookie")?.firstOrNull() ?: ""
        )
        // Ends the loading state that callers observe through the base class.
        setLoading(false)
    }

    // get token login response
    fun onTokenLoginReceived(it: TokenLoginResModel) {
        // The token is written to LoginUserData synchronously, before observers of the posted
        // value run.
        LoginUserData.userName = "${it.authenticationToken}"
        tokenLoginLiveData.postValue(it)
    }

    // get account response
    fun onAccountReceived(it: AccountResModel) {
        accountLiveData.postValue(it)
    }

    // get swap token response
    fun onSwapTokenReceived(it: SwapTokenResModel) {
        swapTokenLiveData.postValue(it)
    }

    // alert dialog message on the basis of error code
    fun getAlertForCode(code: String): AlertTextModel {
        // Three cases: the 503 code gives logout or session-ended texts, the no-internet code
        // gives a fixed no-internet alert, and every other code gives a generic alert titled with
        // the no-internet title.
        when (code) {
            ErrorCode.ERROR_CODE_503.getCode() -> {
                // In an app-link session, for example, a 503 gives the session-ended title, the
                // return-or-continue text filled with the TPP name, and a button text built from
                // getTppName(true); outside app links it gives the logout title, logged-out info
                // and return-to-login.
                val isAppLink = AppLinksSession.isCurrentAppLink()
                val title = if (isAppLink) getSessionEndedText() else logoutErrorTitle
                val description = if (isAppLink)
                    String.format(getReturnToTppOrContinueText(), AppLinksSession.getTppName())
                else
                    loggedOutInfo
                val okButton = if (isAppLink)
                    String.format(
                        getContinueToMobileBankingText(),
                        AppLinksSession.getTppName(true)
                    )
                else
                    returnToLoginText
                return AlertTextModel(title, description, okButton)
            }
            ErrorCode.ERROR_CODE_NO_INTERNET.getCode() -> {
                return AlertTextModel(noInternetTitle, checkInternetDescription, backText)
            }
            else -> {
                // App-link sessions point the user back to the TPP by name, and other sessions get
                // the no-internet description and a back button.
                val isAppLink = AppLinksSession.isCurrentAppLink()
                val description = if (isAppLink)
                    String.format(getReturnToTppText(), AppLinksSession.getTppName())
                else
                    noInternetDescription
                val okButton = if (isAppLink)
                    String.format(returnToText, AppLinksSession.getTppName(true))
                else
                    backText
                return AlertTextModel(noInternetTitle, description, okButton)
            }
        }
    }

    // check device
    private fun buildCheckDeviceRequest(jwtCode: String): CheckDeviceReqModel {
        val checkDeviceRequestModel = CheckDeviceReqObjectModel()
        checkDeviceRequestModel.jwtCode = jwtCode
        checkDeviceRequestModel.deviceIdentifier = DeviceIdentifier(context)
        checkDeviceRequestModel.deviceIdentifier.deviceIdentifierVersion =
            "2"
        val clientContext = ClientContext(getLanguage(context))
        // The JWT is sent both inside the device object and as a separate argument.
        return CheckDeviceReqModel(checkDeviceRequestModel, clientContext, checkDeviceRequestModel.jwtCode)
    }

    fun checkDevice(jwtCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern as getSwapToken, except that every emission is forwarded, not only
            // those with data.
            val it = checkDeviceRepository.checkDevice(buildCheckDeviceRequest(jwtCode))
            withContext(Dispatchers.Main) {
                it.observeForever { data ->
                    onCheckDeviceReceived(data)
                }
            }
        }
    }

    fun onCheckDeviceReceived(it: CheckDeviceResModel) {
        checkDeviceLiveData.postValue(it)
    }

    fun getAccountList() {
        viewModelScope.launch(Dispatchers.IO) {
            val it = accountsRepository.getAccountDetails(buildAccountRequest())
            withContext(Dispatchers.Main) {
                it.observeForever { data ->
                    onAccountReceived(data)
                    // The flag is set before ready is posted, so the ready observer sees accounts
                    // as loaded. This flag is shared with getOpenBankingAccounts.
                    setAccountsLoaded(true)
                    getReadyLiveData().postValue(true)
                }
            }
        }
    }

    fun getCustomerIdentifiers() {
        viewModelScope.launch(Dispatchers.IO) {
            val it = customerIdentifiersRepository.getCustomerIdentifiers(buildCustomerIdentifiersRequest())
            withContext(Dispatchers.Main) {
                it.observeForever { data ->
                    onCustomerIdentifiersReceived(data)
                    // As in getAccountList, the loaded flag is set first and ready second.
                    setCustomerIdentifiersLoaded(true)
                    getReadyLiveData().postValue(true)
                }
            }
        }
    }

    // load consents and publish them only when they match the current session
    fun getConsents() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = getConsentsRepository.getConsents(buildGetConsentsRequest())
            // The repository returns one finished CoopResource here rather than a LiveData, so no
            // observer is registered. Statuses other than SUCCESS and ERROR have no effect.
            when (result.status) {
                CoopResourceStatus.SUCCESS -> {
                    if (isConsentValid(
                            AppLinksSession.getScope(),
                            AppLinksSession.getPaymentData(),
                            result.data
                        )
                    ) {
                        consentsLiveData.postValue(result)
                    } else {
                        // A successful response that does not match the session is not published;
                        // the security check is launched instead. consentsResponse is not updated
                        // on either path, and only setConsentsResponse changes it.
                        openBrowserIntent(context)
                    }
                }
                // A failure without its own error posts GLOBAL_ERROR, so observers of the base
                // class's error LiveData always get a value.
                CoopResourceStatus.ERROR -> {
                    (result.error ?: CoopResourceError.GLOBAL_ERROR()).let { error ->
                        mutableErrors.postValue(error)
                    }
                }
            }
        }
    }

    // load open banking accounts
    fun getOpenBankingAccounts() {
        // Starts on the scope's default dispatcher and moves only the fetch to IO. This only
        // publishes the result; obAccountsResponse, which hasValidAccount and canProceed read,
        // changes only through setObAccountsResponse.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                obGetAccountsRepository.fetchAccounts(buildOBGetAccountsRequest())
            }
            when (result.status) {
                CoopResourceStatus.SUCCESS -> {
                    // Set at once on the main thread: a ready already queued by the customer
                    // identifiers then finds the accounts stored.
                    obAccountsLiveData.value = result
                    // The accounts-loaded flag is shared with getAccountList, so either loader can
                    // mark accounts as loaded.
                    setAccountsLoaded(true)
                    getReadyLiveData().postValue(true)
                }
                CoopResourceStatus.ERROR -> {
                    (result.error ?: CoopResourceError.GLOBAL_ERROR()).let { error ->
                        mutableErrors.postValue(error)
                    }
                }
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // postValue lets this be called from any thread, as onCustomerIdentifiersReceived does.
        getLoadingState().postValue(isLoading)
    }

    /**
     * Returns the logging-in text, not secureConnectionText; that one is returned by
     * getSecureConnectionText.
     */
    val secureConnectionTextStatus: String
        get() = loggingInText

    fun encryptPassNumber(
        passnumberManager: PaymentSessionStore,
        passNumber: String
    ): String = "${passnumberManager.getValue(passNumber)}"

    fun getFormattedAlertText(context: Context): String {
        val format = context.getString(AuthStrings.loggingInFormat)
        // The format string comes from the AuthStrings resource, and the logging-in text fills its
        // placeholder.
        return String.format(format, loggingInText)
    }

    fun getAuthProvider(data: String?): String {
        // Compares the issuer that JwtDecoder.getIssuer reads from data with a fixed name,
        // ignoring case. A match gives the first label; any other result gives "active id".
        val matches = "ForgeRock".equals(JwtDecoder.getIssuer(data), ignoreCase = true)
        return if (matches) "forgerock" else "active id"
    }

    // =============== variables getters and setters

    fun getPassNumber(): String = passNumber

    fun getAuthenticationToken(): String = authenticationToken

    fun getSecureConnectionText(): String = secureConnectionText

    /**
     * Error getters return the repository's display-error LiveData; this class never posts errors
     * to them.
     */
    fun getSwapTokenErrors(): MutableLiveData<CoopError> = swapTokenRepository.getDisplayError()

    fun getSwapTokenResult(): LiveData<SwapTokenResModel> = swapTokenResult

    fun getTokenLoginErrors(): MutableLiveData<CoopError> = tokenLoginRepository.getDisplayError()

    /**
     * Returns the mutable token-login LiveData, so anything posted to it also changes the token
     * read by the account and customer-identifier request builders.
     */
    fun getTokenLoginLiveData(): MutableLiveData<TokenLoginResModel> = tokenLoginResult

    fun getCheckDeviceResult(): LiveData<CheckDeviceResModel> = checkDeviceResult

    fun getCheckDeviceErrors(): MutableLiveData<CoopError> = checkDeviceRepository.getDisplayError()

    fun getAccountResult(): LiveData<AccountResModel> = accountResult

    fun getAccountErrors(): MutableLiveData<CoopError> = accountsRepository.getDisplayError()

    fun getCustomerIdentifiersResult(): LiveData<CustomerIdentifiersResModel> = customerIdentifiersResult

    fun getCustomerIdentifierErrors(): MutableLiveData<CoopError> = customerIdentifiersRepository.getDisplayError()

    fun getDeviceId(): String = deviceId

    fun isConsentFlowStarted(): Boolean = consentFlowStarted

    fun isAccountsFetchStarted(): Boolean = accountsFetchStarted
    fun setAccountsFetchStarted(value: Boolean) { accountsFetchStarted = value }

    fun isConsentSubmitted(): Boolean = consentSubmitted
    fun setConsentSubmitted(value: Boolean) { consentSubmitted = value }

    fun getConsentsResult(): LiveData<CoopResource<GetConsentsResModel>> = consentsResult

    fun setConsentFlowStarted(value: Boolean) {
        consentFlowStarted = value
    }

    fun setDeviceId(value: String) {
        deviceId = value
    }

    fun setAuthenticationToken(value: String) {
        authenticationToken = value
    }

    fun setPassNumber(value: String) {
        passNumber = value
    }

    fun setSwapTokenDone(value: Boolean) {
        swapTokenDone = value
    }

    fun setAccountsLoaded(value: Boolean) {
        accountsLoaded = value
    }

    /**
     * Mutable handle used by the loaders to post ready; getReadyResult returns the read-only view
     * of the same LiveData.
     */
    fun getReadyLiveData(): MutableLiveData<Boolean> = readyLiveData

    fun getReadyResult(): LiveData<Boolean> = readyResult

    fun isAccountsLoaded(): Boolean = accountsLoaded

    fun setCustomerIdentifiersLoaded(value: Boolean) {
        customerIdentifiersLoaded = value
    }

    fun isCustomerIdentifiersLoaded(): Boolean = customerIdentifiersLoaded

    fun setCustomerIdentifiersStarted(value: Boolean) {
        customerIdentifiersStarted = value
    }

    fun isSwapTokenDone(): Boolean = swapTokenDone

    fun getObAccountsResult(): LiveData<CoopResource<OBGetAccountsResModel>> = obAccountsResult

    fun getObAccountsResponse(): OBGetAccountsResModel? = obAccountsResponse

    fun getConsentsResponse(): GetConsentsResModel? = consentsResponse

    fun getConsentChallenge(): OpenBankingChallenge = consentChallenge

    /**
     * Callers must store accounts here themselves, because getOpenBankingAccounts only publishes
     * them.
     */
    fun setObAccountsResponse(response: OBGetAccountsResModel?) {
        obAccountsResponse = response
    }

    /**
     * Only writer of consentsResponse; getConsents publishes consents through consentsResult but
     * never stores them here.
     */
    fun setConsentsResponse(response: GetConsentsResModel?) {
        consentsResponse = response
    }

    fun setConsentChallenge(value: OpenBankingChallenge) {
        consentChallenge = value
    }

    /**
     * Reading these getters triggers the lazy translation of the matching message on first use.
     */
    private fun getContinueToMobileBankingText(): String = continueToMobileBankingMessage
    private fun getReturnToTppOrContinueText(): String = returnToTppOrContinueMessage
    private fun getSessionEndedText(): String = sessionEndedMessage
    private fun getReturnToTppText(): String = returnToTppMessage
}
