/*
 * Shows help for resetting forgotten security details, fills its texts from
 * ForgotSecurityDetailsViewModel, and wires three actions. Reset opens a confirm-leaving dialog
 * for resetUrl, call us opens the phone dialer, and the CydaVo link starts CydaVoLauncher.
 * onCreateView stores the binding. onViewCreated then creates the view model before translateText,
 * setupClickListeners and setAccessibility, all of which read it. Both call actions first send a
 * CallUsForAdviceAnalyticsModalPage that wraps this page's analytics data.
 */
package com.meldenia.coopauthentication.registration.forgotten_security_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.cydavo.CydaVoLauncher
import com.meldenia.coopauthentication.databinding.ForgottenSecurityDetailsFragmentBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.CallUsForAdviceAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.CallUsForAdviceInteraction
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.registration.ForgottenSecurityDetailsAnalyticsPage
import app.common.AppConfig
import app.common.UiHelper
import app.common.highlight
import decimal.fragmentBinding
import ui2.DialogFactory
import app.ui.font.BoldTextFormatter
import app.resources.ThemeAttrs
import app.securitydetails.ForgotSecurityDetailsViewModel
import app.securitydetails.ForgotSecurityDetailsViewModelFactory

class ForgottenSecurityDetailsFragment : BaseCoroutineFragment<ForgotSecurityDetailsViewModel>(), DialogFactory {

    private var binding: ForgottenSecurityDetailsFragmentBinding by fragmentBinding()
    override lateinit var viewModel: ForgotSecurityDetailsViewModel
    override var hideCloseButton: Boolean = true

    /**
     * If the safe args hold a previous page name, a ForgottenSecurityDetailsAnalyticsPage is built
     * from it; otherwise the base fragment's page data is used.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
            val previousPageName = getPreviousPageNameFromSafeArgs()
            return if (previousPageName != null) {
                ForgottenSecurityDetailsAnalyticsPage(previousPageName)
            } else {
                super.getPageAnalyticsData()
            }
        }

    /**
     * Nothing is sent when pageAnalyticsData is null. The viewed details are the text currently
     * shown in verifyAccountByCallingUsText, so the event is only meaningful after translateText
     * has filled that view.
     */
    private fun sendCallUsAnalytics(callUsForAdviceInteraction: CallUsForAdviceInteraction) {
        pageAnalyticsData?.let { analyticsEventInterface ->
            CallUsForAdviceAnalyticsModalPage(
                page = analyticsEventInterface,
                interaction = callUsForAdviceInteraction,
                viewedElementDetails = binding.verifyAccountByCallingUsText.text.toString()
            ).send()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val fragmentBinding = ForgottenSecurityDetailsFragmentBinding.inflate(layoutInflater, container, false)
        // Stored here so the helpers called from onViewCreated can reach the views.
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onCloseItemClicked() = Unit

    /**
     * This reads viewModel.toolbarTitle, which relies on onViewCreated having assigned the
     * lateinit view model; in the fragment lifecycle, onResume runs after it.
     */
    override fun onResume() {
        super.onResume()
        showToolBarTitle(
            title = viewModel.toolbarTitle,
            hideLogo = true,
            hideBackBtn = true,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialise the view models
        viewModel = ViewModelProvider(
            this,
            ForgotSecurityDetailsViewModelFactory(requireContext())
        )[ForgotSecurityDetailsViewModel::class.java]

        //Initialise the text content -> title, buttons and confirm content
        translateText()
        //Initialise the click listeners -> click listeners for the buttons
        setupClickListeners()
        //Set accessibility support
        setAccessibility()
    }

    private fun translateText() {
        binding.apply {
            // The bold range starts where CALLING_DETAILS_BOLD_SPAN first occurs and ends after
            // its 15 characters. For example, in "Call us. Lines are open: 9 to 5" the phrase
            // starts at index 9, so characters 9 to 24 are bolded.
            callingDetailsText.text = BoldTextFormatter.insertBoldSpan(
                requireContext(),
                viewModel.callingDetailsMessage,
                CALLING_DETAILS_BOLD_SPAN,
                viewModel.callingDetailsMessage.indexOf(CALLING_DETAILS_BOLD_SPAN),
                viewModel.callingDetailsMessage.indexOf(CALLING_DETAILS_BOLD_SPAN) + CALLING_DETAILS_BOLD_SPAN.length
            )
            howToResetLabelText.text = viewModel.howToResetSecurityDetailsLabel
            howToResetContentText.text = viewModel.howToResetSecurityDetailsContent
            resetSecurityCodeButton.text = viewModel.resetSecurityCodeCta
            verifyAccountByCallingUsText.text = viewModel.verifyAccountByCallingUsMessage
            callUsButton.text = viewModel.callUsCta
            cydaVoLink.text = viewModel.cydaVo

            // The tint is read from the theme attribute and passed to highlight together with the
            // link's own text, so the link must already hold viewModel.cydaVo at this point.
            val themeValue = UiHelper.getThemeValue(requireContext(), ThemeAttrs.yourRewardsLogoTint)
            highlight(cydaVoLink, cydaVoLink.text.toString(), themeValue)
        }
    }

    /**
     * Screen readers announce the same strings that are shown as the button and link labels.
     */
    private fun setAccessibility() {
        binding.apply {
            resetSecurityCodeButton.contentDescription = viewModel.resetSecurityCodeCta
            callUsButton.contentDescription = viewModel.callUsCta
            cydaVoLink.contentDescription = viewModel.cydaVo
        }
    }

    private fun setupClickListeners() {
        binding.resetSecurityCodeButton.setOnClickListener {
            // Same exit-dialog flow as the other registration screens, but the target here is the
            // view model's resetUrl.
            showExitDialog(viewModel.resetUrl)
        }
        binding.callUsButton.setOnClickListener {
            //Setup intent and launch phone app with pre filled service phone number
            sendCallUsAnalytics(CallUsForAdviceInteraction.CALL_US)
            val callIntent = Intent()
            val phoneNumber = viewModel.callUsPhoneNumber
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            callIntent.action = Intent.ACTION_DIAL
            // Every whitespace character is stripped from the tel: URI, so a stored number such as
            // "12 34" becomes "tel:1234".
            callIntent.data = Uri.parse(Regex("\\s").replace("tel:$phoneNumber", ""))
            startActivity(callIntent)
        }
        binding.cydaVoLink.setOnClickListener {
            // If the fragment is no longer attached, the click returns before sending analytics or
            // launching anything.
            val context = context ?: return@setOnClickListener
            // analytics (Call us for advice\n- call charges link tap)
            sendCallUsAnalytics(CallUsForAdviceInteraction.CALL_CHARGES)
            CydaVoLauncher(context).launchCydaVo()
        }
    }

    private fun showExitDialog(url: String) {
        buildYesNoDialog(
            context = requireContext(),
            title = viewModel.savingsAlertTitle,
            message = if (AppConfig.instance.theme == AppConfig.instance.coopFlavor) {
                viewModel.savingsAlertSubtitle
            } else {
                viewModel.savingsAlertSubtitleAlt
            },
            positiveText = viewModel.cancelLabel,
            negativeText = viewModel.continueLabel,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    // LEAVE is recorded only when isExternalBrowserAvailable returns true for the
                    // URL.
                    if (isExternalBrowserAvailable(
                            requireContext(),
                            url
                        )
                    ) {
                        sendExitAppAnalyticsData(
                            interaction = ExitApplicationInteraction.LEAVE,
                            url = url
                        )
                    }
                }

                override fun onNegativeClick() {
                    // Choosing the negative button records STAY for the same URL.
                    sendExitAppAnalyticsData(
                        interaction = ExitApplicationInteraction.STAY,
                        url = url
                    )
                }
            }

        ).show()
    }
}

/**
 * The phrase has to appear in callingDetailsMessage exactly as written, because indexOf is
 * case-sensitive and both ends of the bold range come from this match.
 */
private const val CALLING_DETAILS_BOLD_SPAN = "Lines are open:"
