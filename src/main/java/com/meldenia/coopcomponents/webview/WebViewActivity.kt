/*
 * Shows a web page given by intent extras (title, URL, back-button flag) and also drives an open
 * banking consent flow through a second, hidden web view. onCreate sets the binding first, because
 * every setup method reads it. setupObservers reacts to DrabeTorViewModel states. On success it
 * copies consent cookies to the redirect URI and loads it in the hidden view, whose page-finished
 * callback then shows a session expiry dialog or logs out. The visible web view turns on
 * JavaScript only for HTTPS hosts in a fixed allow list, and pages that ask for new windows are
 * handed to an external app.
 */
package com.meldenia.coopcomponents.webview

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import app.auth.CookieType
import app.common.NotificationCenter
import app.dialogs.ErrorDialogProvider
import app.session2.SessionEndNavigator
import app.sessionexpiry.SessionExpiryDialogs
import app.viewbinding.HiddenWebViewLayoutBinding
import calendar.AppResources
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcomponents.base.ReadyListener
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModel
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModelFactory
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.WebViewAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import decimal.activityBinding
import ui2.DialogFactory
import webview.BrowserUnavailableViewModel
import webview.BrowserUnavailableViewModelFactory
import webview.WebViewModel

class WebViewActivity : CloseableActivity(), ReadyListener, ErrorDialogProvider {

    /**
     * Assigned in onCreate; setup methods and onBackPressed read it, so none of them may run
     * before that assignment.
     */
    private var binding: HiddenWebViewLayoutBinding by activityBinding()
    /**
     * The session expiry dialog being shown, if any; the launcher callback clears it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Passed to the session expiry dialog. Whatever result the launched activity returns, this
     * activity drops the dialog reference and finishes, removing its task.
     */
    private var activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dialog = null
            finishAndRemoveTask()
        }

    /**
     * Read lazily from intent extras: a missing title or URL becomes an empty string, and the back
     * button defaults to shown.
     */
    val pageArgs: WebViewModel by lazy {
        WebViewModel(
            intent.getStringExtra("TITLE").orEmpty(),
            intent.getStringExtra("URL").orEmpty(),
            intent.getBooleanExtra("IS_BACK_BUTTON_REQUIRED", true)
        )
    }


    /**
     * Created on first use through ViewModelProvider, with this activity as owner; the factory
     * receives pageArgs, so the extras are read at that point.
     */
    val webViewModel: BrowserUnavailableViewModel by lazy {
        ViewModelProvider(
            this,
            BrowserUnavailableViewModelFactory(this, pageArgs)
        ).get(BrowserUnavailableViewModel::class.java)
    }

    val openBankingViewModel: DrabeTorViewModel by lazy {
        ViewModelProvider(
            this,
            DrabeTorViewModelFactory(this)
        ).get(DrabeTorViewModel::class.java)
    }

    /**
     * Set to true by setupActionBar when webViewModel reports the mobile app unavailable.
     */
    override var hideCloseButton: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before the setup calls below, because each one reads it
        // through with(binding).
        HiddenWebViewLayoutBinding.inflate(layoutInflater).run {
            binding = this
            setWindowInsets(root)
            setContentView(root)
        }

        setupActionBar()
        setupWebView()
        sendPageAnalyticsData()
        setupTimeoutCallback(this)
        setupObservers()

        // Static setting, so it turns off remote debugging for every WebView in the process, not
        // just this activity's.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Builds the dialog from webViewModel's button text, message and timeout, and hands it the
     * launcher so the activity closes when the launched screen returns; shouldLogout becomes
     * withoutLoader.
     */
    private fun showSessionExpiryDialog(
        redirectionUrl: String,
        tppName: String,
        shouldLogout: Boolean,
        observer: ObieSessionListener?,
    ) {

        dialog = SessionExpiryDialogs.createSessionExpiryDialog(
            context = this,
            modalBtnText = webViewModel.getButtonText(this),
            message = webViewModel.formatRedirectionBody(this, tppName),
            timeInMilliSec = webViewModel.getRedirectionTimeoutMillis(this),
            redirectionUrl = redirectionUrl,
            launcher = activityResultLauncher,
            lifecycle = lifecycle,
            withoutLoader = shouldLogout,
            obieSessionListener = observer,
        )
        dialog?.show()
    }

    private fun setupObservers() = with(binding) {
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        openBankingViewModel.state.observe(this@WebViewActivity) { state ->
            when (state) {
                DrabeTorStatus.CONSENT_REJECT_IN_PROGRESS -> {
                    webViewModel.showLoading()
                }

                DrabeTorStatus.CONSENT_REJECT_SUCCESSFUL -> {
                    // Consent cookies are set on the redirect URI so the hidden view's request
                    // carries them; loading stays visible until onPageFinished hides it.
                    val redirectUri = openBankingViewModel.redirectUrl

                    if (redirectUri != null) {
                        AppLinksSession.getCookieList(CookieType.CONSENT_COOKIES)
                            .forEach {
                                CookieManager.getInstance().setCookie(redirectUri, it)
                            }

                        hiddenWebView.loadUrl(redirectUri)
                    } else {
                        webViewModel.hideLoading()
                        // Setting the state makes this observer run again with
                        // CONSENT_REJECT_FAILED, which hides loading again and publishes the
                        // error.
                        openBankingViewModel.state.value = DrabeTorStatus.CONSENT_REJECT_FAILED
                        logoutClientSide()
                    }
                }

                DrabeTorStatus.CONSENT_REJECT_FAILED -> {
                    webViewModel.hideLoading()
                    // Only a timeout-decline request that failed the internet check gets a retry
                    // dialog, whose back callback sends the same request again; any other failure
                    // goes to webViewModel.mutableErrors.
                    if (openBankingViewModel.requestModel == DrabeTorReqModel.TimeoutUserDeclinedConsent && openBankingViewModel.error == CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR()) {
                        showCheckInternetErrorDialog(
                            error = CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR(),
                            context = this@WebViewActivity,
                            callback = object : ErrorDialogProvider.DialogCallback {
                                override fun onBack() {
                                    openBankingViewModel.drabeTor(DrabeTorReqModel.TimeoutUserDeclinedConsent)
                                }
                            }
                        )
                    } else {
                        webViewModel.mutableErrors.value = openBankingViewModel.error
                    }
                }

                else -> { /* do nothing */
                }
            }
        }

        // Returning true from shouldOverrideUrlLoading stops the hidden view from following
        // navigations itself, so only explicit loadUrl calls load pages.
        hiddenWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                webViewModel.hideLoading()

                // When the state reports success, a URL that matches the app-link redirect URI
                // gets the expiry dialog with logout, and any other URL logs out and leaves.
                // Otherwise the dialog is shown without logout.
                if (openBankingViewModel.state.value?.isSuccessful == true) {
                    openUrlOrLogout(url)
                } else {
                    openWebPage(url, false)
                }
            }
        }
    }

    private fun setupActionBar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The up arrow and home icon appear only when the IS_BACK_BUTTON_REQUIRED extra is true or
        // absent.
        supportActionBar?.setDisplayHomeAsUpEnabled(pageArgs.isBackButtonRequired)
        supportActionBar?.setDisplayShowHomeEnabled(pageArgs.isBackButtonRequired)
        toolbar.title = webViewModel.title

        // With the mobile app unavailable, the close button is hidden as well.
        if (webViewModel.isMobileAppUnavailable()) {
            hideCloseButton = true
        }
    }

    private fun setupWebView() = with(binding) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page, so the bar stays hidden after the first load.
                progressBar.visibility = View.GONE
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.endsWith(".pdf")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                } else {
                    view?.settings?.javaScriptEnabled = isTrustedUrl(url)
                    view?.loadUrl(url)
                }
                return true
            }
        }

        // The start URL is loaded only inside this branch, that is, when it is trusted and
        // JavaScript is still off on the view.
        if (isTrustedUrl(webViewModel.url)) {
            webView?.settings?.apply {
                if (!javaScriptEnabled) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(webView, true)
                    // Cookies already stored for the start URL are sent as an explicit Cookie
                    // header, and only when the store returns a non-empty value.
                    val cookie = cookieManager.getCookie(webViewModel.url)
                    webView.settings.javaScriptEnabled = isTrustedUrl(webViewModel.url)

                    webView.loadUrl(webViewModel.url,
                        mutableMapOf<String, String>().also {
                            if (!cookie.isNullOrEmpty()) {
                                it["Cookie"] = cookie
                            }
                        }
                    )

                    // With multiple windows supported, window.open calls and target=_blank links
                    // reach onCreateWindow below instead of loading in place.
                    webView.settings.setSupportMultipleWindows(true)

                    webView.webChromeClient = object : WebChromeClient() {
                        override fun onCreateWindow(
                            view: WebView,
                            isDialog: Boolean,
                            isUserGesture: Boolean,
                            resultMsg: Message,
                        ): Boolean {
                            val result = view.hitTestResult
                            // The hit test extra is the link under the touch; with none, the
                            // method returns false and no window is created.
                            val extra = result.extra ?: return false
                            val context = view.context

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(extra))
                            // An app that can handle the link gets it. Otherwise a dialog uses the
                            // bundled strings, replaced by webViewModel's texts when
                            // downloadedTranslationsAvailable() is true.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            } else {
                                var title = getString(AppResources.browserUnavailableTitle)
                                var message = getString(AppResources.browserUnavailableMessage)
                                var buttonText = getString(AppResources.browserUnavailableButton)
                                if (downloadedTranslationsAvailable()) {
                                    title = webViewModel.browserUnavailableTitle
                                    message = webViewModel.browserUnavailableMessage
                                    buttonText = webViewModel.browserUnavailableButtonText
                                }

                                this@WebViewActivity.buildYesNoDialogWithDefaults(
                                    context = context,
                                    title = title,
                                    message = message,
                                    positiveText = buttonText,
                                    negativeText = "",
                                    commands = object : DialogFactory.DialogCommands {
                                        override fun onNegativeClick() {
                                        }
                                    },
                                ).show()
                            }
                            // False in both cases, so no new WebView window is ever attached.
                            return false
                        }
                    }
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()

        // With the app unavailable, restarting relaunches the splash screen by class name in a new
        // task and finishes every activity in this task's affinity.
        if (webViewModel.isMobileAppUnavailable()) {
            with(Intent()) {
                setClassName(this@WebViewActivity, "com.meldenia.mainapp.features.splash.SplashActivity")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
                finishAffinity()
            }
        }
    }

    /**
     * Logs out without a loader, then leaves through the session-end navigation.
     */
    private fun logoutAndExit() {
        logoutServiceWithoutLoader()
        SessionEndNavigator(this).navigate()
    }

    private fun closeActivity() {
        // Callers that started this screen for a result see it as cancelled.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun isTrustedUrl(url: String): Boolean {
        if (!url.startsWith(HTTPS)) {
            return false
        }
        // An unparsable URL or one without a host is untrusted.
        val host = runCatching { java.net.URI(url).host }.getOrNull() ?: return false
        // A host matches a listed domain exactly or as a subdomain, ignoring case. For example,
        // "a.mobile.example" ends with ".mobile.example" and passes, while "evilsite.com" neither
        // equals "site.com" nor ends with ".site.com" and fails.
        return listOf("portal.example", "mobile.example", "feedback.example", "site.com")
            .any { domain -> host.equals(domain, true) || host.endsWith(".$domain", true) }
    }

    fun openUrlOrLogout(url: String?) {
        // Only a URL matching the app-link redirect URI gets the dialog, with logout; anything
        // else, null included, logs out and exits.
        if (AppLinksSession.matchesRedirectUri(url)) {
            openWebPage(url, true)
        } else {
            logoutAndExit()
        }
    }

    /**
     * A non-null URL shows the expiry dialog with the third-party provider name from
     * AppLinksSession. A null URL skips the dialog, logs out when shouldLogout is set, and goes
     * straight to session end.
     */
    fun openWebPage(url: String?, shouldLogout: Boolean = false, observer: ObieSessionListener? = null) {
        if (url != null) {
            showSessionExpiryDialog(
                url,
                AppLinksSession.getTppName(),
                shouldLogout,
                observer
            )
        } else {
            if (shouldLogout) {
                logoutServiceWithoutLoader()
            }
            SessionEndNavigator(this).navigate()
        }
    }

    override fun onBackPressed() {
        with(binding) {
            // Web history is used up first. After that, with the app unavailable, the task moves
            // to the back and the activity stays alive; otherwise a dropout notification is posted
            // and default back handling runs.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                if (webViewModel.isMobileAppUnavailable()) {
                    moveTaskToBack(true)
                } else {
                    NotificationCenter.sharedInstance().postNotification2(
                        "Dropout",
                        "viewWebViewDropout"
                    )
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCloseItemSelected() {
        // Posts the same dropout notification as back navigation, then closes with a cancelled
        // result.
        NotificationCenter.sharedInstance().postNotification2(
            "Dropout",
            "viewWebViewDropout"
        )
        closeActivity()
    }

    override fun onReady() {
        // Called once the host signals readiness; it sends the timeout-decline request that drives
        // the state observer above.
        openBankingViewModel.drabeTor(DrabeTorReqModel.TimeoutUserDeclinedConsent)
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val loc = getPageName()
        return when {
            // Compared by reference, so only the exact OPEN_BANKING_CONNECTIONS instance takes
            // this branch.
            loc === AnalyticsPage.OPEN_BANKING_CONNECTIONS -> {
                val pageName: AnalyticsPageName =
                    AnalyticsPageName(
                        arrayOf(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.MORE,
                            AnalyticsPage.OPEN_BANKING_CONNECTIONS
                        )
                    )
                OpenBankingDashboardAnalyticsPages(
                    AnalyticsPage.IMPORTANT_INFORMATION_AND_HELP,
                    pageName
                )
            }
            // A page with an empty name falls back to the parent's analytics data.
            loc.page != "" -> {
                val pageName: AnalyticsPageName =
                    AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP))
                WebViewAnalyticsPage(pageName, loc)
            }
            else -> super.getPageAnalyticsData()
        }
    }

    /**
     * Every error dialog from ErrorDialogProvider is rendered as the no-internet dialog, whatever
     * the error.
     */
    override fun CoopResourceError.showAlertDialog(
        context: Context,
        callback: ErrorDialogProvider.DialogCallback?,
    ): Pair<AlertDialog, String> = showNoInternetDialog(context, callback)

    override fun showErrorDialog(
        error: CoopResourceError,
        context: Context,
        callback: ErrorDialogProvider.DialogCallback?,
    ): Pair<AlertDialog, String> = super.showErrorDialog(error, context, callback)

    fun showCheckInternetErrorDialog(
        error: CoopResourceError,
        context: Context,
        callback: ErrorDialogProvider.DialogCallback,
    ): Pair<AlertDialog, String> = error.showCheckInternetDialog(context, callback)


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item posts the dropout notification and closes, while home behaves like the
        // back button; the method returns false for every item.
        when (item.itemId) {
            com.meldenia.coopcomponents.R.id.close -> {
                onCloseItemSelected()
                finish()
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return false
    }

    companion object {
        /**
         * Required prefix for isTrustedUrl.
         */
        private const val HTTPS = "https://"
    }
}
