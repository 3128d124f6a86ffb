/*
 * Shows a question on whether the applicant's nationality is the default country and, if not, a
 * spinner of countries to pick from. The spinner is filled from static data held by the activity's
 * shared view model; radio and spinner changes are written to the screen's view model. Submit
 * validates through the view model, then copies the choice into
 * MiteTraApplicationSubmissionDetails and navigates on. When the screen is shown again, that
 * stored choice drives which radio is checked and which country is selected.
 */
package com.meldenia.main.features.products.online_saver_application.country_of_nationality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.main.databinding.FragmentCountryOfNationalityInputBinding
import app.ixladex.MiteTraApplicationViewModel
import app.ixladex.MiteTraViewModelFactory
import app.products.dialog.LeaveAppDialogContract
import app.resources.ResourceIds
import app.resources.StringResIds
import app.ui.extensions.fadeInWithDelay
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.NationalityStatusAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.CountryList
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.coopui.views.CoopCustomRadioButton
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding
import spinner.SpinnerAdapter

class CountryOfNationalityInputFragment : BaseCoroutineFragment<MiteTraApplicationViewModel>(),
    LeaveAppDialogContract {
    /**
     * Uses an analytics page built from the previous page's name when one was passed in the
     * navigation arguments, otherwise the superclass default.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val source = getPreviousPageNameFromSafeArgs()
        return if (source != null) NationalityStatusAnalyticsPage(source) else super.getPageAnalyticsData()
    }
    private var binding: FragmentCountryOfNationalityInputBinding by fragmentBinding()
    private lateinit var productsSharedViewModel: ProductsDateViewModel
    private lateinit var countryList: List<CountryList>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCountryOfNationalityInputBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the toolbar title and hidden bottom bar are
        // reapplied after other screens change them.
        setBottomBarVisibility(false)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be assigned before the calls below, since each of them reads it.
        // Listeners are attached before restoring state, so the radio checked during restore fires
        // the change listener too.
        viewModel = ViewModelProvider(
            this, MiteTraViewModelFactory(requireContext())
        )[MiteTraApplicationViewModel::class.java]
        productsSharedViewModel = (activity as ProductsActivity).getProductsViewModel()
        setupUI()
        translateText()
        setAccessibility()
        setupListeners()
        restoreSelectionState()
    }
    /**
     * Moves the spinner back to position 0, which populateCountrySpinner fills with the
     * placeholder, and clears the country held in the view model.
     */
    private fun resetCountrySelection() {
        binding.spinner.setSelection(0)
        viewModel.clearCountry()

    }
    /**
     * Closing opens the leave-app dialog, passing this page's analytics data.
     */
    override fun onCloseItemClicked() {
        reportPageAnalytics()
    }
    private fun reportPageAnalytics() {
        val activity = activity as ProductsActivity
        val analyticsFallbackPage = getPageAnalyticsData()

        showLeaveAppDialog(activity, analyticsFallbackPage)
    }
    override var hideCloseButton = false
    override lateinit var viewModel: MiteTraApplicationViewModel

    fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
        setBottomBarVisibility(false)
        productsSharedViewModel.getStaticData()?.let(::populateCountrySpinner)
    }
    private fun populateCountrySpinner(model: StaticDataResModel) {
        // The cast does not copy, so every removal, sort and insert below changes the same list
        // that countryList and the adapter use. Example: [France, GB, Albania] becomes
        // [placeholder, Albania, France].
        model.countryList?.let { countries ->
            val sortedCountries = countries as ArrayList
            countryList = countries

            // Both GB and UK codes are dropped, so the default country is offered only through the
            // Yes radio.
            sortedCountries.removeIf { list ->
                list.countryCode.equals("GB")
            }
            sortedCountries.removeIf { list ->
                list.countryCode.equals("UK")
            }
            // Any placeholder entry already in the data is removed here so it is not sorted among
            // real countries; it is re-added at the front below.
            sortedCountries.removeIf { list ->
                list.description == viewModel.dropdownPlaceholder_localized
            }
            if (countries.size > 1) sortedCountries.sortWith(CountryDescriptionComparator)
            // The placeholder entry is kept as the first spinner item
            if (!sortedCountries[0].description.equals(
                    viewModel.dropdownPlaceholder_localized
                )
            ) {
                sortedCountries.add(
                    0,
                    CountryList(
                        viewModel.dropdownPlaceholder_localized,
                        "",
                        "",
                        viewModel.dropdownPlaceholder_localized
                    )
                )
            }
            binding.spinner.adapter =
                SpinnerAdapter(requireContext(), countries.map { it.description })
        }
    }

    private object CountryDescriptionComparator : Comparator<CountryList> {
        override fun compare(a: CountryList, b: CountryList): Int =
            compareValues(a.description.toString(), b.description.toString())
    }

    fun translateText() {
        with(viewModel) {
            binding.apply {
                footerText.text = countryQuestion
                // The second radio carries the Yes label and the first the No label; the radio
                // listener and saveCountryDetails depend on this pairing.
                secondRadio.text = optionYes_localized
                firstRadio.text = optionNo_localized
                titleText.text = countryTitle
                submitButton.text = nextButton
            }
        }
    }

    private fun setAccessibility() {
        binding.iconImage.contentDescription = getString(StringResIds.iconDescription)
    }

    private fun setupListeners() {
        binding.run {
            radioGroup.setOnCheckedChangeListener { _, state ->
                viewModel.answer = radioGroup.findViewById<CoopCustomRadioButton>(state)!!.text.toString()
                if (state == ResourceIds.secondRadio) {
                    resetCountrySelection()
                    titleText.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                } else if (state == ResourceIds.firstRadio) {
                    titleText.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE
                }
            }
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Stores the chosen description both as the spinner's spoken description and
                    // as the view model's country, so position 0 stores the placeholder text.
                    val countryNode = parent?.getItemAtPosition(position).toString()
                    spinner.contentDescription = countryNode
                    viewModel.country = countryNode
                }
            }

            //Navigation
            submitButton.setOnClickListener {
                val errors = viewModel.getValidationErrors()
                when {
                    // Errors are shown in the error box under the view model's header and nothing
                    // is saved; only a clean result writes the details and moves on to tax details
                    // with this page's name.
                    errors.isNotEmpty() -> {
                        errorBox.visibility = View.VISIBLE
                        errorBox.showBox(
                            viewModel.errorHeader,
                            errors
                        )
                        errorBox.fadeInWithDelay()
                    }
                    else -> {
                        errorBox.visibility = View.GONE
                        saveCountryDetails()
                        findNavController().navigate(
                            CountryOfNationalityDirections.actionToTaxDetails(
                                getCurrentPageName()
                            )
                        )
                    }
                }
            }
            // Tapping anywhere in the picker area opens the spinner's dropdown.
            contentLayout.setOnClickListener {
                spinner.performClick()
            }
        }
    }
    private fun selectSavedCountry() {
        // Looks up the saved nationality by description in the static data list and selects that
        // index; a missing list or a -1 index leaves the spinner unchanged.
        val data = (productsSharedViewModel.getStaticData())

        data?.let { dataList ->
            val countryIndex =
                dataList.countryList?.indexOfFirst {
                    it.description == MiteTraApplicationSubmissionDetails.countryOfNationality
                }
            if (countryIndex != null) {
                if (countryIndex > -1)
                    binding.spinner.setSelection(countryIndex)
            }
        }
    }
    private fun restoreSelectionState() {
        // A default-country answer checks Yes and hides the picker. Otherwise a saved, non-blank
        // nationality checks No and reselects it. With neither, no radio is checked.
        when {
            viewModel.isDefaultCountrySelected() -> {
                binding.secondRadio.isChecked = true
                binding.titleText.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
            }

            !MiteTraApplicationSubmissionDetails.countryOfNationality.isBlank() -> {
                if (!viewModel.isDefaultCountrySelected()) {
                    binding.firstRadio.isChecked = true
                    binding.titleText.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.VISIBLE
                    selectSavedCountry()

                }
            }
        }
    }

    private fun saveCountryDetails(){
        when {
            // Branches on the checked button's label rather than its id. Yes stores the view
            // model's default country with key "GB".
            binding.radioGroup.findViewById<CoopCustomRadioButton>(binding.radioGroup.checkedRadioButtonId)!!.text.toString()
                .contentEquals(viewModel.optionYes_localized) -> {
                MiteTraApplicationSubmissionDetails.countryOfNationality = viewModel.defaultCountry
                MiteTraApplicationSubmissionDetails.countryOfNationalityKey = "GB"
            }
            else -> {
                MiteTraApplicationSubmissionDetails.countryOfNationality =
                    countryList.filter { it.description == binding.spinner.selectedItem }[0].description.toString()
                MiteTraApplicationSubmissionDetails.countryOfNationalityKey =
                    countryList.filter { it.description == binding.spinner.selectedItem }[0].nationalityCode.toString()
            }
        }
    }

}
