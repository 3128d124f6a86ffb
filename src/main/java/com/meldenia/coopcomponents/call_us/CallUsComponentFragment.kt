package com.meldenia.coopcomponents.call_us

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.cydavo.CydaVoLauncher
import app.auth.AppLinksSession
import app.auth.CookieType
import com.meldenia.coopcomponents.base.ReadyListener
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModel
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModelFactory
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.CallUsForAdviceAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.CallUsForAdviceInteraction
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import app.callus.CallUsBaseFragment
import app.callus.CallUsUiState
import app.common.highlight
import app.viewbinding.FragmentCallUsComponentBinding
import app.resources2.AccountReviewConstants
import app.dialogs.ErrorDialogProvider
import app.fragment.collectWhenStarted
import decimal.findActivity
import decimal.fragmentBinding
import app.session2.SessionEndNavigator

class CallUsComponentFragment : CallUsBaseFragment<CallUsViewModel>(), ReadyListener {

    override val viewModel: CallUsViewModel by viewModels()
    override var hideCloseButton = false
    private var binding by fragmentBinding<FragmentCallUsComponentBinding>()
    private var consentViewModel: DrabeTorViewModel? = null

    override fun onCloseItemClicked() {}

    override fun initViews() {
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)

        // The consent view model exists only when arguments are supplied. Without it, onReady and
        // the consent observer do nothing.
        if (arguments != null) {
            val consentFactory = DrabeTorViewModelFactory(context = requireContext())
            consentViewModel = ViewModelProvider(this, consentFactory)[DrabeTorViewModel::class.java]
        }
    }

    override fun onReady() {
        // This is called through the session-timeout callback set in initViews. It records the
        // user's consent as declined.
        consentViewModel?.drabeTor(DrabeTorReqModel.TimeoutUserDeclinedConsent)
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // An inherited page wraps the subtitle into a modal-page event. Otherwise the base class
        // decides.
        val inheritedData: AnalyticsEventInterface? = inheritPageFromSafeArgs
        return if (inheritedData != null) {
            CallUsForAdviceAnalyticsModalPage(
                inheritedData,
                CallUsForAdviceInteraction.SCREEN_LOAD,
                binding.subtitleText.text.toString()
            )
        } else {
            super.getPageAnalyticsData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallUsComponentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readVersionArgument()
        observeUiState()
        bindClickListeners()
        sendPageAnalyticsData()
        setupConsentWebView()
    }

    private fun handleEvent(event: CallUsEffect) {
        when (event) {
            is CallUsEffect.ShowDialer -> dialNumber(event.phoneNumber)
            is CallUsEffect.Dismiss -> showInfoDialog()
        }
    }

    private fun showInfoDialog() {
        val launcher = CydaVoLauncher(requireActivity())
        launcher.launchCydaVo()
    }

    private fun dialNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The number string is used as the whole URI, so it must already include its scheme.
        intent.data = Uri.parse(phoneNumber)
        startActivity(intent)
    }

    private fun readVersionArgument() {
        // version is null when the fragment has no arguments.
        val version = arguments?.run  {
            // From TIRAMISU on, the typed overload is used. Older versions need the deprecated
            // untyped call and a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("version", CallUsEnum::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("version") as? CallUsEnum
            }
        }

        viewModel.initializeUI(callUsEnum = version)
    }

    private fun bindClickListeners() {
        binding.apply {
            button.setOnClickListener {
                pageAnalyticsData?.let {
                    CallUsForAdviceAnalyticsModalPage(
                        it,
                        CallUsForAdviceInteraction.CALL_US,
                        subtitleText.text.toString()
                    ).send()
                }
                viewModel.onCtaClicked(CallUsAction.CallUsDefault.INSTANCE)
            }

            cydaVoLink.setOnClickListener {
                // The alternate action only fires when the context resolves to an activity.
                context.findActivity()?.let {
                    pageAnalyticsData?.let {
                        CallUsForAdviceAnalyticsModalPage(
                            it,
                            CallUsForAdviceInteraction.CALL_CHARGES,
                            subtitleText.text.toString()
                        ).send()
                    }
                    viewModel.onCtaClicked(CallUsAction.CallUsAlternate.INSTANCE)
                }
            }
        }
    }

    private fun observeUiState() {
        collectWhenStarted(viewModel.getUiState()) {
            translateText(it)
        }
        collectWhenStarted(viewModel.getEffects()) {
            handleEvent(it)
        }
    }

    private fun translateText(state: CallUsUiState) {
        (activity as? SessionTimeoutActivity)?.supportActionBar?.title = state.pageTitle
        binding.apply {
            subtitleText.text = state.subtitle
            detailText.text = state.topic
            button.text = viewModel.getFullCtaLabel()
            cydaVoLink.text = state.cydaVo
        }

        val typedArray = TypedValue()
        // With resolveRefs set to true, resourceId holds the colour resource rather than the
        // attribute reference.
        context?.theme?.resolveAttribute(AccountReviewConstants.highlightColourAttr, typedArray, true)
        val colourBlue = typedArray.resourceId
        val highlightText = ContextCompat.getColor(requireContext(), colourBlue)

        // This runs after the link text is set, so the highlight covers the current label.
        highlight(binding.cydaVoLink, binding.cydaVoLink.text.toString(), highlightText)

    }

    fun handleConsentUrl(url: String?) {
        // Only the session's redirect URI counts as a finished consent flow. Any other page loaded
        // after a successful reject ends the session.
        if (AppLinksSession.matchesRedirectUri(url)) {
            handlePageUrl(url, showBackAction = true)
        } else {
            logoutAndShowDialog()
        }
    }

    private fun logoutAndShowDialog() {
        (activity as? SessionTimeoutActivity)?.logoutServiceWithoutLoader()
        SessionEndNavigator(requireContext()).navigateToSessionEnd()
    }

    private fun setupConsentWebView() {
        // The observer and the WebView client use this local copy of the binding, taken when setup
        // runs.
        val binding = binding
        // The view lifecycle is the lifecycle owner, so this observer lasts as long as this
        // fragment's view.
        consentViewModel?.state?.observe(viewLifecycleOwner) { state ->
            when (state) {
                DrabeTorStatus.CONSENT_REJECT_SUCCESSFUL -> {
                    consentViewModel?.redirectUrl?.let { url ->
                        // set cookies
                        val consentUrlCookie =
                            AppLinksSession.getCookieList(CookieType.CONSENT_COOKIES)
                        // Cookies are set before loadUrl so the first request to the consent page
                        // already carries them.
                        consentUrlCookie.forEach {
                            CookieManager.getInstance().setCookie(url, it)
                        }
                        binding.webView.loadUrl(url)
                    } ?: run {
                        viewModel.hideLoading()
                        consentViewModel?.state?.value = DrabeTorStatus.CONSENT_REJECT_FAILED
                        (activity as? SessionTimeoutActivity)?.logoutClientSide()
                    }
                }

                DrabeTorStatus.CONSENT_REJECT_FAILED -> {

                    viewModel.hideLoading()

                    // Only a timed-out decline that failed for lack of internet gets a retry
                    // dialog. Going back resends the same TimeoutUserDeclinedConsent request.
                    if (consentViewModel?.requestModel == DrabeTorReqModel.TimeoutUserDeclinedConsent &&
                        consentViewModel?.error == CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR()) {

                        buildInternetErrorDialog(CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR(), requireContext(), object: ErrorDialogProvider.DialogCallback {

                            override fun onBack() {
                              consentViewModel?.drabeTor(DrabeTorReqModel.TimeoutUserDeclinedConsent)
                            }
                        })

                    } else {
                        // All other errors go to the main view model's error stream.
                        viewModel.mutableErrors.value = consentViewModel?.error
                    }
                }

                DrabeTorStatus.CONSENT_REJECT_IN_PROGRESS -> {
                    viewModel.showLoading()
                }

                else -> {
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Links inside the consent page are never followed
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.hideLoading()
                // onPageFinished only checks the redirect when the reject succeeded. Every other
                // load is reported as not successful.
                if (consentViewModel?.state?.value?.isSuccessful == true) {
                    handleConsentUrl(url)
                } else {
                    handlePageUrl(url, showBackAction = false)
                }
            }
        }
    }
}
