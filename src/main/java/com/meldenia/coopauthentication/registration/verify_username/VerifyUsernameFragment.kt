/*
 * Runs the registration step where the user enters an online banking username. It checks the
 * username locally, then asks the view model to fetch PIN positions and routes the result to one
 * of several outcomes: a SIM swap screen, an account locked screen, a reset-password dialog, a
 * lock countdown sheet, or the security details screen. Repository failures become dialogs chosen
 * by error code. Navigation arguments are read in onCreate. onViewCreated builds the view model
 * and then runs the text, binding, observer, accessibility and restore steps in that order,
 * because each step reads the view model.
 */
package com.meldenia.coopauthentication.registration.verify_username

import brimetix.state.AddressFormViewModel
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import api.ErrorCode
import app.alert.AlertDialogHelper
import app.assets.viewmodel.IncorrectDetailsSheet
import app.common.CoopError
import app.common.SessionState
import app.common.UiHelper
import app.common.highlight
import app.common.listeners.ValidatedInputView
import app.format.KeyboardController
import app.format.Validator
import app.network2.BankingRequestService
import app.network2.FindCustomerPinNetworkDataSource
import app.resources2.AccountReviewConstants
import app.ui.font.BoldTextFormatter
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopauthentication.R
import com.meldenia.coopauthentication.databinding.FragmentVerifyUsernameBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.registration.VerifyingUsernameAnalyticsPage
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.ValidationResult
import decimal.fragmentBinding
import repository.FindCustomerPinRepository
import ui2.DialogFactory
import ui2.DialogFactory.DialogCommands
import ui2.AlertDialogHost.AlertCallback
import verifyusername.VerifyUsernameFragmentArgs
import verifyusername.VerifyUsernameViewModel
import verifyusername.VerifyUsernameViewModelFactory

class VerifyUsernameFragment : BaseCoroutineFragment<VerifyUsernameViewModel>(), KeyboardController,
    DialogFactory, Validator {
    /**
     * Assigned in onCreateView, so it is already set when onViewCreated and the helpers it calls
     * read it.
     */
    private var binding: FragmentVerifyUsernameBinding by fragmentBinding()
    override var hideCloseButton = true
    /**
     * Assigned in onViewCreated; reading it earlier, for example from onCreate, throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: VerifyUsernameViewModel
    /**
     * The activity-scoped model that later registration screens share; it receives the username
     * through setCountry and the authentication token through setPostcode.
     */
    private lateinit var sharedViewModelForRegistration: AddressFormViewModel
    /**
     * These three hold navigation arguments; onCreate sets each one to "" when it is absent, and
     * bindUI reads them.
     */
    private var errorMessage: String? = null
    private var secondaryMessage: String? = null
    private var userName: String? = null

    /**
     * Lazy, so requireContext is only called on first use in onViewCreated, when the fragment is
     * attached.
     */
    private val presenter by lazy {
        FindCustomerPinRepository(
            FindCustomerPinNetworkDataSource(requireContext(), BankingRequestService())
        )
    }

    override fun onCloseItemClicked() {}

    /**
     * Hides the soft keyboard so it does not stay open over whatever screen or dialog takes focus
     * next.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    /**
     * Wires the input listener, the buttons and both LiveData observers; it needs viewModel and
     * sharedViewModelForRegistration to be assigned first.
     */
    private fun observeViewModel() = with(binding) {

        inputContainer.setListener(object : ValidatedInputView {
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Each time text is set, the username is copied into the view model and the inline
            // error is shown or cleared. The error box, by contrast, only appears on submit.
            override fun setText(text: String, isUpdate: Boolean) {
                viewModel.username = text

                if (viewModel.validateUsername().hasErrors()) {
                    inputContainer.setErrorText(viewModel.invalidUsernameError)
                } else {
                    inputContainer.setErrorText(null)
                }
            }

            override fun showValidation(validationResult: ValidationResult) {}
            override fun showHint(errorString: String) {}
            override fun showError(errorString: String) {}
        })


        // On submit, the trimmed field text replaces viewModel.username, so surrounding spaces
        // never reach validation or the request.
        secondaryButton.setOnClickListener {
            hideKeyboard(this@VerifyUsernameFragment)
            viewModel.username = inputContainer.textInputEditText.text.toString().trim()
            val validationResult = viewModel.validateUsername()

            // An invalid username shows the error box, scrolls it into view and logs the failing
            // fields and errors as CSV; no request is made.
            if (validationResult.hasErrors()) {
                errorBox.visibility = View.VISIBLE
                errorBox.showErrors(viewModel.errorBoxHeader, validationResult.errors)
                scrollView.fullScroll(ScrollView.FOCUS_UP)

                sendFormErrorAnalyticsData(
                    viewModel.errorBoxHeader,
                    validationResult.fieldsAsCsv,
                    validationResult.errorsAsCsv
                )

            } else {
                // The device id is reset only on the valid path, just before the PIN lookup
                // starts.
                SessionState.instance.resetDeviceId()
                errorBox.visibility = View.GONE
                sharedViewModelForRegistration.setCountry(viewModel.username)

                // The outcome arrives asynchronously through the pinResult observer below.
                viewModel.fetchPinPositions()
            }
        }

        viewModel.pinResult.observe(viewLifecycleOwner) {
            // getContentIfNotHandled lets each result be consumed once, so a re-delivered value
            // after a configuration change does not navigate again.
            it?.getContentIfNotHandled()?.let { result ->
                val messageId = if (!result.errors.isNullOrEmpty()) {
                    result.errors?.get(0)?.messageId
                } else {
                    ""
                }
                // Blocked, locked or unmatched accounts leave the registration flow
                when (messageId) {
                    "RegisterOnline.accountBlocked",
                    "RegisterOnline.accountLocked",
                    "NO_MATCH_FOUND" -> {
                        // Navigation only runs while this fragment is the current destination; an
                        // action that is not valid from another destination would make navigate
                        // throw IllegalArgumentException.
                        findNavController().currentDestination?.let { destination ->
                            if (destination.id == R.id.verifyUsernameFragment
                            ) {
                                val pageAnalytics = getPageAnalyticsData()

                                if (FeatureToggleEnum.SIM_SWAP.isEnabled(requireContext())) {

                                    findNavController().navigate(
                                        VerifyUsernameFragmentDirections.simSwapAction(
                                            pageAnalytics
                                        )
                                    )
                                } else {
                                    findNavController().navigate(
                                        VerifyUsernameFragmentDirections.accountLockedAction(
                                            pageAnalytics
                                        )
                                    )
                                }


                            }
                        }
                        // Leaves the observer so that none of the later branches also run.
                        return@observe
                    }
                }

                // The branches are checked in this order: one-time login, then lockout, then
                // success. Example: incorrectOTPAttempt 5 with lockDuration "00:15:00" shows the
                // lock sheet. The same count with "00:00:00" falls through to the success branch.
                if (result.oneTimeLogin) {
                    showOtherExitDialog(viewModel.resetUrl)
                } else if (result.incorrectOTPAttempt.toString()
                        .toInt() >= 5 && result.lockDuration != "00:00:00"
                ) {
                    if (result.lockDuration.toString().isNotEmpty()) {
                        if (result.lockDuration != "00:00:00") {
                            showLockDurationSheet(result.lockDuration.toString())
                        }
                    }
                } else {
                    // The token is stored in the shared model before navigating, so the next
                    // screen can read it.
                    sharedViewModelForRegistration.setPostcode(result.authenticationToken.toString())
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.verifyUsernameFragment
                        ) {
                            // When pinPositions is null, nothing navigates and the user stays on
                            // this screen.
                            result.pinPositions?.let { pins ->
                                findNavController().navigate(
                                    VerifyUsernameFragmentDirections.securityDetailsAction(
                                        pins.toIntArray(), getCurrentPageName()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Loading is cleared first so the spinner does not stay visible behind the error dialog.
        viewModel.repositoryErrors.observe(viewLifecycleOwner) { error ->
            viewModel.setLoading(value = false)
            handleRegistrationError(error)
        }

        primaryButton.setOnClickListener {
            showExitDialog(viewModel.forgotUsernameUrl)
        }

        registerForOnlineBankingTextView.setOnClickListener {
            showExitDialog(viewModel.registerUrl)
        }
    }

    /**
     * Matches the error's message against known codes. A 503 gives a recoverable dialog with an OK
     * button. No internet uses the shared helper alert. Any other value logs a non-recoverable
     * registration error and shows a dialog with a back button, titled with noInternetTitle.
     */
    private fun handleRegistrationError(errorType: app.common.CoopError) {
        when (errorType.message) {
            ErrorCode.ERROR_CODE_503.code -> {
                sendRecoverableErrorAnalyticsData(
                    viewModel.logoutErrorTitle,
                    viewModel.serviceUnavailableDescription
                )
                showAlertDialogWithCallback(
                    CoopError(viewModel.logoutErrorTitle),
                    requireContext(),
                    viewModel.logoutErrorTitle,
                    viewModel.serviceUnavailableDescription,
                    viewModel.okLabel,
                    object : AlertCallback {
                        override fun onConfirm() {}
                    })
            }
            ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }
            else -> {
                sendNonRecoverableErrorAnalyticsData(
                    NonRecoverableErrorType.REGISTRATION,
                    viewModel.noInternetTitle,
                    viewModel.noInternetDescription
                )
                showAlertDialogWithBackButton(CoopError(viewModel.noInternetTitle), requireContext())
            }
        }

    }

    /**
     * The username comes from the fragment-scoped view model, which survives configuration
     * changes. doOnPreDraw defers setText until the field is laid out and about to draw.
     */
    private fun restoreUsername() = with(binding) {
        if (viewModel.username?.isNotEmpty() == true) {
            inputContainer.textInputEditText.doOnPreDraw {
                binding.inputContainer.textInputEditText.setText(viewModel.username)
            }
        }
    }


    /**
     * Called from bindUI when the username passed in as an argument is on its fourth attempt.
     */
    private fun showRecoverableErrorDialog() {
        sendRecoverableErrorAnalyticsData(
            viewModel.incorrectDetailsTitle,
            viewModel.incorrectDetailsMessage
        )
        showAlertDialogWithCallback(
            CoopError(viewModel.incorrectDetailsTitle),
            requireContext(),
            viewModel.incorrectDetailsTitle,
            viewModel.incorrectDetailsMessage,
            viewModel.tryAgainButton,
            object : AlertCallback {
                override fun onConfirm() {}
            })
    }

    /**
     * The sheet receives the remaining lock time in milliseconds from toLockMillis plus the page
     * analytics. It is not cancelable, so back presses and outside touches cannot dismiss it.
     */
    private fun showLockDurationSheet(lockDuration: String) {
        val modalBottomSheet = IncorrectDetailsSheet()
        val bundle = Bundle()

        bundle.putLong("millisLeft", viewModel.toLockMillis(lockDuration))
        bundle.putParcelable("inheritPage", getPageAnalyticsData())

        modalBottomSheet.arguments = bundle
        modalBottomSheet.isCancelable = false

        modalBottomSheet.show(
            requireActivity().supportFragmentManager,
            "bottomSheetFragment"
        )
    }

    /**
     * Called with either forgotUsernameUrl or registerUrl. The LEAVE event is logged only when
     * isExternalBrowserAvailable returns true; a negative click logs STAY.
     */
    private fun showExitDialog(forgotUsernameUrl: String) {
        buildYesNoDialog(
            context = requireContext(),
            title = viewModel.savingsAlertTitle,
            message = viewModel.savingsAlertSubtitle,
            negativeText = viewModel.cancelLabel,
            positiveText = viewModel.continueLabel,
            commands = object : DialogCommands {
                override fun onPositiveClick() {
                    if (isExternalBrowserAvailable(requireContext(), forgotUsernameUrl)) {
                        sendExitAppAnalyticsData(
                            ExitApplicationInteraction.LEAVE,
                            forgotUsernameUrl
                        )
                    }
                }

                override fun onNegativeClick() {
                    sendExitAppAnalyticsData(
                        ExitApplicationInteraction.STAY,
                        forgotUsernameUrl
                    )
                }
            }
        ).show()
    }

    /**
     * Same shape as showExitDialog but uses the reset-password texts; it is reached when the PIN
     * result is a one-time login.
     */
    private fun showOtherExitDialog(forgotPasswordUrl: String) {
        buildYesNoDialog(
            context = requireContext(),
            title = viewModel.resetPasswordTitle,
            message = viewModel.resetPasswordMessage,
            negativeText = viewModel.resetCancelLabel,
            positiveText = viewModel.resetPasswordCta,
            commands = object : DialogCommands {
                override fun onPositiveClick() {
                    if (isExternalBrowserAvailable(requireContext(), forgotPasswordUrl)) {
                        sendExitAppAnalyticsData(
                            ExitApplicationInteraction.LEAVE,
                            forgotPasswordUrl
                        )
                    }
                }

                override fun onNegativeClick() {
                    sendExitAppAnalyticsData(
                        ExitApplicationInteraction.STAY,
                        forgotPasswordUrl
                    )
                }
            }
        ).show()
    }

    /**
     * Replays an error passed in through navigation arguments. Because onCreate defaults the
     * arguments to "", an absent error skips this block. isFourthAttempt is checked before
     * isOverMaxAttempts, so if both are true only the recoverable dialog appears. The lock sheet
     * needs an active lock duration in secondaryMessage.
     */
    private fun bindUI() = with(viewModel) {
        if (errorMessage.toString().isNotEmpty()) {
            validationErrors.add(
                "error_message",
                errorMessage.toString()
            )
            binding.errorBox.visibility = View.VISIBLE
            binding.errorBox.showErrors(errorBoxHeader, validationErrors.errors)
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
            if (userName.toString().isNotEmpty()) {
                if (isFourthAttempt(userName.toString())) {
                    showRecoverableErrorDialog()
                } else if (isOverMaxAttempts(userName.toString())) {
                    if (isLockDurationActive(secondaryMessage.toString())) {
                        showLockDurationSheet(secondaryMessage.toString())
                    }
                }
            }
        }

        // Only true sets the inline error; false leaves any existing error text in place.
        validationErrorState.observe(viewLifecycleOwner) {
            if (it) {
                binding.inputContainer.setErrorText(viewModel.invalidUsernameError)
            }
        }
    }

    /**
     * Screen readers announce the same labels as the visible button text.
     */
    private fun setAccessibility() = with(binding) {
        secondaryButton.contentDescription = viewModel.nextLabel
        primaryButton.contentDescription = viewModel.forgottenUsernameCta
        registerForOnlineBankingTextView.contentDescription = viewModel.registerCta
    }

    /**
     * The bold span covers the first occurrence of the label inside the placeholder. Example:
     * placeholder "Enter your username" with label "username" gives start 11 and end 19.
     */
    private fun translateText() = with(binding) {
        val boldUsername = BoldTextFormatter.insertBoldSpan(
            requireContext(),
            viewModel.formattedPlaceholder,
            viewModel.onlineBankingUsernameLabel,
            viewModel.formattedPlaceholder.indexOf(viewModel.onlineBankingUsernameLabel),
            viewModel.formattedPlaceholder.indexOf(viewModel.onlineBankingUsernameLabel) + viewModel.onlineBankingUsernameLabel.length
        )
        titleText.text = boldUsername

        secondaryButton.text = viewModel.nextLabel
        primaryButton.text = viewModel.forgottenUsernameCta
        registerForOnlineBankingTextView.text = viewModel.registerCta

        val linkColor = UiHelper.getThemeValue(
            requireContext(), AccountReviewConstants.LINK_COLOR_ATTR
        )
        // Recolours the register text with the theme's link colour attribute so it reads as a
        // link.
        highlight(
            registerForOnlineBankingTextView,
            registerForOnlineBankingTextView.text.toString(),
            linkColor
        )
        inputContainer.setTitleText(viewModel.usernameLabel)
        // The keyboard shows a Done action instead of moving to another field.
        inputContainer.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        inputContainer.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
        // Characters accepted for a username
        inputContainer.textInputEditText.keyListener =
            DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!£\$%^&*()-_+=[]{}\":'@#~,./?|\\")
        // Assigning a DigitsKeyListener also changes the field's input type. setRawInputType
        // restores a text keyboard while keeping the character restriction.
        inputContainer.textInputEditText.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        )
        // Caps input at 30 characters and replaces any filters already on the field.
        inputContainer.textInputEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(30),
        )
    }

    /**
     * Uses the previous page name from the navigation arguments when there is one; otherwise it
     * falls back to the base class data.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val lastPageName = getPreviousPageNameFromSafeArgs()

        return if (lastPageName != null) {
            VerifyingUsernameAnalyticsPage(lastPageName)
        } else {
            super.getPageAnalyticsData()
        }
    }

    /**
     * Each argument falls back to "". The ?: matters because bindUI calls toString() on these
     * fields, and a null would become the non-empty text "null".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorMessage = arguments?.let { VerifyUsernameFragmentArgs.fromBundle(it).errorMessage }
            ?: ""

        secondaryMessage =
            arguments?.let { VerifyUsernameFragmentArgs.fromBundle(it).secondaryMessage }
                ?: ""

        userName = arguments?.let { VerifyUsernameFragmentArgs.fromBundle(it).userName }
            ?: ""
    }

    /**
     * The toolbar is reset on every resume, so it is restored after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        showToolBarTitle(
            isFullTitle = true,
            title = viewModel.toolbarTitle,
            showBackButton = true,
            statusBarColor = androidx.appcompat.R.attr.colorPrimaryDark
        )
    }

    /**
     * The cast requires the host to be AuthenticationActivity; any other host throws
     * ClassCastException. translateText and bindUI read viewModel, so it is created first.
     * restoreUsername runs last, after the input listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vufactory = VerifyUsernameViewModelFactory(requireContext(), presenter)
        viewModel = ViewModelProvider(this, factory = vufactory)[VerifyUsernameViewModel::class.java]
        sharedViewModelForRegistration = (activity as AuthenticationActivity).viewModel
        translateText()
        bindUI()
        observeViewModel()
        setAccessibility()
        restoreUsername()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view itself.
        binding = FragmentVerifyUsernameBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
