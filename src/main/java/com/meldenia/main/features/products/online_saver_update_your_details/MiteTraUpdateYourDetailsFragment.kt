/*
 * Shows a prompt asking the customer to update their phone details. The primary button forwards
 * the stored numbers to an update-phone screen, and the secondary button switches to the home tab.
 * initViews creates a view model scoped to this fragment, plus a view model shared with the
 * hosting ProductsActivity whose customerDetails supplies the numbers. The click handlers,
 * translateText and onResume all read these lateinit properties, so they assume initViews has
 * already run. All titles, body text, button labels and the toolbar title come from the
 * fragment-scoped view model.
 */
package com.meldenia.main.features.products.online_saver_update_your_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.ScrollTextButtonsBinding
import app.common.AnalyticsUriBuilder
import app.details.UpdateDetailsViewModel
import app.details.UpdateDetailsViewModelFactory
import app.resources.ResourceIds
import calendar.NavigationIds
import presets.TextStylePresets as NavOptionsFactory
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.UpdatePhoneNumberAnalyticsPage
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding

class MiteTraUpdateYourDetailsFragment :CoopBaseFragment<UpdateDetailsViewModel>(){

    /**
     * Delegated to fragmentBinding; it is assigned in onCreateView, and every later lifecycle
     * method reads it.
     */
    private var binding: ScrollTextButtonsBinding by fragmentBinding()

    override lateinit var viewModel: UpdateDetailsViewModel

    private lateinit var productsSharedViewModel: ProductsDateViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translateText()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { onUpdateDetailsClicked(it) }

        binding.secondaryButton.setOnClickListener { onNotNowClicked(it) }
    }

    private fun onUpdateDetailsClicked(view: View) {
        // customerDetails may be null, and then each of the four fields is null too; every value
        // passes through ensureNonEmpty before it goes into the URI.
        val phoneNumber = viewModel.ensureNonEmpty(productsSharedViewModel.customerDetails?.mobilePhone)

        val homeNumber = viewModel.ensureNonEmpty(productsSharedViewModel.customerDetails?.homePhone)

        val workNumber = viewModel.ensureNonEmpty(productsSharedViewModel.customerDetails?.workPhone)

        val workExtension = viewModel.ensureNonEmpty(productsSharedViewModel.customerDetails?.workPhoneExtn)

        // Navigation runs only while the current destination is updatePhoneDestination, so once
        // the controller has left it, further taps build nothing and navigate nowhere.
        if (findNavController().currentDestination?.id == ResourceIds.updatePhoneDestination) {
            val uri = AnalyticsUriBuilder.updatePhoneUri(
                pageName = currentPageName,
                mobile = phoneNumber,
                landline = homeNumber,
                workNumber = workNumber,
                extNumber = workExtension,
                backToPaymentRequired = true
            )

            // The URI built above carries the page name and all four numbers; buildWide supplies
            // the navigation options.
            findNavController().navigate(uri, NavOptionsFactory.buildWide())
        }
    }

    private fun onNotNowClicked(view: View) {
        setSelectedItem(NavigationIds.HOME_TAB)
    }

    private fun translateText() {
        with(binding) {
            bodyText.setText(viewModel.getDropoutPhoneButton())
            titleText.setText(viewModel.getUpdatePhoneNumber())
            secondaryButton.setText(viewModel.getReturnToAccountsText())
            primaryButton.setText(viewModel.getUpdateDetailsText())
        }
    }


    override fun initViews() {
        val viewModelFactory = UpdateDetailsViewModelFactory(requireContext())

        // Scoped to this fragment, so it is recreated whenever the fragment instance is.
        this.viewModel = ViewModelProvider(this, viewModelFactory).get(UpdateDetailsViewModel::class.java)

        // Scoped to the activity so it shares customer data with other screens; the cast throws if
        // the activity is null or is not a ProductsActivity.
        val sharedViewModel = ViewModelProvider(activity as ProductsActivity).get(ProductsDateViewModel::class.java)
        productsSharedViewModel = sharedViewModel
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPage = previousPageNameFromSafeArgs

        // With a previous page name from safe args, this reports UpdatePhoneNumberAnalyticsPage
        // with that name and true; without one, the base class decides.
        return if (previousPage != null) {
            UpdatePhoneNumberAnalyticsPage(previousPage, true)
        } else {
            return super.getPageAnalyticsData()
        }
    }

    override val hideCloseButton: Boolean get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ScrollTextButtonsBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume so the toolbar is reapplied each time the fragment returns to the
        // foreground.
        setupToolbar(true, viewModel.getToolbarTitle(), false)
    }
}
