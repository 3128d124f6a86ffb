/*
 * Shows a manual address form with four text fields, a country dropdown and two buttons, and hands
 * the finished address to the hosting BrimeTixActivity. Setup runs once in onViewCreated: the view
 * model is created first, then labels and input filters are applied, the country dropdown and
 * error observers are bound, and the click and field listeners are attached. Each field listener
 * shows or clears its own error as the user leaves it, while the save button copies every field
 * into the view model, runs full validation and either lists the errors or submits. The view model
 * then reports the address through an AddressListener, which passes it to the activity.
 */
package com.meldenia.main.features.products.product_address_finder.manual_address

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.BaseFragment2
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.LimitedCountryList
import com.meldenia.main.features.products.product_address_finder.BrimeTixActivity
import app.products.dialog.LeaveAppDialogContract
import app.format.KeyboardController
import app.format.Validator
import app.binding.FormBinding
import resources.R
import app.common.listeners.ValidatedInputView
import address.AddressListener
import app.address.ManualAddressViewModel
import app.address.ManualAddressViewModelFactory
import spinner.SpinnerAdapter as DropdownAdapter
import decimal.fragmentBinding

/**
 * ManualAddressFragment is a sub form screen for products that need to capture
 * address information.
 *
 * @property binding the binding for the fragment
 * @property viewModel view model containing MVVM business logic plus validation and model state for the form
 * @property countryList the list of country codes/names
 */
class ManualAddressFragment : BaseFragment2(), KeyboardController, LeaveAppDialogContract, Validator {

    /**
     * Read through the fragmentBinding delegate, so the binding is only valid between onCreateView
     * and the view's destruction.
     */
    private var binding by fragmentBinding<FormBinding>()
    /**
     * Set in onViewCreated before any setup call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ManualAddressViewModel

    /**
     * Computed on first access and then cached. It is null when the fragment has no activity or
     * the intent carries no "COUNTRY_LIST" extra.
     */
    private val countryList: ArrayList<LimitedCountryList>? by lazy {
        activity?.intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 (TIRAMISU) the typed overload is used; older releases fall back to
                // the untyped call.
                intent.getParcelableArrayListExtra("COUNTRY_LIST", LimitedCountryList::class.java)
            } else {
                intent.getParcelableArrayListExtra<LimitedCountryList>("COUNTRY_LIST")
            }
        }
    }

    /**
     * `onCreateView` inflates the view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates into the container without attaching it; the fragment framework adds the
        // returned root itself.
        binding = FormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * @param view
     * @param savedInstanceState
     *
     * onViewCreated sets up the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment stays alive.
        viewModel = ViewModelProvider(
            this, ManualAddressViewModelFactory(requireContext())
        )[ManualAddressViewModel::class.java]

        // This order matters: every step reads viewModel, and setAccessibility runs after bindUI
        // so the spinner's default description is set before any selection replaces it.
        setupUI()
        translateText()
        bindUI()
        setAccessibility()
        setupListeners()

        // The root must be focusable and focused to receive key events; otherwise the key listener
        // below never sees the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        // handleBackKey returns false, so the back event is not consumed and still reaches the
        // default handling after navigateBack runs.
        view.setOnKeyListener { v, keyCode, event -> handleBackKey(v, keyCode, event) }
    }

    /**
     * @param binding
     * @param fieldHasError
     *
     * Binds the error to the state of [ManualAddressViewModel.houseNameErrorVisible] variable
     */
    private fun bindFirstFieldError(binding: FormBinding, fieldHasError: Boolean) {
        if (fieldHasError) {
            // The message text comes from the view model each time, so the observer only decides
            // whether an error is shown.
            binding.recipientField.setErrorText(viewModel.getHouseNameError())
        } else {
            binding.recipientField.setErrorText(null)
        }
    }

    /**
     * @param binding
     * @param fieldHasError
     *
     * Binds the error to the state of [ManualAddressViewModel.streetNameErrorVisible] variable
     */
    private fun bindSecondFieldError(binding: FormBinding, fieldHasError: Boolean) {
        if (fieldHasError) {
            binding.dateField.setErrorText(viewModel.getStreetNameError())
        } else {
            binding.dateField.setErrorText(null)
        }
    }

    /**
     * @param binding
     * @param fieldHasError
     *
     * Binds the error to the state of [ManualAddressViewModel.townErrorVisible] variable
     */
    private fun bindThirdFieldError(binding: FormBinding, fieldHasError: Boolean) {
        if (fieldHasError) {
            binding.notesField.setErrorText(viewModel.getTownError())
        } else {
            binding.notesField.setErrorText(null)
        }
    }

    /**
     * @param binding
     * @param fieldHasError
     *
     * Binds the error to the state of [ManualAddressViewModel.postcodeErrorVisible] variable
     */
    private fun bindFourthFieldError(binding: FormBinding, fieldHasError: Boolean) {
        if (fieldHasError) {
            binding.referenceField.setErrorText(viewModel.getPostcodeError())
        } else {
            binding.referenceField.setErrorText(null)
        }
    }

    /**
     * Fills the country dropdown, adding the placeholder entry first when it is missing
     */
    private fun populateCountrySpinner() {
        // toMutableList makes a new list, so inserting the placeholder never changes the cached
        // countryList.
        val countries = countryList?.toMutableList()
        // A null or empty list leaves the spinner without an adapter, so nothing can be selected.
        if (countries != null && countries.size > 0) {
            try {
                // The comparison is case-sensitive. For example, if the first entry is "France"
                // and the placeholder differs, the placeholder is inserted at index 0, so three
                // countries become four items; if the first entry already equals the placeholder,
                // no second copy is added.
                if (!countries[0].limitedCountryListValue.equals(
                        viewModel.getDropdownPlaceholder(),
                        ignoreCase = false
                    )
                ) {
                    countries.add(
                        0,
                        LimitedCountryList(
                            viewModel.getDropdownPlaceholder(),
                            viewModel.getDropdownPlaceholder()
                        )
                    )
                }

                // Only limitedCountryListValue reaches the adapter, so a selection gives back that
                // string and not the list object.
                val codes = countries.map { it.limitedCountryListValue }

                binding.accountSpinner.adapter = DropdownAdapter(requireContext(), codes)
            } catch (e: Exception) {
                // Any exception while building the adapter is only printed, leaving the spinner
                // unpopulated while the rest of the screen keeps working.
                e.printStackTrace()
            }
        }
    }

    /**
     * @param view
     * @param keyCode
     * @param event
     * @return Boolean
     *
     * Performs back navigation
     */
    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on ACTION_DOWN, so one press navigates once rather than again on ACTION_UP.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack()
            }
        }
        return false
    }

    /**
     * @param view
     *
     * Click handler that validates the manual address fields
     * and updates the model.
     */
    private fun onContinueClicked(view: View) {
        // The keyboard is hidden before validation, so the error box and the scroll to the top are
        // not covered.
        hideKeyboard(this)
        saveAndValidate()
    }

    /**
     * @param view
     *
     * Navigates the user to the postcode lookup screen
     */
    private fun navigateToCodeLookup(view: View) {
        // The previous page name from safe args is passed on to the postcode lookup destination
        // together with the flag true.
        val action =
            ManualAddressDirections.toPostcodeLookUp(
                getPreviousPageNameFromSafeArgs(),
                true
            )
        findNavController().navigate(action)
    }

    /**
     * Updates the viewModel and calls validation
     */
    private fun saveAndValidate() {
        // Get form fields values from the view.
        viewModel.setHouseName(binding.recipientField.textInputEditText.text.toString().trim())
        // Each value is trimmed before it is stored, so a field holding only spaces reaches the
        // view model as an empty string.
        viewModel.setStreetName(binding.dateField.textInputEditText.text.toString().trim())
        viewModel.setTown(binding.amountField.textInputEditText.text.toString().trim())
        viewModel.setAddressLine4(binding.notesField.textInputEditText.text.toString().trim())
        viewModel.setPostcode(binding.referenceField.textInputEditText.text.toString().trim())
        // The postcode field's current error text is converted with toString and passed to
        // validate, which returns the list of messages to show.
        val errors = viewModel.validate(binding.referenceField.textInputLayout.error.toString())

        // With any error the box is shown with a header and the scroll view jumps to the top; with
        // none the box is hidden and submitAddress is called.
        if (errors.isNotEmpty()) {
            binding.errorBox.visibility = View.VISIBLE
            binding.errorBox.showErrors(viewModel.getErrorHeader(), errors)
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }else {
            binding.errorBox.visibility = View.GONE
            viewModel.submitAddress()
        }
    }

    /**
     * bindUI is the top level function to bind data to the view
     *
     */
    private fun bindUI() {
        // The current binding is copied into a local so the observer and listener lambdas below
        // keep this instance rather than reading the delegate each time.
        val binding = binding
        populateCountrySpinner()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and no
        // stale binding gets updated. Each emits a Boolean that shows or clears one field's error.
        viewModel.getHouseNameErrorVisible().observe(viewLifecycleOwner) { bindFirstFieldError(binding, it) }
        viewModel.getStreetNameErrorVisible().observe(viewLifecycleOwner) { bindSecondFieldError(binding, it) }
        viewModel.getTownErrorVisible().observe(viewLifecycleOwner) { bindThirdFieldError(binding, it) }
        viewModel.getPostcodeErrorVisible().observe(viewLifecycleOwner) { bindFourthFieldError(binding, it) }

        binding.accountSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Load the data into Content Description for Accessibility
                val text: String = parent?.getItemAtPosition(position).toString()
                // The selected country text becomes the spinner's content description, replacing
                // the default set in setAccessibility, and is then stored in the view model.
                binding.accountSpinner.contentDescription = text
                viewModel.setSelection(text)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }
        }
    }

    /**
     * Content descriptions are updated here for Accessibility
     *
     */
    private fun setAccessibility() {
        // The field labels double as content descriptions, so screen readers announce the same
        // text as the visible titles.
        binding.recipientField.textInputEditText.contentDescription = viewModel.getHouseNameLabel()
        binding.dateField.textInputEditText.contentDescription = viewModel.getStreetNameLabel()
        binding.amountField.textInputEditText.contentDescription = viewModel.getAddressLine2Label()
        binding.notesField.textInputEditText.contentDescription = viewModel.getTownLabel()
        binding.referenceField.textInputEditText.contentDescription = viewModel.getPostcodeLabel()
        binding.cancelButton.contentDescription = viewModel.getSaveAddressLabel()
        binding.continueButton.contentDescription = viewModel.getBranoVikCta()
        // This default description stays until onItemSelected replaces it with the chosen country.
        binding.accountSpinner.contentDescription = getString(R.string.dropdown_default)
    }

    /**
     * Updates the UI component labels
     *
     */
    @SuppressLint("SetTextI18n")
    private fun translateText() {
        binding.recipientField.setTitleText(viewModel.getHouseNameLabel())
        binding.dateField.setTitleText(viewModel.getStreetNameLabel())
        binding.amountField.setTitleText(viewModel.getAddressLine2Label())
        binding.notesField.setTitleText(viewModel.getTownLabel())
        binding.referenceField.setTitleText(viewModel.getPostcodeLabel())
        binding.label.text = viewModel.getCountryLabel()
        binding.cancelButton.text = viewModel.getSaveAddressLabel()
        binding.continueButton.text = viewModel.getBranoVikCta()

        // This string is passed to createRegexFilter for each of the four address fields below.
        val exceptions = "\u20ac<>;"
        // Filters run in array order on each edit. The length filter cuts input to 30 characters,
        // so pasting 35 characters keeps the first 30.
        binding.recipientField.textInputEditText.filters = arrayOf(
            createRegexFilter(exceptions),
            createNonSymbolFilter(),
            InputFilter.LengthFilter(30)
        )
        // This field is limited to 20 characters, so a 25-character paste keeps the first 20.
        binding.dateField.textInputEditText.filters = arrayOf(
            createRegexFilter(exceptions),
            createNonSymbolFilter(),
            InputFilter.LengthFilter(20)
        )
        binding.amountField.textInputEditText.filters = arrayOf(
            createRegexFilter(exceptions),
            createNonSymbolFilter(),
            InputFilter.LengthFilter(30)
        )
        binding.notesField.textInputEditText.filters = arrayOf(
            createRegexFilter(exceptions),
            createNonSymbolFilter(),
            InputFilter.LengthFilter(20)
        )

        // Validation and input restrictions for the postcode field
        binding.referenceField.setValidations(viewModel.getValidation())
        // The key listener assigned next allows only ASCII letters, digits and a space, so any
        // other character typed or pasted into the postcode is dropped.
        binding.referenceField.textInputEditText.inputType =
            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.referenceField.textInputEditText.keyListener =
            DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 ")
        // setRawInputType is called last so it decides the keyboard type (postal text, capitals,
        // no suggestions) without replacing the key listener above.
        binding.referenceField.textInputEditText.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)

        // Assigning filters replaces the whole array, so the postcode has only these two: input is
        // capped at 8 characters and letters are converted to upper case, so "ab12 3cd" becomes
        // "AB12 3CD".
        binding.referenceField.textInputEditText.filters =
            arrayOf(InputFilter.LengthFilter(8), InputFilter.AllCaps())
    }

    /**
     * Pops the navigation back stack to the [R.id.ManualAddressFragment] destination
     *
     */
    fun navigateBack() {
        // With inclusive set to false, entries above this destination are popped and the
        // destination itself stays on the stack; the Boolean result is ignored.
        findNavController().popBackStack(R.id.ManualAddressFragment, false)
    }

    /**
     * setupListeners sets up the UI interaction items
     *
     */
    fun setupListeners() {
        // The binding is captured locally, as in bindUI, for use inside the listener objects.
        val binding = binding
        binding.recipientField.setListener(object : ValidatedInputView {
            override fun setText(text: String, isClick: Boolean) {
                // setText treats text that trims to empty as an error, so a field of spaces shows
                // the house name error.
                if (text.trim().isEmpty()) {
                    binding.recipientField.setErrorText(viewModel.getHouseNameError())
                } else {
                    binding.recipientField.setErrorText(null)
                }
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // not required
            }

            override fun setHint(hint: String) {
                // not required
            }

            override fun showError(text: String) {
                // not required
            }

            override fun showValidation(isValid: ValidationResult) {
                // The field's own ValidationResult decides the error, independently of the view
                // model's observed error flag.
                if (!isValid.isValidationStatus) {
                    binding.recipientField.setErrorText(viewModel.getHouseNameError())
                } else {
                    binding.recipientField.setErrorText(null)
                }
            }
        })
        binding.dateField.setListener(object : ValidatedInputView {
            override fun setText(text: String, isClick: Boolean) {
                if (text.trim().isEmpty()) {
                    binding.dateField.setErrorText(viewModel.getStreetNameError())
                } else {
                    binding.dateField.setErrorText(null)
                }
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // not required
            }

            override fun setHint(hint: String) {
                // not required
            }

            override fun showError(text: String) {
                // not required
            }

            override fun showValidation(isValid: ValidationResult) {
                if (!isValid.isValidationStatus) {
                    binding.dateField.setErrorText(viewModel.getStreetNameError())
                } else {
                    binding.dateField.setErrorText(null)
                }
            }
        })
        // This field has no inline checks, so it never shows an error while being edited.
        binding.amountField.setListener(object : ValidatedInputView {
            override fun setText(text: String, isClick: Boolean) {
                // not required
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // not required
            }

            override fun setHint(hint: String) {
                // not required
            }

            override fun showError(text: String) {
                // not required
            }

            override fun showValidation(isValid: ValidationResult) {
                // not required
            }
        })
        binding.notesField.setListener(object : ValidatedInputView {
            override fun setText(text: String, isClick: Boolean) {
                // Uses the town error message, matching bindThirdFieldError, which also drives
                // this field.
                if (text.trim().isEmpty()) {
                    binding.notesField.setErrorText(viewModel.getTownError())
                } else {
                    binding.notesField.setErrorText(null)
                }
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // not required
            }

            override fun setHint(hint: String) {
                // not required
            }

            override fun showError(text: String) {
                // not required
            }

            override fun showValidation(isValid: ValidationResult) {
                if (!isValid.isValidationStatus) {
                    binding.notesField.setErrorText(viewModel.getTownError())
                } else {
                    binding.notesField.setErrorText(null)
                }
            }
        })
        binding.referenceField.setListener(object : ValidatedInputView {
            override fun setText(text: String, isClick: Boolean) {
                // The postcode is set first so that validatePostcode checks the text just entered.
                viewModel.setPostcode(text.trim())

                // Both conditions are needed: "AB1" trims to 3 characters and fails the length
                // check before validatePostcode runs, while "AB12 3" (6 characters) passes only if
                // the view model accepts it. With the 8-character filter, accepted lengths range
                // from 5 to 8.
                if (text.trim().length < 5 || !viewModel.validatePostcode()) {
                    binding.referenceField.setErrorText(viewModel.getPostcodeError())
                } else {
                    binding.referenceField.setErrorText(null)
                }
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // not required
            }

            override fun setHint(hint: String) {
                // not required
            }

            override fun showError(text: String) {
                // not required
            }

            override fun showValidation(isValid: ValidationResult) {
                if (!isValid.isValidationStatus) {
                    binding.referenceField.setErrorText(viewModel.getPostcodeError())
                } else {
                    binding.referenceField.setErrorText(null)
                }
            }
        })

        // cancelButton runs the save-and-validate path, and continueButton opens the postcode
        // lookup.
        binding.cancelButton.setOnClickListener { onContinueClicked(it) }
        binding.continueButton.setOnClickListener { navigateToCodeLookup(it) }

        // Once the view model reports an address, it goes straight to the activity; the cast
        // assumes the host is BrimeTixActivity and throws ClassCastException for any other host.
        viewModel.setListener(object : AddressListener {
            override fun onAddressSelected(address: Address) {
                (activity as BrimeTixActivity).returnAddress(address)
            }
        })
    }

    /**
     * Closing through the leave-app dialog behaves exactly like the back key.
     */
    override fun onCloseItemClicked() {
        navigateBack()
    }

    /**
     * The title and the hidden up arrow are set again on resume, so they are restored when
     * returning from another screen that changed the action bar.
     */
    override fun onResume() {
        super.onResume()
        (activity as BrimeTixActivity).supportActionBar?.setTitle(viewModel.getToolbarTitle())
        (activity as BrimeTixActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Called once from onViewCreated with the same settings as onResume.
     */
    fun setupUI() {
        (activity as BrimeTixActivity).supportActionBar?.setTitle(viewModel.getToolbarTitle())
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // isMiteTra is null when there is no activity; the check below uses == true, so null
        // counts as false.
        val isMiteTra = activity?.intent?.getBooleanExtra("isMiteTra", false)
        val previousPage = getPreviousPageNameFromSafeArgs()

        // Without a previous page name the base class's analytics data is used. Otherwise the
        // online saver page is reported when isMiteTra is true, and the plain manual address page
        // when it is not.
        return if (previousPage != null) {
            if (isMiteTra == true)
                ProductsCreditCardAnalyticsPages(
                    AnalyticsPage.ADD_ADDRESS_MANUAL_ONLINE_SAVER,
                    previousPage
                )
            else{
                ProductsCreditCardAnalyticsPages(
                    AnalyticsPage.ADD_ADDRESS_MANUAL,
                    previousPage
                )
            }
        } else {
            super.getPageAnalyticsData()
        }
    }
}
