/*
 * Shows a paged history list for one open banking consent, driven by navigation arguments.
 * onViewCreated passes the identifier, consent id and two name strings to the view model and keeps
 * the consent status, then setAdapter wires a FundsConfirmationAdapter to the view model's paging
 * flow, and bindHeader fills in the retry header. A single load-state listener controls the
 * full-screen loading state, the inline progress bar, the empty-data info box, error posting and a
 * one-time analytics event. The lateinit viewModel is read in onViewCreated and onResume, so
 * initViews must have run before either of them.
 */
package com.meldenia.openbanking.openbankingconnections.view_funds_checks.funds_check_history

import androidx.paging.LoadState
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.UiHelper
import app.dialogs.ErrorDialogProvider
import app.format.DateFormatter
import app.selrito.FundsConfirmationAdapter
import app.resources2.AccountReviewConstants
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.ObieJourneyType
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.openbanking.databinding.FragmentSelriToHistoryBinding
import decimal.fragmentBinding
import selrito.SelriToHistoryViewModel
import selrito.SelriToHistoryViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui2.TextFormatter

internal class SelriToHistoryFragment: CoopBaseFragment<SelriToHistoryViewModel>(),
    ErrorDialogProvider.DialogCallback, TextFormatter, DateFormatter {

    /**
     * Assigned in setAdapter. Reading it before onViewCreated throws, and each new view replaces
     * it with a fresh adapter.
     */
    private lateinit var selriToHistoryAdapter: FundsConfirmationAdapter
    override lateinit var viewModel: SelriToHistoryViewModel
    private var binding: FragmentSelriToHistoryBinding by fragmentBinding()
    /**
     * Null when the arguments or the CONSENT_STATUS key are missing, or the value is not an
     * ObieConsentStatus. Null falls into the non-AUTHORISED branch of sendAnalytics.
     */
    private var consentStatus: ObieConsentStatus? = null
    /**
     * Set after the first source refresh that reaches NotLoading, so later refreshes and appends
     * send no more page events from this instance.
     */
    private var analyticsSent = false
    /**
     * Nothing is sent when there is no previous page name. Authorised consents report the current
     * sharing history page and all others the past one. When f() is 0, the event also
     * carries the no-data message as its error.
     */
    private fun sendAnalytics() {
        getPageAnalyticsData()
        getPreviousPageNameFromSafeArgs()?.let {
            // A null or any non-AUTHORISED status reports PAST_SHARING_HISTORY.
            if (consentStatus == ObieConsentStatus.AUTHORISED) {
                // The count is read when the listener fires. A finished first load with zero items
                // takes the branch that adds the no-data message.
                if (selriToHistoryAdapter.itemCount > 0) {
                    OpenBankingDashboardAnalyticsPages(
                        currentPageName = AnalyticsPage.CURRRENT_SHARING_HISTORY,
                        previousPages = it,
                        journeyType = ObieJourneyType.CBPII,
                        tppTradingName = viewModel.getStartDate(),
                        tppAgentTradingName = viewModel.getEndDate()
                    ).send()
                } else {
                    OpenBankingDashboardAnalyticsPages(
                        currentPageName = AnalyticsPage.CURRRENT_SHARING_HISTORY,
                        previousPages = it,
                        journeyType = ObieJourneyType.CBPII,
                        tppTradingName = viewModel.getStartDate(),
                        tppAgentTradingName = viewModel.getEndDate(),
                        viewedElementDetails = viewModel.getAssets().getNoDataMessage()
                    ).send()
                }
            } else {
                if (selriToHistoryAdapter.itemCount > 0) {
                    OpenBankingDashboardAnalyticsPages(
                        currentPageName = AnalyticsPage.PAST_SHARING_HISTORY,
                        previousPages = it,
                        journeyType = ObieJourneyType.CBPII,
                        tppTradingName = viewModel.getStartDate(),
                        tppAgentTradingName = viewModel.getEndDate()
                    ).send()
                } else {
                    OpenBankingDashboardAnalyticsPages(
                        currentPageName = AnalyticsPage.PAST_SHARING_HISTORY,
                        previousPages = it,
                        journeyType = ObieJourneyType.CBPII,
                        tppTradingName = viewModel.getStartDate(),
                        tppAgentTradingName = viewModel.getEndDate(),
                        viewedElementDetails = viewModel.getAssets().getNoDataMessage()
                    ).send()
                }
            }
        }
    }
    private fun setAdapter() {
        // Created after the arguments have been stored in the view model, so the paging flow is
        // requested with the identifier and consent id already set.
        selriToHistoryAdapter = FundsConfirmationAdapter(requireContext())
        binding.recyclerSelriToHistory.adapter = selriToHistoryAdapter
        // Collecting in the view lifecycle scope stops when the view is destroyed. collectLatest
        // cancels a pending submitData call when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSelriToHistory().collectLatest {
                selriToHistoryAdapter.submitData(it)
            }
        }
        if (::selriToHistoryAdapter.isInitialized) {
            selriToHistoryAdapter.addLoadStateListener { loadState ->
                if(loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    if (selriToHistoryAdapter.itemCount < 1) {
                        viewModel.showLoading()
                    } else {
                        binding.leftPanel.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                } else {
                    // Checks the source refresh, not the combined refresh, before hiding the
                    // loaders and sending analytics.
                    if (loadState.source.refresh is LoadState.NotLoading) {
                        viewModel.hideLoading()
                        binding.progressBar.visibility = View.GONE
                        binding.leftPanel.visibility = View.GONE
                        if(!analyticsSent){
                            sendAnalytics()
                            analyticsSent = true
                        }
                    }
                }
                // The empty state needs all three conditions. For a consent with no records, the
                // source refresh ends, append reports the end of pagination and the count is 0, so
                // the info box replaces the list. In every other state, including mid-load, the
                // list is shown and the info box hidden.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && selriToHistoryAdapter.itemCount < 1) {
                    viewModel.hideLoading()
                    setViewVisible(binding.selriToHistoryData, true)
                    binding.selriToHistoryData.setInfoBox(viewModel.getAssets().getNoDataMessage())
                } else {
                    setViewVisible(binding.selriToHistoryData, false)
                    setViewVisible(binding.recyclerSelriToHistory, true)
                }
                if (selriToHistoryAdapter.itemCount > 1) {
                    viewModel.hideLoading()
                }
                // Order sets precedence: an error from append wins over prepend, which wins over refresh.
                // Only one error is handled per callback.
                val errorState = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    viewModel.hideLoading()
                    val errorMessage = it.error
                    // Only CoopResourceError is passed to mutableErrors. Other errors show
                    // the retry header.
                    if(errorMessage is CoopResourceError) {
                        // postValue lets the error be delivered to LiveData observers on the main
                        // thread.
                        viewModel.mutableErrors.postValue(errorMessage)
                    }
                    // Example: a CoopResourceError on the first page with no items only posts to
                    // mutableErrors and shows no header. The same error after rows have loaded, or
                    // any other error type, shows the header so the user can retry.
                    if (selriToHistoryAdapter.itemCount > 0 || errorMessage !is CoopResourceError) {
                        binding.leftPanel.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.hintText.visibility = View.VISIBLE
                    }
                }
            }

            // Tapping the hint hides the header and left panel before calling retry on the adapter.
            binding.hintText.setOnClickListener {
                binding.titleText.visibility = View.GONE
                binding.hintText.visibility = View.GONE
                binding.leftPanel.visibility = View.GONE
                selriToHistoryAdapter.retry()
            }
        }
    }
    private fun bindHeader() {
        val textView = binding.hintText
        // Only the texts are set here. The header views stay hidden until the load-state listener
        // makes them visible on an error.
        binding.titleText.text = viewModel.getAssets().getErrorMessage()
        // ORs in the underline flag so the other paint flags are kept and the hint reads as a
        // tappable link.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textView.text = viewModel.getAssets().getPleaseTryAgain()
        textView.setTextColor(UiHelper.getThemeValue(requireContext(), AccountReviewConstants.T))
    }
    private fun setViewVisible(
        view: View,
        visible: Boolean
    ) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        // ViewModelProvider scopes the instance to this fragment's ViewModelStore, so a repeated
        // call returns the same view model while that store lives.
        val factory = SelriToHistoryViewModelFactory(requireContext())
        viewModel = ViewModelProvider(
            this,
            factory
        )[SelriToHistoryViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment as the DialogCallback for error dialogs raised through the base
        // class.
        setErrorCallback(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = FragmentSelriToHistoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title and toolbar state come back when the user returns to
        // this screen.
        setToolbar(
            true,
            viewModel.getAssets().getNavigationTitle(),
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The identifier is read only when its key is present. Otherwise
            // viewModel.identifier is left unchanged.
            if (it.containsKey("IDENTIFIER")) {
                // API 33 and later use the typed getParcelable. Older versions fall back to the
                // untyped form.
                viewModel.setIdentifier(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("IDENTIFIER", Identifier::class.java)
                } else {
                    it.getParcelable("IDENTIFIER")
                })
            }
        }
        // Null when the arguments or the CONSENT_ID key are missing.
        viewModel.setAccountId(arguments?.getString("CONSENT_ID"))
        consentStatus = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("CONSENT_STATUS", ObieConsentStatus::class.java)
            } else {
                // as? yields null instead of throwing when the stored value has another type.
                @Suppress("DEPRECATION")
                it.getSerializable("CONSENT_STATUS") as? ObieConsentStatus
            }
        }
        // TPP_NAME is stored through setStartDate and TPP_AGENT_NAME through setEndDate.
        // sendAnalytics reads them back as tppTradingName and tppAgentTradingName.
        viewModel.setStartDate(arguments?.getString("TPP_NAME"))
        viewModel.setEndDate(arguments?.getString("TPP_AGENT_NAME"))
        // Runs after every argument is stored, because the adapter starts collecting the view
        // model's paging flow at once.
        setAdapter()
        bindHeader()
    }

    override fun onBack() {
        // Pops this fragment off the navigation back stack, returning to the previous destination.
        findNavController().popBackStack()
    }
}
