/*
 * Hosts an open-banking WebView screen that reacts to two view models: one drives a login-reject
 * request and the other a consent-reject request, and each success loads a redirect URL into the
 * same WebView. onViewCreated creates both view models and only then wires their observers, the
 * WebView client and the back handler, because every setup step reaches the view models through
 * safe calls and would silently do nothing if they were still null. Page-finished callbacks hide
 * the loading screen and pass the final URL to handlePageUrl, or to onConsentPageFinished once the
 * consent state reports success.
 */
package com.meldenia.coopcomponents.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import app.auth.CookieType
import app.dialogs.ErrorDialogProvider
import app.session2.SessionEndNavigator
import com.meldenia.coopcomponents.databinding.AccountsActivityNewBinding
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModel
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModelFactory
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.coopcomponents.open_banking.SolriNexViewModelFactory
import decimal.fragmentBinding

abstract class OpenBankingFragment<T : ConsentRedirectionViewModel> : CoopBaseFragment<T>(),
    ReadyListener, ErrorDialogProvider.DialogCallback {
    private var accountsBinding by fragmentBinding<AccountsActivityNewBinding>()

    /**
     * Exposed read-only; stays null until onViewCreated assigns it, so any access earlier is a
     * no-op.
     */
    var solriNexViewModel: SolriNexViewModel? = null
        private set

    var consentViewModel: DrabeTorViewModel? = null
        private set

    /**
     * Replaces the WebView client installed by setupWebViews, so pages loaded from here are not
     * routed through the consent redirect check.
     */
    private fun loadWebPage(url: String) {
        val webView = accountsBinding.webView
        webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewModel.hideLoading()
                    handlePageUrl(url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String,
                ): Boolean {
                    // Returning false lets the WebView follow links and redirects itself, unlike
                    // the client in setupWebViews.
                    return false
                }
            }
            loadUrl(url)
        }
    }


    private fun setupWebViews() {
        val webView: WebView = accountsBinding.webView
        // consent rejection state observer
        consentViewModel?.let {
            // Observed with viewLifecycleOwner so updates stop when the view is destroyed.
            it.state?.observe(viewLifecycleOwner) { state ->
                when (state) {
                    DrabeTorStatus.CONSENT_REJECT_IN_PROGRESS -> {
                        viewModel.showLoading()
                    }

                    DrabeTorStatus.CONSENT_REJECT_SUCCESSFUL -> {
                        val url = consentViewModel?.redirectUrl
                        if (url != null) {
                            // Consent cookies are copied into the shared CookieManager for the
                            // redirect URL before loading it, so the request sends them.
                            for (cookie in AppLinksSession.instance.getCookieList(CookieType.CONSENT_COOKIES)) {
                                CookieManager.getInstance().setCookie(url, cookie)
                            }


                            webView.loadUrl(url)


                        } else {
                            viewModel.hideLoading()
                            // Setting FAILED from inside this observer dispatches it again, so the
                            // FAILED branch below then surfaces the error.
                            consentViewModel?.state?.value =
                                DrabeTorStatus.CONSENT_REJECT_FAILED
                            (activity as? SessionTimeoutActivity)?.logoutClientSide()
                        }
                    }

                    DrabeTorStatus.CONSENT_REJECT_FAILED -> {
                        viewModel.hideLoading()
                        viewModel.mutableErrors.value =
                            consentViewModel?.error

                    }

                    else -> {}
                }
            }
        }

        // web client hides the loading screen and handles the finished page
        webView.webViewClient = object : WebViewClient() {
            // The state check runs on every finished page, so one successful consent reject sends
            // all later pages through onConsentPageFinished.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.hideLoading()
                val state = consentViewModel?.state?.value
                // The `is` check also rejects a null state, so a missing view model falls back to
                // handlePageUrl.
                if (state is DrabeTorStatus && state.isSuccessful) {
                    onConsentPageFinished(url)
                } else {
                    handlePageUrl(url, false)
                }
            }

            override
            fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String,
            ): Boolean {
                // Returning true blocks every in-page navigation; only explicit loadUrl calls
                // change the page.
                return true
            }
        }
    }

    /**
     * Runs from onViewCreated and again from onReady.
     */
    private fun observeLoginState() {
        // Clearing earlier observers first keeps the repeat call from registering a duplicate that
        // would handle each status twice.
        solriNexViewModel?.getStatus()?.removeObservers(viewLifecycleOwner)
        solriNexViewModel?.getStatus()?.observe(viewLifecycleOwner) {
            when (it) {
                SolriNexStatus.LOGIN_REJECT_IN_PROGRESS -> {
                    viewModel.showLoading()
                }

                SolriNexStatus.LOGIN_REJECT_SUCCESSFUL -> {
                    val url = solriNexViewModel?.getRedirectTo()
                    if (url != null) {
                        loadWebPage(url)
                    } else {
                        viewModel.hideLoading()
                        // A null redirect is turned into FAILED, which re-enters this observer and
                        // takes the failure branch.
                        solriNexViewModel?.getStatus()?.setValue(SolriNexStatus.LOGIN_REJECT_FAILED)
                    }
                }

                SolriNexStatus.LOGIN_REJECT_FAILED -> {
                    viewModel.hideLoading()
                    // With no error object, the user is sent to the session-end screen instead of
                    // seeing a dialog.
                    solriNexViewModel?.getError()?.let { error ->
                        viewModel.mutableErrors.value =
                            error
                    } ?: SessionEndNavigator(requireContext()).navigateToSessionEnd()
                }
            }
        }
    }

    /**
     * Back presses move the whole task to the background rather than popping this screen; passing
     * true makes this work even when the activity is not the task root.
     */
    private fun registerBackCallback() {
        val activity = activity
        activity?.let { act ->
            act.onBackPressedDispatcher.addCallback {
                // send the app to the background instead of going back
                act.moveTaskToBack(true)
            }
        }
    }

    /**
     * Runs the activity's server logout, when the activity is a SessionTimeoutActivity, and then
     * always opens the session-end screen.
     */
    private fun logoutAndCallSupport() {
        (activity as? SessionTimeoutActivity)?.logoutServiceWithoutLoader()
        SessionEndNavigator(requireContext()).navigateToSessionEnd()
    }

    /**
     * Starts the login-reject request with the ConsentAccountNotFound reason, observing first so
     * no status update is missed.
     */
    override fun onReady() {
        observeLoginState()
        solriNexViewModel?.solriNex(SolriNexReqModel.ConsentAccountNotFound)
    }

    /**
     * Only a URL accepted by matchesRedirectUri reaches handlePageUrl; any other final URL ends
     * the session.
     */
    fun onConsentPageFinished(url: String?) {
        if (AppLinksSession.instance.matchesRedirectUri(url)) {
            handlePageUrl(url = url, showBackAction = true)
        }else{
            logoutAndCallSupport()
        }

    }

    /**
     * Registers this fragment for session-timeout and error-dialog callbacks before any view
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)
        setErrorCallback(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        accountsBinding = AccountsActivityNewBinding.inflate(layoutInflater, container, false)
        return accountsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelFactory = SolriNexViewModelFactory(requireContext())
        solriNexViewModel =
            ViewModelProvider(
                this,
                viewModelFactory,
            )[SolriNexViewModel::class.java]
        consentViewModel =
            ViewModelProvider(
                this,
                DrabeTorViewModelFactory(requireContext()),
            )[DrabeTorViewModel::class.java]
        // These three calls depend on the view models assigned just above.
        observeLoginState()
        setupWebViews()
        registerBackCallback()
    }


}
