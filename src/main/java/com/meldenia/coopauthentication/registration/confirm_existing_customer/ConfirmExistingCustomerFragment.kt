/*
 * Shows a registration step with two choices: one navigates on to the preamble information screen,
 * and the other opens a confirm-leaving dialog for an external bank URL. onCreateView stores the
 * view binding. onViewCreated then creates RegistrationViewModel and runs setupUI, translateText
 * and setupClickListeners in that order; the last two read the view model, so it must be assigned
 * first. The dialog's two answers are reported through sendExitAppAnalyticsData as LEAVE or STAY,
 * together with the target URL.
 */
package com.meldenia.coopauthentication.registration.confirm_existing_customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopauthentication.databinding.FragmentConfirmationExistingCustomerBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.registration.ExistingCustomerAnalyticsPage
import app.common.AppConfig
import app.common.setOneShotClickListener
import decimal.fragmentBinding
import ui2.DialogFactory
import app.resources.ThemeAttrs
import registration.viewmodel.RegistrationViewModel
import registration.viewmodel.RegistrationViewModelFactory

class ConfirmExistingCustomerFragment : BaseCoroutineFragment<RegistrationViewModel>(), DialogFactory {

    private var binding: FragmentConfirmationExistingCustomerBinding by fragmentBinding()
    override lateinit var viewModel: RegistrationViewModel
    /**
     * The close button is hidden, and onCloseItemClicked below is a no-op, so the close action
     * does nothing on this screen.
     */
    override var hideCloseButton: Boolean = true

    /**
     * When the safe args carry a previous page name, the screen reports an
     * ExistingCustomerAnalyticsPage built from it; otherwise it falls back to whatever the base
     * fragment reports.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPageName = getPreviousPageNameFromSafeArgs()
        return if (previousPageName != null) {
            ExistingCustomerAnalyticsPage(previousPageName)
        } else {
            super.getPageAnalyticsData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val fragmentBinding = FragmentConfirmationExistingCustomerBinding.inflate(layoutInflater, container, false)
        // The binding must be stored before onViewCreated runs, because every helper there reads
        // views through it.
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The toolbar shows only the registration logo: the title is empty and the back button is
        // hidden.
        showToolBarTitle(
            hideLogo = false,
            title = "",
            hideBackBtn = true,
            logoRes = ThemeAttrs.registration_registration_logo
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialise the view models
        viewModel = ViewModelProvider(
            this,
            RegistrationViewModelFactory(requireContext())
        )[RegistrationViewModel::class.java]

        //Initialise the UI -> set which image should be visible
        setupUI()
        //Initialise the text content -> title, buttons and confirm content
        translateText()
        //Initialise the click listeners -> click listeners for the buttons
        setupClickListeners()
    }

    override fun onCloseItemClicked() = Unit

    private fun setupUI() {
        // The when compares the current theme for equality with coopFlavor. A match shows imageA,
        // and any other theme shows imageB.
        val imageToShow = when (AppConfig.instance.theme) {
            AppConfig.instance.coopFlavor -> binding.rowSection.imageA
            else -> binding.rowSection.imageB
        }
        // Only the chosen image is made visible; the other keeps whatever visibility the layout
        // gives it.
        imageToShow.visibility = View.VISIBLE
    }

    private fun translateText() {
        binding.apply {
            titleText.text = viewModel.needsBankCustomerText
            footerText.text = viewModel.needAccountText
            bankCustomerBtn.text = viewModel.iAmBankCustomerCta
            applyForAnAccountButton.text = viewModel.applyForAccountCta
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            applyForAnAccountButton.setOneShotClickListener {
                // The dialog receives the view model's bankUrl, which is both the link that may be
                // opened and the URL recorded in analytics.
                showExitDialog(viewModel.bankUrl)
            }

            bankCustomerBtn.setOneShotClickListener {
                // This screen's page name is passed as the navigation argument, so the next screen
                // can learn which page it was reached from.
                val currentPageName = getCurrentPageName()
                ConfirmExistingCustomerDirections.toPreambleInformation(currentPageName).let {
                    findNavController().navigate(it)
                }
            }
        }
    }

    private fun showExitDialog(url: String) {
        buildYesNoDialog(
            context = requireContext(),
            title = viewModel.savingsAlertTitle,
            message = viewModel.savingsAlertSubtitle,
            positiveText = viewModel.cancelText,
            negativeText = viewModel.continueText,
            commands = object : DialogFactory.DialogCommands {
                // LEAVE is recorded only when isExternalBrowserAvailable returns true, so a link that fails
                // to open is not counted as leaving the app.
                override fun onPositiveClick() {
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

                // The negative button records STAY with the same URL, and no browser check is
                // made.
                override fun onNegativeClick() {
                    sendExitAppAnalyticsData(
                        interaction = ExitApplicationInteraction.STAY,
                        url = url
                    )
                }
            }
        ).show()
    }
}
