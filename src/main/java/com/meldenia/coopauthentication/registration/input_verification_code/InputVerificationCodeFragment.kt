/*
 * Runs the registration screen where the user enters a one-time code. It shows a 30-second resend
 * countdown, validates and submits the code, then checks the returned token before moving on to
 * passcode setup. onViewCreated builds the view model from three repositories and seeds it with
 * the navigation arguments and the host activity's shared view model. It then sets texts, input
 * behavior and observers, in that order. Clicks call view-model methods, and LiveData observers
 * turn their results into navigation, dialogs, or footer and title updates. The observers, the
 * resend flow and onDestroyView all share one countdown timer.
 */
package com.meldenia.coopauthentication.registration.input_verification_code

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.autofill.HintConstants
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopauthentication.databinding.FragmentInputVerificationCodeBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.registration.EnterVerificationCodeAnalyticsPage
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import app.args.InputVerificationCodeFragmentArgs
import app.args.InputVerificationCodeViewModel
import app.args.OtpViewModelFactory
import app.alert.AlertDialogHelper
import app.common.CoopError
import app.common.SessionState
import app.common.UiHelper
import app.common.highlight
import app.common.listeners.PasswordMaskTransformation
import com.meldenia.coopauthentication.registration.input_verification_code.ValidationListener
import app.format.KeyboardController
import app.network2.BankingRequestService
import app.network2.CheckTokenDataSource
import app.network2.SendOTPNetworkDataSource
import app.network2.ValidateOtpDataSource
import brimetix.state.AddressFormViewModel
import api.ErrorCode
import decimal.fragmentBinding
import ui2.AlertDialogHost
import ui2.DialogFactory
import repository.CheckTokenRepository
import repository.SendOtpRepository
import repository.ValidateOTPRepository
import app.resources.ThemeAttributes
import java.util.concurrent.TimeUnit

class InputVerificationCodeFragment : BaseCoroutineFragment<InputVerificationCodeViewModel>(),
    KeyboardController, DialogFactory {

    /**
     * Created in onViewCreated through OtpViewModelFactory, so nothing that reads it may run
     * before that point.
     */
    override lateinit var viewModel: InputVerificationCodeViewModel
    /**
     * Taken from the host AuthenticationActivity. It carries the postcode sent with every request
     * and receives the customer id, device id and token during validation.
     */
    private lateinit var sharedViewModelForRegistration: AddressFormViewModel
    /**
     * Assigned and started in observeViewModel. onDestroyView and the send-result observer cancel
     * or restart it, so it must be initialised before the view is destroyed.
     */
    private lateinit var countTimer: CountDownTimer
    /**
     * Holds the isEmailSelected argument. It becomes the initial resend flag, which decides
     * whether the email or the phone value is used.
     */
    private var isNewPasscode = false
    /**
     * Holds the emailAddress argument and is passed to the view model as the pending email.
     */
    private var username: String = ""
    /**
     * Holds the mobilePhone argument and is passed to the view model as the auth token.
     */
    private var contactValue: String = ""
    private var binding: FragmentInputVerificationCodeBinding by fragmentBinding()

    override var hideCloseButton: Boolean = true

    /**
     * Each repository is built lazily on first use, which happens in onViewCreated.
     * requireContext() is only valid once the fragment is attached. Each repository gets its own
     * BankingRequestService.
     */
    private val apiService by lazy {
        ValidateOTPRepository(ValidateOtpDataSource(requireContext(), BankingRequestService()))
    }
    private val deviceService by lazy {
        CheckTokenRepository(CheckTokenDataSource(requireContext(), BankingRequestService()))
    }
    private val tokenService by lazy {
        SendOtpRepository(SendOTPNetworkDataSource(requireContext(), BankingRequestService()))
    }

    /**
     * Sends exactly one contact value and leaves the other empty. When isResend is true it sends
     * the pending email in the second slot; otherwise it sends the auth token in the first slot.
     * The postcode from the shared view model is always included.
     */
    private fun requestVerificationCode(isResend: Boolean) {
        if (isResend) {
            viewModel.sendOTP(
                "",
                viewModel.pendingEmail,
                sharedViewModelForRegistration.postcode
            )
        } else {
            viewModel.sendOTP(
                viewModel.authToken,
                "",
                sharedViewModelForRegistration.postcode
            )
        }
    }

    private fun observeViewModel() {
        // Only showValidation reacts. A passing result clears the field error and a failing one
        // shows the view model's invalid-code message; the other callbacks do nothing.
        binding.inputOutline.setListener(object : ValidationListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun showValidation(validationResult: ValidationResult) {
                if (validationResult.isValidationStatus) {
                    binding.inputOutline.setErrorText(null)
                } else {
                    binding.inputOutline.setErrorText(viewModel.invalidCodeMessage)
                }
            }
            override fun setText2(text: String, removeError: Boolean) {}
            override fun showError(errorMessage: String) {}
            override fun showHint(hint: String) {}
        })

        binding.resendCodeLinkTextView.setOnClickListener(::onResendClicked)

        // Counts down 30 seconds and ticks once per second. While it runs, the footer shows the
        // hint with the time left; when it finishes, the footer hides and the resend link appears.
        countTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millis: Long) {
                // toSeconds truncates, so one is added. For example, 29,400 ms becomes 29 + 1 =
                // 30, showing " 0:30". The last tick below one second shows " 0:01" instead of "
                // 0:00".
                val secondsTick = TimeUnit.MILLISECONDS.toSeconds(millis) + 1
                // The minutes are fixed at 0 and the seconds are padded to two digits, so 5
                // seconds shows " 0:05".
                val text = String.format(" %01d:%02d", 0, secondsTick)
                binding.footerText.text = viewModel.resendCodeHint + text
            }

            override fun onFinish() {
                binding.footerText.visibility = View.GONE
                binding.resendCodeLinkTextView.visibility = View.VISIBLE
            }
        }.start()

        binding.submitButton.setOnClickListener(::onSubmitClicked)
        binding.actionButton.setOnClickListener(::onCallUsClicked)

        viewModel.validateOTPResultLiveData.observe(viewLifecycleOwner) {
            // An empty or missing error list counts as no error
            val messageId = if (it.errorsObj.isNullOrEmpty()) "" else it.errorsObj?.get(0)?.messageId
            // When the view model reports an invalid login for this message id and status, the
            // user is sent back to the verify-username step. The lock duration and
            // incorrect-attempt count are passed along as strings.
            if(viewModel.isInvalidLoginError(messageId, it.otpValidationStatus)) {
                val action = InputVerificationCodeDirections
                    .actionPopIncludingVerifyUsername(
                        viewModel.verificationMethodText,
                        currentPageName,
                    )
                    .setLockDuration(it.lockDuration.toString())
                    .setIncorrectOTPAttempt(it.incorrectOTPAttempt.toString())
                findNavController().navigate(action)
            } else {
                // On success, the customer id becomes the session access token and is stored on
                // the shared view model with the device's ANDROID_ID. It is then checked against
                // the JWT, but only when the view model has a username.
                it.let {
                    SessionState.instance.setAccessToken(it.digitalCustomerId.toString())
                    sharedViewModelForRegistration.setAddressLine2(it.digitalCustomerId.toString())
                    sharedViewModelForRegistration.setAddressLine4(
                        Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                    )
                    viewModel.username?.let { username ->
                        viewModel.checkToken(
                            it.digitalCustomerId.toString(),
                            username,
                            it.jwtCode.toString(),
                            sharedViewModelForRegistration.postcode,
                        )
                    }
                }
            }
        }

        viewModel.checkTokenLiveData.observe(viewLifecycleOwner) {
            // Uses an empty string when there are no errors, so the restart codes below do not
            // match and the else branch runs.
            val errorCode = if (it.errorsObj.isNullOrEmpty()) "" else it.errorsObj?.get(0)?.messageId
            when (errorCode) {
                "deviceIdentifier.identifierForVendor",
                "ERROR_WHILE_INSERTING_DEVICE_IDENTIFIER_RECORDS",
                "NO_MATCH_FOUND" -> {
                    // These three error codes end the flow. The dialog's positive action pops back
                    // to verify-username, with no verification method text.
                    buildYesNoDialogWithDefaults(
                        requireContext(),
                        viewModel.idVerificationExpiredError,
                        viewModel.restartRegistrationError,
                        "",
                        viewModel.restartRegistrationCta,
                        commands = object : DialogFactory.DialogCommands {
                            override fun onPositiveClick() {
                                val action = InputVerificationCodeDirections
                                    .actionPopIncludingVerifyUsername(null,
                                        currentPageName
                                    )
                                findNavController().navigate(action)
                            }
                        }
                    ).show()
                }
                else -> {
                   // Navigation to passcode setup happens only when a non-empty JWT came back, and
                   // the token is stored on the shared view model first. Without a token and
                   // without a matching error, nothing happens.
                   if (!it.jwtToken.isNullOrEmpty()) {
                       sharedViewModelForRegistration.setAddressLine1(it.jwtToken.toString())
                       val action =
                           InputVerificationCodeDirections.actionToPasscode(AnalyticsPageName.getPageNameAsOptionalString(currentPageName))
                               .setIsNewPasscode(true)
                       findNavController().navigate(action)
                   }

                }
            }
        }

        viewModel.sendOTPResultLiveData.observe(viewLifecycleOwner){
            // A resend started from the link only resets the footer and restarts the countdown.
            // The early return leaves the resend flag and the title unchanged.
            if(viewModel.isVerificationInProgress()) {
                binding.errorBox.visibility = View.GONE
                binding.footerText.visibility = View.VISIBLE
                binding.resendCodeLinkTextView.visibility = View.GONE
                countTimer.start()
                return@observe
            }
            hideKeyboard(this)
            binding.errorBox.visibility = View.GONE

            // Any other send result flips the flag between email and phone and rewrites the title
            // to match. It then restarts the timer from a full 30 seconds, cancelling any
            // countdown still running.
            viewModel.setResendInProgress(!viewModel.isResendInProgress())
            updateResendText(viewModel.isResendInProgress())

            binding.footerText.visibility = View.VISIBLE
            binding.resendCodeLinkTextView.visibility = View.GONE
            countTimer.cancel()
            countTimer.start()
        }

        // All three error streams end the same way: loading is cleared, then handleError picks the
        // dialog from the error's message.
        viewModel.displayErrorSourceLive.observe(viewLifecycleOwner) { error ->
            error?.let {
                viewModel.setLoading(false)
                handleError(it.message)
            }
        }

        viewModel.checkTokenErrorSource.observe(viewLifecycleOwner) { error ->
            error?.let {
                viewModel.setLoading(false)
                handleError(it.message)
            }
        }

        viewModel.displayErrorSource.observe(viewLifecycleOwner) { error ->
            error?.let {
                viewModel.setLoading(false)
                handleError(it.message)
            }
        }

    }

    /**
     * Marks verification as in progress so the send observer takes its short path. The current
     * resend flag picks which contact value is sent.
     */
    private fun onResendClicked(view: View) {
        hideKeyboard(this)

        viewModel.setVerificationInProgress(true)
        requestVerificationCode(viewModel.isResendInProgress())
    }

    private fun onSubmitClicked(view: View) {
        hideKeyboard(this)
        // The entered code is trimmed and stored before validation, and the same stored value is
        // what validateOTP submits.
        viewModel.setVerificationCode(binding.inputOutline.textInputEditText.text.toString().trim())
        // Validate the form
        val errors = viewModel.validateInput()

        // On failure, the error box lists the problems, the content scrolls to the top so the box
        // is visible, and the failed fields and errors are reported to analytics as CSV.
        if (errors.hasErrors()) {
            binding.errorBox.visibility = View.VISIBLE
            binding.errorBox.showValidation(viewModel.otpErrorMessage, errors.errors)
            binding.scrollContent.fullScroll(View.FOCUS_UP)
            sendFormErrorAnalyticsData(
                viewModel.otpErrorMessage,
                errors.fieldsAsCsv,
                errors.errorsAsCsv,
            )

        } else {
            binding.errorBox.visibility = View.GONE
            viewModel.validateOTP(viewModel.verificationCode, sharedViewModelForRegistration.postcode)
        }
    }

    private fun onCallUsClicked(view: View) {
        // The call-us screen receives the current page analytics data and the verification method
        // set in onViewCreated.
        val action = InputVerificationCodeDirections.actionToCallUs(pageAnalyticsData,viewModel.verificationMethod)
        findNavController().navigate(action)
    }

    private fun handleError(errorCode: String?) {
        // A 503 is reported as recoverable, and confirming its dialog pops back to
        // verify-username. A no-internet code shows a dedicated alert. Anything else, including a
        // null message, is reported as a non-recoverable registration error and shown with a back
        // button.
        when (errorCode) {
            ErrorCode.ERROR_CODE_503.code -> {
                val message = viewModel.serviceUnavailableTitle
                val description = viewModel.serviceUnavailableMessage
                sendRecoverableErrorAnalyticsData(
                    message,
                    description
                )
                showAlertDialogWithCallback(
                    CoopError(message),
                    requireContext(),
                    message,
                    description,
                    viewModel.okLabel,
                    object: AlertDialogHost.AlertCallback {
                        override fun onConfirm() {
                            val action = InputVerificationCodeDirections
                                .actionPopIncludingVerifyUsername(null,
                                    currentPageName
                                )
                            findNavController().navigate(action)
                        }
                    }
                )
            }

            ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }

            else -> {
                val message = viewModel.genericErrorTitle
                sendNonRecoverableErrorAnalyticsData(
                    NonRecoverableErrorType.REGISTRATION,
                    message,
                    viewModel.genericErrorMessage
                )
                showAlertDialogWithBackButton(CoopError(message), requireContext())
            }
        }
    }

    /**
     * Updates the resend text based on whether the resend flag is set.
     */
    private fun updateResendText(isResend: Boolean) {

        // The view model builds the title text and its separate accessibility description from the
        // same flag and contact values. highlightContact then styles the text that is displayed.
        binding.titleText.apply {
            val (textWithPlaceholders, contentDescriptionText) =
                viewModel.buildResendMessages(isResend, viewModel.pendingEmail, viewModel.authToken)

            text = viewModel.highlightContact(
                requireContext(),
                textWithPlaceholders,
                isResend,
                viewModel.pendingEmail,
                viewModel.authToken
            )
            contentDescription = contentDescriptionText
        }
    }

    private fun bindUI() {
        // The listener consumes long clicks, so no text-selection menu opens on the code field.
        // translateText also turns off long-clickability.
        binding.inputOutline.getTextInputEditText().setOnLongClickListener { view -> blockLongClick(view) }

        // Clears any field error whenever loading starts, so a stale message is not shown during a
        // request.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.inputOutline.setErrorText(null)
            }
        }
    }

    private fun translateText() {
        binding.footerText.text = viewModel.resendCodeHint
        binding.labelText.text = viewModel.codeLabel
        binding.resendCodeLinkTextView.text = viewModel.verificationCodeHint
        binding.submitButton.text = viewModel.submitLabel
        binding.actionButton.text = viewModel.contactSupportText

        // Marks the field as an SMS one-time-code target so the platform may offer to autofill it.
        binding.inputOutline.getTextInputEditText().setAutofillHints(HintConstants.AUTOFILL_HINT_SMS_OTP)
        binding.inputOutline.getTextInputEditText().importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_AUTO
        binding.inputOutline.configureInput(2, null)
        binding.inputOutline.setValidations(viewModel.otpValidation)

        // Masking is applied only on API levels up to and including R.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R){
            binding.inputOutline.getTextInputEditText().transformationMethod = PasswordMaskTransformation(6)
        }
        binding.inputOutline.getTextInputEditText().isLongClickable = false

        // Set the initial text based on the current flag
        updateResendText(viewModel.isResendInProgress())
        // Reads back the link text set a few lines above so the whole string is highlighted in the
        // theme's highlight color.
        val footerText = binding.resendCodeLinkTextView.text.toString()
        binding.resendCodeLinkTextView.run {
            highlight(this, footerText,
                UiHelper.getThemeValue(requireContext(), ThemeAttributes.highlightColor)
            )
        }
    }

    private fun blockLongClick(v: View?): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value is read from the navigation arguments. If there are no arguments, the flag
        // falls back to false.
        isNewPasscode = arguments?.let { InputVerificationCodeFragmentArgs.fromBundle(it).isEmailSelected } ?: false
        username = arguments?.let { InputVerificationCodeFragmentArgs.fromBundle(it).emailAddress }.toString()
        contactValue =  arguments?.let { InputVerificationCodeFragmentArgs.fromBundle(it).mobilePhone }.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInputVerificationCodeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * countTimer is lateinit, so this relies on observeViewModel having run in onViewCreated.
     */
    override fun onDestroyView() {
        // The countdown writes to this view's footer, so it stops with the view.
        countTimer.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        showToolBarTitle(true, viewModel.toolbarTitle, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            OtpViewModelFactory(requireContext(), apiService, deviceService, tokenService)
        ).get(InputVerificationCodeViewModel::class.java)

        val parentFragment = activity
        // The host activity must be AuthenticationActivity; otherwise the cast throws.
        sharedViewModelForRegistration = (parentFragment as AuthenticationActivity).viewModel
        // Set the initial state based on the incoming flag
        viewModel.setResendInProgress(isNewPasscode)
        viewModel.setPendingEmail(username)
        viewModel.setAuthToken(contactValue)

        // Falls back to NONE_AVAILABLE when the fragment has no arguments.
        val verificationMethod = arguments?.let { InputVerificationCodeFragmentArgs.fromBundle(it).verificationMethod }
            ?: VerificationCodeMethodEnum.NONE_AVAILABLE
        viewModel.setVerificationMethod(verificationMethod)

        // The order matters: texts and input setup come first, then the loading observer, then the
        // observers and the countdown that write to those views.
        translateText()
        bindUI()
        observeViewModel()
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // Reports this page as the enter-verification-code page when a previous page name came
        // through safe args; otherwise uses the base class default.
        val pageName = getPreviousPageNameFromSafeArgs()
        if (pageName!= null) {
            return EnterVerificationCodeAnalyticsPage(pageName)
        }else {
            return super.getPageAnalyticsData()
        }
    }
    /**
     * With hideCloseButton set to true, a close click does nothing here.
     */
    override fun onCloseItemClicked() {}
}
