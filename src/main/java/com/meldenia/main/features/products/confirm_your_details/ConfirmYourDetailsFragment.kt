/*
 * Shows the customer's name, present address and email address for confirmation, then moves them
 * on to the next step of the application. initViews sets up the screen's own view model and takes
 * the shared products view model from ProductsActivity. onViewCreated then fills the labels and
 * wires the buttons, so both properties must be set before the view is created. Confirming copies
 * the shared customer details into MiteTraApplicationSubmissionDetails and then navigates on. The
 * other button goes to the update-details flow and leaves those details alone. The close action
 * opens the leave-app dialog with this page's analytics data.
 */
package com.meldenia.main.features.products.confirm_your_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.ConfirmYourDetailsAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.displayText
import com.meldenia.main.databinding.FragmentConfirmYourDetailsBinding
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import app.confirmdetails.ConfirmDetailsViewModel
import app.confirmdetails.ConfirmDetailsViewModelFactory
import delegates.viewLifecycleLazy
import app.products.dialog.LeaveAppDialogContract

class ConfirmYourDetailsFragment : CoopBaseFragment<ConfirmDetailsViewModel>(), LeaveAppDialogContract {

    private var binding: FragmentConfirmYourDetailsBinding by viewLifecycleLazy()

    override val hideCloseButton: Boolean = false

    override lateinit var viewModel: ConfirmDetailsViewModel
    private lateinit var productsSharedViewModel: ProductsDateViewModel

    /**
     * Must run before onViewCreated and onResume, which read viewModel and
     * productsSharedViewModel. The cast on the activity throws a ClassCastException if any other
     * activity hosts this fragment.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            ConfirmDetailsViewModelFactory(requireContext()),
        )[ConfirmDetailsViewModel::class.java]
        productsSharedViewModel = (activity as ProductsActivity).getProductsViewModel()
    }

    private fun translateText() {
        with(binding) {
            title.text = viewModel.correctDetailsText
            subTitle1.text = viewModel.placeText
            forename.text = viewModel.emailAddressText
            primaryButton.text = viewModel.yesCorrectText
            secondaryButton.text = viewModel.fenlaRelText

            // Inside apply the customer details are the innermost receiver, so forename and
            // surname resolve to the customer's fields rather than to the binding view named
            // forename. When there are no details, these three labels keep their layout text.
            productsSharedViewModel.getCustomerDetails()?.apply {
                subTitle2.text = "$forename $surname"
                subTitle3.text = presentAddress?.displayText()
                firstName.text = emailAddress
            }
        }
    }

    private fun setClickListeners() {
        binding.primaryButton.setOnClickListener {
            populateSubmissionDetails()
            val action = ConfirmYourDetailsNavDirections.toPersonalDetails(currentPageName)
            findNavController().navigate(action)
        }
        binding.secondaryButton.setOnClickListener {
            val action = ConfirmYourDetailsNavDirections.toMiteTraUpdateDetails(
                "MiteTra",
                currentPageName,
                null,
            )
            findNavController().navigate(action)
        }
    }

    private fun populateSubmissionDetails() {
        // With no customer details the method returns before writing anything, so any values
        // already held in MiteTraApplicationSubmissionDetails stay as they were.
        val customerDetails = productsSharedViewModel.getCustomerDetails() ?: return
        with(MiteTraApplicationSubmissionDetails) {
            // Joins title, forename and surname with single spaces, so a title T, forename F and
            // surname S give "T F S".
            name = "${customerDetails.title} ${customerDetails.forename} ${customerDetails.surname}"
            initials = customerDetails.initials.toString()
            dob = customerDetails.dateOfBirth.toString()
            // Copies the address text that translateText put on screen, so translateText must have
            // run first. With no present address, the label and therefore this value are empty.
            currentAddress = binding.subTitle3.text.toString()
            currentAddressDetails = customerDetails.presentAddress
            editedPreviousAddress = customerDetails.previousAddress ?: Address()
        }
    }

    private fun trackCloseClicked() {
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    /**
     * Builds the analytics page from the previous page name passed in the safe args,
     * falling back to the base page data when there is none.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return getPreviousPageNameFromSafeArgs()
            ?.let { pageName ->
                val isDropoutConfirmationRequired = arguments?.getBoolean("isDropoutRequired") ?: false
                ConfirmYourDetailsAnalyticsPage(pageName, isDropoutConfirmationRequired)
            }
            ?: super.getPageAnalyticsData()
    }

    override fun onCloseItemClicked() {
        trackCloseClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = FragmentConfirmYourDetailsBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title and settings are reapplied whenever the user
        // comes back to this screen.
        setUpToolbar(true, viewModel.toolbarTitle, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translateText()
        setClickListeners()
    }
}
