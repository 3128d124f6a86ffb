/*
 * Shows the funds-check sharing screen: one list of third parties currently sharing and one of
 * past sharing, both built from the shared view model, and opens a detail screen when an entry is
 * tapped. The view model is assigned in initViews and read by every later callback. On the first
 * view creation, the funds consents are fetched and their LiveData state drives the loading
 * indicator and the list. If the view model says funds were already requested, the list is built
 * straight from its stored data. Analytics reports whether each list is empty.
 */
package com.meldenia.openbanking.openbankingconnections.view_funds_checks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.ObieJourneyType
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.SharingElementDetails
import com.meldenia.openbanking.R
import com.meldenia.openbanking.databinding.FragmentObBrileMexBinding
import ui.ClickGuard
import decimal.fragmentBinding
import app.format.DateFormatter
import app.brilemex.SelriToAdapter
import app.brilemex.SelriToAdapter.CBPIISelriToItem
import app.brilemex.SelriToListener
import openbanking2.ConsentListState
import openbanking2.OpenBankingConnectionsViewModel
import openbanking2.OpenBankingViewModelFactory
import ui2.DialogFactory
import ui2.TextFormatter
import webview.WebViewLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenBankingBrileMexFragment : CoopBaseFragment<OpenBankingConnectionsViewModel>(), TextFormatter,
    DateFormatter, DialogFactory, SelriToListener {

    override val hideAccountInfoButton: Boolean = false
    override val hideCloseButton: Boolean = true

    /**
     * Assigned in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: OpenBankingConnectionsViewModel

    /**
     * One shared instance, so the account-info button and both list tap handlers all pass through
     * the same canClick check.
     */
    private val clickGuard = ClickGuard()

    /**
     * Set in onCreateView and read later in setAdapter when the adapter is attached to the
     * RecyclerView.
     */
    private var binding by fragmentBinding<FragmentObBrileMexBinding>()

    override fun initViews() {
        viewModel = ViewModelProvider(this, OpenBankingViewModelFactory(requireContext())).get(
            OpenBankingConnectionsViewModel::class.java
        )
    }

    override fun onAccountInfoButtonClicked() {
        if (clickGuard.canClick()) {
            showAccountInfoDialog()
        }
    }

    /**
     * This path opens the dialog without going through clickGuard, unlike
     * onAccountInfoButtonClicked.
     */
    override fun onAccountInfoItemClicked() {
        showAccountInfoDialog()
    }

    private fun showAccountInfoDialog() {
        WebViewLauncher(
            activity as AppCompatActivity,
            viewModel.assets.importantInfoAndHelp,
            viewModel.assets.helpUrl
        ).launch()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObBrileMexBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again after returning from the detail screen.
        updateToolbar(true, viewModel.assets.brileMexTitle, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch and the observer are set up only when funds have not been requested yet.
        // Otherwise the list is rebuilt from the cached fundsTpps and aispTpps without observing
        // fundsState.
        if (!viewModel.fundsRequested) {
            viewModel.loadFundsConfirmationsConsents(requireContext())
            observeConsentState()
        } else {
            setAdapter()
        }
    }

    private fun setAdapter() {
        // Launched in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed. The adapter is attached on Main because views may only be touched on the main
        // thread.
        lifecycleScope.launch {
            val adapter = SelriToAdapter(context, viewModel.assets, this@OpenBankingBrileMexFragment)

            val currentTpps = viewModel.fundsTpps
            val pastTpps = viewModel.aispTpps
            // Argument order sets the sections: funds TPPs fill the current list and AISP TPPs
            // fill the past list.
            adapter.updateItems(currentTpps, pastTpps)

            withContext(Dispatchers.Main) {
                binding.recyclerView.adapter = adapter
            }

        }
    }

    /**
     * Past entries look up their consents in aispSharingMap. When the TPP has no entry, the bundle
     * carries no CONSENT_LIST key at all.
     */
    override fun onClickPastSharingTpp(item: CBPIISelriToItem) {
        if (clickGuard.canClick()) {
            lifecycleScope.launch {
                val bundle = Bundle()
                bundle.putParcelable("TPP_ITEM", item.tpp)

                if (viewModel.aispSharingMap[item.tpp] != null) {
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type.
                    bundle.putParcelableArrayList("CONSENT_LIST", viewModel.aispSharingMap[item.tpp]?.let { ArrayList(it) })
                }

                // Passes the current page name so the detail screen can report where it was opened
                // from.
                bundle.putParcelable("previousPageName", currentPageName)

                withContext(Dispatchers.Main) {
                    findNavController().navigate(
                        R.id.action_brileMexFragment_to_openBankingCurrentSharingDetailFragment,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Mirrors onClickPastSharingTpp but reads fundsSharingMap. Both handlers navigate to the same
     * detail destination.
     */
    override fun onClickCurrentlySharingTpp(item: CBPIISelriToItem) {
        if (clickGuard.canClick()) {
            lifecycleScope.launch {
                val bundle = Bundle()
                bundle.putParcelable("TPP_ITEM", item.tpp)

                if (viewModel.fundsSharingMap[item.tpp] != null) {
                    bundle.putParcelableArrayList("CONSENT_LIST", viewModel.fundsSharingMap[item.tpp]?.let { ArrayList(it) })
                }

                bundle.putParcelable("previousPageName", currentPageName)

                withContext(Dispatchers.Main) {
                    findNavController().navigate(
                        R.id.action_brileMexFragment_to_openBankingCurrentSharingDetailFragment,
                        bundle
                    )
                }
            }
        }
    }

    private fun observeConsentState() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Success and failure are handled alike: loading is hidden and the list is built from
        // whatever fundsTpps and aispTpps hold.
        viewModel.fundsState.observe(viewLifecycleOwner) { consentFetchState ->
            when (consentFetchState) {
                ConsentListState.CONSENT_LIST_IN_PROGRESS -> {
                    viewModel.showLoading()
                }
                ConsentListState.CONSENT_LIST_RECEIVED_SUCCESSFUL -> {
                    viewModel.hideLoading()
                    setAdapter()
                }
                ConsentListState.CONSENT_LIST_RECEIVED_FAILED -> {
                    viewModel.hideLoading()
                    setAdapter()
                }
            }
        }
    }

    /**
     * Page data specific to the dashboard is returned only when a previous page name comes from
     * the arguments. For example, an empty fundsTpps with a non-empty aispTpps gives
     * CURRENTLY_NOT_PERMIT and PAST_SHARING.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val logoutPageName =
            getPreviousPageNameFromSafeArgs()
        val currentlyShareDetails = if (viewModel.fundsTpps.isEmpty()) SharingElementDetails.CURRENTLY_NOT_PERMIT else SharingElementDetails.CURRENTLY_PERMIT
        val pastShareDetails = if (viewModel.aispTpps.isEmpty()) {
            SharingElementDetails.PAST_NOT_SHARING
        } else {
            SharingElementDetails.PAST_SHARING
        }

        return if (logoutPageName != null) {
            OpenBankingDashboardAnalyticsPages(
                AnalyticsPage.FUNDS_CHECK,
                logoutPageName,
                journeyType = ObieJourneyType.CBPII,
                currentlySharingElementDetails = currentlyShareDetails,
                pastSharingElementDetails = pastShareDetails
            )
        } else {
            // With no previous page name, the base class's page data is used instead.
            super.getPageAnalyticsData()
        }
    }
}
