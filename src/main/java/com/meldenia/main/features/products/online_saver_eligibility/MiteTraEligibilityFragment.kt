/*
 * Runs the eligibility step of a savings application. It loads option texts into the list and
 * documents for the secondary button. The primary button becomes usable once the checkbox is
 * ticked, and a tap fetches the customer's full details. When those details arrive, the fragment
 * asks for customer reference data, and the staticDataResult observer then chooses the next
 * screen. Customer details and static data go on the activity's shared ProductsDateViewModel and
 * on MiteTraApplicationSubmissionDetails for later steps. viewModel is lateinit and is assigned in
 * initViews, which must run before onViewCreated uses it.
 */
package com.meldenia.main.features.products.online_saver_eligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.common.ResourceHelper
import app.common.listeners.DismissListener
import app.eligibility.EligibilityAdapter
import app.eligibility.model.EligibilityOption
import app.format.Validator
import app.savings.viewmodel.MiteTraEligibilityViewModel
import app.savings.viewmodel.ViewModelFactory
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.CheckYourEligibleAnalyticsPage
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.Document
import com.meldenia.main.databinding.MiteTraEligibilityFragmentBinding
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding
import sylelio.SyleLioNavigator

class MiteTraEligibilityFragment : CoopBaseFragment<MiteTraEligibilityViewModel>(),
    Validator {
    override val hideCloseButton: Boolean = true
    /**
     * Holds an empty list until the documents observer fires, so an early tap on the secondary
     * button passes no documents.
     */
    private var documents: List<Document> = ArrayList()

    private var binding: MiteTraEligibilityFragmentBinding by fragmentBinding()
    override lateinit var viewModel: MiteTraEligibilityViewModel
    private lateinit var productsSharedViewModel: ProductsDateViewModel

    private fun bindUI() {
        viewModel.eligibilityTexts.observe(viewLifecycleOwner) { list ->
            showOptions(list)
        }
        viewModel.documents.observe(viewLifecycleOwner) {
            documents = it
        }
        viewModel.fullDetailsResult.observe(viewLifecycleOwner) {
            // LiveData replays its latest value to a new observer once the view starts, before it
            // resumes. This check skips that replay, so coming back to this screen does not fetch
            // reference data again.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                ResourceHelper.showMessage(it.data?.token?.token_type, it.data?.token?.access_token)
                productsSharedViewModel.customerDetails = it.data
                // The same details go to both holders. The primary button clears the static holder
                // before each new fetch, so an earlier application's data is not mixed in.
                MiteTraApplicationSubmissionDetails.customerDetails = it.data
                viewModel.loadCustomerReferenceData()
            }
        }
        viewModel.staticDataResult.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                ResourceHelper.showMessage(it.data?.token?.token_type, it.data?.token?.access_token)
                productsSharedViewModel.staticData = it.data
                // Route by age first, then by whether any contact number is on record
                productsSharedViewModel.customerDetails?.dateOfBirth?.let { dob ->
                    if (dob.isUnderAgeFromString(16)) {
                        val action =
                            MiteTraEligibilityActions.toMiteTraYourApplication(
                                true, currentPageName
                            )
                        findNavController().navigate(action)
                        return@observe
                    }
                }
                // The customer counts as having no contact number only when all three phones are
                // null or empty. For example, an empty mobile number but a filled home number does
                // not match, and the code falls through to the later check.
                if (productsSharedViewModel.customerDetails?.mobilePhone.isNullOrEmpty() && productsSharedViewModel.customerDetails?.homePhone.isNullOrEmpty() && productsSharedViewModel.customerDetails?.workPhone.isNullOrEmpty()) {
                    // With no number on record, a customer with eligible accounts goes to
                    // update-your-details. Otherwise they go to your-application with the flag
                    // false.
                    if (viewModel.hasEligibleAccounts()) {
                        val action =
                            MiteTraEligibilityActions.toMiteTraUpdateYourDetails(
                                pageAnalyticsData?.addCurrentPath(AnalyticsPage.APPLICATION)
                            )
                        findNavController().navigate(action)
                        return@observe
                    } else {
                        val action =
                            MiteTraEligibilityActions.toMiteTraYourApplication(
                                false, pageAnalyticsData?.addCurrentPath(AnalyticsPage.APPLICATION)
                            )
                        findNavController().navigate(action)
                        return@observe
                    }
                }
                // The customer has a number on record. Eligible accounts lead to
                // confirm-your-details; otherwise the last branch below sends them to
                // your-application with the flag false.
                if (viewModel.hasEligibleAccounts()) {
                    val action =
                        MiteTraEligibilityActions.toConfirmYourDetails(currentPageName)
                    findNavController().navigate(action)
                    return@observe
                }
                val action =
                    MiteTraEligibilityActions.toMiteTraYourApplication(
                        false, pageAnalyticsData?.addCurrentPath(AnalyticsPage.APPLICATION)
                    )

                findNavController().navigate(action)
            }
        }
    }

    private fun showOptions(list: List<EligibilityOption>) {
        // If the fragment has no context, the adapter is set to null and the list shows nothing.
        binding.list.adapter = context?.let {
            EligibilityAdapter(
                it, list
            )
        }
    }

    private fun setClickListeners() {
        binding.secondaryButton.setOnClickListener {

            SyleLioNavigator(
                requireActivity(), documents, currentPageName, true, isMiteTra = true
            ).launchDocumentsList()

        }
        binding.primaryButton.setOnClickListener {
            // The fetch runs only while this toggle is off. With the toggle on, tapping the
            // primary button does nothing here.
            if (!FeatureToggleEnum.SCO_FRANCHISEONLINESAVER.isEnabled(requireContext())) {
                MiteTraApplicationSubmissionDetails.clearAll()
                viewModel.loadCustomerFullDetails()

            }
        }

    }

    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    private fun translateText() {
        binding.run {
            title.text = viewModel.message_4
            subtitle.text = viewModel.messageConfirmationTitle
            message.text = viewModel.messageConfirmationDetails
            secondaryButton.text = viewModel.ctaNext
            checkbox.setText(viewModel.messageEligibilityCheckbox)
            primaryButton.text = viewModel.ctaComplete
            // Each dismiss callback copies the checkbox state onto the primary button, so the
            // button is enabled exactly when the box is ticked.
            checkbox.listener = (object : DismissListener {
                override fun onDismiss() {
                    primaryButton.isEnabled = checkbox.checked
                }
            })
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireContext())
        )[MiteTraEligibilityViewModel::class.java]
    }

    override fun onCloseItemClicked() {}

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
            // When safe args carry a previous page name, the analytics page is built from it.
            // Otherwise the base class supplies it.
            previousPageNameFromSafeArgs?.let {
                return CheckYourEligibleAnalyticsPage(it)
            }
            return super.getPageAnalyticsData()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = MiteTraEligibilityFragmentBinding.inflate(layoutInflater, container, false)
        // The inflated binding is stored in the delegated property before its root is returned, so
        // the later setup methods can reach the views.
        this.binding = binding
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
        setBottomBarVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // Must be set before bindUI registers the observers that write to it.
        productsSharedViewModel = (activity as ProductsActivity).productsViewModel
        viewModel.loadEligibilityTexts()
        viewModel.loadDocuments()
        translateText()
        bindUI()
        setClickListeners()
    }
}
