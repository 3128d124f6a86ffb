package com.meldenia.coopauthentication

import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.authutil.PassnumberManager
import app.common.AppConfig
import app.common.OneTimeEvent
import app.common.PkceHelper
import app.common.SessionState
import app.config2.RetailConfig
import app.navargs.ChooseVerificationMethodViewModel
import app.navargs.VerificationCodeAssets
import app.network2.AccountNetworkDataSource
import app.network2.BankingRequestService
import app.network2.CustomerIdentifiersNetworkDataSource
import app.network2.FindCustomerPinNetworkDataSource
import app.network2.SendOTPNetworkDataSource
import app.network2.SubmitDeviceNetworkDataSource
import app.network2.StepupAuthServiceNetworkDataSource
import app.network2.SwapTokenNetworkDataSource
import app.network2.TokenLoginNetworkDataSource
import app.passcode.PassCodeAssets
import app.passcode.PassCodeViewModel
import app.passnumber.inject.PassnumberListener
import app.passnumber.inject.PassnumberViewModel
import app.registration.success.RegistrationSuccessViewModel
import com.meldenia.cooprest.models.request.CheckTokenReqModel
import com.meldenia.cooprest.models.request.CheckTokenReqObjectModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DeviceIdentifier
import com.meldenia.cooprest.models.request.FindCustomerPinReqModel
import com.meldenia.cooprest.models.request.SendOTPReqModel
import com.meldenia.cooprest.models.request.ValidateDevicePinReqModel
import com.meldenia.cooprest.models.request.ValidateDevicePinReqObjectModel
import com.meldenia.cooprest.models.request.ValidateOTPReqModel
import com.meldenia.coopauthentication.databinding.FragmentChooseVerificationMethodBinding
import com.meldenia.coopauthentication.databinding.FragmentInputVerificationCodeBinding
import com.meldenia.coopauthentication.databinding.FragmentVerifyingSecurityDetailsBinding
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import com.meldenia.mainapp.MainApplication
import com.meldenia.mainapp.R
import host.BankTest
import host.FakeAndroidKeyStore
import host.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.AccountRepository
import repository.CustomerIdentifiersRepository
import repository.FindCustomerPinRepository
import repository.SendOTPViewModel
import repository.StepupAuthRepository
import repository.SubmitDeviceRepository
import repository.TokenLoginRepository
import verifyusername.VerifyUsernameViewModel

/**
 * Registration on a new device against the bank stand-in, each step through the view model its
 * screen uses; the steps before it are taken with the same request models the app sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationTest : BankTest() {
    private val context get() = RuntimeEnvironment.getApplication()
    private val bankService = BankingRequestService()
    private val clientContext get() = ClientContext("coop")

    @Before
    fun environment() {
        FakeAndroidKeyStore.install()
        SessionState.getInstance().ensureInstallId(context)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        // The translations the start screen downloads, kept where the app keeps them.
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(RegistrationTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    /** A screen with a display of its own, as the verification code screen hands to the device identifier. */
    private fun screen(): Activity = screen(Activity::class.java)

    private fun <T : Activity> screen(type: Class<T>): T {
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            return Robolectric.buildActivity(type).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    private fun <T> LiveData<T>.await(): T {
        Screen.settle(10_000) { value != null }
        return value ?: throw AssertionError("no value delivered")
    }

    /** Username, then the two requested digits of 482619 with the password, as the first two screens send them. */
    private fun securityDetailsChecked(): String {
        val pin = bankService.findCustomerPin(FindCustomerPinReqModel("jsmith2024", clientContext)).body!!
        val verifier = PkceHelper.generateCodeVerifier()
        PkceHelper.storeCodeVerifier(verifier, context)
        val positions = pin.pinPositions!!.toIntArray()
        val details = ValidateDevicePinReqObjectModel(
            "Garden#Path7", PkceHelper.computeCodeChallenge(verifier), "S256", positions,
            positions.map { "482619"[it - 1] - '0' }.toIntArray(), pin.authenticationToken
        )
        assertEquals(200, bankService.validateDevicePin(ValidateDevicePinReqModel(clientContext, details)).statusCode)
        return pin.authenticationToken!!
    }

    private fun sendCode(authToken: String) {
        val viewModel = ChooseVerificationMethodViewModel(
            VerificationCodeAssets(context), SendOTPViewModel(SendOTPNetworkDataSource(context, bankService))
        )
        viewModel.sendOTP("07700900123", "", authToken)
        viewModel.sendOtpResult.await()
    }

    /** The code and the device check, as the verification code screen sends them; gives the device token. */
    private fun deviceToken(authToken: String): Pair<String, String> {
        val otp = bankService.validateOtp(ValidateOTPReqModel(bank.lastOtp(), clientContext, authToken)).body!!
        val check = CheckTokenReqObjectModel().apply {
            digitalCustomerID = otp.digitalCustomerId!!
            codeVerifier = PkceHelper.loadCodeVerifier(context)
            jwtCode = otp.jwtCode!!
            deviceIdentifier = DeviceIdentifier(screen())
        }
        return otp.digitalCustomerId!! to bankService.checkToken(CheckTokenReqModel(check, clientContext)).body!!.jwtToken!!
    }

    private fun passCodeViewModel() = PassCodeViewModel(
        PassCodeAssets(context), SubmitDeviceRepository(context, SubmitDeviceNetworkDataSource(context, bankService))
    )

    @Test
    fun verifyingTheUsernameAsksForTwoDigitsOfTheSecurityNumber() {
        val viewModel = VerifyUsernameViewModel(
            context, FindCustomerPinRepository(FindCustomerPinNetworkDataSource(context, bankService))
        )
        viewModel.username = "jsmith2024"
        viewModel.fetchPinPositions()

        val result = viewModel.pinResult.await().contentIfNotHandled!!
        assertEquals(2, result.pinPositions!!.size)
        assertTrue(!result.authenticationToken.isNullOrEmpty())
    }

    /** J18: the password and the two requested digits are checked by the bank, then the customer chooses how to get the code (here a text to the mobile number on file). */
    @Test
    @Config(application = MainApplication::class)
    fun checkedSecurityDetailsGoOnToChoosingHowToGetTheCode() {
        val pin = bankService.findCustomerPin(FindCustomerPinReqModel("jsmith2024", clientContext)).body!!
        val activity = screen(AuthenticationActivity::class.java)
        activity.viewModel.setPostcode(pin.authenticationToken!!)
        val host = activity.supportFragmentManager.findFragmentById(AuthResourceIds.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.verifyingSecurityDetailsFragment, bundleOf("pinPositions" to pin.pinPositions!!.toIntArray()))
        Screen.settle(500)
        val screen = FragmentVerifyingSecurityDetailsBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())

        screen.inputContainer.textInputEditText.apply { requestFocus(); setText("Garden#Path7") }
        screen.innerLayout.firstDigitInput.apply { requestFocus(); setText("${"482619"[pin.pinPositions!![0] - 1]}") }
        screen.innerLayout.secondDigitInput.setText("${"482619"[pin.pinPositions!![1] - 1]}")
        screen.secondaryButton.performClick()
        Screen.settle(10_000) { host.navController.currentDestination?.id == R.id.chooseVerificationMethodFragment }

        assertEquals(R.id.chooseVerificationMethodFragment, host.navController.currentDestination?.id)
        assertTrue(Screen.texts(activity).containsAll(listOf("Text message", "07700900123", "Send my code")))
    }

    /** J19 + J20: the code is texted to the mobile number on file, and once entered the device goes on to creating a passnumber. */
    @Test
    @Config(application = MainApplication::class)
    fun theTextedCodeIsEnteredAndRegistrationGoesOnToThePassnumber() {
        val authToken = securityDetailsChecked()
        val activity = screen(AuthenticationActivity::class.java)
        activity.viewModel.setPostcode(authToken)
        val host = activity.supportFragmentManager.findFragmentById(AuthResourceIds.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.chooseVerificationMethodFragment, bundleOf(
            "emailAddress" to "", "mobilePhone" to "07700900123", "previousPageName" to AnalyticsPageName(AnalyticsPage.BRAND, AnalyticsPage.APP, AnalyticsPage.REGISTRATION),
            "verificationMethod" to VerificationCodeMethodEnum.MOBILE_ONLY
        ))
        Screen.settle(500)
        fun view() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        FragmentChooseVerificationMethodBinding.bind(view()).submitButton.performClick()
        Screen.settle(10_000) { host.navController.currentDestination?.id == R.id.inputVerificationCodeFragment }
        assertEquals(6, bank.lastOtp().length)
        val codeScreen = FragmentInputVerificationCodeBinding.bind(view())
        codeScreen.inputOutline.textInputEditText.setText(bank.lastOtp())
        codeScreen.submitButton.performClick()
        Screen.settle(10_000) { host.navController.currentDestination?.id == R.id.passcodeFragment }

        assertEquals(R.id.passcodeFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aVerificationCodeIsTextedToTheMobileNumberOnFile() {
        sendCode(securityDetailsChecked())

        assertEquals(6, bank.lastOtp().length)
    }

    @Test
    fun creatingThePassnumberRegistersTheDeviceAndKeepsItsTokenUnderThePassnumber() {
        val authToken = securityDetailsChecked()
        sendCode(authToken)
        val (digitalCustomerId, token) = deviceToken(authToken)
        val store = PassnumberManager.getInstance(context)
        store.put(token, "135790")
        val viewModel = passCodeViewModel()

        viewModel.submitDevice(context, digitalCustomerId, authToken)

        assertNotNull(viewModel.getSubmitDeviceResult().await())
        assertTrue(viewModel.checkPassCode(store, "135790"))
        assertEquals(token, store.getValue("135790"))
    }

    /** Registration to its end: the device is registered and logged in; gives the device token. */
    private fun registeredAndLoggedIn(): Pair<RegistrationSuccessViewModel, String> {
        val authToken = securityDetailsChecked()
        sendCode(authToken)
        val (digitalCustomerId, token) = deviceToken(authToken)
        val device = passCodeViewModel()
        device.submitDevice(context, digitalCustomerId, authToken)
        device.getSubmitDeviceResult().await()
        val viewModel = RegistrationSuccessViewModel(
            context,
            AccountRepository(context, AccountNetworkDataSource(context, bankService)),
            TokenLoginRepository(TokenLoginNetworkDataSource(context, bankService)),
            CustomerIdentifiersRepository(CustomerIdentifiersNetworkDataSource(context, bankService)),
        )
        viewModel.tokenLogin(authToken, token)
        viewModel.tokenLogin.await()
        return viewModel to token
    }

    @Test
    fun finishingRegistrationLogsInAndLoadsTheAccountsAndCustomerNumbers() {
        val (viewModel, _) = registeredAndLoggedIn()

        viewModel.getAccountList()
        viewModel.getCustomerIdentifiers()

        assertTrue(viewModel.accountResult.await().customerAccountRecentTransactions!!.isNotEmpty())
        assertEquals("40012345", viewModel.customerIdentifiers.await().customerId)
    }

    /** The passnumber screen's step-up: the token kept under the passnumber is swapped, then the action approved. */
    @Test
    fun aSensitiveActionIsApprovedWithThePassnumber() {
        val (_, token) = registeredAndLoggedIn()
        val store = PassnumberManager.getInstance(context)
        store.put(token, "135790")
        val viewModel = PassnumberViewModel(
            context,
            StepupAuthRepository(
                StepupAuthServiceNetworkDataSource(screen(), bankService), SwapTokenNetworkDataSource(context, bankService)
            )
        )
        viewModel.listener = object : PassnumberListener {
            override fun onStart() = Unit
            override fun onStep(code: Int) = Unit
            override fun onResult(passnumber: String?, correlationId: String?) {
                viewModel.passnumber = passnumber!!
                viewModel.performSwapTokenAndAuth(store, SessionState.getInstance().installId, "PAY", "1", correlationId)
            }
        }

        viewModel.submitPassnumber(store, "135790")

        assertEquals(true, viewModel.stepupAuthResult.await().approvalGranted)
    }
}
