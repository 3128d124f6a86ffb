package com.meldenia.mainapp.features.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.RiskItem
import app.analytics.tracking.UserActivityTracker
import app.auth.AppLinksSession
import app.authutil.CryptoStore
import app.authutil.PaymentSessionStore
import app.binding2.SplashBinding
import app.cms.CMSMobileContentProvider
import app.common.AppConfig
import app.common.SharedPrefsHolder
import app.config.ConfigRegistry
import app.format.NetworkChecker
import app.i18.I18Provider
import app.security.SecurityCheckNavigator
import com.cooperativebank.bank.R
import com.meldenia.coopauthentication.AuthenticationLauncher
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.login.app_open.AppOpenAnalyticsPage
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooponboarding.OnboardingLauncher
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooptestmenu.feature_toggle.FeatureToggles
import com.meldenia.coopui.network_error.NetworkErrorActivity
import com.meldenia.mainapp.features.app_version_update.AppVersionUpdateFragment
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import security.SecurityError
import security.TasScanner
import webview.WebViewLauncher

/**
 * The launcher. Intake of an open-banking app link, the fraud SDK's initialisation and device scan,
 * then translations, mobile content and payment restrictions are loaded; the update gate may hold
 * the user on the update prompt, otherwise the journey goes on to onboarding or authentication.
 */
class SplashActivity : InjectableSplashActivity(), NetworkChecker {

    lateinit var deviceSecurityChecker: ConfigRegistry
    lateinit var passnumberManager: PaymentSessionStore
    lateinit var riskAssessmentHandler: TasScanner
    lateinit var securityUtils: CryptoStore
    lateinit var talratiaHandler: UserActivityTracker

    private lateinit var binding: SplashBinding

    private val viewModel: SplashActivityViewModel by lazy {
        ViewModelProvider(this, SplashViewModelFactory(this))[SplashActivityViewModel::class.java]
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface = AppOpenAnalyticsPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.layoutSplashLoading.root.contentDescription = viewModel.getLoadingAccessibilityText(this)

        viewModel.handleAppLink(intent?.action, intent?.data, AppConfig.getInstance().appLinksPath)
        viewModel.errors.observe(this) { showUnavailable(it) }
        viewModel.paymentRestrictionsResult.observe(this) { onRestrictionsLoaded() }
        viewModel.loginResult.observe(this) { result ->
            AppLinksSession.setLoginResponse(result.data)
            viewModel.onSessionChecked(result.data != null)
            navigateToLogin()
        }
        if (savedInstanceState == null) {
            lifecycleScope.launch { start() }
        }
    }

    private suspend fun start() {
        if (!isOnline(this)) {
            startActivity(Intent(this, NetworkErrorActivity::class.java))
            finish()
            return
        }
        val features = FeatureToggles.getToggleStates()
        val translations = I18Provider(this, false, features)
        translations.getI18("mobile", filesDir.path, I18_FILE)
        if (!translations.hasCachedData()) {
            showUnavailable(translations.error.value)
            return
        }
        sendPageAnalyticsData()
        if (!passesSecurityCheck()) {
            return
        }
        val content = CMSMobileContentProvider(this, false, features)
        content.getCMSMobileContent("mobile", filesDir.path, CMS_FILE)
        if (!content.hasContent) {
            showUnavailable(content.error.value)
            return
        }
        viewModel.getPaymentsRestrictions()
    }

    /**
     * Initialises the fraud SDK for this flavour and scans the device with it. When the SDK cannot
     * be initialised the check cannot be completed; either failure ends on the security-check-failed
     * screen.
     */
    private suspend fun passesSecurityCheck(): Boolean {
        val initialised = talratiaHandler.getCount(AppConfig.getInstance().productFlavor)
        val failures = if (initialised == 0 || initialised == -9) {
            withContext(Dispatchers.IO) { riskAssessmentHandler.scan() }.keys
        } else {
            setOf(SecurityError.SecurityCheckError.message)
        }
        if (failures.isEmpty()) {
            return true
        }
        SecurityCheckNavigator(this).launchSecurityCheck(Bundle().apply {
            putString(RiskItem.RISK_ITEM_NAME.value(), failures.sorted().joinToString(", "))
            putParcelable("previousPageName", getCurrentPageName())
        })
        return false
    }

    /** The update gate: "D" lets the app run; any other value holds the user on the update prompt. */
    private fun onRestrictionsLoaded() {
        if (viewModel.isFlavorUnchanged) {
            continueJourney()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.navigation_host, AppVersionUpdateFragment())
                .commit()
        }
    }

    private fun continueJourney() {
        if (AppLinksSession.isCurrentAppLink() && !viewModel.isLoginChecked &&
            AppLinksSession.storeLoginChallenge(intent?.data?.toString())
        ) {
            viewModel.isLoginChecked = true
            viewModel.getLoginRequest()
        } else {
            navigateToLogin()
        }
    }

    /**
     * A device that is not remembered goes to onboarding when that feature is on; everyone else to
     * authentication, which picks the new-user or remembered-user start itself.
     */
    fun navigateToLogin() {
        val remembered = SharedPrefsHolder.getPreferences(this).rememberMeValue == true
        if (!remembered && FeatureToggleEnum.SCO_MOBILE_ONBOARDING.isEnabled(this)) {
            OnboardingLauncher(this).launch()
        } else {
            AuthenticationLauncher(this, FROM_SPLASH, "", getCurrentPageName()).start()
        }
        finish()
    }

    /** No internet goes to the network error screen; any other failure to the unavailable page. */
    private fun showUnavailable(error: CoopResourceError?) {
        if (error is CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR || !isOnline(this)) {
            startActivity(Intent(this, NetworkErrorActivity::class.java))
        } else {
            WebViewLauncher(this, MOBILE_APP_UNAVAILABLE, viewModel.getUnavailableUrl(this), isBackButtonRequired = false).launch()
        }
        finish()
    }

    private companion object {
        const val I18_FILE = "i18n.json"
        const val CMS_FILE = "commonContent.json"
        const val FROM_SPLASH = "splash"
        /** The title WebViewActivity checks to restart the app when it comes back. */
        const val MOBILE_APP_UNAVAILABLE = "Mobile App unavailable"
    }
}
