/*
 * Shows the About screen: the toolbar title, a header with the app version and build type, and a
 * list of options supplied by AboutViewModel. onCreateView inflates the binding, then
 * onViewCreated fills the title and header before bindUI subscribes to the items. Taps reach
 * onItemAction through the adapter, which matches the tapped title against the view model's texts
 * to either navigate to the terms screen or open the privacy policy in a web view.
 */
package com.meldenia.coopdashboard.more.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.about.AboutViewModel
import app.about.HiltBaseFragment
import app.common.AnalyticsUriBuilder
import app.common.AppConfig
import app.moreoptions.MoreOptionsModel
import app.ui.listener.MoreOptionsAdapter
import app.ui.listener.ViewActionListener
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopdashboard.databinding.FragmentAboutBinding
import com.meldenia.coopdashboard.more.MoreActivity
import decimal.fragmentBinding
import presets.TextStylePresets
import webview.WebViewLauncher

class AboutFragment : HiltBaseFragment<AboutViewModel>(), ViewActionListener {

    /**
     * viewModels scopes the view model to this fragment, and the getter resolves it lazily on
     * first access.
     */
    private val viewModelLazy: Lazy<AboutViewModel> = viewModels()
    override val viewModel: AboutViewModel get() = viewModelLazy.value

    /**
     * Assigned in onCreateView, so reading it earlier than that is not possible.
     */
    private var binding: FragmentAboutBinding by fragmentBinding()

    override fun initViews() {
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // When a previous page name arrived through safe args, the event pairs it with ABOUT;
        // otherwise the base class supplies the data.
        val previousPageName = previousPageNameFromSafeArgs
        return if (previousPageName != null) {
            MoreAnalyticsPage(
                previousPageName,
                AnalyticsPage.ABOUT
            )
        } else {
            super.getPageAnalyticsData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentAboutBinding = FragmentAboutBinding.inflate(layoutInflater, container, false)
        binding = fragmentAboutBinding
        return fragmentAboutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = viewModel.toolbarTitle
        translateText()
        bindUI()
    }

    private fun bindUI() {
        viewModel.publishLinks()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and every
        // emission rebuilds the adapter.
        viewModel.getItems().observe(viewLifecycleOwner) { moreOptionsModels ->
            showOptions(moreOptionsModels)
        }
    }

    private fun openWebPage(title: String, url: String, page: AnalyticsPage) {
        // The web view launcher needs the host to be a MoreActivity; any other host throws here.
        val activity = activity as MoreActivity
        WebViewLauncher(activity, title, url, page).launch()
    }

    private fun showOptions(
        items: List<MoreOptionsModel>
    ) {
        binding.recyclerView.adapter = MoreOptionsAdapter(items, this)
    }

    private fun translateText() {
        val appConfig = AppConfig.getInstance()
        // Uses the version name and build type from the AppConfig singleton.
        binding.headerText.text = viewModel.formatVersion(appConfig.versionName, appConfig.buildType)
    }

    override fun onItemAction(view: View, moreOptionsModel: MoreOptionsModel, moreOptionsItemType: String) {
        // Items are matched by exact title text, so an entry whose title equals neither text does
        // nothing, and if both texts were equal the terms branch would win.
        val title = moreOptionsModel.moreOptionTitle
        when {
            title == viewModel.termsTitle -> {
                // currentPageName must be non-null here, or the !! throws.
                val uri = AnalyticsUriBuilder.termsUri(currentPageName!!, true)
                findNavController().navigate(uri, TextStylePresets.buildWide())
            }
            title == viewModel.privacyPolicyText -> {
                openWebPage(viewModel.privacyPolicyText, viewModel.privacyPolicyUrl, AnalyticsPage.PRIVACY_POLICY)
            }
        }
    }
}
