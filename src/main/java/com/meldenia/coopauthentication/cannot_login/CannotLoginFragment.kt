/*
 * Shows the open banking "can't log in" screen and lets the user reject the pending login.
 * initViews builds the screen's view model, which supplies page text and the redirect-dialog
 * content. onViewCreated first sets up a SolriNexViewModel status observer and a WebView client,
 * then fills the UI and wires the button. Tapping the button sends an ICantLogin request. A
 * successful result with a redirect URL sends cancel-and-return analytics and loads that URL, and
 * the loaded page then opens a session-expiry dialog; a missing redirect or a failure ends the
 * session instead.
 */
package com.meldenia.coopauthentication.cannot_login

import account.CannotLoginViewModel
import account.AccountViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import app.auth.ConsentScope
import app.session2.SessionEndNavigator
import app.sessionexpiry.SessionExpiryDialogs
import com.meldenia.coopauthentication.databinding.FragmentCannotLoginBinding
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.coopcomponents.open_banking.SolriNexViewModelFactory
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import com.meldenia.coopcomponents.open_banking.ReturnFromBackgroundActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_consent.OpenBankingConsentAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginJourneyAnalyticsPages
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import decimal.fragmentBinding

/**
 * Implements ObieSessionListener so the session-expiry dialog opened from onPageFinished can
 * report back to this fragment.
 */
class CannotLoginFragment : CoopBaseFragment<CannotLoginViewModel>(),
    ObieSessionListener {

    /**
     * Backing field for viewModel, assigned only through setViewModel; any read of viewModel
     * before initViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var clickViewModel: CannotLoginViewModel
    /**
     * The view model is scoped to this fragment, so ViewModelProvider returns the same instance
     * after a configuration change instead of building a new one.
     */
    override fun initViews() {
        val viewModelFactory = AccountViewModelFactory(requireContext())
        setViewModel(ViewModelProvider(this, viewModelFactory)[CannotLoginViewModel::class.java])
    }

    override val viewModel: CannotLoginViewModel get() {
        return clickViewModel
    }

    fun setViewModel(cannotLoginViewModel: CannotLoginViewModel) {
        clickViewModel = cannotLoginViewModel
    }

    /**
     * Set in onCreateView; every later binding access depends on that having happened.
     */
    private var binding: FragmentCannotLoginBinding by fragmentBinding()
    /**
     * Stays null until setupViewModelAndWebView runs; until then the safe calls on it, including
     * the reject request, do nothing.
     */
    private var journeyViewModel: SolriNexViewModel? = null

    override val hideCloseButton: Boolean get() {
        return true
    }

    /**
     * Falls back to the base analytics only when there is no previous page name; with a previous
     * page but a scope other than PISP or CBPII it returns null, so no page event is built.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPageName = getPreviousPageNameFromSafeArgs() ?: return super.getPageAnalyticsData()
        return when (AppLinksSession.getConsentScope()) {
            ConsentScope.PISP -> OpenBankingLoginJourneyAnalyticsPages(
                currentPage = AnalyticsPage.OB_CANT_LOG_IN,
                previousPage = previousPageName,
                externalTransactionId = AppLinksSession.getAuthChallenge(),
                externalClientId = AppLinksSession.getClientId(),
                externalClientTppName = AppLinksSession.getClientOwner(),
                macroJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginMacroJourneyType.PISP,
                subJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginTppType.PISP,
                openBankingLoginJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginJourneyType.PISP_DOMESTIC_PAYMENT
            )
            ConsentScope.CBPII -> OpenBankingLoginJourneyAnalyticsPages(
                currentPage = AnalyticsPage.OB_CANT_LOG_IN,
                previousPage = previousPageName,
                externalTransactionId = AppLinksSession.getAuthChallenge(),
                externalClientId = AppLinksSession.getClientId(),
                externalClientTppName = AppLinksSession.getClientOwner(),
                macroJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginMacroJourneyType.CBPII,
                subJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginTppType.CBPII,
                openBankingLoginJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginJourneyType.CBPII
            )
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCannotLoginBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Requires the host context to be a ReturnFromBackgroundActivity, because the cast fails for
     * any other host.
     */
    override fun onObieSessionEndedGoToMobileBanking() {
        (context as ReturnFromBackgroundActivity).obieSessionEndAndContinueToMobileBanking()
    }

    /**
     * Nothing happens on resume, so the screen stays as it was.
     */
    override fun onObieSessionResumed() {
    }

    /**
     * Order matters: the journey view model and observer must exist before the click listener can
     * fire a request, and setupUI reads viewModel, which initViews must already have set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModelAndWebView()
        setupUI()
        setupClickListeners()
    }

    /**
     * Only starts the request; loading, redirect and failure handling all follow from the status
     * observer.
     */
    private fun onRejectClicked(view: View) {
        journeyViewModel?.solriNex(SolriNexReqModel.ICantLogin)
    }

    private fun setupViewModelAndWebView() {
        val factory = SolriNexViewModelFactory(requireContext())
        journeyViewModel = ViewModelProvider(this, factory)[SolriNexViewModel::class.java]

        // Tied to viewLifecycleOwner so status updates stop once the view is destroyed and never
        // touch a stale binding.
        journeyViewModel?.status?.observe(viewLifecycleOwner) { status ->
            when (status) {
                SolriNexStatus.LOGIN_REJECT_IN_PROGRESS -> viewModel.showLoading()
                SolriNexStatus.LOGIN_REJECT_SUCCESSFUL -> {
                    val redirectUrl = journeyViewModel?.redirectTo
                    // A success without a redirect URL is treated as a failure: loading is hidden
                    // and the status is set to FAILED, which re-enters this observer and navigates
                    // to session end.
                    if (redirectUrl != null) {
                        // Analytics go out before the load, and only on the successful path that
                        // has a redirect URL.
                        sendCancelAndReturnAnalytics()
                        binding.webView.loadUrl(redirectUrl)
                    } else {
                        viewModel.hideLoading()
                        journeyViewModel?.status?.value = SolriNexStatus.LOGIN_REJECT_FAILED
                    }
                }
                SolriNexStatus.LOGIN_REJECT_FAILED -> {
                    viewModel.hideLoading()
                    val navigator = SessionEndNavigator(requireContext())
                    navigator.navigateToSessionEnd()
                }
            }
        }

        binding.webView.setWebViewClient(object : WebViewClient() {
            // Hides the loading shown at IN_PROGRESS. A null URL ends the session. Otherwise a
            // session-expiry dialog is built from view-model text, the auth challenge and a
            // timeout, targets the finished URL, and passes this fragment as listener.
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.hideLoading()
                if (url == null) {
                    SessionEndNavigator(requireContext()).navigateToSessionEnd()
                    return
                }
                val buttonText = viewModel.getButtonText(requireContext())
                val body = viewModel.formatRedirectionBody(requireContext(), AppLinksSession.getAuthChallenge())
                val timeoutMillis = viewModel.getRedirectionTimeoutMillis(requireContext())
                SessionExpiryDialogs.createSessionExpiryDialog(
                    context = requireContext(),
                    buttonText = buttonText,
                    body = body,
                    timeoutInMillis = timeoutMillis,
                    targetUrl = url,
                    launcher = launcher,
                    lifecycle = viewLifecycleOwner.lifecycle,
                    delayNavigation = false,
                    onObieSessionListener = this@CannotLoginFragment
                ).show()
            }

            // Returning true stops the WebView from following any link or redirect the page
            // starts, so only URLs passed to loadUrl are loaded and reach onPageFinished.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }
        })
    }

    /**
     * Uses the same scope rule as getPageAnalyticsData: it sends nothing without a previous page
     * name or for scopes other than PISP and CBPII.
     */
    private fun sendCancelAndReturnAnalytics() {
        getPreviousPageNameFromSafeArgs()?.let { previousPageName ->
            when (AppLinksSession.getConsentScope()) {
                ConsentScope.PISP -> {
                    OpenBankingConsentAnalyticsPages(
                        currentPage = AnalyticsPage.CANCEL_AND_RETURN,
                        previousPage = previousPageName,
                        externalTransactionId = AppLinksSession.getAuthChallenge(),
                        externalClientId = AppLinksSession.getClientId(),
                        externalClientTppName = AppLinksSession.getClientOwner(),
                        macroJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentMacroJourneyType.PISP,
                        subJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentTppType.PISP,
                        openBankingConsentJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentJourneyType.PISP_DOMESTIC_PAYMENT
                    ).send()
                }
                ConsentScope.CBPII -> {
                    OpenBankingConsentAnalyticsPages(
                        currentPage = AnalyticsPage.CANCEL_AND_RETURN,
                        previousPage = previousPageName,
                        externalTransactionId = AppLinksSession.getAuthChallenge(),
                        externalClientId = AppLinksSession.getClientId(),
                        externalClientTppName = AppLinksSession.getClientOwner(),
                        macroJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentMacroJourneyType.CBPII,
                        subJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentTppType.CBPII,
                        openBankingConsentJourneyType = OpenBankingConsentAnalyticsPages.ObieConsentJourneyType.CBPII
                    ).send()
                }
                else -> {
                    // No analytics for other scopes
                }
            }
        }
    }

    /**
     * Requires the host to be an AppCompatActivity. If it has no support action bar, the title is
     * skipped without error.
     */
    fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.title =
            viewModel.pageContent.title
        binding.infoBox.setInfoBox(
            iconDrawable = viewModel.pageContent.icon,
            title = viewModel.infoBoxTitle
        )
        binding.button.text =
            viewModel.rejectButtonText
    }

    /**
     * Each tap sends a new reject request; nothing here blocks repeat taps while one is in
     * progress.
     */
    fun setupClickListeners() {
        binding.button.setOnClickListener {
            onRejectClicked(it)
        }
    }
}
