/*
 * Builds a screen whose button and title text come from the view model's assets, with the client
 * name from AppLinksSession filled in, and whose button sends a ConsentAccountNotFound request.
 * onCreateView inflates the layout into the delegated binding. onViewCreated then gets the view
 * model before translateText and setupListeners, which both need it. onResume reads the same
 * assets for the toolbar title. Analytics report this as the FUNDS_CHECK_SETUP_FAILED page.
 */
package com.meldenia.openbanking.cbpii.funds_check_setup_failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.meldenia.coopcomponents.base.OpenBankingFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_cbpii.OpenBankingCbpiiAnalyticsPages
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.openbanking.databinding.FragmentFundCheckSetupFailedBinding

import app.auth.AppLinksSession
import decimal.fragmentBinding
import app.format.DateFormatter
import belbelor.SelriToFailedViewModel
import belbelor.SelriToFailedViewModelFactory
import ui2.TextFormatter

class FundCheckSetupFailedFragment : OpenBankingFragment<SelriToFailedViewModel>(), TextFormatter, DateFormatter {
    override lateinit var viewModel: SelriToFailedViewModel

    override val hideCloseButton: Boolean = true

    /**
     * The delegate holds the inflated layout, so it must be assigned in onCreateView before any
     * method reads binding.
     */
    private var binding by fragmentBinding<FragmentFundCheckSetupFailedBinding>()

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val previousPage = previousPageNameFromSafeArgs
        // When safe args carry no previous page name, the page falls back to the base class
        // analytics data.
        return if (previousPage != null) OpenBankingCbpiiAnalyticsPages(
            AnalyticsPage.FUNDS_CHECK_SETUP_FAILED,
            previousPage,
            AppLinksSession.getClientName(),
            AppLinksSession.getClientOwner(),
            AppLinksSession.getClientId()
        ) else
            super.getPageAnalyticsData()
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            // Safe call, so if solriNexViewModel is null the tap does nothing.
            solriNexViewModel?.solriNex(SolriNexReqModel.ConsentAccountNotFound)
        }
    }

    private fun translateText() {
        binding.actionButton.text = String.format(
            viewModel.assets.buttonText,
            AppLinksSession.getClientName(true)
        )

        // The description template gets two arguments, and both are the same client name.
        binding.titleText.text = requireContext().formatBoldTags(
            String.format(
                viewModel.assets.descriptionText,
                AppLinksSession.getClientName(),
                AppLinksSession.getClientName()
            ),
            false
        )
    }

    override
    fun initViews() {
        viewModel = ViewModelProvider(
            this,
            SelriToFailedViewModelFactory(requireContext())
        )[SelriToFailedViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFundCheckSetupFailedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider caches by owner and class, so this returns the same instance that
        // initViews would. It must run before translateText, which reads viewModel.assets.
        viewModel = ViewModelProvider(
            this,
            SelriToFailedViewModelFactory(requireContext())
        )[SelriToFailedViewModel::class.java]
        translateText()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()

        // viewModel is already set here because onViewCreated runs before onResume.
        setupToolbar(true, viewModel.assets.title, false)
    }

}
