/*
 * Shows the consents shared with one third party as a CBPII list, and lets the user open a
 * consent's detail or stop sharing it. In onViewCreated the fragment gets its view model, copies
 * the CONSENT_LIST and TPP_ITEM arguments into it, builds the list adapter from them and starts
 * observing the revoke state. Clicks on list items come back through the ItemEventListener
 * callbacks. Stopping a share opens a confirmation dialog that calls revokeConsents, and the state
 * that call publishes drives the loading indicator and the move to the stop-sharing screen.
 * Analytics for the page and the dialog are built from the same view model data.
 */
package com.meldenia.openbanking.openbankingconnections.view_funds_checks.fund_checks_information_sharing

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding4.ListOnlyBinding
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.ObieJourneyType
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.StopSharingAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.StopSharingInteraction
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import com.meldenia.cooprest.models.response.open_banking.Tpp
import app.resources2.AccountReviewConstants
import decimal.fragmentBinding
import decimal.getLanguage
import app.format.DateFormatter
import app.fenmerix.BrileMexInformationSharingViewModel
import app.fenmerix.BrileMexViewModelFactory
import app.openbanking.sharing.RevokeConsentState
import kotlinx.coroutines.launch
import res.R
import sharing.status.ConsentListType
import sharing.status.ItemEventListener
import sharing.status.ProductTypeEnum
import sharing.status.SharingStatusRecyclerViewAdapter
import ui2.DialogFactory
import ui2.TextFormatter

class BrileMexInformationSharingFragment : CoopBaseFragment<BrileMexInformationSharingViewModel>(),
    TextFormatter,
    DateFormatter,
    DialogFactory, ItemEventListener {

    override val hideCloseButton: Boolean = true

    private var binding: ListOnlyBinding by fragmentBinding()

    override lateinit var viewModel: BrileMexInformationSharingViewModel

    /**
     * Sends nothing when getPageAnalyticsData returns null, so the modal event always shares the
     * page data of the screen it was raised on.
     */
    private fun showStopSharingAnalytics(modifyConsents: StopSharingInteraction) {
        getPageAnalyticsData()?.let {
            StopSharingAnalyticsModalPage(
                page = it,
                interaction = modifyConsents,
                tppTradingName = viewModel.getDisplayName()
            ).send()
        }
    }

    private fun navigateToConsentDetail(
        consentId: String?,
        identifier: Identifier?,
        status: ObieConsentStatus?
    ){
        // Collects the chosen consent's id, identifier and status, plus the third party's display
        // and agent names, so the detail screen gets them without another lookup.
        val bundle = Bundle().apply {
            putString("CONSENT_ID", consentId)
            putParcelable("IDENTIFIER", identifier)
            putSerializable("CONSENT_STATUS", status)
            putParcelable("previousPageName", getCurrentPageName())
            putString("TPP_NAME", viewModel.getDisplayName())
            putString("TPP_AGENT_NAME", viewModel.getTpp()?.agentName)
        }

        findNavController().navigate(
            R.id.action_brileMexInformationSharingFragment_to_fund_request_entry_vrp_rtp_detail,
            bundle
        )
    }

    /**
     * Chooses CURRENT only when the third party's own consentStatus is AUTHORISED; a null Tpp or
     * any other status gives PAST.
     */
    private fun setAdapter() {
        lifecycleScope.launch {
            val itemAdapter = SharingStatusRecyclerViewAdapter(
                requireContext(),
                ProductTypeEnum.CBPII,
                if (viewModel.getTpp()?.consentStatus == ObieConsentStatus.AUTHORISED) {
                    ConsentListType.CURRENT
                } else {
                    ConsentListType.PAST
                },
                this@BrileMexInformationSharingFragment
            )
            // Reads the Tpp and sharing details from the view model, so setTpp and
            // setSharingDetails must already have run; onViewCreated calls them before this
            // method.
            itemAdapter.updateItems(
                viewModel.getTpp(),
                viewModel.getSharingDetails()
            )
            binding.recyclerView.adapter = itemAdapter
        }
    }

    private fun observeRevokeState() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered to a view that no longer exists.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                RevokeConsentState.REVOKE_CONSENT_IN_PROGRESS -> {
                    viewModel.showLoading()
                }

                // After a successful revoke the user moves to the stop-sharing screen with journey
                // type CBPII, and no longer sees the list.
                RevokeConsentState.REVOKE_CONSENT_SUCCESSFUL -> {
                    viewModel.hideLoading()
                    val bundle = Bundle().apply {
                        putString("TPP_NAME", viewModel.getDisplayName())
                        putParcelable("previousPageName", getCurrentPageName())
                        putSerializable("OBIE_JOURNEY_TYPE", ObieJourneyType.CBPII)
                    }
                    findNavController().navigate(R.id.action_brileMexInformationSharingFragment_to_brileMexStopSharingWithTPPAccountFragment, bundle)
                }

                // On failure only the loader is hidden and the list stays as it was.
                RevokeConsentState.REVOKE_CONSENT_FAILED -> {
                    viewModel.hideLoading()
                }
            }
        }
    }

    /**
     * Left empty: this screen offers no action to stop all sharing.
     */
    override fun onStopAllSharing(productName: String) {}

    override fun initViews() {
        // Calling ViewModelProvider again with this fragment as owner returns the same instance,
        // so this and onViewCreated share one view model.
        this.viewModel = ViewModelProvider(
            this,
            BrileMexViewModelFactory(requireContext())
        )[BrileMexInformationSharingViewModel::class.java]
    }

    /**
     * The dialog's title is the branded display name, and its positive and negative labels are the
     * stop-sharing and cancel texts.
     */
    override fun onStopSharingClicked(item: SharingDetail) {
        buildYesNoDialogWithDefaults(
            requireContext(),
            viewModel.getAssets().getAreYouSure(),
            viewModel.formatBrandedString(viewModel.getDisplayName()),
            viewModel.getAssets().getStopSharingLabel(),
            viewModel.getAssets().getCancelLabel(),
            AccountReviewConstants.CONFIRM_BUTTON_ID,
            AccountReviewConstants.CANCEL_BUTTON_ID,
            object : DialogFactory.DialogCommands {

                // The positive callback only records the cancel-alert interaction and changes no
                // consent.
                override fun onPositiveClick() {
                    showStopSharingAnalytics(StopSharingInteraction.STOP_SHARING_CANCEL_ALERT)
                }

                override fun onNegativeClick() {
                    // The revoke is made in the device language for this item's consent only; a
                    // null identifier becomes an empty list.
                    viewModel.revokeConsents(
                        requireContext().getLanguage(),
                        item.consentID,
                        false,
                        listOfNotNull(item.identifier)
                    )
                    showStopSharingAnalytics(StopSharingInteraction.STOP_SHARING_ALERT)
                }
            },
            ""
        ).show()
    }

    override fun onDetailsClicked(item: SharingDetail) {
        navigateToConsentDetail(
            item.consentID,
            item.identifier,
            item.status
        )
    }

    /**
     * Without a previous page name in the arguments, the base class data is used. Otherwise the
     * page is CURRENTLY_SHARING when the first non-null status in the sharing details is
     * AUTHORISED. For example, statuses [null, AUTHORISED, REVOKED] give AUTHORISED, while
     * [REVOKED, AUTHORISED] give PAST_SHARING.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return getPreviousPageNameFromSafeArgs()?.let{
            if (viewModel.getSharingDetails()?.firstNotNullOfOrNull { it.status } == ObieConsentStatus.AUTHORISED) {
                // Each consent adds "ongoing access" if its expiry date is null or empty and
                // "expiry set" otherwise. Expiry dates "" and "2030" give "ongoing access, expiry
                // set". tppId also receives the display name.
                OpenBankingDashboardAnalyticsPages(
                    AnalyticsPage.CURRENTLY_SHARING,
                    it,
                    journeyType = ObieJourneyType.CBPII,
                    tppTradingName = viewModel.getDisplayName(),
                    tppId = viewModel.getDisplayName(),
                    tppAgentTradingName = viewModel.getTpp()?.agentName,
                    viewedElementDetails = viewModel.getSharingDetails()?.map { consent ->
                        if (consent.expiryDate.isNullOrEmpty()) {
                            "ongoing access"
                        } else {
                            "expiry set"
                        }
                    }?.joinToString(", "),
                    productHoldings = viewModel.getSharingDetails()?.map { it.productName }?.joinToString(", ") )
            } else {
                // Here "ongoing access" marks a REVOKED consent with no revoke date, and every
                // other consent counts as "expiry set"; no tppId is passed.
                OpenBankingDashboardAnalyticsPages(
                    AnalyticsPage.PAST_SHARING,
                    it,
                    journeyType = ObieJourneyType.CBPII,
                    tppTradingName = viewModel.getDisplayName(),
                    tppAgentTradingName = viewModel.getTpp()?.agentName,
                    viewedElementDetails = viewModel.getSharingDetails()?.map { consent ->
                        if (consent.status == ObieConsentStatus.REVOKED && consent.revokeDate == null) {
                            "ongoing access"
                        } else {
                            "expiry set"
                        }
                    }?.joinToString(", "),
                    productHoldings = viewModel.getSharingDetails()?.map { it.productName }?.joinToString(", ")
                )
            }
        }

            ?: super.getPageAnalyticsData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching to the container, because the fragment framework
        // adds the returned root itself.
        val fragmentBinding = ListOnlyBinding.inflate(layoutInflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the toolbar only once a Tpp is known, using an empty title if the display name is
        // null.
        if (viewModel.getTpp() != null) {
            setToolbar(true, viewModel.getDisplayName().orEmpty(), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here as well, so the view model exists before the arguments are read below.
        this.viewModel = ViewModelProvider(
            this,
            BrileMexViewModelFactory(requireContext())
        )[BrileMexInformationSharingViewModel::class.java]
        // With no arguments the view model receives null; with arguments but no CONSENT_LIST it
        // receives an empty list.
        viewModel.setSharingDetails(arguments?.let { args ->
            // The typed Bundle getters exist only from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList("CONSENT_LIST", SharingDetail::class.java) ?: arrayListOf()
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<SharingDetail>("CONSENT_LIST") ?: arrayListOf()
            }
        })
        // A missing arguments bundle or TPP_ITEM leaves the Tpp null, which gives the PAST list
        // type and no toolbar title update.
        viewModel.setTpp(arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("TPP_ITEM", Tpp::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Tpp>("TPP_ITEM")
            }
        })
        // Runs after both setters, because the adapter reads the Tpp and sharing details when it
        // is built inside the lifecycleScope coroutine.
        setAdapter()
        observeRevokeState()
    }
}
