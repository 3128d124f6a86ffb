package com.meldenia.coopauthentication

import android.app.Application
import android.app.KeyguardManager
import android.view.View
import android.view.ViewGroup
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopui.pinview.PinTextView
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import app.authutil.PassnumberManager
import app.common.SharedPrefsHolder
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/**
 * Login on a registered device through the authentication activity as the app starts it behind the licence check,
 * against the bank stand-in: passnumber, fingerprint, the help around them and the lockout after wrong passnumbers.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest : BankTest() {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val device get() = Journey.device["deviceId"].asString

    /** Nothing of this test's session is left for the next class. */
    @After
    fun end() = Journey.freshProcess()

    @Before
    fun begin() {
        bank.reset()
        Journey.begin(signedIn = false)
        AuthFlow.registeredDevice()
    }

    /** A finger enrolled on the device's sensor. */
    private fun fingerEnrolled() =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

    /** The customer chose fingerprint login when registering (see SetUpBiometricsFragment). */
    private fun fingerprintChosen() {
        SharedPrefsHolder.getPreferences(app).setBiometricEnabled(true)
        PassnumberManager.getInstance(app).setToken(AuthFlow.PASSNUMBER)
    }

    /** Waits for the login to hand over to the accounts and returns the activity it started. */
    private fun accountsOpened(): String? {
        Screen.settle(15_000) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /**
     * A registered device opens on the passnumber, tapped on the number pad, which logs in with the bank and
     * opens the accounts.
     */
    @Test
    fun thePassnumberLogsInAndOpensTheAccounts() {
        val flow = AuthFlow.start()
        assertTrue(flow.texts().toString(), flow.reaches(R.id.passcodeFragment))

        flow.passnumber(AuthFlow.PASSNUMBER)

        assertEquals("com.meldenia.coopdashboard.accounts.AccountsActivity", accountsOpened())
        assertTrue(device in bank.signedInDevices())
    }

    /** With fingerprint login chosen, the answered prompt logs in with the bank. */
    @Test
    fun theFingerprintLogsInAndOpensTheAccounts() {
        fingerEnrolled()
        fingerprintChosen()
        val flow = AuthFlow.start()
        Screen.settle(1000) { ShadowBiometricPrompt.getCurrentPrompt() != null }

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertEquals("com.meldenia.coopdashboard.accounts.AccountsActivity", accountsOpened())
        assertTrue(device in bank.signedInDevices())
    }

    /** A customer who declined fingerprint login is not offered the prompt but the passnumber. */
    @Test
    fun aCustomerWhoDeclinedFingerprintGetsThePassnumberAtOnce() {
        fingerEnrolled()
        val flow = AuthFlow.start()

        assertTrue(flow.reaches(R.id.passcodeFragment, 1000))
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    /** "Forgotten your passnumber?" opens the passnumber help; "Help logging in" goes back to the passnumber. */
    @Test
    fun forgottenPassnumberOpensThePassnumberHelp() {
        val flow = AuthFlow.start()
        flow.reaches(R.id.passcodeFragment)

        flow.tap("Forgotten your passnumber?")

        assertEquals(R.id.helpFragment, flow.nav.currentDestination?.id)
        assertTrue(flow.texts().containsAll(listOf("Passnumber help", "Help logging in")))
        flow.tap("Help logging in")
        assertTrue(flow.reaches(R.id.passcodeFragment))
        assertFalse(flow.texts().toString(), "Passnumber help" in flow.texts())
    }

    /**
     * "I can't log in" offers to reset the app, which forgets the device and opens the terms; the next
     * start registers anew.
     */
    @Test
    fun cannotLogInResetsTheAppAndTheNextStartRegistersAgain() {
        val flow = AuthFlow.start()
        flow.reaches(R.id.passcodeFragment)
        flow.tap("I can't log in")
        assertEquals(R.id.resetAppFragment, flow.nav.currentDestination?.id)

        flow.tap("Reset app")

        assertTrue(flow.texts().toString(), flow.reaches(R.id.termsAndConditionFragment))
        assertFalse(SharedPrefsHolder.getPreferences(app).rememberMeValue)
        val next = AuthFlow.start()
        assertEquals(R.id.usedAppBeforeFragment, next.nav.currentDestination?.id)
    }

    /** Five wrong passnumbers lock the app; the sheet counts down, and the bank is not asked. */
    @Test
    fun fiveWrongPassnumbersLockTheAppWithACountdown() {
        val flow = AuthFlow.start()
        flow.reaches(R.id.passcodeFragment)

        repeat(5) { flow.passnumber("000000") }

        assertTrue(flow.texts().toString(), flow.texts().containsAll(listOf("Incorrect passnumber",
            "Your app has been blocked for your security. Please call us to unblock it or try again in:", "0 minutes 59 seconds", "Try again")))
        flow.tap("Try again")
        flow.passnumber(AuthFlow.PASSNUMBER)
        assertEquals(R.id.passcodeFragment, flow.nav.currentDestination?.id)
        assertFalse(device in bank.signedInDevices())
    }

    /** From the lockout sheet, forgotten security details are reset on the bank's website after a warning. */
    @Test
    fun forgottenSecurityDetailsAreResetOnTheWebsite() {
        Journey.browser()
        val flow = AuthFlow.start()
        flow.reaches(R.id.passcodeFragment)
        repeat(5) { flow.passnumber("000000") }

        flow.tap("Forgotten your passnumber?")
        assertEquals(R.id.forgottenSecurityDetailsFragment, flow.nav.currentDestination?.id)
        flow.tap("Reset security details")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(200)

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.bank.example/registration/forgotten-security-details/reset", opened.data.toString())
    }

    /** The result a step-up hands back to the screen that asked for it. */
    private fun stepUpResult(activity: AuthenticateActivity): AuthResults? {
        Screen.settle(10_000) { activity.isFinishing }
        assertEquals(292, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("auth_response", AuthResults::class.java)
    }

    /** A sensitive action is approved with the passnumber: the bank swaps the device token and grants it. */
    @Test
    fun aSensitiveActionIsApprovedWithThePassnumber() {
        Journey.signIn()
        val stepUp = Journey.start(AuthenticateActivity::class.java)
        val pin = generateSequence(listOf<View>(stepUp.window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<PinTextView>().first()

        pin.setPIN(AuthFlow.PASSNUMBER)

        assertEquals(AuthStatus.AuthSuccess, stepUpResult(stepUp)?.response)
    }

    /** With fingerprint login chosen on a secured device, the answered prompt approves the action at the bank. */
    @Test
    fun aSensitiveActionIsApprovedWithTheFingerprint() {
        fingerEnrolled()
        fingerprintChosen()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        Journey.signIn()
        val stepUp = Journey.start(AuthenticateActivity::class.java)
        Screen.settle(1000) { ShadowBiometricPrompt.getCurrentPrompt() != null }

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertEquals(AuthStatus.AuthSuccess, stepUpResult(stepUp)?.response)
    }

    /** A device still holding a token of the old identity provider is asked to set the app up again. */
    @Test
    fun aDeviceOnTheOldIdentityProviderIsAskedToSetTheAppUpAgain() {
        bank.setTranslation("i18n.feature_toggle_CIAM_MSNR-18788", "true")
        Journey.freshProcess()
        Journey.launcher()
        AuthFlow.registeredDevice()
        val flow = AuthFlow.start()
        flow.reaches(R.id.passcodeFragment)

        flow.passnumber(AuthFlow.PASSNUMBER)
        assertTrue(flow.reaches(R.id.securityUpdateFragment))
        assertTrue("You'll need to set up the app again." in flow.texts())
        Screen.click(flow.activity.window.decorView, "Set up your app")

        assertEquals(R.id.termsAndConditionFragment, flow.nav.currentDestination?.id)
        assertFalse(SharedPrefsHolder.getPreferences(app).rememberMeValue)
    }
}
