/*
 * Shows a dialog that runs a biometric prompt and turns its outcome into a step-up authentication
 * result for AuthenticateActivity. Biometric callbacks post to the FingerprintViewModel's
 * authResult. Its observer either starts a token swap with the password and code held in the
 * activity's shared AuthViewModel, or returns to the passnumber screen. The swap's
 * stepupAuthResult then finishes the activity with success or failure, while displayError copies
 * the message into the shared AuthViewModel and picks an alert by error code. onViewCreated must
 * set viewModel and the shared AuthViewModel before the callbacks and observers use them.
 */
package com.meldenia.coopcomponents.auth.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.alert.AlertDialogHelper
import api.ErrorCode
import app.authutil.PaymentSessionStore
import biometricerror.BiometricErrorCode
import app.common.CoopError
import app.common.SecurityChecks
import app.common.SessionState
import app.common.SharedPrefsHolder
import app.common.listeners.LoadingDialog
import app.fingerprint.FingerprintDialogDirections
import app.fingerprint.FingerprintViewModel
import app.fingerprint.FingerprintViewModelFactory
import app.fingerprint.HiltFingerprintFragment
import app.network2.BankingRequestService
import app.network2.StepupAuthServiceNetworkDataSource
import app.network2.SwapTokenNetworkDataSource
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.resources2.AppStyles
import androidx.lifecycle.lifecycleScope
import app.ui.base.BiometricPromptHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.base.DialogView
import app.ui.extensions.hide
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.databinding.DialogFingerprintBinding
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel
import decimal.fragmentBinding
import repository.StepupAuthRepository
import ui2.AlertDialogHost

/**
 * Dedicated Fingerprint Dialog.
 *
 * This still makes use of the AuthViewModel shared with [AuthenticateActivity].
 */
class FingerprintDialog : HiltFingerprintFragment<FingerprintViewModel>(), DialogView {

    /**
     * StepUpAuthViewModel for shared data from [AuthenticateActivity]
     */
    private lateinit var stepUpAuthViewModel: AuthViewModel

    /**
     * Session store for the token
     */
    lateinit var passnumberManager: PaymentSessionStore

    /**
     * Clears the abroad flag and posts AuthFailed, which the authResult observer in bindUI leaves
     * without action.
     */
    override fun onFinish() {
        PaymentsRestrictionState.setAbroad(false)
        viewModel.authResult.value = AuthResults("Authentication failed", AuthStatus.AuthFailed)
    }

    /**
     * Dismissal counts as a passed biometric check; the AuthSuccess posted here makes bindUI's
     * observer start the token swap.
     */
    override fun onDismiss() {
        PaymentsRestrictionState.setAbroad(false)
        viewModel.authResult.value = AuthResults("Success", AuthStatus.AuthSuccess)
    }

    /**
     * The abroad flag is set only for the two listed biometric error codes and is cleared for any
     * other code. Posting AuthError then sends the observer back to the passnumber screen.
     */
    override fun showMessage(errorCode: Int, errString: CharSequence) {
        PaymentsRestrictionState.setAbroad(
            errorCode == BiometricErrorCode.BIOMETRIC_ERROR_CODE_7.code ||
                errorCode == BiometricErrorCode.BIOMETRIC_ERROR_CODE_9.code
        )
        viewModel.authResult.value = AuthResults("Authentication error", AuthStatus.AuthError)
    }

    override val hideCloseButton: Boolean
        get() = true

    override lateinit var viewModel: FingerprintViewModel
    override lateinit var progressBar: LoadingDialog
    private var binding: DialogFingerprintBinding by fragmentBinding()
    private lateinit var biometricPrompt: BiometricPromptHandler
    /**
     * Built on first access, which happens in onViewCreated, because requireContext needs the
     * fragment to be attached.
     */
    private val repository by lazy {
        val stepupAuthServiceNetworkDataSource =
            StepupAuthServiceNetworkDataSource(requireContext(), BankingRequestService())
        val swapTokenNetworkDataSource =
            SwapTokenNetworkDataSource(requireContext(), BankingRequestService())
        StepupAuthRepository(stepupAuthServiceNetworkDataSource, swapTokenNetworkDataSource)
    }

    override fun onCloseItemClicked() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppStyles.dialogTheme)
        // Keeps the instance across configuration changes. isCancelable false stops back presses
        // and outside touches from closing the dialog, so it ends only through dismiss or the
        // activity finishing.
        retainInstance = true
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        val appActivity = requireActivity() as AppCompatActivity
        appActivity.supportActionBar?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogBinding = DialogFingerprintBinding.inflate(layoutInflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    /**
     * Init Dialog
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If biometrics is not ready, takes us back to the passnumber screen
        if (!SecurityChecks.isBiometricReady(requireContext())) {
            // Returning here skips all setup below, including the view model, the prompt and the
            // observers.
            findNavController().navigate(
                FingerprintDialogDirections.actionFingerprintFragmentToPassnumberFragment()
            )
            return
        }
        val viewModelFactory = FingerprintViewModelFactory(
            requireContext(),
            repository
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(FingerprintViewModel::class.java)

        // Reuse step up data from AuthenticateActivity.
        val activity = requireActivity() as AuthenticateActivity
        // The activity's AuthViewModel holds enteredPassword and enteredCode, which the token swap
        // uses later; setSuccess(true) is set on it before the prompt starts.
        stepUpAuthViewModel = activity.initAuthViewModel()
        stepUpAuthViewModel.setSuccess(true)
        // Begin biometrics
        startBiometricAuth()
        // Setup UI
        bindUI()
    }

    private fun bindUI() {
        binding.fingerprintContainer.hide()
        viewModel.authResult.observe(viewLifecycleOwner) {
            when (it.response) {
                AuthStatus.AuthSuccess -> {
                    // The session token is used twice: as the key whose stored value becomes
                    // jwtToken, and as a string passed to the swap together with the install id
                    // and the shared password and code. passnumberManager must be set before a
                    // success arrives.
                    viewModel.jwtToken =
                        passnumberManager.getValue(passnumberManager.getToken().toString()).toString()

                    val token = passnumberManager.getToken()
                    viewModel.startSwapTokenAuth(
                        passnumberManager,
                        SessionState.getInstance().installId,
                        stepUpAuthViewModel.enteredPassword,
                        stepUpAuthViewModel.enteredCode,
                        token.toString()
                    )
                }
                // An error returns to the passnumber screen; AuthFailed and any other status match
                // the empty else branch and change nothing.
                AuthStatus.AuthError -> {
                    findNavController().navigate(
                        FingerprintDialogDirections.actionFingerprintFragmentToPassnumberFragment()
                    )
                }
                else -> {}
            }
        }

        // Null results are ignored; a non-null result ends the flow through
        // handleApprovalResponse.
        viewModel.stepupAuthResult.observe(
            viewLifecycleOwner
        ) { stepupAuthResult ->
            handleApprovalResponse(stepupAuthResult ?: return@observe)
        }

        // The message is stored on the shared AuthViewModel and is also the error code that
        // showErrorDialog matches against.
        viewModel.displayError.observe(viewLifecycleOwner) { error: CoopError ->
            stepUpAuthViewModel.setError(error.message)
            showErrorDialog(error.message)
        }
    }

    private fun finishWithResult(message: String, status: AuthStatus) {
        val authActivity = requireActivity() as AuthenticateActivity
        // The view model builds the result intent and the host receives it; the cast throws if the
        // dialog is not hosted by AuthenticateActivity.
        authActivity.finishWithResult(viewModel.buildResultIntent(message, status))
    }

    private fun startBiometricAuth() {
        /**
         * Only go through biometric auth if biometrics is supported
         */
        if (SecurityChecks.isSupported()) {
            biometricPrompt = BiometricPromptHandler(requireActivity(), this)
            // The prompt starts only for a logged-in user; otherwise no biometric callback arrives
            // and the dialog stays open. Dispatchers.Main dispatches the call rather than running
            // it inline, so authenticate runs after onViewCreated has returned and bindUI's
            // observers are registered.
            if (SharedPrefsHolder.getInstance(requireContext()).isLoggedIn()) {
                // Posted, as the authentication screen does: the prompt adds a fragment to the
                // activity, which cannot run while this screen is being added.
                lifecycleScope.launch(Dispatchers.Main) { biometricPrompt.authenticate() }
            }
        }
    }

    /**
     * Handles the step-up approval response.
     */
    private fun handleApprovalResponse(result: StepupAuthServiceResModel) {
        // Loading is cleared before either outcome. A null approvalGranted throws at the !! check.
        // Only the granted case dismisses the dialog before finishing; the denied case finishes
        // without dismissing.
        viewModel.setLoading(false)
        if (result.approvalGranted!!) {
            dismiss()
            finishWithResult("Success", AuthStatus.AuthSuccess)
        } else {
            finishWithResult("Failed", AuthStatus.AuthFailed)
        }
    }

    /**
     * Helper function to show a generic error on the current screen.
     */
    private fun showErrorDialog(errorCode: String) {
        // The string is compared with error codes: 503 offers a logout, and the no-internet code
        // uses the shared helper alert. Every other value gets a dialog built from the view
        // model's no-internet title and description, with an option to close the activity.
        when (errorCode) {
            ErrorCode.ERROR_CODE_503.code -> {
                showAlertDialogWithCallback(
                    CoopError(viewModel.errorDialogTitle),
                    requireContext(),
                    viewModel.errorDialogTitle,
                    viewModel.logoutInfoMessage,
                    viewModel.returnToLoginLabel,
                    object : AlertDialogHost.AlertCallback {
                        // Logs out only when the host is a SessionTimeoutActivity; with any other
                        // host, confirming does nothing.
                        override fun onConfirm() {
                            (activity as? SessionTimeoutActivity)?.logoutUser()
                        }
                    }
                )
            }

            ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }

            else -> {
                showAlertDialogWithCloseActivityOption(
                    CoopError(viewModel.noInternetTitle),
                    requireContext(),
                    viewModel.noInternetTitle,
                    viewModel.noInternetDescription,
                    viewModel.okLabel
                )
            }
        }
    }
}
