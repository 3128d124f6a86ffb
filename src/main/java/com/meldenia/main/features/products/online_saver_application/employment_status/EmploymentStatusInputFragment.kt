/*
 * Shows a spinner of employment statuses taken from the activity's shared static data, preselects
 * the entry already stored in MiteTraApplicationSubmissionDetails, and on submit either shows an
 * error or saves the choice and navigates to the residential status step. onViewCreated sets
 * everything up in a fixed order: this fragment's view model, the shared products view model,
 * texts, listeners, the spinner adapter, accessibility and finally the preselection. The spinner
 * listener writes selectedPosition, and the submit handler reads it to decide whether an answer
 * was given.
 */
package com.meldenia.main.features.products.online_saver_application.employment_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.ScrollSpinnerBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.EmpStatusAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding
import app.products.dialog.LeaveAppDialogContract
import app.resources.StringResIds
import app.saver.MiteTraViewModel
import app.saver.MiteTraViewModelFactory
import spinner.SpinnerAdapter

class EmploymentStatusInputFragment : BaseCoroutineFragment<MiteTraViewModel>(), LeaveAppDialogContract {
    override var hideCloseButton: Boolean = false

    private var binding by fragmentBinding<ScrollSpinnerBinding>()
    /**
     * Spinner row last reported by the selection listener; 0 is the placeholder row, which the
     * submit handler treats as no answer.
     */
    private var selectedPosition = 0
    private lateinit var productsSharedViewModel: ProductsDateViewModel

    override lateinit var viewModel: MiteTraViewModel

    private fun populateEmploymentStatusSpinner(staticData: StaticDataResModel) {
        // With no list the method returns before an adapter is set, so the spinner stays empty.
        var employmentStatusList = staticData.employmentStatusList ?: return
        // Prepend the placeholder entry unless the list already starts with it
        if (!viewModel.isDropdownPlaceholder(employmentStatusList[0].employmentStatusListValue)) {
            // The placeholder goes into the shared static-data list itself, so the lookups in
            // selectCurrentEmploymentStatus and saveSelectedEmploymentStatus use the same indices
            // as the spinner rows. The check above stops a second visit from adding it twice.
            employmentStatusList.add(
                0, StaticDataResModel.EmploymentStatusList(
                viewModel.dropdownPlaceholder,
                viewModel.dropdownPlaceholder
            ))
        }
        // The spinner shows only the value strings, one row per list entry in the same order.
        val employmentStatusListArray = employmentStatusList.map { it.employmentStatusListValue }

        binding.spinner.adapter = SpinnerAdapter(requireContext(), employmentStatusListArray)
    }

    private fun setupListeners() {
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.submitButton.setOnClickListener { onNextButtonClicked() }
        // Tapping anywhere in the content layout opens the spinner's dropdown.
        binding.contentLayout.setOnClickListener { binding.spinner.performClick() }
    }

    private fun selectCurrentEmploymentStatus() {
        // indexOfFirst gives -1 when nothing is stored or nothing matches, and the spinner then
        // keeps its default row. The index already counts the placeholder inserted by bindUI: a
        // stored entry at list index 2 selects spinner row 2.
        val employmentStatusList = productsSharedViewModel.getStaticData()?.employmentStatusList ?: return
        val selectedStatus = employmentStatusList.indexOfFirst { empStatusList ->
            empStatusList.employmentStatusListValue == MiteTraApplicationSubmissionDetails.empStatus?.employmentStatusListValue
        }
        if(selectedStatus > -1) {
            binding.spinner.setSelection(selectedStatus)
        }
    }

    private fun saveSelectedEmploymentStatus(){
        // Matches the spinner's selected string against each entry's value and keeps the first
        // match. It is only called after the placeholder check, so the selected row is a real
        // status.
        val empStatus = productsSharedViewModel.getStaticData()?.employmentStatusList?.filter{
            it.employmentStatusListValue == binding.spinner.selectedItem
        }?.get(0)
        MiteTraApplicationSubmissionDetails.empStatus = empStatus
    }

    private fun bindUI() {
        productsSharedViewModel.getStaticData()?.apply {
            populateEmploymentStatusSpinner(this)
        }
    }

    private fun setAccessibility(){
        binding.firstImage.contentDescription = getString(StringResIds.imageContentDescription)
    }

    private fun translateText(){
        binding.footerText.text = viewModel.employmentStatusQuestion
        binding.submitButton.text = viewModel.nextButtonText
    }

    private fun onNextButtonClicked(){
        val errorList: ArrayList<String> = arrayListOf()
        // Position 0 is the placeholder, so nothing has been chosen yet
        if(selectedPosition == 0){
            errorList.add(viewModel.answerNotSelectedError)
            binding.errorBox.visibility = View.VISIBLE

            binding.errorBox.showErrors(viewModel.moveMoneyErrorHeader, errorList)
            return
        }
        // Hides any error box still showing from an earlier failed attempt.
        binding.errorBox.visibility = View.GONE
        saveSelectedEmploymentStatus()
        // This page's name is passed as the navigation argument to the residential status
        // destination.
        val action = EmploymentStatusDirections.actionToResidentialStatus(getCurrentPageName())
        findNavController().navigate(action)
    }

    override fun onCloseItemClicked() {
        // The cast assumes the fragment is hosted by ProductsActivity, as onResume and
        // onViewCreated also do.
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollSpinnerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).setNavigationVisible(false)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models must be assigned before translateText and bindUI read them, because the
        // lateinit properties throw if read unassigned.
        viewModel = ViewModelProvider(this, MiteTraViewModelFactory(requireContext())).get(MiteTraViewModel::class.java)
        productsSharedViewModel = (activity as ProductsActivity).productsViewModel
        translateText()
        setupListeners()
        bindUI()
        setAccessibility()
        // Must come after bindUI, so the placeholder is already in the list and the adapter exists
        // when the selection is set.
        selectCurrentEmploymentStatus()
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // setAnalytic page if arguments are not null
        getPreviousPageNameFromSafeArgs()?.let {
            return EmpStatusAnalyticsPage(it)
        }
        // Without a previous page name, the base class supplies the analytics data.
        return super.getPageAnalyticsData()
    }
}
