/*
 * Shows a form for editing a customer's mobile, landline, work number and work extension, then
 * sends the update and may require step-up authentication first. Navigation arguments fill the
 * fields, and the view model holds labels, validation rules and error texts. On save, the field
 * errors are checked and the view model's validateInputs collects the form errors. If there are
 * none, an update is sent with consent off. The first result opens the authentication screen; a
 * success there resubmits with consent on, and the next result leads to the success screen.
 */
package com.meldenia.coopdashboard.personal_details.update_phonenumber

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.auth.AuthComponentFactory
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.BottomNavActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopcore.model.ValidationResponse
import com.meldenia.coopcore.model.ValidationResult
import decimal.fragmentBinding
import app.common.UiHelper
import app.common.listeners.ValidatedInputView
import app.format.KeyboardController
import app.ui.binding2.FormWithInfoBinding
import app.phone.update.UpdatePhoneNumberViewModelFactory
import app.phone.update.UpdatePhoneNumberFragmentArgs
import app.phone.update.UpdatePhoneNumberViewModel

class UpdatePhoneNumberFragment : CoopBaseFragment<UpdatePhoneNumberViewModel>(), KeyboardController {

    override val hideCloseButton: Boolean = true
    /**
     * With a previous page name from the navigation arguments, the event uses that name and sets
     * dropOutRequired from isFromLanding. Without one, it falls back to a fixed brand, app and
     * products page path with no drop-out flag.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val name = getPreviousPageNameFromSafeArgs()
        return if (name != null) {
            MoreAnalyticsPage(
                name,
                AnalyticsPage.UPDATE_PHONE_NUMBERS,
                dropOutRequired = isFromLanding
            )
        } else
            MoreAnalyticsPage(
                AnalyticsPageName(
                    arrayOf(
                        AnalyticsPage.BRAND,
                        AnalyticsPage.APP,
                        AnalyticsPage.PRODUCTS
                    )
                ),
                AnalyticsPage.UPDATE_PHONE_NUMBERS
            )
    }

    /**
     * The four outlines map to fields as follows: secondOutline is mobile, firstOutline is
     * landline, fourthOutline is work number and thirdOutline is work extension.
     */
    private var binding: FormWithInfoBinding by fragmentBinding<FormWithInfoBinding>()
    override lateinit var viewModel: UpdatePhoneNumberViewModel
    private lateinit var stepUpAuthViewModel: AuthViewModel
    /**
     * Counts successful step-up authentications since the last manual save. The update observer
     * launches authentication only while this is zero, and a tap on save sets it back to zero.
     */
    private var authCount = 0
    /**
     * The four number fields hold trimmed navigation arguments and stay empty when the fragment
     * has no arguments.
     */
    private var mobileNumber: String = ""
    private var landLineNumber = ""
    private var workPhoneNumber = ""
    private var extension = ""
    private var isFromLanding = false

    // 292 is the request code of the step-up authentication screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes or no data are ignored.
        if (requestCode == 292 && data != null) {
            val authResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                    "auth_response", AuthResults::class.java
                ) else data.getParcelableExtra<AuthResults>("auth_response")
            if (authResult != null) {
                when (authResult.response) {
                    // Resubmits the same field values with consent enabled, then raises the count.
                    // When the observer next receives a result it sees a nonzero count and goes to
                    // the success screen, so authentication is not launched again.
                    AuthStatus.AuthSuccess -> {
                        submitPhoneNumbers(true)
                        authCount++
                    }

                    // Needs the host activity to be a BottomNavActivity, otherwise the cast
                    // throws.
                    AuthStatus.AuthFailed -> {
                        (activity as BottomNavActivity).showLogoutError(requireContext())
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every value is read from the same argument bundle. Each number is trimmed, so an
        // argument of " 0123 " becomes "0123".
        arguments?.let {
            mobileNumber = UpdatePhoneNumberFragmentArgs.fromBundle(it).mobileNumber.trim()
            landLineNumber = UpdatePhoneNumberFragmentArgs.fromBundle(it).landLineNumber.trim()
            workPhoneNumber = UpdatePhoneNumberFragmentArgs.fromBundle(it).workPhoneNumber.trim()
            extension = UpdatePhoneNumberFragmentArgs.fromBundle(it).ext.trim()
            isFromLanding = UpdatePhoneNumberFragmentArgs.fromBundle(it).isDropoutRequired
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormWithInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Both view models are lateinit, so this must run before onViewCreated and onResume read
     * viewModel.
     */
    override fun initViews() {
        val factory = UpdatePhoneNumberViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[UpdatePhoneNumberViewModel::class.java]
        val authFactory = AuthComponentFactory.INSTANCE.newComponent()
        stepUpAuthViewModel = ViewModelProvider(this, authFactory)[AuthViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title comes from the view model, so it is set again on every resume.
        setupToolbar(true, viewModel.toolbarTitle, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are copied into the view model first, and populateInputs then reads them
        // back from there.
        viewModel.apply {
            mobileNumberInput = mobileNumber
            landlineNumberInput = landLineNumber
            workNumberInput = workPhoneNumber
            workExtNumberInput = extension
        }
        populateInputs()
        translateText()
        setListeners()
        bindUI()
    }

    /**
     * Only non-empty values are written, so an empty value leaves its field's current text
     * untouched.
     */
    private fun populateInputs() {
        binding.apply {
            if ((viewModel.mobileNumberInput).isNotEmpty())
                secondOutline.textInputEditText.setText(viewModel.mobileNumberInput)

            if ((viewModel.landlineNumberInput).isNotEmpty())
                firstOutline.textInputEditText.setText(viewModel.landlineNumberInput)

            if ((viewModel.workNumberInput).isNotEmpty())
                fourthOutline.textInputEditText.setText(viewModel.workNumberInput)

            if ((viewModel.workExtNumberInput).isNotEmpty())
                thirdOutline.textInputEditText.setText(viewModel.workExtNumberInput)
        }

    }

    private fun translateText() {
        binding.apply {
            secondOutline.titleText = viewModel.mobileNumberLabel
            // Each number field gets a numeric keyboard, a Done action, validation rules from the
            // view model and a maximum of 11 characters.
            secondOutline.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
            secondOutline.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            secondOutline.validations = viewModel.mobileValidation
            secondOutline.textInputEditText.filters = arrayOf(
                InputFilter.LengthFilter(
                    11
                )
            )

            firstOutline.titleText = viewModel.landlineLabel
            firstOutline.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
            firstOutline.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            firstOutline.validations = viewModel.landlineValidation
            firstOutline.textInputEditText.filters = arrayOf(
                InputFilter.LengthFilter(
                    11
                )
            )

            fourthOutline.titleText = viewModel.workNumberLabel
            fourthOutline.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
            fourthOutline.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            // The work number reuses the landline validation rules, and its listener shows the
            // landline error texts.
            fourthOutline.validations = viewModel.landlineValidation
            fourthOutline.textInputEditText.filters = arrayOf(
                InputFilter.LengthFilter(
                    11
                )
            )

            thirdOutline.titleText = viewModel.workExtLabel
            thirdOutline.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
            thirdOutline.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            thirdOutline.validations = viewModel.extValidation
            // The extension is limited to 5 characters instead of 11.
            thirdOutline.textInputEditText.filters = arrayOf(
                InputFilter.LengthFilter(
                    5
                )
            )

            infoBox.setInfoBoxMessage(viewModel.infoBoxTitle)
            actionButton.text = viewModel.saveLabel
        }
    }

    private fun setListeners() {
        // Each listener clears errors on its own field, and the three number listeners also clear
        // errors on the other number fields.
        binding.secondOutline.listener = MobileNumberListener(binding, this)
        binding.firstOutline.listener = LandlineNumberListener(binding, this)
        binding.fourthOutline.listener = WorkNumberListener(binding, this)
        binding.thirdOutline.listener = ExtensionListener(binding, this)

        binding.actionButton.setOnClickListener {
            hideKeyboard(this)

            // A field gets an error text only when it is non-empty and fails its regex. The text
            // comes from validatePhoneNumber with the flag for that field type. An empty field
            // keeps whatever error it already had.
            binding.secondOutline.textInputEditText.text.let { mobileEditText ->
                if (!mobileEditText.isNullOrEmpty() && !mobileEditText.matches(viewModel.mobileRegex.toRegex()))
                    binding.secondOutline.errorText =
                        viewModel.validatePhoneNumber(mobileEditText.toString(), isMobile = true, isLandline = false, isExt = false)
            }

            binding.firstOutline.textInputEditText.text.let { landlineEditText ->
                if (!landlineEditText.isNullOrEmpty() && !landlineEditText.matches(viewModel.landlineRegex.toRegex()))
                    binding.firstOutline.errorText =
                        viewModel.validatePhoneNumber(landlineEditText.toString(), isMobile = false, isLandline = true, isExt = false)
            }

            // The work number is checked against the landline regex and validated as a landline.
            binding.fourthOutline.textInputEditText.text.let { workNumberEditText ->
                if (!workNumberEditText.isNullOrEmpty() && !workNumberEditText.matches(viewModel.landlineRegex.toRegex()))
                    binding.fourthOutline.errorText =
                        viewModel.validatePhoneNumber(workNumberEditText.toString(), isMobile = false, isLandline = true, isExt = false)
            }

            binding.thirdOutline.textInputEditText.text.let { workExtEditText ->
                if (!workExtEditText.isNullOrEmpty() && !workExtEditText.matches(viewModel.extRegex.toRegex()))
                    binding.thirdOutline.errorText =
                        viewModel.validatePhoneNumber(workExtEditText.toString(), isMobile = false, isLandline = false, isExt = true)
            }

            // The trimmed mobile, landline and work texts and all four layouts' current error
            // values are passed in. Any non-empty list returned is treated as a failure.
            val result = viewModel.validateInputs(
                binding.secondOutline.textInputEditText.text.toString().trim(),
                binding.firstOutline.textInputEditText.text.toString().trim(),
                binding.fourthOutline.textInputEditText.text.toString().trim(),
                binding.secondOutline.textInputLayout.error.toString().trim(),
                binding.firstOutline.textInputLayout.error.toString(),
                binding.fourthOutline.textInputLayout.error.toString(),
                binding.thirdOutline.textInputLayout.error.toString(),
            )

            if (result.isNotEmpty()) {
                binding.errorBox.isVisible = true
                binding.errorBox.showErrors(viewModel.errorBoxTitle, result)
                // When the no-numbers error is present, each of the three number fields gets a
                // single space as its error text, so no message is repeated beside them. Typing
                // into any one of these fields later clears the space on the other empty ones
                // through the listeners.
                if (result.contains(viewModel.noPhoneNumbersError)) {
                    binding.secondOutline.errorText = " "
                    binding.firstOutline.errorText = " "
                    binding.fourthOutline.errorText = " "
                }
            } else {
                binding.errorBox.isVisible = false
                // Clears any service id from an earlier attempt before the first, non-consent
                // submission. The count is reset so the coming result triggers authentication.
                viewModel.setServiceId("")
                submitPhoneNumbers(false)
                authCount = 0
            }
        }
    }

    /**
     * Always reads the current field texts without trimming. The resubmission after authentication
     * therefore sends whatever the fields hold at that moment.
     */
    private fun submitPhoneNumbers(authState: Boolean) {
        viewModel.updateCustomer(
            viewModel.buildUpdateRequest(
                isEditConsentEnabled = authState,
                mobileNumber = binding.secondOutline.textInputEditText.text.toString(),
                landLineNumber = binding.firstOutline.textInputEditText.text.toString(),
                workNumber = binding.fourthOutline.textInputEditText.text.toString(),
                workExtNumber = binding.thirdOutline.textInputEditText.text.toString()
            )
        )
    }

    private fun bindUI() {
        // The observer is tied to the view lifecycle and ignores null results. Worked example: a
        // first save sends authState false with authCount 0, so the result opens authentication. A
        // success there resubmits with authState true and raises authCount to 1, so the next
        // result navigates to the success screen.
        viewModel.updateResult.observe(viewLifecycleOwner) {
            if (it != null) {
                // The service id is taken from the response each time. If the response has no such
                // field, the nullable chain turns into the text "null".
                viewModel.setServiceId(it.data?.serviceIdentifierResponseData?.tfld.toString())
                if (viewModel.isZero(authCount)) {
                    // The update needs a step-up authentication before it is applied
                    val intent = Intent(context, AuthenticateActivity::class.java)
                    // Mirrors the analytics choice: the More page when arguments named a previous
                    // page, otherwise Products.
                    if (getPreviousPageNameFromSafeArgs() != null)
                        intent.putExtra("previousPageName", AnalyticsPage.MORE)
                    else
                        intent.putExtra("previousPageName", AnalyticsPage.PRODUCTS)

                    // The authentication view model receives the response's identifier as its code
                    // and a fixed literal as its password before the activity starts.
                    stepUpAuthViewModel.apply {
                        enteredCode = it.data?.serviceIdentifierResponseData?.tfld.toString()
                        enteredPassword = "IN002"
                    }

                    startActivityForResult(intent, 292)
                } else {
                    // Shows a message built from the response token's type and value, then
                    // navigates with the label "Phone" and this page's name.
                    UiHelper.showMessage(it.data?.token?.token_type, it.data?.token?.access_token)
                    findNavController().navigate(UpdatePhoneNumberFragmentDirections.actionToDetailsUpdatedSuccessFragment("Phone", getCurrentPageName()))
                }
            }
        }
    }

    /**
     * Keeps mobile errors in step with the other fields as the user types or validation runs.
     */
    private class MobileNumberListener(
        val binding: FormWithInfoBinding, val fragment: UpdatePhoneNumberFragment
    ) : ValidatedInputView {
        override fun setText(input: String, hasFocus: Boolean) {
            // Non-empty mobile input clears errors on the landline and work fields only if those
            // are empty. Empty input clears the mobile field's own error.
            when (input.isNotEmpty()) {
                true -> {
                    if (binding.firstOutline.textInputEditText.text.toString().isEmpty())
                        binding.firstOutline.errorText = null

                    if (binding.fourthOutline.textInputEditText.text.toString().isEmpty())
                        binding.fourthOutline.errorText = null
                }

                false -> binding.secondOutline.errorText = null
            }
        }

        override fun showValidation(validationResult: ValidationResult) {
            // Length and invalid-prefix failures get their own mobile texts, and any other
            // validation response clears the error.
            when (validationResult.validationResponse) {
                ValidationResponse.MIN_LENGTH_ERROR -> binding.secondOutline.errorText =
                    fragment.viewModel.mobileLengthError

                ValidationResponse.MOBILE_START_ERROR -> binding.secondOutline.errorText =
                    fragment.viewModel.mobileInvalidPrefixError

                else -> binding.secondOutline.errorText = null
            }
        }

        /**
         * Only an empty error clears the field; a non-empty error passed here is not shown.
         */
        override fun showError(error: String) {
            if (error.isEmpty()) {
                binding.secondOutline.errorText = null
            }
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun showHint(hint: String) {
        }
    }

    /**
     * Mirrors the mobile listener for the landline field, using landline length and prefix texts.
     */
    private class LandlineNumberListener(
        val binding: FormWithInfoBinding, val fragment: UpdatePhoneNumberFragment
    ) : ValidatedInputView {

        /**
         * Non-empty landline input clears errors on the work and mobile fields when they are
         * empty.
         */
        override fun setText(input: String, hasFocus: Boolean) {
            when (input.isNotEmpty()) {
                true -> {
                    if (binding.fourthOutline.textInputEditText.text.toString().isEmpty())
                        binding.fourthOutline.errorText = null
                    if (binding.secondOutline.textInputEditText.text.toString().isEmpty())
                        binding.secondOutline.errorText = null
                }

                false -> binding.firstOutline.errorText = null
            }
        }

        override fun showValidation(validationResult: ValidationResult) {
            when (validationResult.validationResponse) {
                ValidationResponse.MIN_LENGTH_ERROR -> binding.firstOutline.errorText =
                    fragment.viewModel.landlineLengthError

                ValidationResponse.LANDLINE_START_ERROR -> binding.firstOutline.errorText =
                    fragment.viewModel.noLandlineError

                else -> binding.firstOutline.errorText = null
            }
        }

        override fun showError(error: String) {
            if (error.isEmpty()) {
                binding.firstOutline.errorText = null
            }
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun showHint(hint: String) {
        }
    }

    /**
     * Mirrors the landline listener for the work number field, with the same landline error texts.
     */
    private class WorkNumberListener(
        private val binding: FormWithInfoBinding, private val fragment: UpdatePhoneNumberFragment
    ) : ValidatedInputView {

        /**
         * Non-empty work input clears errors on the landline and mobile fields when they are
         * empty.
         */
        override fun setText(input: String, hasFocus: Boolean) {
            when (input.isNotEmpty()) {
                true -> {
                    if (binding.firstOutline.textInputEditText.text.toString().isEmpty())
                        binding.firstOutline.errorText = null
                    if (binding.secondOutline.textInputEditText.text.toString().isEmpty())
                        binding.secondOutline.errorText = null
                }

                false -> binding.fourthOutline.errorText = null
            }
        }

        override fun showValidation(validationResult: ValidationResult) {
            when (validationResult.validationResponse) {
                ValidationResponse.MIN_LENGTH_ERROR -> binding.fourthOutline.errorText =
                    fragment.viewModel.landlineLengthError

                ValidationResponse.LANDLINE_START_ERROR -> binding.fourthOutline.errorText =
                    fragment.viewModel.noLandlineError

                else -> binding.fourthOutline.errorText = null
            }
        }

        override fun showError(error: String) {
            if (error.isEmpty()) {
                binding.fourthOutline.errorText = null
            }
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun showHint(hint: String) {
        }
    }

    /**
     * The extension listener affects only its own field and never clears errors on the phone
     * number fields.
     */
    private class ExtensionListener(
        private val binding: FormWithInfoBinding, private val fragment: UpdatePhoneNumberFragment
    ) : ValidatedInputView {

        /**
         * Non-empty input does nothing; only clearing the extension removes its error.
         */
        override fun setText(input: String, hasFocus: Boolean) {
            when (input.isNotEmpty()) {
                true -> {}
                false -> binding.thirdOutline.errorText = null
            }
        }

        override fun showValidation(validationResult: ValidationResult) {
            // Only a length failure shows a text, and every other response clears the extension
            // error.
            when (validationResult.validationResponse) {
                ValidationResponse.MIN_LENGTH_ERROR -> binding.thirdOutline.errorText =
                    fragment.viewModel.extLengthError

                else -> binding.thirdOutline.errorText = null
            }
        }

        /**
         * As with the other listeners, a non-empty error is ignored.
         */
        override fun showError(error: String) {
            if (error.isEmpty()) {
                binding.thirdOutline.errorText = null
            }
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun showHint(hint: String) {
        }

    }
}
