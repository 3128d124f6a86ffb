/*
 * Shows an application screen for saver products in one of two modes, chosen by a notEligible flag
 * that onCreate reads from SaverIntroArgs. In the eligible mode, the title, body and both buttons
 * show and the info box is hidden. In the not-eligible mode, only the info box and the primary
 * button remain. The same flag picks which analytics page is reported. Fragment lifecycle runs
 * onCreate before onViewCreated, so the flag is set before translateText reads it.
 */
package com.meldenia.main.features.products.online_saver_your_application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ScrollInfoBoxBinding2
import saver.SaverIntroArgs
import app.saver.intro.SaverIntroContent
import app.saver.intro.SaverIntroViewModelFactory
import calendar.NavigationIds
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.EligibleProductsAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.NotEligibleAnalyticsPage
import decimal.fragmentBinding

class MiteTraYourApplicationFragment: CoopBaseFragment<SaverIntroContent>() {
    private var binding: ScrollInfoBoxBinding2 by fragmentBinding()

    /**
     * Stays false unless the navigation arguments say otherwise.
     */
    private var notEligible: Boolean = false

    override lateinit var viewModel: SaverIntroContent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translateText()

        bindClickListeners()

    }

    private fun bindClickListeners() {
        // The primary button leads to the home tab and the secondary button to the product hub
        // tab.
        binding.primaryButton.setOnClickListener { onPrimaryClicked(it) }

        binding.secondaryButton.setOnClickListener { onSecondaryClicked(it) }
    }

    private fun onPrimaryClicked(view: View) {
        setSelectedItem(NavigationIds.HOME_TAB)
    }

    private fun onSecondaryClicked(view: View) {
        setSelectedItem(NavigationIds.PRODUCT_HUB_TAB)
    }

    private fun translateText() {
        with(binding) {
            // Every text is filled in for both modes; the visibility block below then decides
            // which views appear.
            binding.infoBox.setInfoBox(viewModel.getInfoBoxMessage())
            titleText.setText(viewModel.getProductDisplayNames())

            bodyText.setText(viewModel.getMustHaveAccountText())

            primaryButton.setText(viewModel.getReturnToAccountsTitle())
            secondaryButton.setText(viewModel.getViewProductCtaText())

            // For example, with notEligible true the title, body and secondary button are GONE and
            // the info box is VISIBLE; with false, only the info box is GONE.
            if (notEligible) {
                titleText.visibility = View.GONE
                bodyText.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
                binding.infoBox.visibility = View.VISIBLE
            } else {
                binding.infoBox.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        val viewModelFactory = SaverIntroViewModelFactory(requireContext())

        this.viewModel = ViewModelProvider(this, viewModelFactory).get(SaverIntroContent::class.java)
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPage = previousPageNameFromSafeArgs

        return if (previousPage != null) {
            // Example: a non-null previousPage with notEligible true reports
            // NotEligibleAnalyticsPage(previousPage); with notEligible false it reports
            // EligibleProductsAnalyticsPage(previousPage, true).
            if (notEligible) {
                NotEligibleAnalyticsPage(previousPage)
            } else {
                EligibleProductsAnalyticsPage(previousPage, true)

            }
        } else {
            return super.getPageAnalyticsData()
        }
    }

    /**
     * An empty override means a close tap here does nothing, which matches the close button being
     * hidden.
     */
    override fun onCloseItemClicked() {
    }

    override val hideCloseButton: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments bundle, the flag falls back to false, which is the eligible mode.
        notEligible = arguments?.let { SaverIntroArgs.fromBundle(it).notEligible } ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollInfoBoxBinding2.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Each resume hides the bottom bar and makes the back key lead to the home tab.
        setupToolbar(true, viewModel.toolbarTitle, false)
        setBottomBarVisibility(false)
        setupBackKeyListener(NavigationIds.HOME_TAB)
    }
}
