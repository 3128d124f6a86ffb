/*
 * Shows a screen explaining that the payment can't go ahead from the chosen account, in one of two
 * modes picked by the "hasPaymentLimitExceeded" fragment argument. initViews builds the reject
 * view model, onCreateView inflates the binding, and onViewCreated then sets up the toolbar, the
 * texts and the button listeners in that order, all reading that view model and the same lazily
 * read flag. The action button passes a reject state to one of two view models, chosen by whether
 * the session holds a consent challenge, while the second button launches the payment limits
 * activity.
 */
package com.meldenia.openbanking.pisp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import com.meldenia.coopcomponents.base.OpenBankingFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_pisp.OpenBankingPispAnalyticsPages
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import com.meldenia.openbanking.databinding.FragmentAccountNotEligibleBinding
import app.common.UiHelper
import app.common.highlight
import decimal.fragmentBinding
import decimal.getLocalizedText
import app.ui.extensions.hide
import app.format.DateFormatter
import openbanking.OpenBankingRejectViewModel
import openbanking.OpenBankingViewModelFactory
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.resources2.AppColors
import ui2.TextFormatter

/**
 * Tells the user that the chosen account can't be used for the payment.
 * From here the user can reject the request or, when the payment limit
 * was exceeded, open the payment limits screen.
 */
class AccountNotEligibleFragment :
    OpenBankingFragment<OpenBankingRejectViewModel>(),
    TextFormatter,
    DateFormatter{

    override val hideCloseButton = true
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Third-party details from the session are reported only when safe args carry a previous
        // page name; otherwise the base fragment's analytics data is used.
        getPreviousPageNameFromSafeArgs()?.let { prevPageName ->
            return OpenBankingPispAnalyticsPages(
                currentPageName = AnalyticsPage.ACCOUNT_NOT_ELIGIBLE_FOR_PAYMENT,
                previousPages = prevPageName,
                tppTradingName = AppLinksSession.getClientName(true),
                tppAgentTradingName = AppLinksSession.getClientOwner(),
                tppId = AppLinksSession.getClientId(),
            )
        }
        return super.getPageAnalyticsData()
    }

    /**
     * Assigned in onCreateView, so every method that touches the views can only run after that.
     */
    private var binding: FragmentAccountNotEligibleBinding by fragmentBinding()

    /**
     * Being lateinit, this must be set by initViews before onViewCreated runs, because
     * setupToolbar and translateText read it and would throw on an unset property.
     */
    override lateinit var viewModel: OpenBankingRejectViewModel

    override fun initViews() {
        val factory = OpenBankingViewModelFactory(requireContext())
        viewModel =
            ViewModelProvider(this, factory).get(OpenBankingRejectViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's returned view is discarded; this screen's own inflated root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val inflatedBinding = FragmentAccountNotEligibleBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        translateText()
        registerBackCallback()
    }

    /**
     * Sets the listeners for both buttons, not for the back press.
     */
    private fun registerBackCallback() {
        binding.actionButton.setOnClickListener(::onContinueClick)
        binding.paymentLimitsButton.setOnClickListener(::openPaymentLimits)
    }

    /**
     * Shows the toolbar with the view model's title. When the payment limit
     * was exceeded, or no title is set, the payment-limit title is used instead.
     */
    private fun setupToolbar() {
        var toolbarTitle: String? = viewModel.getAssets().getNavigationTitle()
        if (isPaymentLimitExceeded) {
            toolbarTitle = null
        }
        setupToolbar(
                true,
                toolbarTitle ?: getLocalizedText(requireContext(), "i18n.common.open_banking.open_banking_connections.payment_exceeds_limit.navigation_title"),
                false
        )
    }


    /**
     * Fills in the texts, depending on whether the
     * payment limit was exceeded.
     */
    private fun translateText() {
        binding.apply {
            if (isPaymentLimitExceeded) {
                // Stays empty when no daily limits are known
                titleText.text = PaymentsRestrictionState.getRestrictionModel()?.dailyLimitsModel?.let { dailyLimits ->
                    val template = getLocalizedText(requireContext(), "i18n.common.open_banking.open_banking_connections.payment_exceeds_limit.screen_content")
                    val tppName = AppLinksSession.getClientName(true)
                    // The arguments must match the placeholder order of the template: period,
                    // formatted limit, the period again, then the third party to go back to.
                    String.format(
                        template,
                        dailyLimits.definedPeriod,
                        dailyLimits.formattedLimitPerDefinedPeriod,
                        dailyLimits.definedPeriod,
                        tppName
                    )
                }
                // The same string is both the label and the highlight target, so the whole label
                // is drawn in the link colour.
                val paymentsLinkString = getLocalizedText(requireContext(), "i18n.common.pay_and_transfer.payments_limit_title.text")

                paymentLimitsButton.text = paymentsLinkString

                paymentLimitsButton.highlight(
                    textToHighlight = paymentsLinkString,
                    color = UiHelper.getColor(requireContext(), AppColors.LINK)
                )
            } else {
                // The subtitle's bold tags are formatted, and the limits button is hidden, leaving
                // only the action button.
                titleText.text = formatBoldTags(requireContext(), viewModel.getSubtitle(), false)
                paymentLimitsButton.hide()
            }
            // The action button text comes from the view model in both modes.
            actionButton.text = viewModel.getAssets().getCancelText()
        }

    }

    private inline fun onContinueClick(view: View) {
        // Without a consent challenge, the reject state is mapped from the account-selected
        // argument (null when there are no arguments) and the limit flag; the safe call means
        // nothing is sent when solriNexViewModel is null.
        if (AppLinksSession.getConsentChallenge() == null) {
            viewModel.mapRejectReason(
                arguments?.getBoolean("IS_PISP_ACCOUNT_AppLinksSession.ACCOUNTSSELECTED_AT_TPP"),
                isPaymentLimitExceeded
            ).let { errorState -> solriNexViewModel?.solriNex(errorState) }
        } else {
            // This branch passes the view model's errorState as it stands and ignores the limit
            // flag.
            consentViewModel?.drabeTor(viewModel.errorState)
        }
    }

    /**
     * Read once on first use and cached; missing arguments or a missing key both give false.
     */
    private val isPaymentLimitExceeded by lazy {
        arguments?.getBoolean("hasPaymentLimitExceeded") ?: false
    }

    private fun openPaymentLimits(view: View) {
        // requireContext throws when the fragment has no context, so the launch is skipped instead
        // of crashing after detach.
        if (context != null) {
            PaymentLimitsActivity.Launcher.createIntent(requireContext())
                .let { startActivity(it) }
        }
    }

    private companion object
}
