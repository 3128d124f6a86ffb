/*
 * Shows the open banking account-information screen, which lists the third parties the user shares
 * with now and those they shared with before. `initViews` must assign the view model before
 * `onViewCreated` and `onResume` read it. `onViewCreated` asks the view model to load AISP
 * consents and observes `aispState`, unless `viewModel.loading` is already set; in that case it
 * builds the list straight away from the lists the view model already holds. Taps on list items
 * put the tapped item's consent data in a bundle and navigate to the consent-detail screen. Info
 * taps open a help web view.
 */
package com.meldenia.openbanking.openbankingconnections.view_information

import accountinfo.adapter.AccountInfoListener
import accountinfo.adapter.AccountInformationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.format.DateFormatter
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.ObieJourneyType
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.SharingElementDetails
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import com.meldenia.openbanking.R
import com.meldenia.openbanking.databinding.FragmentObAccountInformationBinding
import decimal.fragmentBinding
import ui.ClickGuard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import openbanking2.ConsentListState
import openbanking2.OpenBankingConnectionsViewModel
import openbanking2.OpenBankingViewModelFactory
import ui2.DialogFactory
import ui2.TextFormatter
import webview.WebViewLauncher

class OpenBankingAccountInformationFragment : CoopBaseFragment<OpenBankingConnectionsViewModel>(),
    DateFormatter, TextFormatter,
    DialogFactory, AccountInfoListener {


    private var binding: FragmentObAccountInformationBinding by fragmentBinding()
    private val clickGuard = ClickGuard()

    /**
     * Assigned only in `initViews`; any read before that throws
     * `UninitializedPropertyAccessException`.
     */
    override lateinit var viewModel: OpenBankingConnectionsViewModel

    override val hideAccountInfoButton: Boolean
        get() = false
    override val hideCloseButton: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObAccountInformationBinding.inflate(
            layoutInflater, container, false
        )

        return binding.root
    }

    override fun initViews() {
        // `requireContext()` throws if the fragment is not attached, so this must run while it is
        // attached.
        val factory = OpenBankingViewModelFactory(requireContext())
        viewModel = ViewModelProvider(
            this, factory
        )[OpenBankingConnectionsViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        updateToolbar(
            showToolbar = true, title = viewModel.assets.accountInformationTitle, showHomeAsUp = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view model is already loading, this branch only builds the adapter and does not
        // register the `aispState` observer.
        if (viewModel.loading) {
            setAdapter()
            return
        }
        viewModel.loadAispConsents(requireContext())
        observeConsentList()
    }


    private fun setAdapter() {
        // The adapter is built inside `lifecycleScope`, so the work is dropped if the fragment's
        // lifecycle is destroyed first; `lifecycleScope` already runs on the main dispatcher.
        lifecycleScope.launch {
            val adapter = AccountInformationAdapter(
                context, viewModel.assets, this@OpenBankingAccountInformationFragment
            )

            // Authorised and revoked lists are passed in that order, matching the adapter's
            // current and past sections.
            adapter.updateItems(viewModel.authorisedTpps, viewModel.revokedTpps)

            withContext(Dispatchers.Main) {
                binding.recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Observing for consent list received
     */
    private fun observeConsentList() {
        // Tying the observer to `viewLifecycleOwner` removes it when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.aispState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ConsentListState.CONSENT_LIST_IN_PROGRESS -> {
                    viewModel.showLoading()
                }

                // Failure is handled like success: loading is hidden and the list is built from
                // whatever the authorised and revoked lists hold, which may be empty.
                ConsentListState.CONSENT_LIST_RECEIVED_SUCCESSFUL, ConsentListState.CONSENT_LIST_RECEIVED_FAILED -> {
                    viewModel.hideLoading()
                    setAdapter()
                }
            }
        }
    }

    private fun showAccountInfoDialog() {
        WebViewLauncher(
            activity as AppCompatActivity, viewModel.assets.importantInfoAndHelp, viewModel.assets.helpUrl
        ).launch()
    }


    override fun onAccountInfoButtonClicked() {
        if (clickGuard.isAllowed()) showAccountInfoDialog()
    }

    /**
     * Unlike the toolbar button, this path does not check `clickGuard`.
     */
    override fun onAccountInfoItemClicked() {
        showAccountInfoDialog()
    }

    override fun onClickCurrentlySharingTpp(item: AccountInformationAdapter.AccountInfoItem) {
        if (clickGuard.isAllowed()) {

            lifecycleScope.launch {

                val bundle = Bundle().apply {
                    putParcelableArrayList("CONSENT_LIST", item.tpp?.sharingDetails as ArrayList<SharingDetail>)
                    putSerializable("CONSENT_STATUS", item.tpp?.consentStatus)
                    putParcelable("TPP_ITEM", item.tpp)
                    putString("CONSENT_ID", item.tpp?.consentID)
                    // The current page name goes to the destination so it can report where the
                    // user came from.
                    putParcelable("previousPageName", currentPageName)
                }
                withContext(Dispatchers.Main) {
                    findNavController().navigate(R.id.action_OblFragment_to_ConsentById, bundle)
                }
            }


        }
    }

    override fun onClickPastSharingTpp(item: AccountInformationAdapter.AccountInfoItem) {
        if (clickGuard.isAllowed()) {
            lifecycleScope.launch {
                val bundle = Bundle().apply {
                    putParcelableArrayList("CONSENT_LIST", item.tpp?.sharingDetails as ArrayList<SharingDetail>)
                    // Past-sharing items always send `REVOKED` instead of the item's own status,
                    // and they send no `CONSENT_ID`.
                    putSerializable("CONSENT_STATUS", ObieConsentStatus.REVOKED)
                    putParcelable("TPP_ITEM", item.tpp)
                    putParcelable("previousPageName", currentPageName)
                }

                withContext(Dispatchers.Main) {
                    findNavController().navigate(R.id.action_OblFragment_to_ConsentById, bundle)
                }
            }
        }
    }

    /**
     * Each sharing flag depends only on whether its list is empty; for example, no authorised
     * items and two revoked items give `CURRENTLY_NOT_SHARING` and `PAST_SHARING`.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val currentlySharing =  if (viewModel.authorisedTpps.isEmpty()) SharingElementDetails.CURRENTLY_NOT_SHARING else
            SharingElementDetails.CURRENTLY_SHARING

        val pastSharing =  if (viewModel.revokedTpps.isEmpty()) SharingElementDetails.PAST_NOT_SHARING else
            SharingElementDetails.PAST_SHARING

        // Dashboard analytics are built only when a previous page name arrived in the navigation
        // arguments; otherwise the base class's page data is returned.
        getPreviousPageNameFromSafeArgs()?.let { previousPageName ->

            return OpenBankingDashboardAnalyticsPages(
                currentPageName = AnalyticsPage.ACCOUNT_INFORMATION,
                previousPages = previousPageName,
                journeyType = ObieJourneyType.AISP,
                currentlySharingElementDetails = currentlySharing,
                pastSharingElementDetails = pastSharing
            )
        }

        return super.getPageAnalyticsData()
    }

}
