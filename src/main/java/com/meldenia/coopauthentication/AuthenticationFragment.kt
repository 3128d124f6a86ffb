/*
 * Runs the login loading screen: it turns a stored passnumber into a session and then opens either
 * the accounts dashboard or the open-banking journey. Navigation arguments are read in onCreate
 * and copied into the AuthenticationViewModel in onViewCreated, and onStart picks a start path
 * from those flags. The login path is a chain of requests, each started from the previous one's
 * result observer: swap token, token login, device check, then customer identifiers plus either
 * the account list or the open-banking accounts. When both identifiers and accounts are loaded,
 * the ready result decides where to go. Open-banking logins also use an embedded WebView, driven
 * by the SolriNex and login-accept status observers and by the current consent challenge. Every
 * step's error goes through showError, which stores the dialog for onResume when no context is
 * attached.
 */
package com.meldenia.coopauthentication

import app.ui.base.BiometricPromptHandler
import app.ui.base.DialogView
import repository.AccountRepository
import repository.CheckDeviceRepository
import repository.CustomerIdentifiersRepository
import repository.SwapTokenRepository
import repository.TokenLoginRepository
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import biometricerror.BiometricErrorCode
import app.sessionexpiry.SessionExpiryDialogs
import app.auth.AppLinksSession
import app.auth.ConsentScope
import app.auth.CookieType
import com.meldenia.coopauthentication.databinding.FragmentAuthenticationLoadingBinding
import com.meldenia.coopcomponents.adobe.AdobeAPISetup
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcomponents.open_banking.LoginAcceptStatus
import com.meldenia.coopcomponents.open_banking.LoginAcceptViewModel
import com.meldenia.coopcomponents.open_banking.LoginAcceptViewModelFactory
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.coopcomponents.open_banking.SolriNexViewModelFactory
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import com.meldenia.coopcomponents.open_banking.OpenBankingChallenge
import com.meldenia.coopcomponents.open_banking.ReturnFromBackgroundActivity
import com.meldenia.coopcore.analytics_playbook.AnalyticsEventSession
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.login.authentication.FingerprintAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.login.authentication.ciam_migration.CIAMMigrationCompleteAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.login.authentication.ciam_migration.CIAMMigrationStartAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.LoginInteraction
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginJourneyAnalyticsPages
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import app.common.AppConfig
import app.common.BiometricUtils
import app.authutil.CryptoStore
import app.authutil.PaymentSessionStore
import app.analytics.tracking.UserActivityTracker
import app.common.CoopError
import app.common.SharedPrefsHolder as PrefsUtils
import app.common.SessionState
import app.common.UiHelper
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import javax.inject.Inject
import app.dialogs.ErrorDialogProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.injection2.SecurityUpdateViewModel
import api.ErrorCode
import app.network2.AccountNetworkDataSource
import app.network2.BankingRequestService
import app.network2.CheckDeviceNetworkDataSource
import app.network2.CustomerIdentifiersNetworkDataSource
import app.network2.SwapTokenNetworkDataSource
import app.network2.TokenLoginNetworkDataSource
import decimal.HashUtils
import decimal.fragmentBinding
import brimetix.state.AddressFormViewModel
import app.session2.SessionEndNavigator
import app.format.KeyboardController
import app.format.NetworkChecker
import ui2.DialogFactory
import app.common.listeners.LoadingDialog

class AuthenticationFragment : BaseAuthenticationFragment<AuthenticationViewModel>(),
    DialogFactory, DialogView, NetworkChecker, KeyboardController, ObieSessionListener {

    /**
     * The view binding is held through the fragmentBinding delegate, so it is only valid between
     * onCreateView and the destruction of the view.
     */
    private var binding: FragmentAuthenticationLoadingBinding by fragmentBinding()
    override val hideCloseButton: Boolean = true
    private var isPasscodeFlow = false
    private var isFromLogout = false
    private var isPispFlow = false
    private var isPinFinished = false
    private var passCodeValue = ""
    private var fromPage = ""
    private var passNumberArg = ""
    /**
     * Filled in when the fragment is constructed, so it reflects the app-link session at that
     * moment; launchBiometric may replace it later, and it is passed on as the "previousPageName"
     * extra when the next activity starts.
     */
    private var previousPageName: AnalyticsPageName? = initialPageName()
    private lateinit var sharedViewModelForRegistration: AddressFormViewModel
    private var openBankingViewModel: SolriNexViewModel? = null
    private lateinit var coopError: CoopError
    /**
     * Set by showError when no context is attached to show the dialog; onResume clears it and
     * shows coopError again.
     */
    private var hasPendingError = false
    @Inject lateinit var talratiaHandler: UserActivityTracker
    @Inject lateinit var securityUtils: CryptoStore
    @Inject lateinit var passnumberManager: PaymentSessionStore
    override lateinit var progressBar: LoadingDialog
    override lateinit var viewModel: AuthenticationViewModel
    private var consentViewModel: LoginAcceptViewModel? = null
    private lateinit var biometricPrompt: BiometricPromptHandler

    /**
     * Each repository is built lazily because requireContext() throws before the fragment is
     * attached; they are first evaluated when initViews passes them to the view model factory, and
     * each gets its own BankingRequestService.
     */
    private val swapTokenRepository by lazy {
        SwapTokenRepository(
            SwapTokenNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }
    private val tokenLoginRepository by lazy {
        TokenLoginRepository(
            TokenLoginNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }
    private val checkDeviceRepository by lazy {
        CheckDeviceRepository(
            CheckDeviceNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }
    private val accountRepository by lazy {
        val dataSource = AccountNetworkDataSource(
            requireContext(),
            BankingRequestService()
        )
        AccountRepository(
            requireContext(),
            dataSource
        )
    }
    private val customerIdentifiersRepository by lazy {
        CustomerIdentifiersRepository(
            CustomerIdentifiersNetworkDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }

    /** The fragment's steps as the login's open-banking helpers (the coroutines and the error callback) take them. */
    companion object {
        fun navigateToOpenBankingMainStatic(fragment: AuthenticationFragment) = fragment.navigateToOpenBankingMain()
        /**
         * Leads to the PISP payment confirmation screen, with a fixed open-banking
         * domestic-payment page name as the previous page.
         */
        fun navigateToOpenBankingPageStatic(fragment: AuthenticationFragment) = fragment.navigateToPispConfirm()
        fun isOpenBankingFlowStatic(fragment: AuthenticationFragment) = fragment.isPispFlow
        fun launchBiometricStatic(fragment: AuthenticationFragment) = fragment.launchBiometric()
        /**
         * Goes through navigateAfterAuth, so when the device id is "passnumber" this opens
         * MoreActivity instead of the passcode screen.
         */
        fun navigateToPasscodeStatic(fragment: AuthenticationFragment) = fragment.navigateAfterAuth()
        fun getOpenBankingViewModelStatic(fragment: AuthenticationFragment) = fragment.openBankingViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flag reads the safe-args bundle again; when the fragment has no arguments every
        // flag falls back to false.
        isPasscodeFlow = arguments?.let { AuthenticationFragmentArgs.fromBundle(it).isPasscodeFlow } ?: false
        isPinFinished = arguments?.let { AuthenticationFragmentArgs.fromBundle(it).isPinFinished } ?: false
        // A missing value becomes an empty string.
        passCodeValue = arguments?.let { AuthenticationFragmentArgs.fromBundle(it).passCodeValue } ?: ""
        isFromLogout = arguments?.let { AuthenticationFragmentArgs.fromBundle(it).isFromLogout } ?: false
        isPispFlow = arguments?.let { AuthenticationFragmentArgs.fromBundle(it).isPispFlow } ?: false
        // toString() on a null argument yields the text "null", so a missing "from" or
        // "pass_number" argument is stored as "null".
        fromPage = arguments?.getString("from").toString()
        passNumberArg = arguments?.getString("pass_number").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthenticationLoadingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (activity as AuthenticationActivity).supportActionBar?.hide()
        // Once consent has been submitted, coming back to the started state does not run any start
        // path again.
        if (!viewModel.isConsentSubmitted()) {
            startupFlow()
        }
    }

    /**
     * The checks are made in order, so the swap-done flag wins over the consent-flow flag. Both
     * flags are set in onViewCreated from the isFromLogout and isPasscodeFlow arguments, and
     * onViewCreated always runs before onStart.
     */
    private fun startupFlow() {
        when {
            viewModel.isSwapTokenDone() -> {
                (activity as AuthenticationActivity).supportActionBar?.hide()
                binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                launchBiometric()
            }
            viewModel.isConsentFlowStarted() -> {
                (activity as AuthenticationActivity).supportActionBar?.hide()
                // Passing false only shows the loading text; migration has already been started by
                // onViewCreated for this flag, so it is not started a second time. For example,
                // isPasscodeFlow = true and isFromLogout = false reach this branch and show the
                // secure-connection status while the swap runs.
                setLoadingUi(false)
            }
            else -> {
                setupUI()
                bindUI()
            }
        }
    }

    /**
     * Each new view resets the PIN and biometric verified flags in the shared SessionState, so a
     * fresh login never inherits an earlier verification.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PaymentsRestrictionState.setCounter(1)
        SessionState.getInstance().setPinVerified(false)
        SessionState.getInstance().setBiometricVerified(false)
        progressBar = LoadingDialog(activity as AuthenticationActivity)
        sharedViewModelForRegistration = (activity as AuthenticationActivity).viewModel
        // The arguments are stored under the view model's own flag names: isPasscodeFlow becomes
        // the consent-flow flag, isPispFlow the customer-identifiers flag, isPinFinished the
        // accounts-fetch flag, isFromLogout the swap-done flag, and fromPage the device id.
        viewModel.setConsentFlowStarted(isPasscodeFlow)
        viewModel.setCustomerIdentifiersStarted(isPispFlow)
        viewModel.setAccountsFetchStarted(isPinFinished)
        viewModel.setAuthenticationToken(passCodeValue)
        viewModel.setSwapTokenDone(isFromLogout)
        viewModel.setDeviceId(fromPage)
        viewModel.setPassNumber(passNumberArg)
        updateContentDescription()

        // Starting the swap-token chain here means it is already running before onStart chooses
        // how the loading screen looks.
        if (viewModel.isConsentFlowStarted()) {
            startMigration()
        }

        // The observer does nothing until both the customer identifiers and the accounts are
        // loaded, which needs both branches started after the device check. An app-link login with
        // a valid account goes to the consent page, one without goes to the open-banking main
        // screen, and any other login goes to the accounts dashboard.
        viewModel.getReadyResult().observe(viewLifecycleOwner) {
            if (viewModel.isCustomerIdentifiersLoaded() && viewModel.isAccountsLoaded()) {
                if (AppLinksSession.isCurrentAppLink()) {
                    if (viewModel.hasValidAccount()) {
                        showConsentPage()
                    } else {
                        navigateToOpenBankingMain()
                    }
                } else {
                    navigateToAccounts()
                }
            }
        }

        // Handle login_reject response + consent login response
        observeOpenBanking()
    }

    /**
     * The SolriNex view model is scoped to this fragment; its status drives the login-reject
     * handling, while the login-accept status drives the consent redirect. Both end in a load of
     * the WebView, and onPageFinished acts on the page according to the challenge stored here.
     */
    private fun observeOpenBanking() {
        openBankingViewModel = ViewModelProvider(
            this,
            SolriNexViewModelFactory(requireContext())
        )[SolriNexViewModel::class.java]
        openBankingViewModel?.getStatus()?.observe(viewLifecycleOwner) {
            when (it) {
                // The challenge is recorded before the redirect loads, so onPageFinished treats
                // the loaded page as a login reject.
                SolriNexStatus.LOGIN_REJECT_SUCCESSFUL -> {
                    viewModel.setConsentChallenge(OpenBankingChallenge.LOGIN_REJECT)
                    openBankingViewModel?.getRedirectTo()?.let { redirectTo ->
                        binding.loginWebView.loadUrl(redirectTo)
                    } ?: run {
                        viewModel.hideLoading()
                        // Writing FAILED back into the same status runs this observer again and
                        // reaches the session-end branch, so a reject without a redirect target
                        // still ends the session.
                        openBankingViewModel?.getStatus()?.value = SolriNexStatus.LOGIN_REJECT_FAILED
                    }
                }
                SolriNexStatus.LOGIN_REJECT_FAILED -> {
                    viewModel.hideLoading()
                    SessionEndNavigator(requireContext()).navigateToSessionEnd()
                }
                SolriNexStatus.LOGIN_REJECT_IN_PROGRESS -> viewModel.showLoading()
            }
        }
        // The safe call means no observer is registered if consentViewModel is still null at this
        // point; initViews is the only place that assigns it.
        consentViewModel?.getStatus()?.observe(viewLifecycleOwner) { it ->
            when (it) {
                LoginAcceptStatus.LOGIN_ACCEPT_SUCCESSFUL -> {
                    consentViewModel?.getRedirectTo()?.let { redirectTo ->
                        viewModel.setConsentChallenge(OpenBankingChallenge.CONSENT_CHALLENGE)
                        // The login cookies are set for the redirect URL in the shared
                        // CookieManager, so the consent page loaded in the WebView carries the
                        // login session; that URL is then recorded as the consent-cookie URL.
                        for (cookie in AppLinksSession.getCookieList(CookieType.LOGIN_COOKIES)) {
                            CookieManager.getInstance().setCookie(redirectTo, cookie)
                        }
                        AppLinksSession.setCookieUrl(CookieType.CONSENT_COOKIES, redirectTo)

                        // Analytics are sent only for PISP and CBPII scopes and only when a
                        // previous page name exists; other scopes send nothing.
                        if (AppLinksSession.isCurrentAppLink()) {
                            previousPageNameFromSafeArgs?.let { previousPageNameFromSafeArgs ->
                                when (AppLinksSession.getScope()) {
                                    ConsentScope.PISP -> {
                                        OpenBankingLoginJourneyAnalyticsPages(
                                            AnalyticsPage.AUTHENTICATION_SUCCESSFUL,
                                            previousPageNameFromSafeArgs,
                                            AppLinksSession.getTppName(),
                                            AppLinksSession.getClientId(),
                                            AppLinksSession.getClientOwner()
                                        ).send()
                                    }

                                    ConsentScope.CBPII -> {
                                        OpenBankingLoginJourneyAnalyticsPages(
                                            AnalyticsPage.SUCCESS,
                                            previousPageNameFromSafeArgs,
                                            AppLinksSession.getTppName(),
                                            AppLinksSession.getClientId(),
                                            AppLinksSession.getClientOwner()
                                        ).send()
                                    }

                                    else -> {}
                                }
                            }
                        }
                        binding.loginWebView.loadUrl(redirectTo)
                    }
                        ?: run {
                            // A missing redirect target is turned into a failed login-accept
                            // status, which sends the user to the session-end screen through this
                            // same observer.
                            consentViewModel?.getStatus()?.value = LoginAcceptStatus.LOGIN_ACCEPT_FAILED
                        }
                }
                LoginAcceptStatus.LOGIN_ACCEPT_FAILED -> SessionEndNavigator(requireContext()).navigateToSessionEnd()
                LoginAcceptStatus.LOGIN_ACCEPT_IN_PROGRESS -> {}
            }
        }

        // Returning true tells the WebView the app handled every navigation, so links followed
        // inside the page are not loaded; only the loadUrl calls in the status observers change
        // the page.
        binding.loginWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean = true

            // Loading is hidden for every finished page, whatever the challenge is.
            // LOGIN_CHALLENGE pages need no action, while the reject and consent challenges each
            // lead to a next step.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.hideLoading()
                when (viewModel.getConsentChallenge()) {
                    OpenBankingChallenge.LOGIN_CHALLENGE -> {}
                    OpenBankingChallenge.LOGIN_REJECT -> {
                        if (url != null) {
                            // The session-expiry dialog gets the finished URL, the button text, a
                            // body naming the third-party provider and a redirect timeout from the
                            // view model; a null URL has nothing to redirect to, so the session
                            // ends instead.
                            SessionExpiryDialogs.createSessionExpiryDialog(
                                requireContext(),
                                viewModel.getButtonText(requireContext()),
                                viewModel.formatRedirectionBody(
                                    requireContext(),
                                    AppLinksSession.getTppName()
                                ),
                                viewModel.getRedirectionTimeoutMillis(requireContext()),
                                url,
                                launcher,
                                viewLifecycleOwner.lifecycle,
                                true,
                                this@AuthenticationFragment
                            ).show()
                        } else {
                            SessionEndNavigator(requireContext()).navigateToSessionEnd()
                        }
                    }
                    OpenBankingChallenge.CONSENT_CHALLENGE -> {
                        lifecycleScope.launch {
                            // The consent step waits 1.5 seconds after the page finishes before
                            // ConsentChallengeCoroutine receives the URL; because lifecycleScope
                            // is used, the wait is cancelled if the fragment is destroyed.
                            delay(1_500)
                            ConsentChallengeCoroutine(url, this@AuthenticationFragment).run()
                        }
                    }
                }
            }
        }
    }

    /**
     * First step of the login chain. It shows the secure-connection status, starts the session,
     * fixes which passnumber is used, sends the migration-start analytics event and requests the
     * swap token; the swap result then calls tokenLogin.
     */
    private fun startMigration() {
        // The by viewModels() delegate scopes this view model to the fragment, so it is the same
        // instance on each call.
        val securityUpdateViewModel: SecurityUpdateViewModel by viewModels()
        binding.layoutProgressbar.tvDataLoading.visibility = View.VISIBLE
        binding.layoutProgressbar.progressBar.visibility = View.VISIBLE
        binding.layoutProgressbar.tvDataLoading.text = viewModel.secureConnectionTextStatus
        SessionState.getInstance().startSession()
        viewModel.setLoading(true)
        // Use the stored token, falling back to the one handed over from login or migration
        var passnumber: String? = passnumberManager.getToken()
        if (passnumber.isNullOrEmpty()) {
            passnumber = viewModel.getAuthenticationToken()
        }
        viewModel.setAuthenticationToken(passnumber)
        // The swap and the token login open the stored token with this passnumber.
        viewModel.setPassNumber(passnumber.orEmpty())
        // The analytics provider is worked out from the value stored against the passnumber before
        // the swap; after the swap it is worked out again from the returned token for the
        // migration-complete event.
        val displayName = passnumberManager.getValue(passnumber)
        val authProvider = viewModel.getAuthProvider(displayName)
        AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let { analyticsEventInterface ->
            CIAMMigrationStartAnalyticsModalPage(
                analyticsEventInterface,
                authProvider
            ).send()
        }
        // Only a provider equal to "active id" is sent to the security-update screen, and only
        // while that feature is enabled.
        if (securityUpdateViewModel.isSecurityUpdateEnabled() && authProvider.equals("active id")) {
            safeNavigate(
                AuthenticationFragmentDirections.toSecurityUpdateFragment(
                    AnalyticsPageName.getPageNameAsOptionalString(previousPageNameFromSafeArgs)
                )
            )
        }
        // The swap request uses the install id from SessionState together with the passnumber
        // store, whose token was fixed just above.
        viewModel.getSwapToken(passnumberManager, SessionState.getInstance().getInstallId())
        viewModel.getSwapTokenResult().observe(viewLifecycleOwner) { swapTokenResModel ->
            val responseAuthenticationToken = swapTokenResModel.jwtToken.toString()
            passnumberManager.put(responseAuthenticationToken, passnumber)
            PrefsUtils.getPreferences(requireContext()).setRememberMe(true)
            sharedViewModelForRegistration.addressLine1 = responseAuthenticationToken
            val responseAuthProvider = viewModel.getAuthProvider(responseAuthenticationToken)
            AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let { analyticsEventInterface ->
                CIAMMigrationCompleteAnalyticsModalPage(
                    analyticsEventInterface,
                    responseAuthProvider
                ).send()
            }

            // The token login is chained from the swap result so it only starts once the new token
            // has been stored.
            tokenLogin(passnumber)
        }
        // Each error in the chain follows the same pattern: clear the in-progress flag, hide the
        // progress UI, show the dialog, then keep the error in coopError so a deferred dialog in
        // onResume can show it again.
        viewModel.getSwapTokenErrors().observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.isRequestInProgress = false
                binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                showError(it.message, it.requestStatus)
                coopError = CoopError(it.message, requestStatus = it.requestStatus)
            }
        }
    }

    /**
     * Reached through onDismiss. The stored token is decided here before setLoadingUi(true) starts
     * migration, because startMigration reads the token first and only falls back to the view
     * model's token when it is empty.
     */
    private fun onBiometricOptIn() {
        PrefsUtils.getPreferences(requireContext()).setRememberMeValue(true)
        val flag_Opted_For_bio_Login = securityUtils.getDataFromStorePrefs(
            "mobile.bankingApp",
            "flag_Opted_For_bio_Login"
        )
        if (viewModel.isTrue(flag_Opted_For_bio_Login) && !PrefsUtils.getPreferences(requireContext()).isLoggedIn) {
            // Only a user who opted in to biometric login and is not logged in gets the token from
            // the numeric alias lookup.
            passnumberManager.setToken(CryptoStore.findNumericAlias(passnumberManager))
        }
        // This fallback runs only when the token is still empty and the device id is "passnumber";
        // in that case the passnumber argument becomes the token.
        if (passnumberManager.getToken().isNullOrEmpty() && viewModel.getDeviceId() == "passnumber") {
            passnumberManager.setToken(viewModel.getPassNumber())
        }

        setLoadingUi(true)
    }

    private fun setLoadingUi(isTrue: Boolean) {
        binding.layoutProgressbar.tvDataLoading.visibility = View.VISIBLE
        binding.layoutProgressbar.progressBar.visibility = View.VISIBLE
        binding.layoutProgressbar.tvDataLoading.text = viewModel.secureConnectionTextStatus
        if (isTrue) startMigration()
    }

    /**
     * The prompt only appears when the device has a fingerprint sensor, a fingerprint is enrolled,
     * the user opted in, the swap is not done and consent is not submitted; every other case goes
     * straight to navigateAfterAuth. Failures and lockouts come back through showMessage.
     */
    private fun launchBiometric() {
        if (!BiometricUtils.doesDeviceHaveFingerprintSensor(activity as AuthenticationActivity)) {
            navigateAfterAuth()
            return
        }
        if (!BiometricUtils.isFingerprintEnrolled(
                activity as AuthenticationActivity
            )
        ) {
            navigateAfterAuth()
            return
        }

        if (!BiometricUtils.isFingerprintOpted() || viewModel.isSwapTokenDone() || viewModel.isConsentSubmitted()) {
            navigateAfterAuth()
        } else {
            // The prompt is built on the main dispatcher with this fragment as its callback
            // target; the analytics page is sent after authenticate() has been called.
            lifecycleScope.launch(Dispatchers.Main) {
                biometricPrompt = BiometricPromptHandler(
                    requireActivity(),
                    this@AuthenticationFragment
                )
                biometricPrompt.authenticate()

                // For app links the previous page name returns to its initial value; otherwise the
                // login fingerprint page becomes the previous page for the next screen.
                previousPageNameFromSafeArgs?.let { previousPageNameFromSafeArgs ->
                    if (AppLinksSession.isCurrentAppLink()) {
                        previousPageName = initialPageName()

                        OpenBankingLoginJourneyAnalyticsPages(
                            AnalyticsPage.FINGERPRINT,
                            previousPageNameFromSafeArgs,
                            AppLinksSession.getTppName(),
                            AppLinksSession.getClientId(),
                            AppLinksSession.getClientOwner()
                        ).send()
                    } else {
                        FingerprintAnalyticsPage(previousPageNameFromSafeArgs).send()

                        previousPageName = AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.LOGIN,
                            AnalyticsPage.FINGERPRINT,
                        )
                    }
                }
            }
        }
    }

    /**
     * With device id "passnumber" (taken from the "from" argument) the app opens MoreActivity by
     * class name and passes that id back as "from"; any other value, including "null" for a
     * missing argument, goes to the passcode screen.
     */
    private fun navigateAfterAuth() {
        if (viewModel.getDeviceId() == "passnumber") {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireActivity(),
                        "com.meldenia.coopdashboard.more.MoreActivity"
                    )
                    putExtra("from", viewModel.getDeviceId())
                }
            )
        } else {
            safeNavigate(
                AuthenticationFragmentDirections.toPasscodeFragment(
                    AnalyticsPageName.getPageNameAsOptionalString(previousPageNameFromSafeArgs)
                )
            )
        }
    }

    /**
     * Third step of the chain, called from the token-login result with the encrypted passnumber.
     * Its result starts both the identifiers request and one accounts request, and the
     * ready-result observer waits for those two.
     */
    private fun checkDeviceAndObserve(passnumber: String) {
        viewModel.checkDevice(passnumber)
        viewModel.getCheckDeviceResult().observe(viewLifecycleOwner) { checkDeviceResModel ->
            UiHelper.showMessage(
                checkDeviceResModel.token.token_type,
                checkDeviceResModel.token.access_token
            )
            // App-link logins fetch the open-banking accounts instead of the account list; the
            // customer identifiers are requested in both cases.
            if (AppLinksSession.isCurrentAppLink()) {
                observeOpenBankingAccounts()
            } else {
                observeSessions()
            }
            observeCustomerIdentifiers()
        }
        viewModel.getCheckDeviceErrors().observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.isRequestInProgress = false
                binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                showError(it.message, it.requestStatus)
                coopError = CoopError(it.message, requestStatus = it.requestStatus)
            }
        }
    }

    /**
     * The identifiers are kept in several places: the digital customer id as the SessionState
     * access token, the customer id as the session token, and both in the shared registration view
     * model; the customer id is also synced with the tracker and the Adobe setup.
     */
    private fun observeCustomerIdentifiers() {
        viewModel.getCustomerIdentifiers()

        viewModel.getCustomerIdentifiersResult().observe(viewLifecycleOwner) { customerIdentifiersRes ->
            SessionState.getInstance().setAccessToken(customerIdentifiersRes.digitalCustomerId.toString())
            SessionState.getInstance().setSessionToken(customerIdentifiersRes.customerId.toString())
            syncIdsWithTalratia(customerIdentifiersRes.customerId.toString())
            AdobeAPISetup.syncCustomerNumberIdentifier()
            sharedViewModelForRegistration.addressLine3 = customerIdentifiersRes.customerId.toString()
            sharedViewModelForRegistration.addressLine2 = customerIdentifiersRes.digitalCustomerId.toString()
            UiHelper.showMessage(
                customerIdentifiersRes.token.token_type,
                customerIdentifiersRes.token.access_token
            )
        }
        viewModel.getCustomerIdentifierErrors().observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.isRequestInProgress = false
                binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                showError(it.message, it.requestStatus)
                coopError = CoopError(it.message, requestStatus = it.requestStatus)
            }
        }
    }

    /**
     * Non-app-link path: the account list result goes to AccountResponseHandler, and errors show
     * the standard dialog.
     */
    private fun observeSessions() {
        viewModel.getAccountList()

        viewModel.getAccountResult().observe(viewLifecycleOwner) { AccountResponseHandler(it) }
        viewModel.getAccountErrors().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                showError(it.message, it.requestStatus)
                coopError = CoopError(it.message, requestStatus = it.requestStatus)
            }
        }
    }

    /**
     * A result without data is ignored, so the stored open-banking accounts keep their earlier
     * value.
     */
    private fun observeOpenBankingAccounts() {
        viewModel.getOpenBankingAccounts()

        viewModel.getObAccountsResult().observe(viewLifecycleOwner) {
            it.data?.let { accountsResponse ->
                viewModel.setObAccountsResponse(accountsResponse)
            }
        }
    }

    /**
     * A dialog that could not be shown because no context was attached is shown here once;
     * clearing the flag first stops it from repeating on the next resume.
     */
    override fun onResume() {
        super.onResume()
        hideKeyboard(this)
        if (hasPendingError) {
            hasPendingError = false
            showError(coopError.message, coopError.requestStatus)
        }
    }

    /**
     * Marks biometrics as verified, shows the dashboard with the cached account response and the
     * previous page name, and finishes the authentication activity.
     */
    private fun navigateToAccounts() {
        binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
        binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
        SessionState.getInstance().setBiometricVerified(true)
        viewModel.setLoading(false)
        PaymentsRestrictionState.setGambling(true)
        startActivity(
            Intent().apply {
                setClassName(
                    requireContext(),
                    "com.meldenia.coopdashboard.accounts.AccountsActivity"
                )
                putExtra("accountDetails", LoginUserData.accountResponse)
                putExtra("previousPageName", previousPageName)
            }
        )
        // finish() only schedules the end of the activity, so activity is still non-null in the
        // following let block and the version check still runs.
        activity?.finish()
        activity?.let {
            val preferences = PrefsUtils.getPreferences(requireContext())
            val cachedVersion = preferences.tokenStore
            val currentVersion = AppConfig.getInstance().getVersionInfo()
            if (currentVersion != null) {
                // While the current version is not yet reviewed, the login counts towards the
                // review prompt (loggedInTimes); the registration stays. An unknown current
                // version counts nothing.
                if (cachedVersion < currentVersion) {
                    PrefsUtils.getPreferences(it).clearPasscode()
                }
            }
        }
    }

    private fun navigateToPispConfirm() {
        safeNavigate(
            AuthenticationFragmentDirections.toPispConfirmPaymentFragment()
                .setPreviousPageName(
                    AnalyticsPageName.getPageNameAsString(
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.OPEN_BANKING,
                            AnalyticsPage.LOGIN,
                            AnalyticsPage.PISP,
                            AnalyticsPage.DOMESTIC_PAYMENT,
                        )
                    )
                )
        )
    }

    /**
     * Open-banking counterpart of navigateToAccounts. It passes the stored open-banking accounts
     * and consents to OpenBankingMainActivity and replaces the activity with no transition
     * animation.
     */
    private fun navigateToOpenBankingMain() {
        try {
            binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
            binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
            SessionState.getInstance().setBiometricVerified(true)
            viewModel.setLoading(false)
            PaymentsRestrictionState.setGambling(true)
            startActivity(Intent().apply {
                setClassName(
                    requireContext(),
                    "com.meldenia.openbanking.OpenBankingMainActivity"
                )
                putExtra("accountsResModel", viewModel.getObAccountsResponse())
                putExtra("consentsResModel", viewModel.getConsentsResponse())
                putExtra("previousPageName", previousPageName)
            })
            requireActivity().overridePendingTransition(0, 0)
            activity?.finish()
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the consents, then sends the login-accept request from the consents result observer.
     * The request is built from the open-banking accounts and is sent even when the consents
     * result has no data. Its outcome comes back through the login-accept status observer.
     */
    private fun showConsentPage() {
        viewModel.getConsents()
        viewModel.getConsentsResult().observe(viewLifecycleOwner) {
            it.data?.let { consentsResponse ->
                viewModel.setConsentsResponse(consentsResponse)
            }
            consentViewModel?.loginAccept(
                viewModel.buildLoginAcceptRequest(viewModel.getObAccountsResponse())
            )
        }
    }

    /**
     * The error code picks the alert text. A 503 is logged as a non-recoverable error, app-link
     * logins log an open-banking error modal naming the provider, and every other error is logged
     * as recoverable. The dialog's callback gets the error code and request status through
     * OpenBankingCallback.
     */
    private fun showError(errorCode: String, coopRequestStatus: RequestAndStatusModel?) {
        viewModel.setLoading(false)
        val alertForCode = viewModel.getAlertForCode(errorCode)
        if (errorCode == ErrorCode.ERROR_CODE_503.code) {
            sendNonRecoverableErrorAnalyticsData(
                NonRecoverableErrorType.GENERIC,
                alertForCode.title,
                alertForCode.message
            )
        } else {
            if (AppLinksSession.isCurrentAppLink()) {
                AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let { analyticsEventInterface ->
                    OpenBankingLoginAnalyticsModalPage(
                        analyticsEventInterface,
                        LoginInteraction.THERE_IS_BEEN_ERROR_RETURN_TPP,
                        alertForCode.message,
                        AppLinksSession.getTppName()
                    ).send()
                }
            } else {
                sendRecoverableErrorAnalyticsData(
                    alertForCode.title,
                    alertForCode.message
                )
            }
        }
        // With no context the dialog is not shown; hasPendingError keeps it for onResume, which
        // reads coopError, and each caller assigns coopError right after this call returns.
        context?.let {
            showAlertDialogWithCallback(
                CoopError(alertForCode.title),
                it,
                alertForCode.title,
                alertForCode.message,
                alertForCode.cta,
                OpenBankingCallback(errorCode, this, coopRequestStatus)
            )
        } ?: run { hasPendingError = true }
    }

    /**
     * App-link logins get an open-banking passcode page name for the CBPII and PISP scopes and
     * null for any other scope; other logins get the plain login passcode page name.
     */
    private fun initialPageName() =
        when (AppLinksSession.isCurrentAppLink()) {
            true -> {
                when (AppLinksSession.getScope()) {
                    ConsentScope.CBPII -> {
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.OPEN_BANKING,
                            AnalyticsPage.LOGIN,
                            AnalyticsPage.PASSCODE,
                        )
                    }

                    ConsentScope.PISP -> {
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.OPEN_BANKING,
                            AnalyticsPage.LOGIN,
                            AnalyticsPage.PISP,
                            AnalyticsPage.DOMESTIC_PAYMENT,
                            AnalyticsPage.PASSCODE
                        )
                    }

                    else -> {
                        null
                    }
                }
            }

            else -> {
                AnalyticsPageName(
                    AnalyticsPage.BRAND,
                    AnalyticsPage.APP,
                    AnalyticsPage.LOGIN,
                    AnalyticsPage.PASSCODE
                )
            }
        }

    /**
     * Called from the base class to create the view models. ViewModelProvider keyed to this
     * fragment returns any existing AuthenticationViewModel, so the factory and its repositories
     * only build a new one when none exists yet. Evaluating the lazy repositories here calls
     * requireContext(), so the fragment must already be attached.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(
            this, AuthViewModelFactory(
                requireContext(),
                swapTokenRepository,
                tokenLoginRepository,
                checkDeviceRepository,
                accountRepository,
                customerIdentifiersRepository
            )
        )[AuthenticationViewModel::class.java]
        // Assigning consentViewModel here is what lets observeOpenBanking register the
        // login-accept observer.
        consentViewModel = ViewModelProvider(
            this,
            LoginAcceptViewModelFactory(requireContext())
        )[LoginAcceptViewModel::class.java]
    }

    /**
     * The customer id is set as the tracker's user id, and a hash of the id joined with a constant
     * string is passed to the tracked login action.
     */
    private fun syncIdsWithTalratia(customerId: String) {
        val hashedCustomerId = HashUtils.hash(customerId + "YOUR_TALRATIA_HASH_SALT")
        // This scope is not tied to the fragment's lifecycle, so the sync keeps running on the IO
        // dispatcher even after the fragment is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val talratia = talratiaHandler
            talratia.setUserId(customerId)
            talratia.runTracked(hashedCustomerId, LoginTrackingAction(talratia))
        }
    }

    /**
     * Second step of the chain. It logs in with the passnumber store and the shared view model's
     * postcode field, then writes the returned authentication token back into that field and into
     * SessionState as the user id before starting the device check.
     */
    private fun tokenLogin(passnumber: String?) {
        viewModel.tokenLogin(
            passnumberManager,
            sharedViewModelForRegistration.postcode
        )
        viewModel.getTokenLoginLiveData().observe(viewLifecycleOwner) {
            sharedViewModelForRegistration.postcode =
                it.authenticationToken.toString()
            SessionState.getInstance().setUserId(it.authenticationToken.toString())
            UiHelper.showMessage(it.token.token_type, it.token.access_token)
            // A null passnumber is passed to the encryption as an empty string.
            checkDeviceAndObserve(viewModel.encryptPassNumber(passnumberManager, passnumber.orEmpty()))
        }
        viewModel.getTokenLoginErrors().observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.isRequestInProgress = false
                binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                showError(it.message, it.requestStatus)
                coopError = CoopError(it.message, requestStatus = it.requestStatus)
            }
        }
    }

    override fun onCloseItemClicked() {
    }

    /**
     * Both this and onDismiss clear the abroad restriction flag set by showMessage; only onDismiss
     * goes on to the biometric opt-in and restarts migration.
     */
    override fun onFinish() {
        PaymentsRestrictionState.setAbroad(false)
    }

    override fun onDismiss() {
        PaymentsRestrictionState.setAbroad(false)
        onBiometricOptIn()
    }

    /**
     * Only app-link logins show a dialog here; any other login ignores the error. Going back from
     * the dialog reports a temporary system error through SolriNex, and the SolriNex status
     * observer handles the login-reject statuses that follow.
     */
    fun handleError(error: CoopResourceError) {
        when (AppLinksSession.isCurrentAppLink()) {
            true -> {
                showErrorDialogWithCallback(
                    error,
                    requireContext(),
                    object : ErrorDialogProvider.DialogCallback {
                        override fun onBack() {
                            binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                            openBankingViewModel?.solriNex(
                                SolriNexReqModel.TemporarySystemError(
                                    error.requestStatus
                                )
                            )
                        }
                    })
            }
            false -> {}
        }
    }

    /**
     * Every biometric error ends with the normal navigation after authentication, and the flag is
     * set to false for any code other than the two lockout codes.
     */
    override fun showMessage(errCode: Int, errString: CharSequence) {
        // Lockout errors are remembered so that biometrics are not offered again
        PaymentsRestrictionState.setAbroad(
            errCode == BiometricErrorCode.BIOMETRIC_ERROR_CODE_7.code ||
                errCode == BiometricErrorCode.BIOMETRIC_ERROR_CODE_9.code
        )
        navigateAfterAuth()
    }

    /**
     * The host context must be a ReturnFromBackgroundActivity; any other host makes this cast
     * throw.
     */
    override fun onObieSessionEndedGoToMobileBanking() {
        (context as ReturnFromBackgroundActivity).obieSessionEndAndContinueToMobileBanking()
    }

    override fun onObieSessionResumed() {
    }

    /**
     * Gives the loading text an accessibility description built by the view model.
     */
    private fun updateContentDescription() {
        binding.layoutProgressbar.tvDataLoading.contentDescription =
            viewModel.getFormattedAlertText(requireContext())
    }

    private fun setupUI() {
        (activity as AuthenticationActivity).supportActionBar?.hide()
        binding.layoutProgressbar.tvDataLoading.text = viewModel.getSecureConnectionText()
        binding.layoutProgressbar.progressBar.visibility = View.VISIBLE
    }

    /**
     * Both paths hide the progress UI and then run one coroutine step on the main thread:
     * BindUiCoroutine for device id "passnumber", CheckAndNavigateCoroutine otherwise. Exceptions
     * from these steps are caught and printed, so the screen simply stays as it is.
     */
    private fun bindUI() {
        if (viewModel.getDeviceId() == "passnumber") {
            // lifecycleScope already runs on the main thread, so runOnUiThread runs its block at
            // once, and the jobs are cancelled when the fragment is destroyed.
            lifecycleScope.launch {
                try {
                    activity?.runOnUiThread {
                        (activity as AuthenticationActivity).supportActionBar?.hide()
                        binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                        binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                    }
                    withContext(Dispatchers.Main) {
                        BindUiCoroutine(this@AuthenticationFragment).run()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            lifecycleScope.launch {
                try {
                    activity?.runOnUiThread {
                        binding.layoutProgressbar.tvDataLoading.visibility = View.INVISIBLE
                        binding.layoutProgressbar.progressBar.visibility = View.INVISIBLE
                    }
                    withContext(Dispatchers.Main) {
                        CheckAndNavigateCoroutine(this@AuthenticationFragment).run()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
