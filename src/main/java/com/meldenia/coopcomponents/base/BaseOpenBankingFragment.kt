/*
 * Hosts a web view for Open Banking consent screens and drives both the consent accept flow and
 * the reject flow from the states of two view models, with loading and errors reported through the
 * subclass view model `T`. Before `setupOpenBanking` runs, `onCreate` registers this fragment as
 * the error callback, `onCreateView` inflates the binding and `onViewCreated` creates both view
 * models. Both observers are reached through safe calls, so calling it before the view models
 * exist attaches none of them. Each successful state copies consent cookies onto the redirect URL
 * and loads it. A finished page is then vetted against the registered redirect URI, and dead ends
 * lead to logout and the session end screen.
 */
package com.meldenia.coopcomponents.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import app.auth.ConsentScope
import app.auth.CookieType
import com.meldenia.coopcomponents.open_banking.IxviZoStatus.CONSENT_ACCEPT_FAILED
import com.meldenia.coopcomponents.open_banking.IxviZoStatus.CONSENT_ACCEPT_IN_PROGRESS
import com.meldenia.coopcomponents.open_banking.IxviZoStatus.CONSENT_ACCEPT_SUCCESSFUL
import com.meldenia.coopcomponents.open_banking.IxviZoViewModel
import com.meldenia.coopcomponents.open_banking.IxviZoViewModelFactory
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus.CONSENT_REJECT_FAILED
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus.CONSENT_REJECT_IN_PROGRESS
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus.CONSENT_REJECT_SUCCESSFUL
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModel
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModelFactory
import com.meldenia.coopcomponents.open_banking.UpdateConsentStatus
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_consent.OpenBankingConsentAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.StopSharingAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.StopSharingInteraction
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel.TemporarySystemError
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel.TimeoutUserDeclinedConsent
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR
import app.common.AppConfig
import decimal.fragmentBinding
import app.dialogs.ErrorDialogProvider
import app.session2.SessionEndNavigator
import app.viewbinding.WebPageBinding

/**
 * Base fragment for Open Banking consent screens backed by a web view
 */
abstract class BaseOpenBankingFragment<T: ConsentRedirectionViewModel>: CoopBaseFragment<T>(), ErrorDialogProvider.DialogCallback, ReadyListener {

    /**
     * Assigned in `onCreateView` and read by `setupOpenBanking`, so it is only usable while the
     * fragment has a view.
     */
    private var binding: WebPageBinding by fragmentBinding()
    /**
     * The JVM names keep this property's generated getter and setter from clashing with the
     * explicit `getConsentViewModel()` method, which would otherwise have the same JVM signature.
     */
    @get:JvmName("consentViewModelValue") @set:JvmName("consentViewModelValue")
    protected var consentViewModel: IxviZoViewModel? = null
    /**
     * Null until `onViewCreated` and exposed only through `getOpenBankingViewModel()`.
     */
    private var openBankingViewModel: DrabeTorViewModel? = null

    /**
     * `url` is only used as the destination reported in access-confirmed analytics; when it is
     * null the redirect still happens but that event is not sent. Observers are bound to
     * `viewLifecycleOwner`, so this must be called while the view exists.
     */
    open fun setupOpenBanking(url: String? = null) {
        // Captured once so the observers and the client below all act on the same binding
        // instance.
        val webPageBinding = binding

        // Attach listener to Consent Observer
        consentViewModel?.state?.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading stays up until the page finishes loading or a failure branch hides it.
                CONSENT_ACCEPT_IN_PROGRESS -> {
                    viewModel.showLoading()
                }

                // The redirect only happens when the view model holds a redirect URL; a null URL
                // falls through to the failure handling below.
                CONSENT_ACCEPT_SUCCESSFUL -> {
                    getConsentViewModel()?.redirectUrl?.let { redirectUrl ->
                        // Set cookies
                        for (cookie in AppLinksSession.instance.getCookieList(CookieType.CONSENT_COOKIES)) {
                            // Cookies are written for the redirect URL before `loadUrl`, so the
                            // first request to that page already carries them.
                            CookieManager.getInstance().setCookie(redirectUrl, cookie)
                        }

                        // Sent before loading so analytics record the page the user came from, not
                        // the redirect.
                        url?.let { originalUrl ->
                            sendAccessConfirmedAnalytics(originalUrl)
                        }

                        // Then open the webpage
                        webPageBinding.webView.loadUrl(redirectUrl)

                        // Skips the failure handling below, which is meant only for a success with
                        // no URL.
                        return@observe
                    }

                    // if we get to this point, something went wrong, therefore log the user out
                    viewModel.hideLoading()

                    // Setting the state makes this observer run again with CONSENT_ACCEPT_FAILED,
                    // which publishes the view model's error, while the cast below logs out only
                    // when the activity is a `SessionTimeoutActivity`.
                    getConsentViewModel()?.state?.value = CONSENT_ACCEPT_FAILED
                    (activity as? SessionTimeoutActivity)?.logoutClientSide()
                }

                CONSENT_ACCEPT_FAILED -> {
                    // Loading must be hidden here because no page load will follow to hide it.
                    viewModel.hideLoading()
                    // The error may be null; it is passed to `mutableErrors` as it is.
                    viewModel.mutableErrors.value = getConsentViewModel()?.error
                }
            }
        }

        // Attach listener to Open Banking Observer
        openBankingViewModel?.state?.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Mirrors the accept flow, but for the reject view model's states.
                CONSENT_REJECT_IN_PROGRESS -> {
                    viewModel.showLoading()
                }

                CONSENT_REJECT_SUCCESSFUL -> {
                    // Same cookie-then-load order as the accept path; a missing redirect URL falls
                    // through to logout.
                    getOpenBankingViewModel()?.redirectUrl?.let { redirectUrl ->
                        // Set cookies
                        for (cookie in AppLinksSession.instance.getCookieList(CookieType.CONSENT_COOKIES)) {
                            CookieManager.getInstance().setCookie(redirectUrl, cookie)
                        }

                        // Unlike the accept path this needs no original URL, so it is sent on
                        // every successful redirect.
                        sendCancelAndReturnAnalytics()

                        // Then open the webpage
                        webPageBinding.webView.loadUrl(redirectUrl)

                        return@observe
                    }

                    // if we get to this point, something went wrong, therefore log the user out
                    viewModel.hideLoading()

                    // Re-enters this observer with CONSENT_REJECT_FAILED, just as the accept path
                    // does.
                    getOpenBankingViewModel()?.state?.value = CONSENT_REJECT_FAILED

                    (activity as? SessionTimeoutActivity)?.logoutClientSide()
                }

                // Checked in order: a timed-out decline that hit the internet check shows a retry
                // dialog; a failed TemporarySystemError request ends the session; anything else is
                // published as an error.
                CONSENT_REJECT_FAILED -> {
                    viewModel.hideLoading()

                    // Matching goes through `==`, so it depends on the equality of the freshly
                    // built error and request values, not on identity.
                    if (getOpenBankingViewModel()?.requestModel == TimeoutUserDeclinedConsent
                        && getOpenBankingViewModel()?.error == GLOBAL_INTERNET_CHECK_ERROR()) {
                        val resourceError = GLOBAL_INTERNET_CHECK_ERROR()

                        // The call returns a pair whose second component is used as the screen
                        // name for the error-alert analytics.
                        buildInternetErrorDialog(
                            resourceError,
                            requireContext(),
                            object : ErrorDialogProvider.DialogCallback {
                                override fun onBack() {
                                    // Going back from the dialog repeats the same timed-out
                                    // decline request, which can lead back to this branch if the
                                    // connection is still down.
                                    getOpenBankingViewModel()?.drabeTor(
                                        requestModel = TimeoutUserDeclinedConsent
                                    )
                                }
                            }
                        ).let { (_, screenName) ->
                            sendStopSharingAnalytics(StopSharingInteraction.ERROR_ALERT, screenName)
                        }

                        return@observe
                    }

                    // Matches only when the last request was a TemporarySystemError carrying the
                    // same request status as the current error, which is the request `onError`
                    // sends.
                    if (getOpenBankingViewModel()?.requestModel == TemporarySystemError(
                            requestStatus = getOpenBankingViewModel()?.error?.requestStatus
                        )) {
                        // A reject that failed while itself reporting a system error is not
                        // retried; the session is ended instead.
                        logoutAndClearSession()

                        return@observe
                    }

                    // Remaining reject failures are shown through the shared error channel.
                    viewModel.mutableErrors.value = getOpenBankingViewModel()?.error
                }

                else -> {}
            }
        }

        // Triggered once webView has finished loading
        webPageBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Each finished page hides loading, including pages loaded after a successful
                // accept or reject.
                viewModel.hideLoading()

                // check this url is something we can open consent for. If not, log the user out
                if (getOpenBankingViewModel()?.state?.value?.isSuccessful() == true) {
                    loadConsentUrlOrLogout(url)
                    return
                }

                // Outside a successful reject the page is handled without a back action.
                handlePageUrl(url, showBackAction = false)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true for every URL stops the web view from following links by itself,
                // so only the `loadUrl` calls in this class change the page.
                return true
            }
        }
    }

    /**
     * Opens the URL if it matches the registered redirect URI, otherwise logs the user out.
     */
    fun loadConsentUrlOrLogout(url: String?) {
        // `url` may be null; whatever `matchesRedirectUri` decides for it chooses between showing
        // the page with a back action and logging out.
        if (AppLinksSession.instance.matchesRedirectUri(url)) {
            handlePageUrl(url, showBackAction = true)
        } else {
            logoutAndClearSession()
        }
    }

    fun getConsentViewModel(): IxviZoViewModel? = consentViewModel

    fun getOpenBankingViewModel(): DrabeTorViewModel? = openBankingViewModel

    /**
     * Turns an error into a reject request tagged with the error's request status; if that request
     * fails, the CONSENT_REJECT_FAILED branch recognises it and ends the session.
     */
    override fun onError(error: CoopResourceError) {
        openBankingViewModel?.drabeTor(
            requestModel = TemporarySystemError(requestStatus = error.requestStatus)
        )
    }

    /**
     * Maps each update-consent outcome to a loading change, a page load or a follow-up request on
     * one of the two view models, whose results arrive through the observers in
     * `setupOpenBanking`.
     */
    open fun onUpdateConsentState(state: UpdateConsentStatus, error: CoopResourceError?) {
        when(state) {
            UpdateConsentStatus.UPDATE_CONSENT_IN_PROGRESS -> viewModel.showLoading()
            UpdateConsentStatus.UPDATE_CONSENT_AWAITING_AUTHORISATION_SUCCESSFUL -> {
                viewModel.hideLoading()
                // Here the status message is used as the URL: a message equal to the registered
                // redirect URI is shown with a back action, any other value logs the user out.
                loadConsentUrlOrLogout(state.message)
            }
            UpdateConsentStatus.UPDATE_CONSENT_AUTHORISED_SUCCESSFUL -> {
                // Loading stays shown; the observer for CONSENT_ACCEPT_* states takes over from
                // here.
                consentViewModel?.ixviZo(theme = AppConfig.instance.theme)
            }
            UpdateConsentStatus.UPDATE_CONSENT_REJECTED_SUCCESSFUL -> {
                // The reject request model comes from the subclass view model, so each screen
                // decides which rejection is sent.
                openBankingViewModel?.drabeTor(requestModel = viewModel.rejectReqModel)
            }
            UpdateConsentStatus.UPDATE_CONSENT_FAILED -> {
                // Only the failed update publishes an error; the in-progress and success cases
                // leave errors untouched.
                viewModel.hideLoading()
                viewModel.mutableErrors.value = error
            }
            else -> { }
        }
    }

    /**
     * Logs the user out and navigates to the session end screen
     */
    private fun logoutAndClearSession() {
        (activity as? SessionTimeoutActivity)?.logoutServiceWithoutLoader()

        // Navigation runs right after the logout call, without waiting for any result from it.
        SessionEndNavigator(requireContext())
            .navigateToSessionEnd()
    }

    override fun onReady() {
        // Sends the same timed-out decline request that the internet-error dialog retries.
        openBankingViewModel?.drabeTor(
            requestModel = TimeoutUserDeclinedConsent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in `onCreate` routes errors to `onError` before any view exists.
        setErrorCallback(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to `container`, because the fragment framework adds the
        // returned root itself.
        val binding = WebPageBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    /**
     * Both view models are scoped to this fragment via `ViewModelProvider(this, …)`, so they
     * survive a view rebuild while the fragment lives. Observers attached in `setupOpenBanking`
     * need these to be set first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set ViewModel for Consent support
        consentViewModel = ViewModelProvider(
            this,
            IxviZoViewModelFactory(requireContext())
        ).get(IxviZoViewModel::class.java)

        // Set ViewModel for Open Banking support
        openBankingViewModel = ViewModelProvider(
            this,
            DrabeTorViewModelFactory(requireContext())
        ).get(DrabeTorViewModel::class.java)
    }

    // region Analytics

    /**
     * Sends analytics when a consent is successfully confirmed and the user is redirected.
     *
     * @param url - the destination URL reported to analytics
     */
    private fun sendAccessConfirmedAnalytics(url: String) {
        // Gather information about previous location.
        val previousPageName = getPreviousPageNameFromSafeArgs() ?: return

        // A missing previous page name has already returned above, so no event is sent without it.
        val session = AppLinksSession.instance
        val consentType = session.getConsentScope()

        // Send the analytics to the service.
        when (consentType) {
            // The CBPII and PISP events differ only in the journey, macro journey and TPP type
            // values; any other scope sends nothing.
            ConsentScope.CBPII -> {
                OpenBankingConsentAnalyticsPages(
                    analyticsPageName = AnalyticsPage.ACCESS_CONFIRMED,
                    previousScreenName = previousPageName,
                    redirectUrl = session.getRedirectUri(),
                    clientId = session.clientId,
                    clientName = session.clientOwner,
                    destinationUrl = url,
                    obieConsentType = OpenBankingConsentAnalyticsPages.ObieConsentJourneyType.CBPII,
                    obieConsentMacroJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentMacroJourneyType.CBPII,
                    obieTppType = OpenBankingConsentAnalyticsPages.ObieConsentTppType.CBPII
                ).send()
            }
            ConsentScope.PISP -> {
                OpenBankingConsentAnalyticsPages(
                    analyticsPageName = AnalyticsPage.ACCESS_CONFIRMED,
                    previousScreenName = previousPageName,
                    redirectUrl = session.getRedirectUri(),
                    clientId = session.clientId,
                    clientName = session.clientOwner,
                    destinationUrl = url,
                    obieConsentType = OpenBankingConsentAnalyticsPages.ObieConsentJourneyType.PISP_DOMESTIC_PAYMENT,
                    obieConsentMacroJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentMacroJourneyType.PISP,
                    obieTppType = OpenBankingConsentAnalyticsPages.ObieConsentTppType.PISP
                ).send()
            }
            else -> { }
        }
    }

    /**
     * Sends analytics when a consent rejection succeeded and the user is redirected.
     */
    private fun sendCancelAndReturnAnalytics() {
        // Gather information about previous location.
        val previousPageName = getPreviousPageNameFromSafeArgs() ?: return

        val session = AppLinksSession.instance
        val consentType = session.getConsentScope()

        // Send the analytics to the service.
        when (consentType) {
            // Same shape as the access-confirmed event, minus the destination URL, since no
            // original page URL is passed here.
            ConsentScope.CBPII -> {
                OpenBankingConsentAnalyticsPages(
                    analyticsPageName = AnalyticsPage.CANCEL_AND_RETURN,
                    previousScreenName = previousPageName,
                    redirectUrl = session.getRedirectUri(),
                    clientId = session.clientId,
                    clientName = session.clientOwner,
                    obieConsentType = OpenBankingConsentAnalyticsPages.ObieConsentJourneyType.CBPII,
                    obieConsentMacroJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentMacroJourneyType.CBPII,
                    obieTppType = OpenBankingConsentAnalyticsPages.ObieConsentTppType.CBPII
                ).send()
            }
            ConsentScope.PISP -> {
                OpenBankingConsentAnalyticsPages(
                    analyticsPageName = AnalyticsPage.CANCEL_AND_RETURN,
                    previousScreenName = previousPageName,
                    redirectUrl = session.getRedirectUri(),
                    clientId = session.clientId,
                    clientName = session.clientOwner,
                    obieConsentType = OpenBankingConsentAnalyticsPages.ObieConsentJourneyType.PISP_DOMESTIC_PAYMENT,
                    obieConsentMacroJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentMacroJourneyType.PISP,
                    obieTppType = OpenBankingConsentAnalyticsPages.ObieConsentTppType.PISP
                ).send()
            }
            else -> { }
        }
    }

    /**
     * Reports an interaction with the stop-sharing modal; `modalScreen` may be null.
     */
    private fun sendStopSharingAnalytics(
        modalInteraction: StopSharingInteraction,
        modalScreen: String?
    ) {
        // When the fragment has no page analytics data, no event is sent.
        val analyticsEvent = this.getPageAnalyticsData() ?: return

        // Send the analytics to the service.
        StopSharingAnalyticsModalPage(
            page = analyticsEvent,
            interaction = modalInteraction,
            viewedElementDetails = modalScreen
        ).send()
    }

    // endregion
}
