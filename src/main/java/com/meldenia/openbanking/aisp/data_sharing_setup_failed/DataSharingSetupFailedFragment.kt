/*
 * Shows the screen reached when data sharing setup fails. It has one action button, and tapping it
 * sends the AISPConsentNoEligibleAccounts rejection through solriNexViewModel. The view model
 * comes from the fragment's own ViewModelProvider store, so initViews and onViewCreated end up
 * with the same instance. onViewCreated then fills the button label, wires the tap and sets the
 * info box title. onResume sets the page title each time the screen comes back to the foreground.
 */
package com.meldenia.openbanking.aisp.data_sharing_setup_failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import com.meldenia.coopcomponents.base.OpenBankingFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.SummaryAnalyticsPage
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.openbanking.databinding.FragmentDataSharingSetupFailedBinding
import app.openbanking3.DataSharingFailedViewModel
import app.openbanking3.DataSharingFailedViewModelFactory
import app.format.DateFormatter
import decimal.fragmentBinding
import ui2.TextFormatter

class DataSharingSetupFailedFragment : OpenBankingFragment<DataSharingFailedViewModel>(), TextFormatter, DateFormatter {

    override var hideCloseButton = true

    private var binding by fragmentBinding<FragmentDataSharingSetupFailedBinding>()
    override lateinit var viewModel: DataSharingFailedViewModel

    override fun initViews() {
        // A later request with the same owner and class returns the instance already held in the
        // store, so the factory only runs on the first call.
        viewModel = ViewModelProvider(
            this,
            DataSharingFailedViewModelFactory(requireContext())
        )[DataSharingFailedViewModel::class.java]
    }
    private fun setupUI() {
        binding.infoBox.setInfoBoxTitle(
            title = viewModel.infoBoxTitle()
        )

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDataSharingSetupFailedBinding.inflate(inflater, container, false)
        binding.root
        return binding.root
    }

    /**
     * Falls back to the base class data when safe args carry no previous page name; otherwise the
     * summary page event is built from that name.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val pageNameFromSafeArgs = getPreviousPageNameFromSafeArgs()
        return if (pageNameFromSafeArgs != null) {
            SummaryAnalyticsPage(pageNameFromSafeArgs)
        } else super.getPageAnalyticsData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            DataSharingFailedViewModelFactory(requireContext())
        )[DataSharingFailedViewModel::class.java]

        translateText()
        registerBackCallback()
        setupUI()
    }

    private fun translateText() {
        // The button text is a format pattern whose placeholder takes the client name, so a
        // pattern with no placeholder shows unchanged, and one with more placeholders than
        // arguments makes String.format throw.
        binding.actionButton.text =
            String.format(viewModel.texts().buttonText(), AppLinksSession.getClientName(true))
    }

    // Rejects the consent login when the action button is tapped
    private fun registerBackCallback() {
        binding.actionButton.setOnClickListener {

            // The reject call is skipped when solriNexViewModel is null, so the tap then does
            // nothing.
            solriNexViewModel?.solriNex(reqObjEnum = SolriNexReqModel.AISPConsentNoEligibleAccounts)

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again after returning from another screen.
        setPageTitle(true, viewModel.texts().pageTitle(), false)
    }
}
