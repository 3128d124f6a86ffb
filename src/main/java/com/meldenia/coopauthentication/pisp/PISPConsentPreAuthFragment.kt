/*
 * Shows a payment-initiation consent screen before authentication. It fills in the amount,
 * reference, date notice and an optional info box from PaymentViewModel, and opens a help page
 * from a highlighted link. One button moves on to authentication. The other opens a yes/no dialog
 * whose negative choice asks SolriNexViewModel to reject the login. Changes in that status drive
 * the loading indicator and either an error, a session end, or loading the returned redirect URL
 * in the embedded WebView. Each finished page is passed to handlePageUrl, with this fragment
 * acting as the ObieSessionListener.
 */
package com.meldenia.coopauthentication.pisp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import app.common.TextBinder
import app.common.UiHelper
import app.common.highlight
import app.resources2.AccountReviewConstants
import app.session2.SessionEndNavigator
import app.ui.font.BoldTextFormatter
import com.meldenia.coopauthentication.databinding.FragmentPispConsentPreAuthBinding
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.coopcomponents.open_banking.SolriNexViewModelFactory
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import com.meldenia.coopcomponents.open_banking.ReturnFromBackgroundActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_pisp.OpenBankingPispAnalyticsPages
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import decimal.fragmentBinding
import payment.PaymentViewModel
import payment.PaymentViewModelFactory
import ui2.DialogFactory
import webview.WebViewLauncher

class PISPConsentPreAuthFragment : CoopBaseFragment<PaymentViewModel>(), ObieSessionListener {

    /**
     * The delegate holds the view binding; it is only assigned in onCreateView, so every read of
     * binding depends on that having run first.
     */
    private var binding: FragmentPispConsentPreAuthBinding by fragmentBinding()
    /**
     * Reading this lateinit before initViews assigns it throws
     * UninitializedPropertyAccessException, as does reading viewModel early.
     */
    private lateinit var solriNexVM: SolriNexViewModel
    override lateinit var viewModel: PaymentViewModel
    /**
     * Builds page analytics with the formatted amount only when a previous page name came through
     * safe args; otherwise the base class decides what is sent.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        previousPageNameFromSafeArgs?.let {
            return OpenBankingPispAnalyticsPages(
                currentPageName = AnalyticsPage.PRE_CONFIRM_PAYMENT,
                previousPages = it,
                tppId = AppLinksSession.clientId,
                tppAgentTradingName = AppLinksSession.clientOwner,
                amount = viewModel.formatter?.formattedAmount
            )
        } ?: return super.getPageAnalyticsData()
    }

    /**
     * Both view models are scoped to this fragment, not the activity, so the login-reject status
     * lives and dies with this screen.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            PaymentViewModelFactory(requireContext())
        )[PaymentViewModel::class.java]
        solriNexVM = ViewModelProvider(
            this,
            SolriNexViewModelFactory(requireContext())
        )[SolriNexViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root view is returned, so onViewCreated and its helpers
        // can use it.
        return FragmentPispConsentPreAuthBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }

    /**
     * The host activity must implement ReturnFromBackgroundActivity; any other context makes this
     * cast throw.
     */
    override fun onObieSessionEndedGoToMobileBanking() {
        (context as ReturnFromBackgroundActivity).obieSessionEndAndContinueToMobileBanking()
    }

    override fun onObieSessionResumed() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title is reapplied each time the screen comes back
        // to the foreground.
        setupToolbar(true, viewModel.getAssets().navigationTitle, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViewData must run before setupListeners, because the help link highlight reads the
        // text that bindViewData puts into infoAndHelpLink.
        bindViewData()
        setupListeners()
        observeViewModel2()
    }

    private fun bindViewData() {
        binding.run {
            val paymentType = AppLinksSession.getPaymentType()
            messageText.text = viewModel.getAssets().headerText
            hintText.text = viewModel.getAssets().amountHeaderText
            detailText.text = viewModel.getAssets().toHeaderText
            captionText.text = viewModel.getAssets().dateText
            // The info box is filled and shown only when the payment type has information; a null
            // result hides it.
            val information = viewModel.getInformationFor(paymentType)
            information?.also { infoBoxPispConfirmPayment.setInfoBox(message = it) }
            UiHelper.setVisible(infoBoxPispConfirmPayment, information != null)
            cancelButton.text = viewModel.getAssets().continueText
            confirmButton.text = viewModel.getAssets().cancelReturnText
            infoAndHelpLink.text = viewModel.getAssets().importantInformationAndHelp
            descriptionText.text = viewModel.formatter?.displayAmount
            footerText.text = viewModel.formatter?.getReference()
            // If formatter is null, a null date is passed and getDateInformationFor decides the
            // notice text.
            noticeText.text = viewModel.getDateInformationFor(
                paymentType, viewModel.formatter?.getDate()
            )
        }
    }

    private fun setupListeners() {
        binding.run {
            // cancelButton carries the continue text and proceeds to authentication, while
            // confirmButton carries the cancel text and opens the cancel dialog.
            cancelButton.setOnClickListener { onPrimaryButtonClick() }
            confirmButton.setOnClickListener { onSecondaryButtonClick() }

            infoAndHelpLink.highlight(
                infoAndHelpLink.text.toString(),
                UiHelper.getThemeValue(requireContext(), AccountReviewConstants.highlightColor),
                object : TextBinder {
                    override fun bindText(view: View, word: String) {
                        WebViewLauncher(
                            context = activity as AppCompatActivity,
                            title = viewModel.getAssets().importantInformationAndHelp,
                            url = viewModel.getAssets().helpUrl
                        ).launch()

                        // The help-page analytics event is sent only when a previous page name is
                        // known; the help page opens either way.
                        previousPageNameFromSafeArgs?.let {
                            OpenBankingPispAnalyticsPages(
                                currentPageName = AnalyticsPage.IMPORTANT_INFORMATION_AND_HELP,
                                previousPages = it,
                                tppId = AppLinksSession.clientId,
                                tppAgentTradingName = AppLinksSession.clientOwner
                            ).send()
                        }
                    }
                }
            )

        }
    }

    private fun observeViewModel2() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // callback touches a stale binding.
        solriNexVM.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                SolriNexStatus.LOGIN_REJECT_IN_PROGRESS -> {
                    viewModel.showLoading()
                }

                SolriNexStatus.LOGIN_REJECT_SUCCESSFUL -> {
                    val redirectTo = solriNexVM.redirectTo
                    if (redirectTo != null) {
                        // Loading stays visible here and is hidden only in onPageFinished.
                        binding.webView.loadUrl(redirectTo)
                    } else {
                        // A success without a redirect URL is rewritten as LOGIN_REJECT_FAILED.
                        // The observer then fires again and shows the view model's error, or ends
                        // the session if there is none.
                        viewModel.hideLoading()
                        solriNexVM.status.value = SolriNexStatus.LOGIN_REJECT_FAILED
                    }
                }

                SolriNexStatus.LOGIN_REJECT_FAILED -> {
                    viewModel.hideLoading()
                    // A non-null error goes to mutableErrors for display. With no error, the only
                    // remaining outcome is the session-end screen.
                    if (solriNexVM.getError() != null) {
                        viewModel.mutableErrors.value = solriNexVM.getError()
                    } else {
                        SessionEndNavigator(requireContext()).navigateToSessionEnd()
                    }
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true stops the WebView from following any link or redirect itself, so
                // only URLs passed to loadUrl are loaded.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.hideLoading()
                // The finished URL goes to handlePageUrl, which may call back into
                // onObieSessionEndedGoToMobileBanking or onObieSessionResumed.
                handlePageUrl(url, listener = this@PISPConsentPreAuthFragment)
            }
        }
    }

    private fun onPrimaryButtonClick() {
        // The PISP flag and the previous page name are carried into the authentication
        // destination.
        safeNavigate(
            ActionConfirmPaymentToAuthenticationDirections.builder()
                .setPISPFlow(true)
                .setPreviousPageName(previousPageNameFromSafeArgs)
        )
    }

    private fun onSecondaryButtonClick() {
        // The same formatted date is passed twice: once plain and once with bold tags applied for
        // display.
        createDialogYesNo(
            requireContext(),
            viewModel.getAssets().cancelPaymentTitle,
            viewModel.getFormattedDate(),
            viewModel.getAssets().jalneVexCancelTitle,
            viewModel.getAssets().cancelPaymentBack,
            AccountReviewConstants.dialogYesColor,
            AccountReviewConstants.dialogNoColor,
            SolriNexDialogListener(this),
            "",
            BoldTextFormatter.applyBoldTags(requireContext(), viewModel.getFormattedDate())
        ).show()
    }

    /**
     * A nested, not inner, class, so the fragment is passed in explicitly and held as a field to
     * reach solriNexVM.
     */
    class SolriNexDialogListener(fragment: PISPConsentPreAuthFragment) :
        DialogFactory.DialogCommands {
        private val fragment: PISPConsentPreAuthFragment

        init {
            this.fragment = fragment
        }

        /**
         * Choosing the positive option only closes the dialog and leaves the payment in place.
         */
        override fun onPositiveClick() {
            //not required
        }

        /**
         * Only the negative choice starts the login reject. Its progress comes back through
         * solriNexVM.status, which is observed in observeViewModel2.
         */
        override fun onNegativeClick() {
            // Sends the fixed PISPSolriNexModel request; no data from this payment is passed with
            // it.
            fragment.solriNexVM.solriNex(SolriNexReqModel.PISPSolriNexModel)
        }
    }
}
