/*
 * Collects a passnumber during step-up authentication, submits it through a view model, and ends
 * the hosting activity with a result. onViewCreated builds the PassnumberViewModel over a
 * repository of step-up and token-swap network sources, then takes the shared AuthViewModel from
 * AuthenticateActivity. Only after both exist does it wire the PIN view, observers and listener,
 * because all of these read the two lateinit view models. An entered PIN goes to submitPassnumber,
 * and the view model answers through PassnumberListener. The stepupAuthResult observer then
 * finishes the activity, while repository errors raise dialogs chosen by error code.
 */
package com.meldenia.coopcomponents.auth.passnumber

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.alert.AlertDialogHelper
import api.ErrorCode
import app.authutil.PaymentSessionStore
import app.payment.callbacks.PaymentCallbacks
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.databinding.FragmentPassnumberBinding
import app.common.CoopError
import app.common.SessionState
import app.common.SharedPrefsHolder
import app.common.TextUtils2
import app.format.KeyboardController
import decimal.fragmentBinding
import ui2.AlertDialogHost
import ui2.DialogFactory
import app.common.listeners.LoadingDialog
import app.network2.BankingRequestService
import app.network2.StepupAuthServiceNetworkDataSource
import app.network2.SwapTokenNetworkDataSource
import app.passnumber.inject.PassnumberBaseFragment
import app.passnumber.inject.PassnumberListener
import app.passnumber.inject.PassnumberViewModel
import app.passnumber.inject.PassnumberViewModelFactory
import repository.StepupAuthRepository
import app.resources.ResourceStrings

class PassnumberFragment : PassnumberBaseFragment<PassnumberViewModel>(), DialogFactory, KeyboardController {
    /**
     * Built lazily on first access in onViewCreated, because requireContext() needs an attached
     * fragment; each data source gets its own BankingRequestService.
     */
    private val viewFactories: StepupAuthRepository by lazy {
        StepupAuthRepository(
            StepupAuthServiceNetworkDataSource(requireContext(), BankingRequestService()),
            SwapTokenNetworkDataSource(requireContext(), BankingRequestService())
        )
    }

    override lateinit var viewModel: PassnumberViewModel
    private var binding by fragmentBinding<FragmentPassnumberBinding>()
    lateinit var stepUpAuthViewModel: AuthViewModel
    override lateinit var progressBar: LoadingDialog
    /**
     * Passed to submitPassnumber and performSwapTokenAndAuth, and its retry count is reset on a
     * logout dialog, so as a lateinit it must be set before any of those callbacks run.
     */
    lateinit var passnumberManager: PaymentSessionStore
    override var hideCloseButton = true

    /**
     * Hides the keyboard first, then hands the intent built by the view model to
     * AuthenticateActivity.finishWithResult; the cast throws if the fragment sits in another
     * activity.
     */
    private fun finishAuthentication(description: String, authStatus: AuthStatus) {
        hideKeyboard(this)
        (activity as AuthenticateActivity).finishWithResult(viewModel.buildAuthResultIntent(description, authStatus))
    }

    private fun handleApproval(authViewModel: PassnumberViewModel, it: StepupAuthServiceResModel) {
        // Loading is cleared before finishing; approvalGranted true maps to AuthSuccess and false
        // to AuthFailed.
        authViewModel.setLoading(false)
        if (it.approvalGranted!!) {
            finishAuthentication("Success", AuthStatus.AuthSuccess)
        } else {
            finishAuthentication("Failed", AuthStatus.AuthFailed)
        }
    }

    private fun showErrorDialog(errorDescription: String?) {
        // A 503 code shows a dialog whose confirm logs out through SessionTimeoutActivity. The
        // no-internet code shows the helper alert. Any other value, including null, falls to the
        // generic close-activity dialog built from the noInternet texts.
        if (errorDescription == ErrorCode.ERROR_CODE_503.code) {
            val error = CoopError(viewModel.logoutErrorTitle)
            showAlertDialogWithCallback(
                error,
                requireContext(),
                viewModel.logoutErrorTitle,
                viewModel.loggedOutInfo,
                viewModel.returnToLoginText,
                object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        (activity as? SessionTimeoutActivity)?.logoutUser()
                    }
                }
            )
        } else if (errorDescription == ErrorCode.ERROR_CODE_NO_INTERNET.code) {
            AlertDialogHelper.showNoInternetAlert(requireContext())
        } else {
            showAlertDialogWithCloseActivityOption(
                CoopError(viewModel.noInternetTitle),
                requireContext(),
                viewModel.noInternetTitle,
                viewModel.noInternetDescription,
                viewModel.okText
            )
        }
    }

    override fun onCloseItemClicked() {
        finishWithCancelResult()
    }

    private fun finishWithCancelResult() {
        // When the fragment is detached there is no activity, so nothing happens; otherwise the
        // result is RESULT_CANCELED with no data intent.
        activity?.let { activity ->
            hideKeyboard(this)
            activity.setResult(Activity.RESULT_CANCELED, null)
            activity.finish()
        }
    }

    private fun setAccessibility() {
        binding.pinTextView.pinChildEditText?.contentDescription =
            resources.getString(ResourceStrings.passnumberContentDescription)
    }

    private fun setupUI() = with(binding) {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.title
        text.text = viewModel.confirmPassnumberText

         // Only onError does anything: it forwards the entered pin to submitPassnumber, while
         // onCancel and onRetry are no-ops.
         binding.pinTextView.setPinViewListener(object : PaymentCallbacks {
             override fun onCancel() = Unit
             override fun onRetry() = Unit
             override fun onError(pin: String) = viewModel.submitPassnumber(passnumberManager, pin)
         })
    }

    private fun bindCallbacks() {
        viewModel.listener = object : PassnumberListener {
            override fun onResult(passnumber: String?, correlationId: String?) {
                viewModel.passnumber = passnumber!!
                // Combines the returned passnumber and correlation id with the install id and the
                // password and code held in the shared AuthViewModel.
                viewModel.performSwapTokenAndAuth(
                    passnumberManager = passnumberManager,
                    deviceId = SessionState.getInstance().installId,
                    inFieldValue = stepUpAuthViewModel.enteredPassword,
                    tFieldValue = stepUpAuthViewModel.enteredCode,
                    extraValue = correlationId
                )
            }

            override fun onStep(retryCount: Int) {
                // Counts 1 to 3 show the general warning and 4 shows the one-attempt-left warning;
                // for example, retryCount 4 shows oneAttemptWarning. Any other count shows no
                // dialog, but the title below is still set.
                when(retryCount) {
                    in 1..3 -> {
                        showMessageDialog(
                            101,
                            viewModel.incorrectPassnumberTitle,
                            viewModel.unsuccessfulAttemptWarning,
                            viewModel.tryAgainText
                        )
                    }

                    4 -> {
                        showMessageDialog(
                            101,
                            viewModel.incorrectPassnumberTitle,
                            viewModel.oneAttemptWarning,
                            viewModel.tryAgainText
                        )
                    }
                }
                // joinToString with its default ", " separator yields "<incorrect title>,
                // <unsuccessful warning>".
                stepUpAuthViewModel.setTitle(listOf(viewModel.incorrectPassnumberTitle, viewModel.unsuccessfulAttemptWarning).joinToString { it })
            }

            override fun onStart() {
                // Marks the session pin as verified, then shows a type 102 dialog, whose confirm
                // resets the retry count and logs out.
                SessionState.getInstance()
                    .setPinVerified(true)
                showMessageDialog(
                    102,
                    stepUpAuthViewModel.let { viewModel.incorrectPassnumberTitle },
                    viewModel.logoutDescription,
                    viewModel.okText
                )
                stepUpAuthViewModel.setDescription(listOf(viewModel.incorrectPassnumberTitle, viewModel.logoutDescription).joinToString { it })
            }
        }

        // Clears loading, passes the error message to setButtonText on the shared view model, then
        // picks a dialog from the same message.
        viewModel.displayErrorFromRepository
            .observe(viewLifecycleOwner) {
                viewModel.setLoading(false)
                stepUpAuthViewModel.setButtonText(it.message)
                showErrorDialog(it.message)
            }

        // Tied to this fragment's lifecycle; back press finishes through finishWithResult with
        // AuthCanceled, unlike the close button, which sets a bare RESULT_CANCELED.
        requireActivity().onBackPressedDispatcher.addCallback(this@PassnumberFragment) {
            finishAuthentication("finish", AuthStatus.AuthCanceled)
        }
    }

    fun showMessageDialog(typeOfDialog: Int, title: String, msg: String, buttonTxt: String) {
        // Every positive click clears the PIN view. The negative button text is empty, so only the
        // positive button carries a label.
        val listener = object : DialogFactory.DialogCommands {
            override fun onPositiveClick() {
                binding.pinTextView.setPIN("")
                // Any dialog type other than 101 resets the retry count and logs the user out
                if (typeOfDialog != 101) {
                    hideKeyboard(this@PassnumberFragment)
                    passnumberManager.setRetryCount(0)
                    (activity as? SessionTimeoutActivity)?.logoutUser()
                }
            }
        }

        buildYesNoDialog(
            requireContext(),
            title,
            msg,
            "",
            buttonTxt,
            commands = listener
        ).show()
    }

    fun bindUI() {
        // Observes with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        launch {
            viewModel.stepupAuthResult.observe(viewLifecycleOwner) {
                handleApproval(viewModel, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            (activity as AppCompatActivity).supportActionBar?.show()
            // With an accessibility service active, the keyboard opens after 2000 ms instead of at
            // once.
            if (TextUtils2.isAccessibilityServiceActive(requireContext())) {
                launch {
                    delay(2000)
                    requireContext().showSoftInputForView(pinTextView)
                }
            } else {
                requireContext().showSoftInputForView(pinTextView)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment leaves the foreground, matching the show in
        // onResume.
        hideKeyboard(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val networkDataSource = viewFactories
        // Must come before setupUI, bindUI and bindCallbacks, which all read viewModel;
        // stepUpAuthViewModel must likewise be set before bindCallbacks.
        viewModel = ViewModelProvider(
            this,
            PassnumberViewModelFactory(requireContext(), networkDataSource)
        )[PassnumberViewModel::class.java]

        stepUpAuthViewModel = (activity as AuthenticateActivity).initAuthViewModel()
        setupUI()
        bindUI()
        bindCallbacks()
        setAccessibility()

        // Loading on the shared AuthViewModel is switched on only after all observers and
        // callbacks are wired.
        stepUpAuthViewModel.setLoading(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns the delegated binding, which every later method reads through binding.
        binding = FragmentPassnumberBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object
}
