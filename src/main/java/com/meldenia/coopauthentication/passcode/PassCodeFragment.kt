package com.meldenia.coopauthentication.passcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.assets.viewmodel.IncorrectPassNumberDialog
import app.auth.AppLinksSession
import app.auth.binding.PinScreenBinding
import app.authutil.PaymentSessionStore
import app.common.BiometricUtils
import app.common.SharedPrefsHolder
import app.config.ConfigRegistry
import app.passcode.BaseHiltFragment
import app.passcode.PassCodeFragmentArgs
import app.passcode.PassCodeViewModel
import app.passcode.ViewModelFactory
import app.payment.callbacks.PaymentCallbacks
import com.meldenia.coopauthentication.AuthenticationActivity
import decimal.fragmentBinding
import javax.inject.Inject
import ui2.DialogFactory

/**
 * The passnumber screen. In registration (isNewPasscode) the customer chooses a 6-digit passnumber
 * and enters it again; the device token is then stored under it and the device registered. At
 * login the passnumber must open the stored token, and the login chain continues on the
 * authentication screen; wrong entries count towards a lockout.
 */
class PassCodeFragment : BaseHiltFragment<PassCodeViewModel>(), DialogFactory {

    @Inject
    lateinit var configManager: ConfigRegistry

    @Inject
    lateinit var passnumberManager: PaymentSessionStore

    override lateinit var viewModel: PassCodeViewModel
    override var hideCloseButton: Boolean = true
    private var binding: PinScreenBinding by fragmentBinding()
    private lateinit var args: PassCodeFragmentArgs

    override fun onCloseItemClicked() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PinScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The login's passnumber screen has no bar, as the login screen before it hides it; back from its help it goes again.
        // Registration's keeps the code screen's bar, titled for a new passnumber.
        val bar = (activity as AuthenticationActivity).supportActionBar
        if (!args.isNewPasscode) bar?.hide() else bar?.title = viewModel.assets.createPassnumberTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[PassCodeViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        args = PassCodeFragmentArgs.fromBundle(arguments ?: Bundle())
        viewModel.isRegistering = args.isNewPasscode
        showPrompt()
        binding.textOne.setOnClickListener {
            findNavController().navigate(PasscodeFragmentDirections.actionToHelpFragment(currentPageName))
        }
        // In an app-link session the third party is told the customer cannot log in; otherwise
        // the way back in is to reset the app and register again.
        binding.textTwo.setOnClickListener {
            findNavController().navigate(
                if (AppLinksSession.isCurrentAppLink()) PasscodeFragmentDirections.actionToCannotLoginFragment(currentPageName)
                else PasscodeFragmentDirections.actionToResetAppFragment(currentPageName)
            )
        }
        binding.keyboardView.onKey = { binding.pinView.setPIN(binding.pinView.getPIN() + it) }
        binding.pinView.setPinViewListener(object : PaymentCallbacks {
            override fun onError(message: String) = onPinEntered(message)
            override fun onRetry() = Unit
            override fun onCancel() = Unit
        })
        viewModel.getSubmitDeviceResult().observe(viewLifecycleOwner) { onDeviceRegistered() }
        viewModel.resetDisplayError().observe(viewLifecycleOwner) { error ->
            viewModel.isFinishing = false
            showMessage(viewModel.assets.noInternetTitle, error.message)
        }
    }

    private fun showPrompt() {
        binding.titleText.text = viewModel.title
        binding.headerText.text = when {
            !viewModel.isRegistering -> viewModel.assets.passnumberTitle
            viewModel.passCode.isEmpty() -> viewModel.assets.createPassnumberFormatted
            else -> viewModel.assets.confirmPassnumberFullPrompt
        }
        binding.textOne.text = if (viewModel.isRegistering) "" else viewModel.assets.forgottenPassnumber
        binding.textTwo.text = if (viewModel.isRegistering) "" else viewModel.assets.cantLoginText
    }

    private fun onPinEntered(pin: String) {
        binding.pinView.setPIN("")
        when {
            viewModel.isVerifying || viewModel.isFinishing -> Unit
            viewModel.isRegistering && viewModel.passCode.isEmpty() -> {
                viewModel.passCode = pin
                showPrompt()
            }
            viewModel.isRegistering -> {
                viewModel.confirmedPassCode = pin
                if (pin == viewModel.passCode) {
                    registerDevice(pin)
                } else {
                    viewModel.passCode = ""
                    showPrompt()
                    showMessage(viewModel.assets.passnumberMismatchTitle, viewModel.assets.passnumberMismatchMessage)
                }
            }
            else -> login(pin)
        }
    }

    /** Keeps the device token under the new passnumber, then registers the device with the bank. */
    private fun registerDevice(pin: String) {
        val registration = (activity as AuthenticationActivity).viewModel
        viewModel.isFinishing = true
        passnumberManager.put(registration.addressLine1, pin)
        viewModel.submitDevice(requireContext(), registration.addressLine2, registration.postcode)
    }

    private fun onDeviceRegistered() {
        if (!viewModel.isFinishing) return
        viewModel.isFinishing = false
        SharedPrefsHolder.getPreferences(requireContext()).setRememberMe(true)
        val action = if (BiometricUtils.doesDeviceHaveFingerprintSensor(requireContext())) {
            PasscodeFragmentDirections.actionToSetUpBiometricsFragment(viewModel.passCode, currentPageName)
        } else {
            PasscodeFragmentDirections.actionToRegistrationSuccessFragment(viewModel.passCode, currentPageName)
        }
        findNavController().navigate(action)
    }

    private fun login(pin: String) {
        val preferences = SharedPrefsHolder.getPreferences(requireContext())
        if (preferences.sessionTimeout > System.currentTimeMillis()) {
            showLockout(viewModel.getLockoutMillis(requireContext()))
            return
        }
        if (viewModel.checkPassCode(passnumberManager, pin)) {
            preferences.passcodeAttempts = 0
            val action = PasscodeFragmentDirections.actionToAuthenticationFragment()
                .setPasscodeFlow(true)
                .setPinFinished(true)
                .setPassCodeValue(pin)
                .setPreviousPageName(currentPageName)
            // The authentication screen reads the passnumber for the token swap under "pass_number".
            findNavController().navigate(action.actionId, action.arguments.apply { putString("pass_number", pin) })
            return
        }
        val attempts = preferences.passcodeAttempts + 1
        preferences.passcodeAttempts = attempts
        when {
            attempts >= MAX_ATTEMPTS -> {
                val lockout = viewModel.getLockoutMillis(requireContext())
                preferences.sessionTimeout = System.currentTimeMillis() + lockout
                showLockout(lockout)
            }
            attempts == MAX_ATTEMPTS - 1 -> showMessage(viewModel.passCodeErrorTitle, viewModel.remainingAttemptsMessage)
            // passCodeErrorTitle is a third party's "One attempt left"; its earlier tries are titled as incorrect.
            else -> showMessage(
                if (AppLinksSession.isCurrentAppLink()) viewModel.assets.openBankingIncorrectTitle else viewModel.passCodeErrorTitle,
                viewModel.getAttemptsMessage(attempts)
            )
        }
    }

    /** The lockout sheet, counting down the time left before the passnumber can be tried again. */
    private fun showLockout(millisLeft: Long) {
        IncorrectPassNumberDialog().apply {
            arguments = bundleOf("millisLeft" to millisLeft, "inheritPage" to this@PassCodeFragment.pageAnalyticsData)
        }.show(childFragmentManager, null)
    }

    private fun showMessage(title: String, message: String) {
        buildYesNoDialog(
            requireContext(), title, message, "", viewModel.retryButtonText,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() = Unit
            }
        ).show()
    }

    companion object {
        private const val MAX_ATTEMPTS = 5
    }
}
