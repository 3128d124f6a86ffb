/*
 * Shows the registration preamble screen, which explains what app setup needs and offers either
 * setting up the app or registering for online banking on the web. onViewCreated builds the
 * RegistrationViewModel before setupUI, translateText and setupButtonListeners run, because the
 * lateinit view model would throw if any of them read it earlier. A theme check against the coop
 * flavour decides which image shows, whether part of the title is bold and which alert subtitle is
 * used. The primary button navigates to username verification, and the secondary button opens a
 * yes/no alert whose answers are sent as STAY or LEAVE exit analytics.
 */
package com.meldenia.coopauthentication.registration.preamble_infomation

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.binding.ImageListBinding
import app.common.AppConfig
import app.common.setOneShotClickListener
import app.resources2.AccountReviewConstants
import app.ui.font.BoldTextFormatter
import registration.RegistrationViewModel
import registration.RegistrationViewModelFactory
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.registration.SetUpAnalyticsPage
import decimal.fragmentBinding
import ui2.DialogFactory

class PreambleInformationFragment : BaseCoroutineFragment<RegistrationViewModel>(), DialogFactory {

    override lateinit var viewModel: RegistrationViewModel

    private var binding: ImageListBinding by fragmentBinding()

    override var hideCloseButton: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ImageListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the provider returns the same instance for as long as the
        // fragment's view model store is kept; the factory is given the fragment's context.
        viewModel = ViewModelProvider(
            this,
            RegistrationViewModelFactory(requireContext())
        ).get(RegistrationViewModel::class.java)

        setupUI()
        translateText()
        setupButtonListeners()
    }

    override fun onResume() {
        super.onResume()
        showToolBarTitle(
            true,
            "",
            true,
            AccountReviewConstants.toolbarBackgroundColor,
            AccountReviewConstants.toolbarContentColor
        )
    }

    private fun setupButtonListeners() {
        with(binding){
            // Handle "Set up app" button
            primaryButton.setOneShotClickListener {
                // The current page name is sent as a navigation argument, the same kind of value
                // that getPageAnalyticsData reads from this screen's own safe args.
                val action = PreambleInformationDirections.actionToVerifyUsername(
                    null,
                    getCurrentPageName()
                )
                findNavController().navigate(action)
            }

            // Handle "Register for Online Banking" button
            secondaryButton.setOneShotClickListener { onOnlineBankingClick(viewModel.getRegisterUrl()) }
        }
    }


    override fun onCloseItemClicked() {
    }

    // Shows the image that matches the current theme
    private fun setupUI() {
        with(binding) {

            // Only the matching image is made visible; the other keeps whatever visibility the
            // layout gives it.
            val usernameImage = if (AppConfig.instance.theme == AppConfig.instance.coopFlavor) {
                innerLayout.imageA
            } else {
                innerLayout.imageB
            }
            usernameImage.visibility = View.VISIBLE

        }
    }

    private fun translateText() {
        with(binding) {

            // The bold range is found by searching the localised text for the fixed phrase and
            // adding the phrase's length of 38 characters; for example, if the text began with
            // "Hi, " the span would run from 4 to 42. Other themes get the plain text.
            titleText.text = if (AppConfig.instance.theme == AppConfig.instance.coopFlavor) {
                // Apply bold formatting to the "not registered" phrase
                val boldPart = "I’m not registered for online banking,"
                val fullText = viewModel.getForgotCredentialsText()
                val boldStartIndex = fullText.indexOf(boldPart)
                val boldEndIndex = boldStartIndex + boldPart.length
                BoldTextFormatter.insertBoldSpan(
                    this@PreambleInformationFragment.requireContext(),
                    fullText,
                    boldPart,
                    boldStartIndex,
                    boldEndIndex
                )
            } else {
                viewModel.getForgotCredentialsText()
            }

            subtitleText.text = viewModel.getShouldRegisterMessage()
            footerText.text = viewModel.getUsernameLabel()
            captionText.text =viewModel.getPasswordLabel()
            bodyText.text = viewModel.getSecurityCodeLabel()

            primaryButton.text=viewModel.getSetupAppButton()
            secondaryButton.text = viewModel.getRegisterButton()
        }
    }

    /**
     * The URL is read from the view model when the button is clicked and captured by both dialog
     * callbacks, so the analytics event records the same address the customer was asked about.
     */
    private fun onOnlineBankingClick(url: String) {
        val title: String = viewModel.getSavingsAlertTitle()
        val subTitle: String =
            if (AppConfig.instance.theme == AppConfig.instance.coopFlavor)
                viewModel.getSavingsAlertSubtitle()
            else
                viewModel.getSavingsAlertDetail()
        val savingsAlertNegativeText: String = viewModel.getCancelLabel()
        val savingsAlertPrimaryText: String = viewModel.getContinueLabel()
        // The cancel label goes on the negative choice and the continue label on the positive one,
        // and the dialog is shown as soon as it is built.
        buildYesNoDialog(
            requireContext(),
            title,
            subTitle,
            savingsAlertNegativeText,
            savingsAlertPrimaryText,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    // LEAVE is only recorded when isExternalBrowserAvailable reports that the URL was opened.
                    if (isExternalBrowserAvailable(
                            this@PreambleInformationFragment.requireContext(),
                            url
                        )
                    ) {
                        sendExitAppAnalyticsData(ExitApplicationInteraction.LEAVE, url)
                    }
                }

                // STAY is recorded on every cancel, with no further condition.
                override fun onNegativeClick() {
                    sendExitAppAnalyticsData(ExitApplicationInteraction.STAY, url)
                }
            }
        ).show()
    }

    /**
     * When safe args carry a previous page name, the page event is built from it; otherwise the
     * base class decides what, if anything, is reported.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPage = getPreviousPageNameFromSafeArgs()
        return if (previousPage != null) {
            SetUpAnalyticsPage(previousPage)
        } else {
            super.getPageAnalyticsData()
        }
    }
}
