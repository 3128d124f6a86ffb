/*
 * Shows the list of "more" options and turns each tap into navigation, a web page, an external
 * activity or logout. When the view is created, it sets the toolbar title, asks MoreViewModel to
 * load options, and observes two streams. The options stream rebuilds the RecyclerView adapter.
 * The customer-profile stream stores the profile and navigates to settings. Both a settings tap
 * and a settings-related deep link from MoreActivity only trigger a profile load, so settings
 * opens once the profile arrives.
 */
package com.meldenia.coopdashboard.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import calendar.NavigationIds
import com.meldenia.coopcomponents.adobe.banner.BannerDeepLinkDestination
import com.meldenia.coopcomponents.base.BaseActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import app.common.UiHelper
import databinding.FragmentMoreBinding
import decimal.fragmentBinding
import app.ui.listener.MoreOptionsAdapter
import app.ui.listener.ViewActionListener
import app.moreoptions.MoreOptionsModel
import ui2.DialogFactory
import webview.WebViewLauncher

class MoreFragment : CoopBaseFragment<MoreViewModel>(), DialogFactory {

    private var binding by fragmentBinding<FragmentMoreBinding>()
    /**
     * A plain field, not saved in state, so each new fragment instance starts at false and may act
     * on the activity's deep link again.
     */
    private var deepLinkHandled = false
    override val hideCloseButton: Boolean = false
    /**
     * Must be set by initViews before onViewCreated touches it; lateinit access before that
     * throws.
     */
    override lateinit var viewModel: MoreViewModel
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // Page name built from the brand and app segments, with MORE as the page.
        return MoreAnalyticsPage(
            AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP)),
            AnalyticsPage.MORE
        )
    }

    override fun initViews() {
        val factory = MoreViewModelFactory(requireContext())
        // Provider scoped to this fragment, so the same MoreViewModel is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, factory)[MoreViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentMoreBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
        setupUI()
        viewModel.loadMoreOptions()
        bindUI()
    }

    private fun bindUI() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each emission
        // replaces the adapter.
        viewModel.getMoreOptions().observe(viewLifecycleOwner) {
            setupOptionsAdapter(it)
            // Runs on the first options emission only. For the three settings-related deep links it
            // fetches the profile, and the profile observer then navigates to settings. The cast
            // fails if the host is not MoreActivity.
            if (!deepLinkHandled && ((activity as MoreActivity).deepLinkDestination == BannerDeepLinkDestination.PERSONAL_DETAILS ||
                (activity as MoreActivity).deepLinkDestination == BannerDeepLinkDestination.MY_SETTINGS_AND_DETAILS ||
                (activity as MoreActivity).deepLinkDestination == BannerDeepLinkDestination.MARKETING_PREFERENCES)
            ){
                // Set before the load so later option emissions skip this block even if the
                // profile request is still pending.
                deepLinkHandled = true
                viewModel.loadCustomerProfile()
            }

        }

        // Acts only in the RESUMED state; an emission delivered while the view is merely started
        // or created is dropped, not queued.
        viewModel.getCustomerProfileState().observe(viewLifecycleOwner) { result ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                UiHelper.showMessage(
                    result.data?.token?.token_type,
                    result.data?.token?.access_token
                )
                // With null data nothing is stored and no navigation happens.
                result.data?.let { responseModel ->
                    LoginUserData.customerProfileResponse = responseModel
                    val action =
                        MoreFragmentDirections.actionToMySettingsAndDetails(currentPageName)
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * The same title is applied again in onResume.
     */
    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.getToolbarTitle()
    }

    private fun setupOptionsAdapter(options: List<MoreOptionsModel>) {
        binding.recyclerView.adapter =
            MoreOptionsAdapter(options, object : ViewActionListener {
                override fun onItemAction(
                    view: View,
                    moreOptionsModel: MoreOptionsModel,
                    moreOptionsItemType: String
                ) {
                    // Applies to every tap, even one matching no branch; onResume turns the bar
                    // back on.
                    setBottomBarVisibility(false)
                    // Each branch compares the tapped title with a view-model string and the first
                    // match wins. If the title equals getSettingsText(), only loadCustomerProfile
                    // runs, and the move to settings waits for the profile observer.
                    when (moreOptionsModel.moreOptionTitle) {

                        viewModel.getSettingsText() -> {
                            viewModel.loadCustomerProfile()
                        }

                        viewModel.getPayeesText() -> {
                            val action = MoreFragmentDirections
                                .actionToViewAndDeletePayeeGraph(currentPageName)
                            findNavController().navigate(action)

                        }

                        viewModel.getHelpTitle() -> {
                            showDialogInActivity(
                                activity as MoreActivity,
                                viewModel.getHelpTitle(),
                                viewModel.getHelpUrl()
                            )

                        }

                        viewModel.getAboutText() -> {
                            val action =
                                MoreFragmentDirections.actionToAboutFragment(currentPageName)
                            findNavController().navigate(action)
                        }

                        viewModel.getFraudText() -> {
                            showDialogInActivity(
                                activity as MoreActivity,
                                viewModel.getFraudText(),
                                viewModel.getFraudUrl()
                            )
                        }

                        viewModel.getFeedbackText() -> {
                            showDialogInActivity(
                                activity as MoreActivity,
                                viewModel.getFeedbackText(),
                                viewModel.getFeedbackUrl()
                            )
                        }

                        viewModel.getSustainabilityText() -> {
                            showDialogInActivity(
                                activity as MoreActivity,
                                viewModel.getSustainabilityText(),
                                viewModel.getSustainabilityUrl()
                            )
                        }


                        viewModel.getOpenBankingText() -> {
                            openBankingConnections()
                        }


                        // Unlike its siblings, this branch goes through showDialog, which casts
                        // the host to MoreActivity itself.
                        viewModel.getQualityText() -> {
                            showDialog(
                                viewModel.getQualityText(),
                                viewModel.getQualityUrl()
                            )
                        }


                        viewModel.getLogoutText() -> {
                            // Loading is shown first; the host, cast to BaseActivity, performs the
                            // logout with the current page name.
                            viewModel.setLoading(true)
                            (activity as BaseActivity).logout(currentPageName)
                        }
                    }

                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe, so nothing happens when no progress dialog exists.
        progressBar?.dismiss()
    }

    override fun onResume() {
        // Restores the title and bottom bar changed by taps, and points the back key at the home
        // tab each time this screen returns.
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.getToolbarTitle()
        setBottomBarVisibility(true)
        setHasOptionsMenu(false)
        setupBackKeyListener(NavigationIds.homeTab)
    }

    override fun onCloseItemClicked() {

    }

    private fun showDialog(title: String, url: String) {
        WebViewLauncher(
            (activity as MoreActivity),
            title,
            url
        ).launch()
    }

    /**
     * The target activity is named by string, so this module needs no type reference to it; any
     * exception from building or starting the intent is caught and nothing is shown.
     */
    private fun openBankingConnections() {
        try {
            val intent = Intent()
            intent.setClassName(requireContext(),"com.meldenia.openbanking.openbankingconnections.OpenBankingConnectionsActivity")
            // Sends only the page-name string, not the parcelable AnalyticsPageName used
            // elsewhere.
            intent.putExtra("previousPageName",currentPageName?.pageName)
            startActivity(intent)
        } catch (e: Exception) {
            // Ignored
        }
    }


    /**
     * Same launch as showDialog, but with the activity passed in rather than cast here.
     */
    private fun showDialogInActivity(activity: AppCompatActivity, title: String, url: String) {
        WebViewLauncher(
            activity,
            title,
            url
        ).launch()
    }

}
