/*
 * Shows a not-eligible result screen for a credit card application, with an info box holding the
 * view model's dropout-age text and one action button. Both the button and the system back press
 * select the HOME navigation item instead of returning to the previous screen. The view model is
 * lateinit and is assigned only in initViews, so translateText and the toolbar title in onResume
 * depend on initViews having run first.
 */
package com.meldenia.main.features.products.credit_card_your_application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.productapplication.ApplicationViewModel
import app.productapplication.ApplicationViewModelFactory
import calendar.NavigationIds
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.main.databinding.FragmentCreditCardYourApplicationBinding
import decimal.fragmentBinding

class CreditCardYourApplicationFragment : CoopBaseFragment<ApplicationViewModel>() {

    private var binding by fragmentBinding<FragmentCreditCardYourApplicationBinding>()

    override lateinit var viewModel: ApplicationViewModel

    override val hideCloseButton = true

    /**
     * Reports the NOT_ELIGIBLE credit card page with the previous page name when the navigation
     * arguments carry one; with no such name it falls back to the base class analytics.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        getPreviousPageNameFromSafeArgs()?.let { previousPageName ->
            return ProductsCreditCardAnalyticsPages(
                AnalyticsPage.NOT_ELIGIBLE,
                previousPageName,
            )
        }
        return super.getPageAnalyticsData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val inflatedBinding = FragmentCreditCardYourApplicationBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun initViews() {
        val factory = ApplicationViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this@CreditCardYourApplicationFragment, factory)
            .get(ApplicationViewModel::class.java)
    }

    private fun translateText() {
        binding.apply {
            infoBox.setInfoBox(viewModel.dropoutAgeText)
            actionButton.text = viewModel.returnToAccountsTitle
        }
    }

    override fun onResume() {
        super.onResume()
        showToolBarTitle(true, viewModel.toolbarTitle, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translateText()
        setupClickListeners()

        // The callback is registered against viewLifecycleOwner, so it is removed when this view
        // is destroyed; while it is active, back goes to HOME rather than popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            setSelectedItem(NavigationIds.HOME)
        }
    }

    private fun setupClickListeners() = with(binding) {
        actionButton.setOnClickListener {
            setSelectedItem(NavigationIds.HOME)
        }
    }
}
