/*
 * Shows one third party's account-information sharing as a current or past list and lets the user
 * stop sharing one product or all of them. onViewCreated copies the consent list, TPP, consent
 * status and optional consent id from the fragment arguments into SharingViewModel. It must do
 * this before building the adapter and observing revocation, because both read that state. Each
 * stop action opens a yes/no dialog that calls revokeConsentsList, and the revoke-status observer
 * then shows loading, hides it, or navigates to the confirmation screen. Analytics events are sent
 * along the way for the page and for each dialog step.
 */
package com.meldenia.openbanking.openbankingconnections.view_information.account_information_sharing

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding4.ConstraintRecyclerBinding
import app.consent2.ResourceIds
import app.format.DateFormatter2
import app.openbanking.sharing.RevokeConsentState
import app.openbanking.sharing.SharingViewModel
import app.openbanking.sharing.SharingViewModelFactory
import app.resources.StringRes
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.ObieJourneyType
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.StopSharingAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.StopSharingInteraction
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import com.meldenia.cooprest.models.response.open_banking.Tpp
import decimal.fragmentBinding
import kotlinx.coroutines.launch
import sharing.status.ConsentListType
import sharing.status.ItemEventListener
import sharing.status.ProductTypeEnum
import sharing.status.SharingStatusRecyclerViewAdapter
import ui2.DialogFactory
import ui2.TextFormatter

class AccountInformationSharingFragment : CoopBaseFragment<SharingViewModel>(), TextFormatter, DateFormatter2,
    DialogFactory, ItemEventListener {
    /**
     * Assigned in both initViews and onViewCreated; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: SharingViewModel
    /**
     * Set in onCreateView; loadSharingAdapter reaches the RecyclerView through it.
     */
    private var binding: ConstraintRecyclerBinding by fragmentBinding()
    override val hideCloseButton: Boolean = true

    /**
     * ViewModelProvider scoped to this fragment returns the existing SharingViewModel on later
     * lookups, so the lookup repeated in onViewCreated reaches the same instance and its state.
     */
    override fun initViews() {
        val factory = SharingViewModelFactory(this.requireContext())
        this.viewModel = ViewModelProvider(this, factory)[SharingViewModel::class.java]
    }

    /**
     * Falls back to the base data when there is no previous page name. Otherwise an AUTHORISED
     * status labels each detail by expiry; two details, one with an expiry date and one without,
     * give "expiry set, ongoing access". An empty expiry string also counts as ongoing.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val part = this.previousPageNameFromSafeArgs ?: return super.getPageAnalyticsData()
        // A null status counts as not authorised, so the page is reported as PAST_SHARING.
        val isAuthorised = this.viewModel.getConsentStatus() == ObieConsentStatus.AUTHORISED

        return OpenBankingDashboardAnalyticsPages(
            currentPageName = if (isAuthorised) AnalyticsPage.CURRENTLY_SHARING else AnalyticsPage.PAST_SHARING,
            previousPages = part,
            journeyType = ObieJourneyType.AISP,
            tppTradingName = this.viewModel.getTppDisplayName(),
            tppAgentTradingName = this.viewModel.getTpp()?.agentName,
            viewedElementDetails = if (isAuthorised) this.viewModel.getSharingDetails()?.map { detail ->
                if (!detail.expiryDate.isNullOrEmpty()) "expiry set" else "ongoing access"
            }
                ?.joinToString(", ") else this.viewModel.getSharingDetails()?.map { detail ->
                if (detail.status == ObieConsentStatus.REVOKED && detail.revokeDate == null) "expired" else "cancelled"
            }?.joinToString(", "),
            productHoldings = this.viewModel.getSharingDetails()?.map { us -> us.productName }?.joinToString(", ")
        )
    }

    /**
     * switchType goes into the productHoldings field, so product names are passed only by the two
     * stop actions. Dialog-button events pass no switchType and leave that field null.
     */
    private fun sendStopSharingAnalytics(
        stopSharingInteraction: StopSharingInteraction,
        switchType: String? = null
    ) {
        // When there is no page data, no stop-sharing event is sent at all.
        val pageAnalyticsData = this.pageAnalyticsData ?: return
        StopSharingAnalyticsModalPage(
            page = pageAnalyticsData,
            interaction = stopSharingInteraction,
            journeyType = ObieJourneyType.AISP,
            tppTradingName = this.viewModel.getTppDisplayName(),
            tppAgentTradingName = this.viewModel.getTpp()?.agentName,
            productHoldings = switchType,
        ).send()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val binding = ConstraintRecyclerBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is the TPP display name, so it is set again on every resume.
        this.setupToolbar(true, this.viewModel.getTppDisplayName(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press pops the navigation back stack instead of using the default handling. The
        // callback is bound to viewLifecycleOwner, so it is removed when this view is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        val factory = SharingViewModelFactory(this.requireContext())
        this.viewModel = ViewModelProvider(this, factory)[SharingViewModel::class.java]

        // From API 33 the typed overload is used. On every version a missing list becomes an empty
        // one. With no arguments at all, sharingDetails is null.
        this.viewModel.setSharingDetails(this.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList("CONSENT_LIST", SharingDetail::class.java) ?: arrayListOf()
            } else {
                arguments.getParcelableArrayList<SharingDetail>("CONSENT_LIST") ?: arrayListOf()
            }
        })

        // Missing arguments or a missing "TPP_ITEM" key leave the TPP null.
        this.viewModel.setTpp(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.arguments?.getParcelable("TPP_ITEM", Tpp::class.java)
        } else {
            this.arguments?.getParcelable("TPP_ITEM")
        })

        // On older APIs the safe cast turns a value of another type into null. A null status then
        // selects the PAST list and PAST_SHARING analytics.
        this.viewModel.setConsentStatus(this.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(
                    "CONSENT_STATUS",
                    ObieConsentStatus::class.java
                )
            } else {
                arguments.getSerializable("CONSENT_STATUS") as? ObieConsentStatus
            }
        })

        // The label is set only when the key exists, so an absent "CONSENT_ID" leaves any label
        // the view model already holds untouched.
        if (this.arguments?.containsKey("CONSENT_ID") == true) {
            this.viewModel.setConsentLabel(this.arguments?.getString("CONSENT_ID"))
        }

        // Must come after the setters above, because the adapter's list type and items are read
        // from the view model.
        this.loadSharingAdapter()
        this.observeRevokeStatus()
    }

    private fun loadSharingAdapter() {
        lifecycleScope.launch {
            // An AUTHORISED status gives the CURRENT list; anything else, including null, gives
            // PAST. This fragment is the listener for the item callbacks.
            val adapter = SharingStatusRecyclerViewAdapter(
                requireContext(),
                ProductTypeEnum.AISP,
                if (viewModel.getConsentStatus() == ObieConsentStatus.AUTHORISED) ConsentListType.CURRENT else ConsentListType.PAST,
                this@AccountInformationSharingFragment
            )
            // The adapter receives the TPP and details before it is attached, so the first layout
            // already shows the items.
            adapter.updateItems(tpp = this@AccountInformationSharingFragment.viewModel.getTpp(), details = this@AccountInformationSharingFragment.viewModel.getSharingDetails())
            this@AccountInformationSharingFragment.binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Tapping a detail row does nothing on this screen.
     */
    override fun onDetailsClicked(item: SharingDetail) = Unit
    private fun observeRevokeStatus() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // with a new view.
        this.viewModel.revokeStatusLive.observe(this.viewLifecycleOwner) { status ->
            when (status) {
                RevokeConsentState.REVOKE_CONSENT_IN_PROGRESS -> this.viewModel.showLoading()
                // On success, the consent note set by the stop handlers becomes "PRODUCT_HOLDINGS"
                // on the confirmation screen, together with the TPP, agent name, current page and
                // AISP journey type.
                RevokeConsentState.REVOKE_CONSENT_SUCCESSFUL -> {
                    this.viewModel.hideLoading()
                    val bundle = Bundle().apply {
                        putString("TPP_NAME", viewModel.getTppDisplayName())
                        putString("PRODUCT_HOLDINGS", viewModel.getConsentNote())
                        putString("TPP_AGENT_NAME", viewModel.getTpp()?.agentName)
                        putParcelable("previousPageName", getCurrentPageName())
                        putSerializable("OBIE_JOURNEY_TYPE", ObieJourneyType.AISP)
                    }
                    findNavController().navigate(
                        ResourceIds.wConfirmStopProFragment,
                        bundle
                    )
                }

                // On failure, only the loading indicator is hidden; nothing is shown to the user
                // here.
                RevokeConsentState.REVOKE_CONSENT_FAILED -> this.viewModel.hideLoading()
            }
        }
    }

    override fun onStopSharingClicked(item: SharingDetail) {
        // Stores the product name so the success branch of observeRevokeStatus can forward it.
        this.viewModel.setConsentNote(item.productName)
        sendStopSharingAnalytics(StopSharingInteraction.STOP_SHARING, item.productName)
        // Subtitle text is the formatted TPP subtitle; the last argument passes the same text
        // through formatBoldTags.
        this.createDialogYesNo(
            this.requireContext(),
            this.viewModel.getAssets().getAreYouSure(),
            this.viewModel.formatSharingSubtitle(this.viewModel.getTppDisplayName()),
            this.viewModel.getAssets().getStopSharing(),
            this.viewModel.getAssets().getCancel(),
            StringRes.dialogPrimary,
            StringRes.dialogSecondary,
            object : DialogFactory.DialogCommands {
                // The positive callback only records the cancel-alert event and revokes nothing.
                override fun onPositiveClick() {
                    sendStopSharingAnalytics(StopSharingInteraction.STOP_SHARING_CANCEL_ALERT)
                }

                // The negative callback performs the revocation and then records the stop-sharing
                // alert event.
                override fun onNegativeClick() {
                    // A detail with a null identifier yields an empty list, which is still passed
                    // to isAllSharingStopped and revokeConsentsList.
                    val model = item.identifier?.let { listOf(it) } ?: listOf()
                    this@AccountInformationSharingFragment.viewModel.revokeConsentsList(
                        this@AccountInformationSharingFragment.requireContext(),
                        this@AccountInformationSharingFragment.viewModel.getConsentLabel(),
                        this@AccountInformationSharingFragment.viewModel.isAllSharingStopped(model),
                        model
                    )
                    sendStopSharingAnalytics(StopSharingInteraction.STOP_SHARING_ALERT)
                }
            },
            "",
            this.formatBoldTags(
                this.requireContext(),
                this.viewModel.formatSharingSubtitle(this.viewModel.getTppDisplayName())
            )
        ).show()
    }

    /**
     * Unlike the single-product path, the all-products flag is always true and the identifiers
     * come from every detail in the view model.
     */
    override fun onStopAllSharing(productName: String) {
        this.viewModel.setConsentNote(productName)
        sendStopSharingAnalytics(StopSharingInteraction.STOP_SHARING_ALL, productName)
        // The plain subtitle is empty here; the formatted title text is passed through
        // formatBoldTags as the last argument instead.
        this.createDialogYesNo(
            this.requireContext(),
            this.viewModel.getAssets().getAreYouSure(),
            "",
            this.viewModel.getAssets().getStopSharing(),
            this.viewModel.getAssets().getCancel(),
            StringRes.dialogPrimary,
            StringRes.dialogSecondary,
            object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    sendStopSharingAnalytics(StopSharingInteraction.STOP_SHARING_CANCEL_ALERT)
                }

                // Revokes the identifiers of all held sharing details under the stored consent
                // label.
                override fun onNegativeClick() {
                    this@AccountInformationSharingFragment.viewModel.revokeConsentsList(
                        this@AccountInformationSharingFragment.requireContext(),
                        this@AccountInformationSharingFragment.viewModel.getConsentLabel(),
                        true,
                        this@AccountInformationSharingFragment.viewModel.toIdentifiers(this@AccountInformationSharingFragment.viewModel.getSharingDetails())
                    )
                    sendStopSharingAnalytics(StopSharingInteraction.STOP_SHARING_ALERT)
                }
            },
            "",
            this.formatBoldTags(
                this.requireContext(),
                this.viewModel.formatSharingTitle(this.viewModel.getTppDisplayName())
            )
        ).show()
    }
}
