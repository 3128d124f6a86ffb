/*
 * Shows a reset screen with a label and a single action button, both filled from
 * ResetAppViewModel. Tapping the button runs the view model's reset and then navigates with an
 * action that pops back through the terms and conditions screen, passing the current page name as
 * a string. The toolbar title is set in onResume. When safe-args previous pages are present,
 * analytics forward them unchanged.
 */
package com.meldenia.coopauthentication.reset_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopauthentication.R
import com.meldenia.coopauthentication.databinding.FragmentResetAppBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.login.logged_in.CantLoginAnalyticsPage
import resetapp.ResetAppViewModel
import resetapp.ResetAppViewModelFactory
import decimal.fragmentBinding

class ResetAppFragment : BaseCoroutineFragment<ResetAppViewModel>() {

    private var binding: FragmentResetAppBinding by fragmentBinding()
    override lateinit var viewModel: ResetAppViewModel

    override var hideCloseButton = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        binding = FragmentResetAppBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before translateText and setAccessibility, which both read texts
        // from it.
        viewModel = ViewModelProvider(
            this,
            ResetAppViewModelFactory(requireContext())).get(ResetAppViewModel::class.java)

        translateText()
        setupClickListeners()
        setAccessibility()
    }

    private fun setAccessibility() {
        with(binding){
            imageView.contentDescription = getString(R.string.reset_app_image_description)
            // The button's content description reuses its visible label text rather than a
            // separate string.
            actionButton.contentDescription = viewModel.getActionButtonText()
        }
    }

    private fun translateText(){
        with(binding) {
            actionButton.text = viewModel.getActionButtonText()
            labelText.text = viewModel.getLabelText()
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            actionButton.setOnClickListener {

                // On each click the reset is requested first, and only then does navigation start.
                viewModel.resetApp()
                findNavController().navigate(
                    ResetAppFragmentDirections.actionPopIncludingTermsAndConditionFragment(com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName.getPageNameAsString(currentPageName))
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title comes from the view model, which onViewCreated has already assigned by
        // the time onResume runs.
        setupUI()
    }

    override fun onCloseItemClicked() {
    }

    private fun setupUI() {
        showToolBarTitle(true, viewModel.getToolbarTitle(),true)
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return when {
            // Unlike the used-app-before screen, this passes the previous pages from safe args
            // through as they are.
            previousPageNameFromSafeArgs != null  -> CantLoginAnalyticsPage(
                previousPages = previousPageNameFromSafeArgs!!
            )
            else -> {
                super.getPageAnalyticsData()
            }
        }
    }

}
