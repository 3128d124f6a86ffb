package com.meldenia.coopauthentication

import android.app.Application
import android.content.Intent
import com.meldenia.coopauthentication.databinding.FragmentCallUsBinding
import com.meldenia.cooponboarding.OnboardingActivity
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens beside the registration path: the onboarding welcome and where registration cannot go on. */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreensTest : BankTest() {
    private val app get() = RuntimeEnvironment.getApplication() as Application

    /** Nothing of this test's session is left for the next class. */
    @After
    fun end() = Journey.freshProcess()

    @Before
    fun begin() {
        bank.reset()
        Journey.begin(signedIn = false)
    }

    /** The welcome screen greets a new device, and logging in goes on to the authentication flow. */
    @Test
    fun theWelcomeScreenLeadsOnToLoggingIn() {
        val welcome = Journey.start(OnboardingActivity::class.java)
        assertEquals(
            listOf("Welcome", "Banking that fits around you", "Check your balances, make payments and manage your cards wherever you are."),
            Screen.texts(welcome).take(3)
        )

        Screen.click(welcome.window.decorView, "Log in")

        assertEquals(AuthenticationActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** A customer with no mobile number (nor e-mail) on file is told to add one before registering. */
    @Test
    fun aCustomerWithoutAMobileNumberIsAskedToAddOne() {
        bank.setCustomerDetail("contactNumber1", "")
        bank.setCustomerDetail("emailAddress", "")
        val flow = AuthFlow.start()
        flow.username()
        flow.reaches(R.id.verifyingSecurityDetailsFragment)

        flow.securityDetails()

        assertTrue(flow.reaches(R.id.mobileNumberRequiredFragment))
        assertTrue(flow.texts().containsAll(listOf("Mobile number required", "Please call us to add a mobile number to your account.")))
    }

    /**
     * An username the bank does not know locks registration; Continue goes back to the username in the locked
     * screen's place, so back from there does not show it again.
     */
    @Test
    fun anUnknownUsernameShowsTheLockedScreenAndContinueGoesBackToTheUsername() {
        val flow = AuthFlow.start()
        flow.username("nobody2024")
        assertTrue(flow.reaches(R.id.accountLockedSimSwapFragment))
        assertTrue("App locked" in flow.texts())

        flow.tap("Continue")

        assertEquals(R.id.verifyUsernameFragment, flow.nav.currentDestination?.id)
        flow.activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(300)
        assertEquals(R.id.usedAppBeforeFragment, flow.nav.currentDestination?.id)
    }

    /** A customer who cannot get a code calls the bank from the registration screens. */
    @Test
    fun callUsOpensTheDiallerOnTheBanksNumber() {
        val flow = AuthFlow.start()
        flow.username()
        flow.reaches(R.id.verifyingSecurityDetailsFragment)
        flow.securityDetails()
        flow.reaches(R.id.chooseVerificationMethodFragment)
        flow.tap("Call us if you need help.")
        assertEquals(R.id.callUsFragment, flow.nav.currentDestination?.id)

        FragmentCallUsBinding.bind(flow.screen).callUsButton.performClick()

        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+443069990212", dial.data.toString())
    }
}
