/*
 * Shows a list of help options and reacts to taps on them. onViewCreated asks HelpViewModel to
 * load menu items, then observes menuItems; each emission rebuilds the RecyclerView adapter. A
 * tapped item's text is compared against the view model's titles to pick an action: open terms by
 * deep link, open a web page, or go back.
 */
package com.meldenia.coopauthentication.passcode.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopauthentication.databinding.FragmentHelpBinding
import app.common.AnalyticsUriBuilder
import app.help.HelpViewModel
import app.help.HelpViewModelFactory
import app.helpoptions.HelpOptionsAdapter
import app.helpoptions.ViewActionListener
import app.session.StringHolder
import presets.TextStylePresets
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.login.logged_in.HelpAnalyticsPage
import decimal.fragmentBinding
import webview.WebViewLauncher

class HelpFragment : CoopBaseFragment<HelpViewModel>() {

    /**
     * lateinit, so reading it before initViews has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: HelpViewModel

    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            HelpViewModelFactory(context = requireContext())
        )[HelpViewModel::class.java]
    }

    override val hideCloseButton: Boolean = true

    /**
     * If safe args carry a previous page name, the analytics page is built from it; otherwise the
     * base class's data is used.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return getPreviousPageNameFromSafeArgs()?.run {
            HelpAnalyticsPage(this)
        } ?: super.getPageAnalyticsData()
    }

    /**
     * Assigned in onCreateView; setupHelpOptions reads recyclerView through it.
     */
    private var binding by fragmentBinding<FragmentHelpBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val helpBinding = FragmentHelpBinding.inflate(layoutInflater, container, false)
        binding = helpBinding
        return helpBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar shows this screen's title again after returning
        // from another page.
        updateToolbar(true, viewModel.toolbarTitle, true)
    }

    private fun showAlertDialog(title: String, url: String) {
        // The host activity must be an AppCompatActivity, or this cast throws.
        WebViewLauncher(activity as AppCompatActivity, title, url).launch()
    }

    private fun setupHelpOptions(list: List<StringHolder>) {
        // If the fragment has no context, the let block does not run and the adapter is set to
        // null.
        binding.recyclerView.adapter =
            context?.let {
                HelpOptionsAdapter(context = it, helpOptionsModelList = list,
                    object : ViewActionListener {
                        override fun onViewAction(
                            view: View,
                            helpOptionsModel: StringHolder
                        ) {
                            // Items are matched by their text. The first equal title wins, and
                            // text matching no title does nothing. Example: an item whose value
                            // equals helpTitle opens helpUrl with helpTitle as its title.
                            when (helpOptionsModel.value) {
                                viewModel.termsTitle -> {
                                    val uri = AnalyticsUriBuilder.termsUri(
                                        getCurrentPageName(),
                                        true
                                    )
                                    // Navigates by a deep-link URI built from the current page
                                    // name, using the options from TextStylePresets.buildWide().
                                    findNavController().navigate(uri, TextStylePresets.buildWide())
                                }
                                viewModel.privacyPolicyText -> {
                                    showAlertDialog(
                                        viewModel.privacyPolicyText,
                                        viewModel.privacyPolicyUrl
                                    )
                                }
                                viewModel.helpTitle -> {
                                    showAlertDialog(viewModel.helpTitle, viewModel.helpUrl)
                                }
                                viewModel.serviceQualityText -> {
                                    showAlertDialog(
                                        viewModel.serviceQualityText,
                                        viewModel.serviceQualityUrl
                                    )
                                }
                                viewModel.loginHelpText -> {
                                    // Returns to the previous destination instead of opening a
                                    // page.
                                    findNavController().navigateUp()
                                }
                            }

                        }
                    })
            }
    }

    private fun bindUI() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed; each
        // new list replaces the adapter.
        viewModel.menuItems.observe(viewLifecycleOwner) {
            setupHelpOptions(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested before observing; a LiveData observer receives the latest value
        // once active, so items set here still reach setupHelpOptions.
        viewModel.loadMenuItems()
        bindUI()
    }
}
