/*
 * Shows the connections landing screen, which fills its texts from the view model's assets. Two
 * buttons fire navigation actions that carry this page's name. A highlighted help link and the
 * toolbar's account-info item both open the help URL in a web view. onCreateView inflates the
 * binding, and onViewCreated then gets the view models before translateText, setupUI and
 * setupClickListeners, since all three read viewModel and binding. onResume sets the toolbar title
 * each time the screen comes back to the front.
 */
package com.meldenia.openbanking.openbankingconnections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.common.UiHelper
import app.common.highlight
import app.format.DateFormatter2
import app.resources2.AccountReviewConstants
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.coopcomponents.open_banking.SolriNexViewModelFactory
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.openbanking.R
import com.meldenia.openbanking.databinding.FragmentOpenbankingConnectionsBinding
import decimal.fragmentBinding
import openbanking2.OpenBankingConnectionsViewModel
import openbanking2.OpenBankingViewModelFactory
import ui2.TextFormatter
import webview.WebViewLauncher

class OpenBankingConnectionsFragment : CoopBaseFragment<OpenBankingConnectionsViewModel>(),
    TextFormatter,
    DateFormatter2 {

    override lateinit var viewModel: OpenBankingConnectionsViewModel

    /**
     * Fixed flags: the close button is always hidden and the account-info button is always shown,
     * which is what makes onAccountInfoItemClicked reachable.
     */
    override val hideCloseButton: Boolean
        get() = true

    override val hideAccountInfoButton: Boolean
        get() = false

    private var binding: FragmentOpenbankingConnectionsBinding by fragmentBinding()
    /**
     * Nullable until onViewCreated assigns it.
     */
    private var accountInfoViewModel: SolriNexViewModel? = null

    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            OpenBankingViewModelFactory(requireContext())
        )[OpenBankingConnectionsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider keys instances by owner and class, so if initViews already created one for
        // this fragment, this call returns that same instance.
        viewModel = ViewModelProvider(
            this,
            OpenBankingViewModelFactory(requireContext())
        )[OpenBankingConnectionsViewModel::class.java]

        accountInfoViewModel =
            ViewModelProvider(
                this,
                SolriNexViewModelFactory(requireContext())
            )[SolriNexViewModel::class.java]

        translateText()
        setupUI()
        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOpenbankingConnectionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    private fun setupUI() {
        binding.infoBox.setInfoBox(
            message = viewModel.assetsTitle
        )
    }

    private fun translateText() {
        binding.primaryButton.text = viewModel.assets.accountInformationButton
        binding.secondaryButton.text = viewModel.assets.brileMexButton
        binding.captionText.text = viewModel.assets.brileMexText
        binding.infoAndHelpLink.text = viewModel.assets.importantInfoAndHelp

        // Passes the link's whole text, so the entire label takes the theme's link colour; the
        // click arguments are ignored and the tap always opens the help URL.
        binding.infoAndHelpLink.highlight(
            binding.infoAndHelpLink.text.toString(),
            UiHelper.getThemeValue(
                requireContext(),
                AccountReviewConstants.linkColor
            )
        ) { _, text ->
            WebViewLauncher(
                activity as AppCompatActivity,
                 viewModel.assets.importantInfoAndHelp,
                viewModel.assets.helpUrl,
                AnalyticsPage.OPEN_BANKING_CONNECTIONS
            ).launch()
        }


        // String.format with no arguments still processes escapes, e.g. "100%% free" becomes "100%
        // free", before formatBoldTags converts the bold tags.
        binding.titleText.text =
            formatBoldTags(requireContext(), String.format(viewModel.assets.connectionsHeader), false)
        binding.subtitleText.text =
            formatBoldTags(requireContext(), String.format(viewModel.assets.accountInformationText), false)

    }

    private fun setupClickListeners() {


        binding.primaryButton.setOnClickListener {
            navigateToFirstDestination()
        }

        binding.secondaryButton.setOnClickListener {
            navigateToSecondDestination()
        }


    }

    /**
     * Puts this page's name under "previousPageName" in the action's arguments; the destination
     * can then read it, as PermissionCancelledFragment does through
     * getPreviousPageNameFromSafeArgs.
     */
    private fun navigateToFirstDestination() {
        val bundle = Bundle().apply {
            putParcelable("previousPageName", getCurrentPageName())
        }
        findNavController().navigate(
            R.id.actionFirstDestination,
            bundle
        )
    }

    /**
     * Same argument as the first button, but sent through the second action id.
     */
    private fun navigateToSecondDestination() {
        val bundle = Bundle().apply {
            putParcelable("previousPageName", getCurrentPageName())
        }
        findNavController().navigate(
            R.id.actionSecondDestination,
            bundle
        )
    }

    /**
     * Opens the same title and help URL as the highlighted link, under the same analytics page.
     */
    override fun onAccountInfoItemClicked() {
        WebViewLauncher(
             context = activity as AppCompatActivity,
             title = viewModel.assets.importantInfoAndHelp,
             url = viewModel.assets.helpUrl,
             currentPageName = AnalyticsPage.OPEN_BANKING_CONNECTIONS
        ).launch()
    }

    /**
     * Reports this screen as OPEN_BANKING_CONNECTIONS, with the page-name path BRAND, APP, MORE.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        return OpenBankingDashboardAnalyticsPages(
            AnalyticsPage.OPEN_BANKING_CONNECTIONS,
            AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP, AnalyticsPage.MORE))
        )
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume rather than once, so the title is restored when the user returns from a
        // destination that changed the toolbar.
        updateToolbar(true, viewModel.assets.connectionsTitle, true)
    }


}
