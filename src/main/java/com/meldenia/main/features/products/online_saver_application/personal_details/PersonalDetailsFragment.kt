/*
 * Runs a form step that asks whether the customer has been known by another name. A yes/no radio
 * group shows or hides a title dropdown and first and last name fields. onViewCreated wires
 * everything in a fixed order: view models, texts and input filters, observers, listeners, then
 * restoring earlier answers. The title list lives in the shared products view model and is
 * extended here with a placeholder entry. On continue, the view model validates the fields. If
 * they pass, the answer is written to the shared MiteTraApplicationSubmissionDetails holder and
 * the screen navigates onward.
 */
package com.meldenia.main.features.products.online_saver_application.personal_details

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.FormScreenBinding
import app.common.listeners.ValidatedInputView
import app.format.KeyboardController
import app.format.Validator
import app.products.dialog.LeaveAppDialogContract
import app.resources.ResourceIds
import app.resources.StringResIds
import app.ui.font.ConstraintSetHelper
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.NameAnalyticsPage
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.coopui.views.CoopCustomRadioButton
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding
import java.util.regex.Pattern
import mitetra.MiteTraApplicationViewModel
import mitetra.ViewModelFactory
import spinner.SpinnerAdapter as SimpleSpinnerAdapter

class PersonalDetailsFragment :
    BaseCoroutineFragment<MiteTraApplicationViewModel>(),
    KeyboardController, LeaveAppDialogContract, Validator {

    override var hideCloseButton = false
    /**
     * Assigned in onViewCreated, so any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: MiteTraApplicationViewModel

    /**
     * Taken from the hosting ProductsActivity, so its static data and customer details are shared
     * with the other product screens.
     */
    private lateinit var productsSharedViewModel: ProductsDateViewModel

    private var binding: FormScreenBinding by fragmentBinding()

    /**
     * Builds a page from the previous page name in safe args when one is present, and otherwise
     * falls back to the base implementation.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        getPreviousPageNameFromSafeArgs()?.let { previousPageName ->
            return NameAnalyticsPage(previousPages = previousPageName)
        }
        return super.getPageAnalyticsData()
    }

    /**
     * Spinner position of the chosen title, and -1 until a selection event arrives. It is used
     * directly as an index into staticData.customerTitleList, which is only valid because
     * populateTitleSpinner inserts its placeholder into that same list.
     */
    private var titleIndex = -1
    /**
     * Runs when the user answers no, so that names entered under yes don't survive. The spinner
     * goes back to position 0 (the placeholder), the fields and their errors are emptied, the view
     * model inputs are cleared and blank customer details are stored.
     */
    private fun clearFields() {
        binding.countrySpinner.setSelection(0)
        binding.emailInput.textInputEditText.setText("")
        binding.passwordInput.textInputEditText.setText("")
        binding.emailInput.setErrorText(null)
        binding.passwordInput.setErrorText(null)
        viewModel.clearInputs()
        saveCustomerDetails(false)
    }

    private fun hideContent() {
        // The error box is hidden only when the content was showing, which is the switch from yes
        // to no.
        if (binding.contentLayout.isVisible) {
            binding.errorBox.isVisible = false
        }
        binding.contentLayout.isVisible = false

        val constraints = ConstraintSetHelper()

        // This constraint change on the button layout pairs with the one in showContent, so the
        // two must be kept in step.
        constraints.applyHidden(binding.buttonLayout)
    }

    private fun showContent() {
        binding.contentLayout.isVisible = true

        val constraints = ConstraintSetHelper()
        constraints.applyVisible(binding.buttonLayout)
    }

    private fun populateTitleSpinner(staticDataResModel: StaticDataResModel) {
        // When customerTitleList is null, the spinner is left without an adapter.
        staticDataResModel.customerTitleList?.let { titlesList ->
            val titles = titlesList as ArrayList<StaticDataResModel.CustomerTitleList>
            // Prepend the placeholder entry unless the list already starts with it
            if (!viewModel.containsDropdownPlaceholder(titles[0].customerTitleListValue ?: "")) {
                // Because the list is shared, checking the first value stops a recreated view from
                // adding a second placeholder.
                titles.add(
                    0,
                    StaticDataResModel.CustomerTitleList(
                        viewModel.dropdownPlaceholder,
                        viewModel.dropdownPlaceholder,
                    ),
                )
            }
            // The spinner shows only the value strings; the matching keys are read later by
            // position in saveCustomerDetails.
            binding.countrySpinner.adapter = titlesList.map { title ->
                title.customerTitleListValue
            }.let { spinnerTitles ->
                SimpleSpinnerAdapter(requireContext(), spinnerTitles)
            }
        }
    }

    /**
     * Overwrites the shared customer details on every call. With filled true it stores the title
     * key at titleIndex plus the trimmed names; with false it stores empty strings in all three
     * fields.
     */
    private fun saveCustomerDetails(filled: Boolean) {
        if (filled) {
            MiteTraApplicationSubmissionDetails.customerDetails = FullCustomerDetailsResModel(
                title = productsSharedViewModel.staticData?.customerTitleList?.get(
                    titleIndex,
                )?.customerTitleListKey,
                forename = binding.emailInput.readText().trim(),
                surname = binding.passwordInput.readText().trim(),
            )
        } else {
            MiteTraApplicationSubmissionDetails.customerDetails = FullCustomerDetailsResModel(
                title = "", forename = "", surname = "",
            )
        }
    }

    private fun setupListeners() {
        // Stores the checked button's text as selectedAnswer, then shows or hides the content by
        // id. Any other id only updates selectedAnswer. Checking a button in code, as
        // restoreSelectedOption does, also fires this listener.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.selectedAnswer =
                binding.radioGroup.findViewById<CoopCustomRadioButton>(checkedId)!!.text.toString()
            when (checkedId) {
                ResourceIds.radioYes -> {
                    showContent()
                }
                ResourceIds.radioNo -> {
                    hideContent()
                    clearFields()
                }
            }
        }

        binding.emailInput.setListener(
            object : ValidatedInputView {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun showValidation(validationResult: ValidationResult) {
                }

                override fun showError(error: String) {
                }

                override fun showHint(hint: String) {
                }

                // Flags names shorter than two characters after trimming. For example, " J " trims
                // to "J" (length 1) and shows the error, while "Jo" clears it. The other callbacks
                // do nothing.
                override fun setText(text: String, isValid: Boolean) {
                    if (text.trim().length < 2) {
                        binding.emailInput.setErrorText(viewModel.firstNameErrorMessage)
                    } else {
                        binding.emailInput.setErrorText(null)
                    }
                }
            },
        )

        binding.passwordInput.setListener(
            object : ValidatedInputView {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun showValidation(validationResult: ValidationResult) {
                }

                override fun showError(error: String) {
                }

                override fun showHint(hint: String) {
                }

                // Applies the same two-character rule as the first name field, but shows the
                // surname message.
                override fun setText(text: String, isValid: Boolean) {
                    if (text.trim().length < 2) {
                        binding.passwordInput.setErrorText(viewModel.surnameErrorMessage)
                    } else {
                        binding.passwordInput.setErrorText(null)
                    }
                }
            },
        )

        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The selected string becomes the content description and the view model title.
                // The position is kept for the key lookup, and position 0 is the placeholder.
                val selectedTitle = parent?.getItemAtPosition(position).toString()
                binding.countrySpinner.contentDescription = selectedTitle
                viewModel.title = selectedTitle
                titleIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.submitButton.setOnClickListener {
            hideKeyboard(this)
            onContinueClicked()
        }

        // Tapping the footer opens the title dropdown.
        binding.footerLayout.setOnClickListener {
            binding.countrySpinner.performClick()
        }
    }

    /**
     * Searches the static data list, which after populateTitleSpinner also holds the placeholder,
     * so the index found equals the spinner position. If nothing matches, the current selection is
     * left as it is.
     */
    private fun restoreTitleSelection() {
        viewModel.title = MiteTraApplicationSubmissionDetails.userPreviousTitle
        val index = productsSharedViewModel.staticData?.customerTitleList?.indexOfFirst {
            it.customerTitleListValue == viewModel.title
        } ?: -1
        if (index > -1) {
            binding.countrySpinner.setSelection(index)
            binding.countrySpinner.contentDescription = viewModel.title
        }
    }

    private fun restorePreviousNames() {
        restoreTitleSelection()
        binding.emailInput.textInputEditText.setText(
            MiteTraApplicationSubmissionDetails.userPreviousFirstName,
        )
        binding.passwordInput.textInputEditText.setText(
            MiteTraApplicationSubmissionDetails.userPreviousLastName,
        )
    }

    private fun restoreSelectedOption() {
        // Acts only when a previous name was stored earlier. If none was stored, no button is
        // checked and the content stays hidden as bindUI left it. A default name restores the
        // answer no; any other name restores yes together with the title and names.
        when {
            MiteTraApplicationSubmissionDetails.previousName.isNullOrBlank()
                .not() && viewModel.isPreviousNameDefault() -> {
                binding.radioOne.isChecked = true
                viewModel.selectedAnswer = binding.radioOne.text.toString()
                hideContent()
            }
            MiteTraApplicationSubmissionDetails.previousName.isNullOrBlank()
                .not() && viewModel.isPreviousNameDefault().not() -> {
                binding.radioTwo.isChecked = true
                viewModel.selectedAnswer = binding.radioTwo.text.toString()
                showContent()
                restorePreviousNames()
            }
        }
    }

    /**
     * Decides yes or no by comparing the checked button's text with yesOption, not by its id.
     */
    private fun saveSelectedPreviousName() {
        val radioId = binding.radioGroup.checkedRadioButtonId
        val selectedPreviousName =
            binding.radioGroup.findViewById<CoopCustomRadioButton>(radioId)!!.text.toString()
        if (selectedPreviousName.contentEquals(viewModel.yesOption)) {
            // Joins title, first name and surname with single spaces. For example, "Mr", "Jo" and
            // "Smith" give "Mr Jo Smith", and an unchosen title contributes the placeholder text.
            MiteTraApplicationSubmissionDetails.previousName =
                binding.countrySpinner.selectedItem.toString().trim() + " " +
                binding.emailInput.readText().trim() + " " +
                binding.passwordInput.readText().trim()
            saveCustomerDetails(true)
        } else {
            // For the answer no, the default placeholder is stored as the previous name and the
            // customer details are blanked.
            MiteTraApplicationSubmissionDetails.previousName =
                viewModel.defaultPreviousNamePlaceholder
            saveCustomerDetails(false)
        }
    }

    private fun onContinueClicked() {
        viewModel.previousFirstName = binding.emailInput.textInputEditText.text.toString().trim()
        viewModel.previousSurname = binding.passwordInput.textInputEditText.text.toString().trim()
        val validationErrors = viewModel.validate()
        // A non-empty error list opens the error box with its header and scrolls to the top so the
        // box can be seen. Otherwise the answer is saved and the current page name is passed to
        // the next destination.
        if (validationErrors.isNotEmpty()) {
            if (binding.radioOne.isSelected) {
                binding.errorBox.isVisible = false
            }
            binding.errorBox.isVisible = true
            binding.errorBox.showErrors(viewModel.errorBoxHeader, validationErrors)

            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        } else {
            binding.errorBox.isVisible = false
            saveSelectedPreviousName()
            findNavController().navigate(
                PersonalDetailsDirections.actionToConfirmGender(
                    getCurrentPageName(),
                ),
            )
        }
    }

    /**
     * The content starts hidden and is revealed only by a yes answer. The spinner is filled only
     * if static data is already loaded. The observers are bound to viewLifecycleOwner, so they
     * stop when the view is destroyed.
     */
    private fun bindUI() {
        binding.contentLayout.isVisible = false
        productsSharedViewModel.staticData?.let { staticData ->
            populateTitleSpinner(staticData)
        }
        viewModel.firstNameInvalid.observe(viewLifecycleOwner) { isInvalid ->
            if (isInvalid) {
                binding.emailInput.setErrorText(viewModel.firstNameErrorMessage)
            } else {
                binding.emailInput.setErrorText(null)
            }
        }

        viewModel.surnameInvalid.observe(viewLifecycleOwner) { isInvalid ->
            if (isInvalid) {
                binding.passwordInput.setErrorText(viewModel.surnameErrorMessage)
            } else {
                binding.passwordInput.setErrorText(null)
            }
        }
    }

    private fun setAccessibility() {
        binding.imageView.contentDescription = resources.getString(StringResIds.imageDescription)
        binding.radioTwo.contentDescription = viewModel.yesOption
        binding.radioOne.contentDescription = viewModel.noOption
        // Both images use the same description string.
        binding.avatarView.contentDescription = resources.getString(StringResIds.imageDescription)
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title =
            viewModel.toolbarTitle
    }

    override fun onCloseItemClicked() {
        // The leave-app dialog receives this page's analytics data.
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored through the delegate before its root is returned.
        binding = FormScreenBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar and toolbar title are reapplied on every resume, not only when the view
        // is created.
        setBottomBarVisibility(false)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    private fun translateText() {
        val welcomeMsg = viewModel.welcomeMessage
        val customer = productsSharedViewModel.customerDetails
        binding.subtitleView.text = welcomeMsg.format(customer?.forename)
        binding.titleView.text = viewModel.haveYouBeenKnownQuestion
        binding.radioTwo.text = viewModel.yesOption
        binding.radioOne.text = viewModel.noOption
        binding.submitButton.text = viewModel.nextLabel
        binding.priceView.text = viewModel.titleText
        binding.hintView.text = viewModel.previousNameQuestion
        binding.emailInput.setTitleText(viewModel.previousFirstNameQuestion)
        // Input is limited to letters, apostrophes, hyphens and whitespace, and first names are
        // capped at 15 characters.
        binding.emailInput.textInputEditText.filters = arrayOf(
            createNonSymbolFilter(),
            Validator.PatternInputFilter(Pattern.compile("^[a-zA-Z'\\-\\s]+$")),
            InputFilter.LengthFilter(15),
        )
        binding.passwordInput.setTitleText(viewModel.previousSurnameQuestion)
        // Surnames use the same character rules but a cap of 24 characters.
        binding.passwordInput.textInputEditText.filters = arrayOf(
            createNonSymbolFilter(),
            Validator.PatternInputFilter(Pattern.compile("^[a-zA-Z'\\-\\s]+$")),
            InputFilter.LengthFilter(24),
        )
        binding.emailInput.textInputEditText.inputType =
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        binding.passwordInput.textInputEditText.inputType =
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    /**
     * Order matters here. Both view models must be set before any other call. Listeners are
     * attached before restoreSelectedOption, so checking a button in code triggers the same show
     * or hide logic as a tap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))
            .get(MiteTraApplicationViewModel::class.java)
        // The fragment must be hosted by ProductsActivity, since the cast otherwise throws
        // ClassCastException.
        productsSharedViewModel = (activity as ProductsActivity).productsViewModel
        setupUI()
        translateText()
        bindUI()
        setupListeners()
        restoreSelectedOption()
        setAccessibility()
    }
}
