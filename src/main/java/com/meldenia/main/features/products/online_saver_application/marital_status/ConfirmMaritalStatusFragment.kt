/*
 * Shows a form with two spinners, one for marital status and one for number of dependants, filled
 * from the static data that the host ProductsActivity's shared view model holds. onViewCreated
 * must create the fragment-scoped view model and fetch the shared one before setupUI, text and
 * listener setup use them. Listeners record the chosen positions, Save validates those positions
 * through the view model, and on success the chosen entries are written to the
 * MiteTraApplicationSubmissionDetails object before moving to the nationality screen.
 * restoreSelections reads those stored entries back, so earlier answers reappear on a later visit.
 */
package com.meldenia.main.features.products.online_saver_application.marital_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.SpinnerFormBinding
import app.products.dialog.LeaveAppDialogContract
import app.resources.StringResIds
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.MaritalStatusAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding
import spinner.SpinnerAdapter
import ui.MiteTraApplicationViewModel
import ui.MiteTraViewModelFactory

class ConfirmMaritalStatusFragment : BaseCoroutineFragment<MiteTraApplicationViewModel>(), LeaveAppDialogContract {

    private var binding by fragmentBinding<SpinnerFormBinding>()
    override lateinit var viewModel: MiteTraApplicationViewModel
    private lateinit var productsSharedViewModel: ProductsDateViewModel
    override var hideCloseButton: Boolean = false
    /**
     * Spinner positions that include the placeholder at 0, updated only by the selection listeners
     * and passed to collectValidationErrors on Save.
     */
    private var maritalStatusIndex = 0
    private var dependantIndex = 0


    private fun trackCloseItem() {
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = SpinnerFormBinding.inflate(layoutInflater,container,false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Uses the previous page name from the navigation arguments when one exists, otherwise the
        // base class's analytics data.
        return getPreviousPageNameFromSafeArgs()?.let {
            MaritalStatusAnalyticsPage(it)
        } ?: run {
            super.getPageAnalyticsData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Title and bottom bar are set again here because onViewCreated does not run when the
        // fragment resumes without its view being rebuilt.
        setBottomBarVisibility(false)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, MiteTraViewModelFactory(requireContext()))[MiteTraApplicationViewModel::class.java]
        productsSharedViewModel = (activity as ProductsActivity).productsViewModel
        setupUI()
        translateText()
        setAccessibility()
        setupListeners()
        restoreSelections()
    }

    private fun setupUI(){
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
        setBottomBarVisibility(false)

        // With no static data, neither spinner gets an adapter.
        productsSharedViewModel.getStaticData()?.let {
            populateMaritalStatusSpinner(it)
            populateDependantSpinner(it)
        }
    }

    private fun populateMaritalStatusSpinner(staticData: StaticDataResModel) {
        // The shared list is changed in place, so the placeholder added on the first visit is
        // still there on later visits; the check stops a second copy. Reading index 0 requires the
        // list to be non-empty.
        staticData.maritalStatusList?.let { maritalStatusList ->
            // The placeholder is inserted as the first option unless it is already there
            if (!maritalStatusList[0].maritalStatusListValue.equals(viewModel.dropdownPlaceholder))
                maritalStatusList.add(0, StaticDataResModel.MaritalStatusList(viewModel.dropdownPlaceholder,viewModel.dropdownPlaceholder))
            binding.spinnerB.adapter = SpinnerAdapter(requireContext(), maritalStatusList.map { it.maritalStatusListValue })
        }
    }

    private fun populateDependantSpinner(staticData: StaticDataResModel) {
        staticData.dependantList?.let { dependantList ->
            if (!viewModel.matchesPlaceholder(dependantList[0].dependantListValue)) {
                if ( dependantList.size > 1 )
                    dependantList.sortWith(DependantListComparator<StaticDataResModel.DependantList>())
                dependantList.add(0, StaticDataResModel.DependantList(viewModel.dropdownPlaceholder,viewModel.dropdownPlaceholder))
            }
            binding.spinner.adapter = SpinnerAdapter(requireContext(), dependantList.map { it.dependantListValue })
        }
    }

    /**
     * Casts each element to DependantList and compares the value strings with compareValues, which
     * puts nulls first and orders text by character, so "10" sorts before "2".
     */
    class DependantListComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareValues((o1 as StaticDataResModel.DependantList).dependantListValue, (o2 as StaticDataResModel.DependantList).dependantListValue)
        }
    }

    private fun setupListeners() {
        binding.spinnerB.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                maritalStatusIndex = position
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                dependantIndex = position
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.save.setOnClickListener {
            // Position 0 is the placeholder, so the view model's validation gets the raw
            // positions, placeholder offset included.
            val errors = viewModel.collectValidationErrors(maritalStatusIndex, dependantIndex)
            if (errors.isNotEmpty()) {
                binding.errorBox.visibility = View.VISIBLE
                binding.errorBox.showErrors(
                    viewModel.errorBoxHeader, errors
                )
            } else {
                binding.errorBox.visibility = View.GONE
                // Selections are stored before navigating so the next screen and any return visit
                // see them.
                saveSelections()
                findNavController().navigate(
                    MaritalStatusDirections.actionToCountryOfNationalityInput(
                        getCurrentPageName()
                    )
                )
            }
        }

        // The extra views act as openers for their spinners.
        binding.actionImageA.setOnClickListener {
            binding.spinnerB.performClick()
        }

        binding.actionA.setOnClickListener {
            binding.spinner.performClick()
        }
    }

    private fun restoreSelections(){
        productsSharedViewModel.getStaticData()?.let {
            it.maritalStatusList?.let { list ->
                val matchingIndex: Int = list.map { it.maritalStatusListValue }
                    .indexOf(MiteTraApplicationSubmissionDetails.maritalStatus?.maritalStatusListValue)
                if (matchingIndex > -1)
                    binding.spinnerB.setSelection(matchingIndex)
            }
        }
        productsSharedViewModel.getStaticData()?.let {
            it.dependantList?.let { list ->
                val matchingIndex: Int = list.map { it.dependantListValue }
                    .indexOf(MiteTraApplicationSubmissionDetails.numberOfDependants?.dependantListValue)
                if (matchingIndex > -1)
                    binding.spinner.setSelection(matchingIndex)
            }
        }
    }

    /**
     * Matches the spinner's selected item against each entry's value with == and stores the first
     * match. If static data is missing, the stored field becomes null.
     */
    private fun saveSelections(){
        MiteTraApplicationSubmissionDetails.maritalStatus =
            productsSharedViewModel.getStaticData()?.let {
                it.maritalStatusList?.filter { it.maritalStatusListValue ==  binding.spinnerB.selectedItem}
            }?.let {it[0]}
        MiteTraApplicationSubmissionDetails.numberOfDependants =
            productsSharedViewModel.getStaticData()?.dependantList?.filter {it.dependantListValue == binding.spinner.selectedItem}?.let {
                it[0]
            }
    }

    private fun translateText() {
        // All visible labels come from view model text, not from layout strings.
        binding.save.text = viewModel.nextButtonText
        binding.name.text = viewModel.maritalStatusQuestion
        binding.appName.text = viewModel.dependentsQuestion
    }

    private fun setAccessibility() {
        binding.imageA.contentDescription = getString(StringResIds.imageContentDescription)
    }

    /**
     * The close action opens the leave dialog with this page's analytics data.
     */
    override fun onCloseItemClicked() {
        trackCloseItem()
    }

}
