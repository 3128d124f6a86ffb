package com.meldenia.coopauthentication

import android.os.Looper
import app.assets.viewmodel.IncorrectDetailsSheet
import app.common.SessionState
import java.time.Duration
import app.common.SharedPrefsHolder
import com.meldenia.coopauthentication.databinding.FragmentVerifyingSecurityDetailsBinding
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Registration on a new device, through the authentication activity's screens as the app starts it behind the
 * licence check, against the bank stand-in: terms, username, security details, texted code, passnumber, fingerprint
 * and the first login.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest : BankTest() {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var flow: AuthFlow

    /** Nothing of this test's session is left for the next class. */
    @After
    fun end() = Journey.freshProcess()

    @Before
    fun begin() {
        bank.reset()
        Journey.begin(signedIn = false)
        flow = AuthFlow.start()
    }

    /** The bank's refusal of wrong security details or a wrong code, as the username screen shows it. */
    private val refusal = "The details you entered don't match our records."

    /** Creates the passnumber (entered twice), [onScreen] running first on its screen; the device (as Robolectric's) has a fingerprint sensor. */
    private fun createPassnumber(onScreen: () -> Unit = {}) {
        flow.verified(bank)
        onScreen()
        flow.passnumber(AuthFlow.PASSNUMBER)
        flow.passnumber(AuthFlow.PASSNUMBER)
        check(flow.reaches(R.id.setUpBiometricsFragment)) { "passnumber: ${flow.texts()}" }
    }

    /** Declines fingerprint login on its set-up screen and in the dialog that asks again. */
    private fun withoutFingerprint() {
        flow.tap("Continue without fingerprint")
        flow.tap("Continue without fingerprint")
    }

    /** The terms can be accepted once read to the end; the accepted version is kept for the next start. */
    @Test
    fun termsAreAcceptedOnceReadToTheEndAndRegistrationGoesOn() {
        assertTrue(flow.texts().any { it.startsWith("These terms explain how you can use the app.") })

        flow.acceptTerms()

        assertEquals(R.id.usedAppBeforeFragment, flow.nav.currentDestination?.id)
        assertTrue("Have you used the app before on another device?" in flow.texts())
    }

    /** A first-time user confirms they already bank with us and is taken to the username. */
    @Test
    fun aFirstTimeUserConfirmsTheyAreAnExistingCustomerAndGoesOnToTheUsername() {
        flow.acceptTerms()
        flow.tap("No, this is my first time")
        assertEquals(R.id.confirmExistingCustomerFragment, flow.nav.currentDestination?.id)

        flow.tap("I'm a customer")
        assertEquals(R.id.preambleInformationFragment, flow.nav.currentDestination?.id)
        flow.tap("Set up the app")

        assertEquals(R.id.verifyUsernameFragment, flow.nav.currentDestination?.id)
    }

    /** The bank knows the username and asks for two digits of the security number. */
    @Test
    fun theUsernameIsCheckedAndTwoDigitsOfTheSecurityNumberAreAskedFor() {
        flow.username()

        assertTrue(flow.reaches(R.id.verifyingSecurityDetailsFragment))
        assertTrue(flow.texts().any { Regex("Enter the \\d+\\w\\w and \\d+\\w\\w digits").containsMatchIn(it) })
    }

    /**
     * A missing password is asked for before anything is sent; the password and the two digits are checked by
     * the bank: wrong ones go back to the username with the bank's refusal shown, right ones go on to choosing how to
     * get the code.
     */
    @Test
    fun checkedSecurityDetailsGoOnToChoosingHowToGetTheCode() {
        flow.username()
        flow.reaches(R.id.verifyingSecurityDetailsFragment)
        flow.securityDetails(password = "")
        assertEquals(listOf("Please check your security details", "Enter your password"),
            Screen.texts(FragmentVerifyingSecurityDetailsBinding.bind(flow.screen).errorBox))
        flow.securityDetails(password = "Garden#Path8")
        assertTrue(flow.reaches(R.id.verifyUsernameFragment))
        assertTrue(flow.texts().toString(), flow.texts().containsAll(listOf("There is a problem", refusal)))

        flow.enterUsername()
        flow.reaches(R.id.verifyingSecurityDetailsFragment)
        flow.securityDetails()

        assertTrue(flow.reaches(R.id.chooseVerificationMethodFragment))
        assertTrue(flow.texts().containsAll(listOf("Text message", "07700900123", "Send my code")))
    }

    /** A code the bank did not send: each digit of the one it sent, one up. */
    private fun wrongCode() = bank.lastOtp().map { (it - '0' + 1) % 10 }.joinToString("")

    /** From the username just entered, a wrong code for the code texted, which goes back to the username. */
    private fun wrongCodeEntered() {
        flow.toTheCode()
        flow.code(wrongCode())
        check(flow.reaches(R.id.verifyUsernameFragment)) { "wrong code: ${flow.texts()}" }
    }

    /**
     * The code is texted to the mobile number on file; a wrong one goes back to the username with the bank's
     * refusal shown; the right one, once entered, goes on to the passnumber; the resend countdown stops with the code
     * screen.
     */
    @Test
    fun theTextedCodeIsEnteredAndRegistrationGoesOnToThePassnumber() {
        flow.username()
        flow.toTheCode()
        assertEquals(6, bank.lastOtp().length)
        flow.code(wrongCode())
        assertTrue(flow.reaches(R.id.verifyUsernameFragment))
        assertTrue(flow.texts().toString(), flow.texts().containsAll(listOf("There is a problem", refusal)))

        flow.enterUsername()
        flow.toTheCode()
        flow.code(bank.lastOtp())

        assertTrue(flow.reaches(R.id.passcodeFragment))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.passcodeFragment, flow.nav.currentDestination?.id)
        assertTrue(flow.texts().toString(), flow.texts().any { it.contains("passnumber", ignoreCase = true) })
    }

    /** The fourth wrong code in a row is warned of; the fifth locks registration, the sheet counting down. */
    @Test
    fun theFourthWrongCodeIsWarnedOfAndTheFifthLocksRegistration() {
        flow.username()
        repeat(3) {
            wrongCodeEntered()
            flow.enterUsername()
        }

        wrongCodeEntered()
        assertTrue(flow.texts().toString(), flow.texts().containsAll(listOf("Incorrect details", "The details you entered are incorrect. Please try again.")))
        flow.tap("Try again")
        flow.enterUsername()
        wrongCodeEntered()

        assertTrue(flow.activity.supportFragmentManager.findFragmentByTag("bottomSheetFragment") is IncorrectDetailsSheet)
        assertTrue(flow.texts().toString(), "For your security, you'll need to wait before trying again. You can try again in:" in flow.texts())
        assertTrue(flow.texts().toString(), flow.texts().any { Regex("\\d+ minutes \\d+ seconds").matches(it) })
    }

    /** The passnumber, created under its own bar title and entered twice, keeps the device token and registers this device with the bank. */
    @Test
    fun creatingThePassnumberRegistersTheDevice() {
        createPassnumber { assertEquals("Create a passnumber", flow.activity.supportActionBar?.title) }

        assertEquals(listOf(SessionState.getInstance().installId), bank.registeredDevices().filter { it != Journey.device["deviceId"].asString })
        assertTrue(SharedPrefsHolder.getPreferences(context).rememberMeValue)
    }

    /** With a fingerprint sensor, the prompt answered turns fingerprint login on before the success screen. */
    @Test
    fun theFingerprintPromptAnsweredTurnsOnFingerprintLogin() {
        createPassnumber()

        flow.tap("Use fingerprint")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertTrue(flow.reaches(R.id.registrationSuccessFragment))
        assertTrue(SharedPrefsHolder.getPreferences(context).isBiometricEnabled)
    }

    /** Continuing without fingerprint asks first, then goes on to the success screen with fingerprint off. */
    @Test
    fun continuingWithoutFingerprintIsConfirmedAndRegistrationSucceeds() {
        createPassnumber()

        flow.tap("Continue without fingerprint")
        assertTrue(flow.texts().toString(), flow.texts().containsAll(listOf("Are you sure?", "Fingerprint lets you log in to your account quickly and securely.")))
        flow.tap("Continue without fingerprint")

        assertTrue(flow.reaches(R.id.registrationSuccessFragment))
        assertFalse(SharedPrefsHolder.getPreferences(context).isBiometricEnabled)
    }

    /** From the success screen the new device logs in with the bank and the accounts open. */
    @Test
    fun finishingRegistrationLogsInAndOpensTheAccounts() {
        createPassnumber()
        withoutFingerprint()

        flow.tap(flow.texts().first { it.startsWith("View") })
        Screen.settle(10_000) { shadowOf(context as android.app.Application).peekNextStartedActivity() != null }

        val next = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals("com.meldenia.coopdashboard.accounts.AccountsActivity", next.component?.className)
        assertTrue(SessionState.getInstance().installId in bank.signedInDevices())
        assertEquals("40012345", SessionState.getInstance().sessionToken)
    }
}
