/*
 * Lets a user turn on biometric sign-in during registration, or skip it, and then moves to the
 * registration success screen. onCreate reads a value from the fragment arguments, and
 * onViewCreated builds the view model, gives it that value and fills the labels, toolbar, click
 * handlers and content descriptions. Most of that text is view-model text joined with the
 * biometric type name string. The enable button starts a BiometricPromptHandler, whose callbacks
 * onDismiss, showMessage and onFinish come back into this fragment. The promptShowing flag is
 * shared by the buttons, the skip dialog and those callbacks, so a tap is ignored while a prompt
 * or the dialog is open.
 */
package com.meldenia.coopauthentication.registration.setup_biometrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.binding.SetUpBiometricsFragmentBinding
import app.authutil.PaymentSessionStore
import app.common.SharedPrefsHolder as Preferences
import app.fragment.handleBackPress
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.ui.base.BiometricPromptHandler
import app.ui.base.DialogView
import biometric.BiometricSetupViewModel
import biometric.BiometricSetupViewModelFactory
import biometric.HiltBaseFragment
import biometric.SetUpBiometricsFragmentArgs
import biometricerror.BiometricErrorCode
import com.meldenia.coopauthentication.AuthDimenIds
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.registration.BiometricsInteraction
import com.meldenia.coopcore.analytics_playbook.registration.SetUpFingerprintAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.registration.SetUpFingerprintCtaAnalyticsModalPage
import decimal.fragmentBinding
import java.util.Locale
import javax.inject.Inject
import ui2.DialogFactory
import ui2.DialogFactory.DialogCommands

class SetUpBiometricsFragment : HiltBaseFragment<BiometricSetupViewModel>(), DialogFactory, DialogView {

    private var binding: SetUpBiometricsFragmentBinding by fragmentBinding()

    override lateinit var viewModel: BiometricSetupViewModel

    @Inject
    lateinit var passnumberManager: PaymentSessionStore
    /**
     * Created anew on each launch, so it is only initialised once the prompt has been started.
     */
    private lateinit var biometricPromptHandler: BiometricPromptHandler

    /**
     * Set true when a prompt or the skip dialog opens, and cleared by each prompt callback and
     * dialog choice so the buttons work again.
     */
    private var promptShowing = false

    override var hideCloseButton: Boolean = true
    /**
     * Filled in onCreate and copied into viewModel.userInput in onViewCreated, so onCreate must
     * run first.
     */
    private var previousPageName =  ""

    override fun onFinish() {
        PaymentsRestrictionState.isAbroad = false
        promptShowing = false
    }

    /**
     * Any prompt error re-enables the buttons. The shared isAbroad flag becomes true only for the
     * two listed error codes and false for every other code.
     */
    override fun showMessage(errorCode: Int, errString: CharSequence) {
        promptShowing = false
        PaymentsRestrictionState.isAbroad =
            errorCode == BiometricErrorCode.BIOMETRIC_ERROR_CODE_7.code ||
                    errorCode == BiometricErrorCode.BIOMETRIC_ERROR_CODE_9.code
    }

    /**
     * The prompt callback that leads to success: it clears the shared flag, then stores the
     * preference and token and navigates.
     */
    override fun onDismiss() {
        PaymentsRestrictionState.isAbroad = false
        navigateToSuccess()
        promptShowing = false
    }

    private fun launchBiometricPrompt() {
        // The handler is given the host activity cast to AuthenticationActivity, so this fragment
        // must be hosted there or the cast throws.
        biometricPromptHandler = BiometricPromptHandler(activity as AuthenticationActivity, this)
        biometricPromptHandler.authenticate()
        promptShowing = true
    }

    /**
     * Sends nothing when getPageAnalyticsData returns null.
     */
    private fun sendCtaAnalytics(interaction: BiometricsInteraction) {
        getPageAnalyticsData()?.let {
            SetUpFingerprintCtaAnalyticsModalPage(it, interaction).send()
        }
    }

    /**
     * Biometrics are marked enabled and the token is stored before navigation, so the success
     * screen sees both already saved.
     */
    private fun navigateToSuccess() {
        Preferences.Factory.getPreferences(requireContext()).let {
            it.setBiometricEnabled(true)
        }
        passnumberManager.setToken(viewModel.userInput)
        val nextPageName = getCurrentPageName()
        findNavController().navigate(
            SetupBiometricsDirections.actionToRegistrationSuccess(viewModel.userInput,nextPageName)
        )
    }

    private fun setupClickListeners() {
        binding.enableButton.setOnClickListener ( this::onEnableClicked )
        binding.disableButton.setOnClickListener (  ::showDisableDialog )
    }

    private fun onEnableClicked(view: View){
        // Without this check a second tap while a prompt is open would start another handler.
        if (!promptShowing)
            launchBiometricPrompt()
    }

    private fun showDisableDialog(view: View) {
        if (!promptShowing) {
            // Set before the dialog is built, so the enable button is ignored while the dialog is
            // open.
            promptShowing = true
            val context = requireContext()
            val leaveAppTitle = viewModel.leaveAppTitle
            val biometricTypeId = (AuthDimenIds.biometricTypeName)
            val string=resources.getString(biometricTypeId)
            // Upper-cases only the first character of the type name, in the UK locale, before
            // appending the login description, so "abc" becomes "Abc".
            val messageText =
                (string.replaceFirstChar{i-> if(i.isLowerCase())i.titlecase(
                    Locale.UK)else i.toString()}) + " " + (viewModel.loginDescription)
            val positiveText = (viewModel.continueWithoutCta) + " " + (resources.getString(biometricTypeId))
            val negativeText = (viewModel.useBiometricCta) + " " + (resources.getString(biometricTypeId))
            buildYesNoDialog(context,leaveAppTitle,messageText,positiveText,negativeText,
                commands = object :DialogCommands{
                    override fun onPositiveClick() {
                        sendCtaAnalytics(BiometricsInteraction.ENABLE_FINGERPRINT)
                        // Cleared first only because launchBiometricPrompt sets it true again.
                        promptShowing = false
                        launchBiometricPrompt()
                    }

                    // Skipping goes straight to the success screen with the same arguments as
                    // navigateToSuccess, but stores neither the preference nor the token.
                    override fun onNegativeClick() {
                        sendCtaAnalytics(BiometricsInteraction.DISABLE_FINGERPRINT)
                        val nextPageName = getCurrentPageName()
                        this@SetUpBiometricsFragment.findNavController().navigate(
                            SetupBiometricsDirections.actionToRegistrationSuccess(viewModel.userInput,nextPageName)
                        )
                        promptShowing = false
                    }
                }).show()
        }
    }

    /**
     * Content descriptions repeat the visible button text built in translateText, so screen
     * readers read the full call to action.
     */
    private fun setAccessibility() {
        val buttonEnable = viewModel.useBiometricCta + " " + (resources.getString(AuthDimenIds.biometricTypeName))
        binding.enableButton
            .contentDescription=buttonEnable
        val buttonDisable=  viewModel.continueWithoutCta + " "+ resources.getString(AuthDimenIds.biometricTypeName)
        binding.disableButton
            .contentDescription=buttonDisable
    }

    private fun setupUI() {
        val biometricTypeId = (AuthDimenIds.biometricTypeName)
        val string=resources.getString(biometricTypeId)
        val toolbarTitle=(viewModel.toolbarTitle) +" "+ (string)
        showToolBarTitle(true, toolbarTitle, false)

    }

    private fun translateText() {
        binding.biometricLabelView.setText(viewModel.biometricLabel)
        binding.messageView.setText(viewModel.message)
        val dimensionId = AuthDimenIds.biometricTypeName
        binding.enableButton.text=(viewModel.useBiometricCta) + " " + (resources.getString(dimensionId))
        binding.disableButton.text=(viewModel.continueWithoutCta) + " "+ resources.getString(dimensionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Becomes "null" when there are no arguments
        previousPageName = arguments?.let {
            SetUpBiometricsFragmentArgs.fromBundle(it).passcodeValue
        }.toString()
    }

    /**
     * Uses previousPageNameFromSafeArgs when it is non-null and otherwise falls back to the base
     * class data, which may itself be null.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return previousPageNameFromSafeArgs
            ?.let { SetUpFingerprintAnalyticsPage(it) }
            ?: super.getPageAnalyticsData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View  {
        // The inflater passed in is ignored and the fragment's own layoutInflater is used instead.
        val inflatedBinding = SetUpBiometricsFragmentBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    /**
     * The close item does nothing on this screen.
     */
    override fun onCloseItemClicked() {
        /**Empty**/
    }

    /**
     * Sets the toolbar title again on each resume, so the title is restored when the user comes
     * back to this screen; it repeats what setupUI does.
     */
    override fun onResume() {
        super.onResume()
        val biometricTypeId = (AuthDimenIds.biometricTypeName)
        val string=resources.getString(biometricTypeId)
        val toolbarTitle=(viewModel.toolbarTitle) +" "+ (string)
        showToolBarTitle(true, toolbarTitle , false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created here, not in onCreate. All the helpers below read its text, so
        // they must run after this assignment.
        viewModel = ViewModelProvider(this, BiometricSetupViewModelFactory(requireContext())).get(
            BiometricSetupViewModel::class.java)
        viewModel.userInput = previousPageName
        setupUI()
        translateText()
        setupClickListeners()
        setAccessibility()
        handleBackPress(true)
    }
}
