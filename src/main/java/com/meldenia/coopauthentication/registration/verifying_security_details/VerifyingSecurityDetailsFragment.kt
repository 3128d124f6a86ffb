/*
 * Collects two single PIN digits at positions chosen on an earlier screen, plus a masked
 * account-details text, then validates them through the view model and hands them to its sellaRex
 * call. onViewCreated builds the view model around a lazily created repository and takes the
 * shared registration view model from the hosting AuthenticationActivity. It then binds observers,
 * fills texts, wires listeners and sets content descriptions, in that order. The pinResult
 * observer maps the first error id to a dialog or a destination, or else picks a verification-code
 * method, while repository errors go to handleError. Focus and key listeners on the two digit
 * fields move focus, clear digits and switch both fields' backgrounds together.
 */
package com.meldenia.coopauthentication.registration.verifying_security_details

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import brimetix.state.AddressFormViewModel
import api.ErrorCode
import app.alert.AlertDialogHelper
import app.common.AppConfig
import app.common.CoopError
import app.common.UiHelper
import app.common.highlight
import app.common.listeners.PasswordMaskTransformation
import app.common.listeners.ValidatedInputView
import app.format.KeyboardController
import app.format.Validator
import app.network2.BankingRequestService
import app.network2.ValidateDevicePinDataSource
import app.resources2.AccountReviewConstants
import app.resources2.AppColors
import app.resources2.ViewIds
import com.meldenia.coopauthentication.AuthenticationActivity
import app.auth.binding.EditFieldsBinding
import com.meldenia.coopauthentication.databinding.FragmentVerifyingSecurityDetailsBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.registration.VerifyingSecurityDetailsAnalyticsPage
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import decimal.fragmentBinding
import repository.ValidateDevicePinRepository
import ui2.AlertDialogHost
import ui2.DialogFactory
import sellarex.DigitTextWatcher
import sellarex.VerifyingSecurityDetailsFragmentArgs
import sellarex.VerifyingSecurityDetailsViewModel
import sellarex.ViewModelFactory

/**
 * Submit and help actions, the error box and both digit fields all read viewModel.assets, so every
 * UI method here needs viewModel to be assigned first.
 */
class VerifyingSecurityDetailsFragment : BaseCoroutineFragment<VerifyingSecurityDetailsViewModel>(), KeyboardController, Validator, DialogFactory {

    /**
     * Assigned in onCreateView and read by every listener and observer, so it may only be used
     * while the view exists.
     */
    private var binding: FragmentVerifyingSecurityDetailsBinding by fragmentBinding()
    /**
     * Assigned in onViewCreated; onResume reads viewModel.assets and runs after onViewCreated in
     * the fragment lifecycle, so it is already set by then.
     */
    override lateinit var viewModel: VerifyingSecurityDetailsViewModel
    /**
     * Comes from AuthenticationActivity; the fragment must be hosted by that activity, or the cast
     * in onViewCreated throws. Its country drives the verification method, and its postcode is
     * sent with the PIN digits.
     */
    private lateinit var sharedViewModelForRegistration: AddressFormViewModel
    /**
     * Paired with the empty onCloseItemClicked, so the toolbar close action is hidden and does
     * nothing.
     */
    override var hideCloseButton: Boolean = true

    /**
     * Null when the fragment has no arguments; translateText reads indexes 0 and 1, so at least
     * two entries are expected. With null positions, the safe calls turn each entry into the text
     * "null".
     */
    private val selectedPositions by lazy {
        arguments?.let { VerifyingSecurityDetailsFragmentArgs.fromBundle(it).selectedPositions }
    }

    /**
     * Built on first access, which is the ViewModelFactory call in onViewCreated; requireContext
     * makes that access fail if the fragment is not attached. Each fragment instance gets one
     * repository chain: service, data source, repository.
     */
    private val validateDevicePinRepository by lazy {
        val context = requireContext()
        val dataSourceClient = BankingRequestService()
        val dataSource = ValidateDevicePinDataSource(context, dataSourceClient)
        ValidateDevicePinRepository(dataSource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = FragmentVerifyingSecurityDetailsBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onCloseItemClicked() = Unit

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen stops being in the foreground, so it does not
        // stay open over the next screen or dialog.
        hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title comes back after returning from a dialog or a later
        // destination.
        showToolBarTitle(true, viewModel.assets.toolbarTitle, true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment; the factory runs only when no instance exists yet, so the
        // repository is passed in once and reused across configuration changes.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    requireContext(),
                    validateDevicePinRepository,
                ),
            )[VerifyingSecurityDetailsViewModel::class.java]

        sharedViewModelForRegistration = (activity as AuthenticationActivity).viewModel

        // setAccessibility copies firstLabel and secondLabel texts, which translateText fills, so
        // translateText must run before it.
        bindUI()
        translateText()
        setupListeners()
        setAccessibility()
    }

    /**
     * Binds UI logic to the ViewModel observables and handles the result/errors via callbacks and navigation.
     */
    private fun bindUI() {
        viewModel.progress.observe(viewLifecycleOwner) {
            if (it) {
                binding.inputContainer.setErrorText(viewModel.assets.errorText)
            }
        }

        // Routes on the first error id. "NO_MATCH_FOUND" keeps the user on the screen. Incomplete
        // registration opens a dialog, an invalid account returns to verify username, and a
        // blocked or locked account goes to a locked screen. Any other id, not only success, takes
        // the verification-code path.
        viewModel.pinResult.observe(viewLifecycleOwner) { result ->
            when (viewModel.getFirstErrorMessageId(result.errors)) {
                "NO_MATCH_FOUND" -> Unit

                "RegisterOnline.registrationIncomplete" -> {
                    // The positive action is DialogCallbackAccountLocked, which chains into
                    // showUrlDialog with the contact URL.
                    buildYesNoDialogWithDefaults(
                        requireContext(),
                        viewModel.assets.incompleteTitle,
                        viewModel.assets.incompleteMessage,
                        "",
                        viewModel.assets.incompleteNegative,
                        commands = DialogCallbackAccountLocked(this),
                    ).show()
                }

                "RegisterOnline.invalidAccount" ->
                    findNavController().navigate(
                        VerifyingSecurityDetailsFragmentDirections.toPopIncludingVerifyUsername(
                            viewModel.assets.username,
                            currentPageName,
                        ),
                    )

                "RegisterOnline.accountBlocked", "RegisterOnline.accountLocked" -> {
                    // The current page's analytics data is carried to whichever locked screen is
                    // chosen.
                    val analyticsData = pageAnalyticsData
                    // SIM_SWAP on gives toAccountLockedSimSwap for both blocked and locked ids;
                    // SIM_SWAP off gives toAccountLocked.
                    val action =
                        if (FeatureToggleEnum.SIM_SWAP.isEnabled(requireContext())) {
                            VerifyingSecurityDetailsFragmentDirections.toAccountLockedSimSwap(analyticsData)
                        } else {
                            VerifyingSecurityDetailsFragmentDirections.toAccountLocked(analyticsData)
                        }
                    findNavController().navigate(
                        action,
                    )
                }

                else -> {
                    // The country comes from the shared registration view model, so it reflects
                    // the address entered before this screen.
                    val country = sharedViewModelForRegistration.country
                    val emailAddress = result.emailAddress.toString()
                    val mobileNumber = result.mobilePhone.toString()
                    val otpViaEmailEnabled = viewModel.isOtpViaEmailEnabled(requireContext())
                    val options = viewModel.getConfiguredOptions(AppConfig.instance)
                    // Decided from the country, both contact values, the email OTP toggle and the
                    // configured options taken from AppConfig.instance.
                    val verificationMethod =
                        viewModel.getVerificationMethod(country, emailAddress, mobileNumber, otpViaEmailEnabled, options)
                    // The three contact methods all open the verification-code screen, carrying
                    // the method so that screen knows which channels to offer; NONE_AVAILABLE goes
                    // to the number-required screen instead.
                    when (verificationMethod) {
                        VerificationCodeMethodEnum.EMAIL_OR_MOBILE, VerificationCodeMethodEnum.EMAIL_ONLY, VerificationCodeMethodEnum.MOBILE_ONLY ->
                            findNavController().navigate(
                                VerifyingSecurityDetailsFragmentDirections.toVerificationCode(
                                    emailAddress,
                                    mobileNumber,
                                    currentPageName,
                                    verificationMethod,
                                ),
                            )

                        VerificationCodeMethodEnum.NONE_AVAILABLE -> {
                            findNavController().navigate(
                                VerifyingSecurityDetailsFragmentDirections.toNumberRequired(),
                            )
                        }
                    }
                }
            }
        }

        // Loading is turned off before the alert, so the form does not stay in its loading state
        // behind the dialog.
        viewModel.repositoryDisplayError.observe(viewLifecycleOwner) { error ->
            viewModel.setLoading(false)
            handleError(error.message)
        }
    }

    /**
     * Handles errors from the repository layer, displaying appropriate alerts based on error codes.
     */
    private fun handleError(errorMessage: String) {
        // Matches the error message text against ErrorCode codes. 503 gives a recoverable alert
        // that returns to verify username. No internet gives the helper's alert with no analytics.
        // Any other text gives a non-recoverable REGISTRATION alert with a back button.
        when (errorMessage) {
            ErrorCode.ERROR_CODE_503.code -> {
                val title = viewModel.assets.recoverableTitle
                val message = viewModel.assets.recoverableMessage
                // The analytics event is sent before the dialog, using the same title and message
                // the user sees.
                sendRecoverableErrorAnalyticsData(title = title, message = message)
                val error = CoopError(title)
                showAlertDialogWithCallback(error, context = requireContext(), title = title, message = message, positiveCTA = viewModel.assets.okLabel, callback = object : AlertDialogHost.AlertCallback {
                    // Confirming pops back to verify username with a null username, so that screen
                    // is not pre-filled from here.
                    override fun onConfirm() {
                        findNavController().navigate(
                            VerifyingSecurityDetailsFragmentDirections.toPopIncludingVerifyUsername(
                                null,
                                currentPageName,
                            ),
                        )
                    }
                })
            }

            ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }

            else -> {
                val title = viewModel.assets.genericTitle
                val message = viewModel.assets.genericMessage
                sendNonRecoverableErrorAnalyticsData(title = title, message = message, type = NonRecoverableErrorType.REGISTRATION)
                val error = CoopError(title)
                showAlertDialogWithBackButton(error = error, context = requireContext())
            }
        }
    }

    /**
     * Callback for the link dialog.
     * Opens the URL or returns to the verify username screen based on the dialog choice.
     */
    private inner class UrlOrVerifyDialogCallback(
        private val url: String,
        private val fragment: VerifyingSecurityDetailsFragment,
    ) : DialogFactory.DialogCommands {
        /**
         * Opens the URL through an ACTION_VIEW intent without the browser check that
         * showExitDialog makes, and sends no analytics.
         */
        override fun onPositiveClick() {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            fragment.startActivity(intent)
        }

        /**
         * Declining pops back to verify username with a null username, leaving this flow.
         */
        override fun onNegativeClick() {
            fragment.findNavController()
                .navigate(
                    VerifyingSecurityDetailsFragmentDirections.toPopIncludingVerifyUsername(
                        null,
                        fragment.currentPageName,
                    ),
                )
        }
    }

    /**
     * Dialog callback for the registration incomplete state, offering the contact URL.
     */
    private inner class DialogCallbackAccountLocked(private val fragment: VerifyingSecurityDetailsFragment) :
        DialogFactory.DialogCommands {
        /**
         * Positive on the incomplete-registration dialog opens a second dialog, which offers the
         * contact URL.
         */
        override fun onPositiveClick() {
            fragment.showUrlDialog(fragment.viewModel.assets.contactUrl)
        }
    }

    /**
     * Sets up click listeners for buttons and text fields, handling digit input logic.
     */
    private fun setupListeners() {
        // Both digit watchers get this same two-field array along with their own field.
        val inputFields = arrayOf(binding.innerLayout.firstDigitInput, binding.innerLayout.secondDigitInput)
        // Container callbacks keep the error text and the view model's verifying flag in step. A
        // valid result clears the error and sets verifying true, and an invalid one shows the
        // error and sets it false.
        binding.inputContainer.setListener(
            object : ValidatedInputView {
                override fun showError(message: String) {
                    // Only a blank message sets the error text here; a non-blank message leaves
                    // the container unchanged.
                    if (message.trim().isEmpty()) {
                        binding.inputContainer.setErrorText(viewModel.assets.errorText)
                        viewModel.setVerifying(false)
                    }
                }

                override fun onFocusChanged(text: String, hasFocus: Boolean) {
                    // Leaving the field empty, or typing only spaces, shows the error and clears
                    // the verifying flag; non-blank text on a focus change does nothing.
                    if (text.trim().isEmpty()) {
                        binding.inputContainer.setErrorText(viewModel.assets.errorText)
                        viewModel.setVerifying(false)
                    }
                }

                override fun afterTextChanged(text: String) {
                }

                override fun showValidation(result: ValidationResult) {
                    if (result.isValidationStatus) {
                        binding.inputContainer.setErrorText(null)
                        viewModel.setVerifying(true)
                    } else {
                        binding.inputContainer.setErrorText(viewModel.assets.errorText)
                        viewModel.setVerifying(false)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            },
        )

        binding.innerLayout.firstDigitInput.addTextChangedListener(DigitTextWatcher(binding.innerLayout.firstDigitInput, inputFields))
        binding.innerLayout.secondDigitInput.addTextChangedListener(DigitTextWatcher(binding.innerLayout.secondDigitInput, inputFields))

        // Leaving the first digit while the second is still empty marks both fields with the error
        // background.
        binding.innerLayout.firstDigitInput.setOnFocusChangeListener { _, hasFocus ->
            onFirstDigitFocusChange(binding.innerLayout, this, hasFocus)
        }

        // Gaining focus restores the normal backgrounds; losing it installs the delete handler on
        // the first field.
        binding.innerLayout.secondDigitInput.setOnFocusChangeListener { _, hasFocus ->
            onSecondDigitFocusChange(this, binding.innerLayout, hasFocus)
        }

        // Runs for keys typed in the second digit field, so that delete on an empty second field
        // jumps back to the first.
        binding.innerLayout.secondDigitInput.setOnKeyListener { _, keyCode, event ->
            handleFirstDigitKey(binding.innerLayout, keyCode, event)
        }

        // secondaryButton is the submit action and primaryButton the help link, which matches the
        // labels translateText gives them.
        binding.secondaryButton.setOnClickListener { _ ->
            onSubmitClicked(this, binding)
        }

        binding.primaryButton.setOnClickListener { _ ->
            onHelpLinkClicked(this)
        }

        binding.registerOnlineBankingTextView.setOnClickListener { _ ->
            onContactLinkClicked(this)
        }
    }

    private fun translateText() {
        // Positions are turned into strings for toOrdinals and buildHighlightedText; both labels
        // and the title use the same two entries.
        val positions = ArrayList<String>()
        positions.add(selectedPositions?.get(0).toString())
        positions.add(selectedPositions?.get(1).toString())

        binding.apply {
            secondaryButton.text = viewModel.assets.submitLabel
            primaryButton.text = viewModel.assets.helpLabel

            innerLayout.apply {
                // Each label fills labelFormat with one ordinal, so the first label uses the
                // ordinal of position 0 and the second that of position 1.
                firstLabel.text = String.format(viewModel.assets.labelFormat, viewModel.toOrdinals(positions)[0])
                secondLabel.text = String.format(viewModel.assets.labelFormat, viewModel.toOrdinals(positions)[1])
                // A numeric password input type gives a number keypad with hidden characters for
                // each digit.
                firstDigitInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                secondDigitInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

                // PasswordMaskTransformation is applied only on API level R and below; newer
                // versions rely on the password input type alone.
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    firstDigitInput.transformationMethod = PasswordMaskTransformation(1)
                    secondDigitInput.transformationMethod = PasswordMaskTransformation(1)
                }
                errorText.text = viewModel.assets.hintText
            }
            titleText.setText(viewModel.buildHighlightedText(requireContext(), positions), TextView.BufferType.SPANNABLE)

            binding.inputContainer.apply {
                setTitleText(viewModel.assets.inputLabel)
                textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                textInputEditText.setTextColor(ContextCompat.getColor(requireContext(), AppColors.BLACK_PRIMARY))
                // Android runs the filters in array order, so text passes the character filter,
                // then createInputFilter, and is then cut to at most 30 characters.
                textInputEditText.filters = arrayOf(
                    createCharacterFilter("€<>`'; "),
                    createInputFilter(),
                    InputFilter.LengthFilter(30),
                )
                textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                // The container's validation comes from the view model, which ties the field's
                // checks to the same rules as validateInputs.
                validation = viewModel.validation

                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    textInputEditText.transformationMethod = PasswordMaskTransformation(30)
                }
            }

            registerOnlineBankingTextView.text = viewModel.assets.subtitle
            // The highlight colour is read from the current theme, so the subtitle highlight
            // follows the active theme.
            val themeColor = UiHelper.getThemeValue(requireContext(), AccountReviewConstants.HIGHLIGHTED_CONTACT_US_STRING)
            highlight(
                registerOnlineBankingTextView,
                registerOnlineBankingTextView.text.toString(),
                themeColor,
            )
        }
    }

    private fun setAccessibility() {
        binding.apply {
            secondaryButton.contentDescription = viewModel.assets.submitLabel
            primaryButton.contentDescription = viewModel.assets.helpLabel

            innerLayout.apply {
                // Screen readers read each digit field as its label, for example the formatted
                // ordinal of the first selected position.
                firstDigitInput.contentDescription = firstLabel.text
                secondDigitInput.contentDescription = secondLabel.text
            }

            inputContainer.contentDescription = viewModel.assets.inputLabel
            registerOnlineBankingTextView.contentDescription = viewModel.assets.subtitle
        }
    }

    /**
     * Attached to the second digit field, and only ACTION_DOWN is handled, so each key press
     * counts once. Example: first holds 4 and second is empty; delete moves focus to the first
     * field, clears the 4 and consumes the key. Other keys return false, so the typed character
     * still goes to the field.
     */
    private fun handleFirstDigitKey(fields: EditFieldsBinding, keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (fields.secondDigitInput.text.isNullOrEmpty()) {
                fields.firstDigitInput.requestFocus()
                fields.firstDigitInput.text.clear()
                return true
            }
        } else {
            if (fields.secondDigitInput.text.isNullOrEmpty()) {
                fields.secondDigitInput.text?.clear()
            }
        }
        return false
    }

    /**
     * Only a focus loss with an empty second field shows the error state; gaining focus changes
     * nothing.
     */
    private fun onFirstDigitFocusChange(fields: EditFieldsBinding, fragment: VerifyingSecurityDetailsFragment, hasFocus: Boolean) {
        if (!hasFocus && fields.secondDigitInput.text.isEmpty()) {
            fragment.updateDigitFieldsHighlight(false)
        }
    }

    private fun onSecondDigitFocusChange(
        fragment: VerifyingSecurityDetailsFragment,
        fields: EditFieldsBinding,
        hasFocus: Boolean,
    ) {
        // The first field can hold only one key listener, so each focus loss on the second field
        // replaces the handler with a new one.
        if (hasFocus) {
            fragment.updateDigitFieldsHighlight(true)
        } else {
            fields.firstDigitInput.setOnKeyListener { _, keyCode, event ->
                handleSecondDigitKey(fields, keyCode, event)
            }
        }
    }

    /**
     * Runs on the first digit field: delete clears the whole field and is consumed, while any
     * other key returns false so it is handled as usual.
     */
    private fun handleSecondDigitKey(fields: EditFieldsBinding, keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            fields.firstDigitInput.text.clear()
            return true
        }
        return false
    }

    private fun onSubmitClicked(
        fragment: VerifyingSecurityDetailsFragment,
        binding: FragmentVerifyingSecurityDetailsBinding,
    ) {
        fragment.hideKeyboard(fragment)

        // The PIN is the two trimmed digits joined as text, for example "7" and "3" give "73", and
        // is stored before validateInputs runs.
        val digit1 = binding.innerLayout.firstDigitInput.text.toString().trim()
        val digit2 = binding.innerLayout.secondDigitInput.text.toString().trim()
        val pin = digit1 + digit2
        fragment.viewModel.setPassword(pin)

        val errors = fragment.viewModel.validateInputs()
        // On errors, the container shows its error only if the account details are blank. The
        // error box lists every error and the scroll view jumps to the top. The digit fields show
        // the error state if either is empty, and one form-error event carries the field and error
        // lists as CSV.
        if (errors.hasErrors()) {
            val accountDetails =
                binding.inputContainer.textInputEditText.text!!.trim()

            if (accountDetails.isEmpty()) {
                binding.inputContainer.setErrorText(fragment.viewModel.assets.errorText)
                fragment.viewModel.setVerifying(false)
            }

            binding.errorBox.visibility = View.VISIBLE
            binding.errorBox.showErrors(
                fragment.viewModel.assets.validationTitle,
                errors.errors,
            )
            binding.scrollView.fullScroll(View.FOCUS_UP)

            if (binding.innerLayout.firstDigitInput.text.isNullOrEmpty() ||
                binding.innerLayout.secondDigitInput.text.isNullOrEmpty()
            ) {
                fragment.updateDigitFieldsHighlight(false)
            } else {
                fragment.updateDigitFieldsHighlight(true)
            }
            sendFormErrorAnalyticsData(
                formName = fragment.viewModel.assets.validationTitle,
                fieldName = errors.fieldsAsCsv,
                errorDescription = errors.errorsAsCsv,
            )
            return
        }

        // The error box is hidden once validation passes, so messages from an earlier failed
        // submit do not stay.
        binding.errorBox.visibility = View.GONE

        // Valid input flow
        val firstDigit = binding.innerLayout.firstDigitInput.text.toString().toIntOrNull()
        val secondDigit = binding.innerLayout.secondDigitInput.text.toString().toIntOrNull()
        // A digit that does not parse as an integer marks both fields with the error state and
        // stops before any request is made.
        val selectedDigits =
            if (firstDigit != null && secondDigit != null) {
                intArrayOf(firstDigit, secondDigit)
            } else {
                fragment.updateDigitFieldsHighlight(false)
                return
            }

        val context = fragment.requireContext()
        // Account details are sent exactly as typed, without the trim used in the error check
        // above.
        val accountDetails = binding.inputContainer.textInputEditText.text.toString()
        fragment.viewModel.sellaRex(
            context = context,
            accountDetails = accountDetails,
            selectedPositions = fragment.selectedPositions,
            selectedDigits = selectedDigits,
            country = fragment.sharedViewModelForRegistration.postcode,
        )
    }

    /**
     * Shows the exit dialog for the help URL when the help link is clicked.
     */
    private fun onHelpLinkClicked(fragment: VerifyingSecurityDetailsFragment) {
        // Help and contact links share the same exit dialog texts and differ only in the URL.
        fragment.showExitDialog(fragment.viewModel.assets.helpUrl)
    }

    /**
     * Shows the exit dialog for the contact URL when the contact link is clicked.
     */
    private fun onContactLinkClicked(fragment: VerifyingSecurityDetailsFragment) {
        fragment.showExitDialog(fragment.viewModel.assets.contactUrl)
    }

    private fun updateDigitFieldsHighlight(shouldHighlight: Boolean) {
        // true gives the normal background and hides the hint text; false gives the error
        // background and shows it, so both digit fields always share one state.
        val drawableRes = if (shouldHighlight) ViewIds.DIGIT_INPUT_BACKGROUND else ViewIds.DIGIT_INPUT_ERROR_BACKGROUND

        binding.innerLayout.apply {
            firstDigitInput.background = ContextCompat.getDrawable(requireContext(), drawableRes)
            secondDigitInput.background = ContextCompat.getDrawable(requireContext(), drawableRes)
            errorText.visibility = if (shouldHighlight) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses the same texts as showExitDialog, but its callback opens the URL or returns to verify
     * username, and sends no exit analytics.
     */
    private fun showUrlDialog(url: String) {
        buildYesNoDialogWithDefaults(
            requireContext(),
            title = viewModel.assets.dialogTitle,
            message = viewModel.assets.dialogMessage,
            positiveText = viewModel.assets.positiveLabel,
            negativeText = viewModel.assets.negativeLabel,
            commands = UrlOrVerifyDialogCallback(url, this),
        ).show()
    }

    /**
     * Shows a dialog for the given URL, allowing the user to leave the app or stay.
     */
    private fun showExitDialog(url: String) {

        buildYesNoDialogWithDefaults(
            requireContext(),
            title = viewModel.assets.dialogTitle,
            message = viewModel.assets.dialogMessage,
            positiveText = viewModel.assets.positiveLabel,
            negativeText = viewModel.assets.negativeLabel,
            commands = object : DialogFactory.DialogCommands {

                override fun onPositiveClick() {
                    // LEAVE is reported only when isExternalBrowserAvailable returns true.
                    isExternalBrowserAvailable(
                        requireContext(),
                        url,
                    ).takeIf { it }?.let {
                        sendExitAppAnalyticsData(
                            interaction = ExitApplicationInteraction.LEAVE,
                            url = url,
                        )
                    }
                }

                // Declining always reports STAY with the URL, and nothing else happens.
                override fun onNegativeClick() {
                    sendExitAppAnalyticsData(
                        interaction = ExitApplicationInteraction.STAY,
                        url = url,
                    )
                }
            },
        ).show()
    }

    /**
     * With a previous page name in the safe args, the page event carries that name; without one,
     * the base class's data is used.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        previousPageNameFromSafeArgs?.let {
            return VerifyingSecurityDetailsAnalyticsPage(previousPageNameCustomer = it)
        } ?: return super.getPageAnalyticsData()
    }
}
