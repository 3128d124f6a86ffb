/*
 * Runs the residential-status step of the online saver application. The screen has a spinner of
 * residential statuses, a free-text field shown when "Other" is chosen, two chained month/year
 * pickers for when the customer moved into the current and previous address, and a
 * previous-address row that launches an address finder activity. onViewCreated gets the view
 * models and then runs the setup methods in a fixed order, with restoreResidentialStatus last so
 * earlier answers are put back into controls that are already wired. Answers are shared with other
 * screens through the static fields of MiteTraApplicationSubmissionDetails: they are read on
 * restore and written by saveResidentialDetails just before navigating to the marital-status step.
 */
package com.meldenia.main.features.products.online_saver_application.residential_status

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.ResidentialStatusAnalyticsPage
import com.meldenia.coopcore.model.MonthYear
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.LimitedCountryList
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.cooprest.models.response.displayText
import com.meldenia.main.databinding.FragmentResidentialStatusAndBrimeTixBinding
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import com.meldenia.main.features.products.product_address_finder.BrimeTixActivity
import decimal.fragmentBinding
import app.products.dialog.LeaveAppDialogContract
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.Validator
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.regex.Pattern
import taltetec.ResidentialStatusViewModel
import taltetec.ViewModelFactory
import app.resources.StringResIds
import spinner.SpinnerAdapter
import app.common.listeners.DatePickerField2
import app.common.listeners.DateSelectionCallback
import app.common.listeners.ValidatedInputView

/**
 * Also implements the Validator, DateFormatter and leave-dialog contracts, which provide
 * nonSymbolFilter, formatDateIso and showLeaveAppDialog as used below.
 */
class ResidentialStatusFragment : BaseCoroutineFragment<ResidentialStatusViewModel>(), Validator, LeaveAppDialogContract, DateFormatter2, DateFormatter {

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: ResidentialStatusViewModel
    override var hideCloseButton: Boolean = false

    /**
     * Set in onCreateView and read through contentBinding by almost every other method.
     */
    private var binding: FragmentResidentialStatusAndBrimeTixBinding by fragmentBinding()
    /**
     * Activity-scoped model that supplies the static status and country lists, the customer
     * details and the customer age.
     */
    private lateinit var productsSharedViewModel: ProductsDateViewModel

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollBinding = FragmentResidentialStatusAndBrimeTixBinding.inflate(layoutInflater, container, false)
        binding = scrollBinding
        return scrollBinding.root
    }

    /**
     * Sets the toolbar title once during setup; onResume sets it again so it is correct every time
     * the fragment comes back to the foreground.
     */
    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    override fun onResume() {
        super.onResume()
        setBottomBarVisibility(false)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    private fun bindUI() {
        val content = binding.contentBinding

        // The spinner gets an adapter only when static data is present; otherwise the restore step
        // finds no positions and selects nothing.
        productsSharedViewModel.staticData?.let { populateResidentialStatus(it) }
        //Date picker
        setupDatePicker(productsSharedViewModel.customerAge)

        // Shows or clears the error under the "other" text input whenever the view model emits a
        // flag.
        viewModel.emailErrVisible().observe(viewLifecycleOwner) { showError ->
            if (showError) {
                content.emailInput.errorText = viewModel.getOtherError()
            } else {
                content.emailInput.errorText = null
            }
        }

        // The emitted value is ignored, and the branch depends only on isAddressGreaterThan3Years.
        // When it is true, no previous address is needed: the previous-date error and text are
        // cleared and both address rows are hidden. Otherwise the saved-address summary row is
        // shown if the customer already has a previous address, and the add/edit row if not.
        viewModel.previousAddressVisible().observe(viewLifecycleOwner) { previousAddressDate ->
            if (viewModel.isAddressGreaterThan3Years()) {
                removeOtherError()
                // An empty string marks that no previous address has been chosen on this screen.
                viewModel.setPreviousAddressAdded("")
                content.titleText.text = productsSharedViewModel.customerDetails?.previousAddress?.displayText()

                if (viewModel.isOtherSelected()) {
                    content.iconImage.visibility = View.GONE

                } else {
                    content.iconImage.visibility = View.VISIBLE
                }
                content.secondRow.visibility = View.GONE
                content.firstRow.visibility = View.GONE
            } else {
                content.iconImage.visibility = View.GONE

                // The comparison with true also covers a null customer or a null previous address,
                // which both fall through to the add row.
                if (productsSharedViewModel.customerDetails?.previousAddress?.exists() == true) {
                    content.secondRow.visibility = View.GONE
                    content.firstRow.visibility = View.VISIBLE
                } else {
                    content.firstRow.visibility = View.GONE
                    content.secondRow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Wires the current-address picker to nameInput. Each selection stores the date and then
     * attaches a previous-address picker to phoneInput, bounded by the chosen date.
     */
    private fun setupDatePicker(customerAge: MonthYear) {
        val content = binding.contentBinding

        // Stops the inner edit texts from taking focus, so their values come from the attached
        // pickers rather than the keyboard.
        content.nameInput.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        content.phoneInput.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        val minDate = viewModel.getMinDateRequired(customerAge)
        // Uses the Europe/London zone, so the latest selectable month does not depend on the
        // device time zone.
        val currentYearMonth = viewModel.getCurrentYearMonth(java.time.OffsetDateTime.now(ZoneId.of("Europe/London")))

        content.nameInput.textInputEditText.also {
            DatePickerField2(
                it,
                requireContext(),
                minDate.month,
                minDate.year,
                currentYearMonth.month,
                currentYearMonth.year,
                viewModel.getCurrentAddressDate(),
                object : DateSelectionCallback {
                    override fun onDateSelected(date: OffsetDateTime) {
                        viewModel.setCurrentAddressDate(date)
                        // When the new current date makes the stored previous date invalid, the
                        // previous date field and its error are cleared before the second picker
                        // is attached.
                        if (viewModel.shouldResetPreviousAddressDate())
                            removeOtherError()

                        // The selected date becomes the second picker's upper bound. For example,
                        // choosing March 2022 as the move-in date limits the previous address to
                        // March 2022 or earlier, with the same lower bound as the first picker.
                        openDatePicker(
                            minDate.month,
                            minDate.year,
                            date.monthYear.month,
                            date.monthYear.year,
                            viewModel.getPreviousAddressDate()
                        )
                    }
                }
            )
        }
    }

    /**
     * A new DatePickerField2 is built on the phoneInput edit text each time a current-address date
     * is picked, starting from any previous date already stored.
     */
    private fun openDatePicker(minMonth: Int, minYear: Int, maxMonth: Int, maxYear: Int, initialDate: OffsetDateTime?) {
        binding.contentBinding.phoneInput.textInputEditText.also {
            DatePickerField2(
                it,
                requireContext(),
                minMonth,
                minYear,
                maxMonth,
                maxYear,
                initialDate,
                object : DateSelectionCallback {
                    override fun onDateSelected(date: OffsetDateTime) {
                        viewModel.setPreviousAddressDate(date)
                    }
                }
            )
        }
    }

    private fun setupListeners() {
        val content = binding.contentBinding
        with(content) {

            countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // toString on a null item yields the text "null", which the view model
                    // receives like any other label.
                    viewModel.setSelectedResidentialItems(parentView?.getItemAtPosition(pos).toString())
                    if (viewModel.isOtherSelected().not()) {
                        // Clears the stored "other" text when another status is chosen, so that
                        // refreshOtherStatus does not refill the field.
                        MiteTraApplicationSubmissionDetails.otherResidentialStatus = ""
                    }
                    refreshOtherStatus()
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {


                }

            }

            // Only setText does any work. Text that is blank after trimming shows the "other"
            // error, and any other text clears it.
            emailInput.listener = object : ValidatedInputView {
                override fun showValidation(validationResult: ValidationResult) { /* NA */
                }

                override fun setText(text: String, isValid: Boolean) {
                    if (text.trim().isEmpty()) {
                        emailInput.errorText = viewModel.getOtherError()
                    } else {
                        emailInput.errorText = null
                    }
                }

                override fun showError(errorText: String) { /* NA */
                }

                override fun showHint(hint: String) { /* NA */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* NA */
                }
            }
            // The edit-address and add-new-address buttons start the same address finder with
            // identical extras and request code 100. Its result comes back through
            // onActivityResult.
            saveButton.setOnClickListener {
                val intent = Intent(context, BrimeTixActivity::class.java)
                intent.putExtra("isMiteTra", true)
                val bundle = Bundle()
                bundle.putParcelable("previousPageName", currentPageName)
                intent.putExtras(bundle)
                // Passes the shared limited country list to the address finder as a parcelable
                // array list.
                intent.putParcelableArrayListExtra("COUNTRY_LIST", productsSharedViewModel.staticData?.limitedCountryList as ArrayList<LimitedCountryList>)
                startActivityForResult(intent, 100)
            }
            cancelButton.setOnClickListener {

                val intent = Intent(context, BrimeTixActivity::class.java)
                intent.putExtra("isMiteTra", true)
                val bundle = Bundle()
                bundle.putParcelable("previousPageName", currentPageName)
                intent.putExtras(bundle)
                intent.putParcelableArrayListExtra("COUNTRY_LIST", productsSharedViewModel.staticData?.limitedCountryList as ArrayList<LimitedCountryList>)
                startActivityForResult(intent, 100)

            }
            // Stores the trimmed "other" text first, so validateInput sees the current field
            // value. Validation is told whether the add-address row is still visible.
            deleteButton.setOnClickListener {
                viewModel.setOtherResidentialStatus(emailInput.textInputEditText.text.toString().trim())

                val stringList = viewModel.validateInput(
                    secondRow.visibility == View.VISIBLE,
                    productsSharedViewModel.customerDetails?.previousAddress
                )

                // Any messages fill the error box, and the scroll view jumps to the top so the box
                // can be seen.
                if (stringList.isNotEmpty()) {
                    binding.errorBox.visibility = View.VISIBLE
                    binding.errorBox.showBox(viewModel.getErrorTitle(), stringList)
                    binding.scrollView.fullScroll(View.FOCUS_UP)
                } else {
                    binding.errorBox.visibility = View.GONE

                    // Saving and navigation happen only when the add-address row is hidden; with
                    // that row visible and no errors, the tap does nothing more.
                    if (secondRow.visibility == View.GONE) {
                        saveResidentialDetails()
                        val navController: NavController = this@ResidentialStatusFragment.findNavController()
                        navController.navigate(ResidentialStatusDirections.actionToConfirmMaritalStatus(currentPageName))
                    }
                }
            }
            // Tapping the surrounding row opens the spinner dropdown.
            fourthRow.setOnClickListener { countrySpinner.performClick() }
        }

    }

    /**
     * Puts a placeholder entry, built from getDefaultString, at index 0 unless one is already
     * there. The cast list is the same object as the shared static list, so later visits find the
     * placeholder and do not add a second one. Spinner positions and residentialStatusList indices
     * therefore stay aligned.
     */
    private fun populateResidentialStatus(model: StaticDataResModel) {
        model.residentialStatusList?.let { list ->

            val mutable = list as ArrayList<StaticDataResModel.ResidentialStatusList>
            if (!mutable[0].residentialStatusListValue.equals(viewModel.getDefaultString())) {
                val status = StaticDataResModel.ResidentialStatusList(viewModel.getDefaultString(), viewModel.getDefaultString())
                mutable.add(0, status)
            }
            val spinner = binding.contentBinding.countrySpinner
            spinner.adapter = SpinnerAdapter(requireContext(), list.map { it.residentialStatusListValue })
        }
    }

    /**
     * Records the address chosen in the finder as an edited previous address, shows its display
     * text and switches from the add row to the summary row.
     */
    private fun onPreviousAddressSelected(address: Address) {
        val content = binding.contentBinding
        MiteTraApplicationSubmissionDetails.previousAddressEdited = true

        MiteTraApplicationSubmissionDetails.editedPreviousAddress = address

        content.titleText.text = address.displayText()
        viewModel.setPreviousAddressAdded(address.displayText())
        content.secondRow.visibility = View.GONE
        content.firstRow.visibility = View.VISIBLE
    }

    /**
     * Reselects the stored status; when "Other" text was saved, it selects the "Other" entry and
     * shows the text input. It then restores the current date alone if the stay exceeded three
     * years, or both dates plus the previous address text if it did not and a previous time was
     * saved.
     */
    private fun restoreResidentialStatus() {
        binding.contentBinding.let { content ->
            with(content)
            {

                if (MiteTraApplicationSubmissionDetails.otherResidentialStatus.isBlank().not()) {
                    iconImage.visibility = View.GONE
                    emailInput.visibility = View.VISIBLE
                    val residentialList = productsSharedViewModel.staticData?.residentialStatusList
                    val selectedPosition = residentialList?.indexOfFirst { list ->
                        list.residentialStatusListValue == "Other"
                    } ?: -1
                    // The index is -1 when the list is null or has no match, and the selection is
                    // then left unchanged.
                    if (selectedPosition > -1) countrySpinner.setSelection(selectedPosition)

                } else {
                    val residentialList = productsSharedViewModel.staticData?.residentialStatusList
                    val selectedPosition = residentialList?.indexOfFirst { list ->
                        list.residentialStatusListValue ==
                            MiteTraApplicationSubmissionDetails.residentialStatus?.residentialStatusListValue
                    } ?: -1
                    if (selectedPosition > -1) countrySpinner.setSelection(selectedPosition)
                }

                // When neither condition holds, for example when nothing has been saved yet, both
                // date fields stay empty.
                if (MiteTraApplicationSubmissionDetails.timeAtCurrentAddress.isBlank().not() && MiteTraApplicationSubmissionDetails.isAddressGreaterThan3Years) {
                    setCurrentAddressTime()
                } else if (MiteTraApplicationSubmissionDetails.timeAtPreviousAddress.isBlank().not() && MiteTraApplicationSubmissionDetails.isAddressGreaterThan3Years.not()) {
                    setCurrentAddressTime()
                    restorePreviousAddress()
                }
            }
        }
    }

    private fun setCurrentAddressTime() {
        // OffsetDateTime.parse accepts only ISO-8601 offset text such as 2022-03-01T00:00Z and
        // throws DateTimeParseException on anything else.
        val current = OffsetDateTime.parse(MiteTraApplicationSubmissionDetails.timeAtCurrentAddress)
        viewModel.setCurrentAddressDate(current)
        binding.contentBinding.nameInput.text = current.formatDateIso()
    }

    private fun restorePreviousAddress() {
        val previous = OffsetDateTime.parse(MiteTraApplicationSubmissionDetails.timeAtPreviousAddress)
        viewModel.setPreviousAddressDate(previous)
        binding.contentBinding.phoneInput.text = previous.formatDateIso()
        // Overrides the customer's previous address shown by translateText with the text saved
        // from this screen.
        binding.contentBinding.titleText.text =  MiteTraApplicationSubmissionDetails.previousAddress
    }

    /**
     * Fills the labels, hints and button texts from view model strings, and sets the input filters
     * on the "other" field.
     */
    private fun translateText() {
        val content = binding.contentBinding
        content.errorText.text = viewModel.getDescription()

        content.footnoteText.text = String.format(viewModel.getAddressFootNote(), productsSharedViewModel.customerDetails?.presentAddress?.postCode)
        content.emailInput.setTitleText(viewModel.getOtherResidential())

        // The "other" text accepts only letters, digits and spaces that pass nonSymbolFilter, and
        // at most 30 characters.
        content.emailInput.textInputEditText.filters = arrayOf(this.nonSymbolFilter(), Validator.PatternInputFilter(Pattern.compile("^[a-zA-Z0-9 ]*$")), InputFilter.LengthFilter(30))
        content.nameInput.hint = viewModel.getSelectDate()
        content.deleteButton.text = viewModel.getContinue()
        content.hintText.text = viewModel.getChangeResidential()
        content.saveButton.text = viewModel.getEditAddress()
        // The initial summary shows the customer's existing previous address; the restore step or
        // a finder result can replace it.
        content.titleText.text = productsSharedViewModel.customerDetails?.previousAddress?.displayText()
        content.cancelButton.text = viewModel.getAddNewAddress()
        content.helpText.text = viewModel.getAddressReason()
        content.phoneInput.hint = viewModel.getSelectDate()
    }

    private fun setAccessibility() {
        binding.contentBinding.iconImage.contentDescription = getString(StringResIds.ONLINE_SAVER_EXPAND_ADDRESS)
    }

    /**
     * Reports the residential status analytics page when safe args name a previous page, and
     * otherwise falls back to the base page data.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return previousPageNameFromSafeArgs?.let { ResidentialStatusAnalyticsPage(it) } ?: super.getPageAnalyticsData()
    }

    /**
     * The order matters: both view models must be assigned before any setup, translateText must
     * run before the restore step overwrites titleText, and the observers and listeners must exist
     * before restoreResidentialStatus changes the spinner selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext())).get(ResidentialStatusViewModel::class.java)
        productsSharedViewModel = (activity as ProductsActivity).getSharedViewModel()

        setupUI()
        translateText()
        setAccessibility()
        bindUI()
        setupListeners()
        restoreResidentialStatus()
    }

    /**
     * Drops the getOther entry from the error list and hides the box if it is now empty, or
     * redraws it otherwise. It then clears the previous-date field and its error and tells the
     * view model to reset its "other" state.
     */
    private fun removeOtherError() {
        val content = binding.contentBinding
        viewModel.getErrorList().remove(viewModel.getOther())
        if (viewModel.getErrorList().size == 0) {
            binding.errorBox.visibility = View.GONE
        } else {
            binding.errorBox.showBox(viewModel.getErrorTitle(), viewModel.getErrorList())
        }
        content.phoneInput.textInputEditText.setText("")
        content.phoneInput.errorText = null
        viewModel.makeOtherStatusNull()
    }


    /**
     * Resets the "other" input and refills it from any stored text. If "Other" is selected, the
     * input is shown and the icon hidden. Otherwise the "other" error is removed and the icon is
     * shown when no current date exists or the stay exceeds three years; it is hidden when the
     * stay is shorter, and the previous-date error is then cleared as well.
     */
    private fun refreshOtherStatus() {
        val content = binding.contentBinding
        content.emailInput.textInputEditText.setText("")
        content.emailInput.errorText = null
        if (MiteTraApplicationSubmissionDetails.otherResidentialStatus.isBlank().not()) {
            content.emailInput.textInputEditText.setText(MiteTraApplicationSubmissionDetails.otherResidentialStatus)
        }
        if (viewModel.isOtherSelected()) {

            content.iconImage.visibility = View.GONE
            content.emailInput.visibility = View.VISIBLE

        } else {
            viewModel.getErrorList().remove(viewModel.getOtherError())
            if (viewModel.getErrorList().size == 0) {
                binding.errorBox.visibility = View.GONE
            } else {
                binding.errorBox.showBox(viewModel.getErrorTitle(), viewModel.getErrorList())
            }
            if (viewModel.getCurrentAddressDate() != null) {
                if (viewModel.isAddressGreaterThan3Years()) {
                    content.iconImage.visibility = View.VISIBLE
                } else {
                    content.iconImage.visibility = View.GONE
                    content.phoneInput.errorText = null
                }
            } else {
                content.iconImage.visibility = View.VISIBLE
            }

            content.emailInput.visibility = View.GONE
        }
    }


    /**
     * The toolbar close action asks through the leave-app dialog rather than closing at once.
     */
    override fun onCloseItemClicked() {
        handleClose()
    }

    private fun handleClose() {
        showLeaveAppDialog(activity as ProductsActivity, pageAnalyticsData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Address Finder
        if (resultCode == 100 && data != null) {
            data.let {
                // From API 33 the typed getParcelableExtra overload is used; older versions need
                // the deprecated untyped call.
                val address: Address? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(
                        "ADDRESS",
                        Address::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("ADDRESS")
                }
                address?.let { onPreviousAddressSelected(it) }
            }
        }
    }

    /**
     * Writes this screen's answers into the shared submission details. With "Other" selected, only
     * the free text is stored and the stored status entry is left as it was. Otherwise the first
     * list entry whose value equals the spinner's selected item is stored.
     */
    private fun saveResidentialDetails() {
        if (viewModel.isOtherSelected()) {
            MiteTraApplicationSubmissionDetails.otherResidentialStatus = viewModel.getOtherStatus()
        } else {
            var selectedStatus: StaticDataResModel.ResidentialStatusList? = null
            productsSharedViewModel.staticData?.let { staticDataRes ->
                staticDataRes.residentialStatusList?.let { list ->
                    val arrayList: ArrayList<StaticDataResModel.ResidentialStatusList> = ArrayList()
                    for (value in list) {
                        if (value.residentialStatusListValue == binding.contentBinding.countrySpinner.selectedItem) {
                            arrayList.add(value)
                        }
                    }
                    selectedStatus = arrayList[0]
                }
            }
            MiteTraApplicationSubmissionDetails.residentialStatus = selectedStatus

        }
        // Stores whatever the summary row shows, which can be the customer's existing previous
        // address, a finder result or restored text.
        MiteTraApplicationSubmissionDetails.previousAddress = binding.contentBinding.titleText.text.toString()
        MiteTraApplicationSubmissionDetails.isAddressGreaterThan3Years = viewModel.isAddressGreaterThan3Years()
        // Both dates are stored in the view model's formatted form, which setCurrentAddressTime
        // and restorePreviousAddress later parse with OffsetDateTime.parse.
        MiteTraApplicationSubmissionDetails.timeAtCurrentAddress = viewModel.getFormattedCurrentAddressDate()
        MiteTraApplicationSubmissionDetails.timeAtPreviousAddress = viewModel.getFormattedPreviousAddressDate()
    }
}
