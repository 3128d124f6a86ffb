package com.meldenia.coopauthentication

import android.app.Application
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.AppConfig
import app.config2.RetailConfig
import com.meldenia.mainapp.R
import host.GraphScreen
import host.Screen
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The registration and login-help screens of the authentication graph, as its host shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationScreensTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun environment() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(RegistrationScreensTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    private fun screen(destination: Int) = GraphScreen.show(R.navigation.authentication_nav_graph, destination)

    private fun Fragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        Screen.settle(200)
    }

    /** J16: a first-time customer is taken on to confirm they already bank with us. */
    @Test
    fun aFirstTimeUserGoesOnToConfirmTheyAreAnExistingCustomer() {
        val screen = screen(R.id.usedAppBeforeFragment)
        assertTrue("Have you used the app before on another device?" in Screen.texts(screen.requireView()))

        screen.tap(R.id.firstButton)

        assertEquals(R.id.confirmExistingCustomerFragment, screen.findNavController().currentDestination?.id)
    }

    /** J26: the call-us screen opens the dialler on the bank's number. */
    @Test
    fun callUsOpensTheDiallerOnTheBanksNumber() {
        screen(R.id.callUsFragment).tap(R.id.callUsButton)

        val dial = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+443069990212", dial.data.toString())
    }

    /** J15: the terms can be accepted once read to the end, and acceptance goes on to registration. */
    @Test
    fun termsAreAcceptedOnceReadToTheEndAndRegistrationGoesOn() {
        val screen = screen(R.id.termsAndConditionFragment)
        val accept = screen.requireView().findViewById<View>(R.id.constraintScrollButton)!!
        assertTrue(Screen.texts(screen.requireView()).any { it.startsWith("These terms explain how you can use the app.") })

        val scroll = screen.requireView().findViewById<ScrollView>(R.id.constraintScrollScrollView)!!
        scroll.fullScroll(View.FOCUS_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(accept.isEnabled)
        screen.tap(R.id.constraintScrollButton)

        assertEquals(R.id.usedAppBeforeFragment, screen.findNavController().currentDestination?.id)
    }

    /** J27: forgotten security details are reset on the bank's website, once the customer agrees to leave the app. */
    @Test
    fun forgottenSecurityDetailsAreResetOnTheWebsiteAfterTheLeavingWarning() {
        val resetUrl = "https://www.bank.example/registration/forgotten-security-details/reset"
        val browser = ComponentName("browser", "Browser")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") }
        )
        val screen = screen(R.id.forgotPassNumberFlow)

        screen.tap(R.id.resetSecurityCodeButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(200)

        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(resetUrl, opened.data.toString())
    }
}
