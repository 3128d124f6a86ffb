package com.meldenia.mainapp

import com.meldenia.coopcomponents.open_banking.malformed_error.SecurityCheckFailedActivity
import com.meldenia.mainapp.features.splash.SplashActivity
import host.BankTest
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start as the host runs it: the manifest's MainApplication and its launcher, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartSecurityTest : BankTest() {

    /**
     * J1 + J3: the launcher loads the translations, initialises the fraud SDK for its flavour and scans the device;
     * the SDK's licence is not authorised, so the security-check-failed screen takes over.
     */
    @Test
    fun launchEndsOnSecurityCheckFailedWhileTheLicenceIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context is MainApplication)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        Screen.settle(5000) { shadowOf(context).peekNextStartedActivity() != null }
        assertTrue(splash.isFinishing)
        val next = shadowOf(context).nextStartedActivity
        assertEquals(SecurityCheckFailedActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(SecurityCheckFailedActivity::class.java, next).setup().get()
        Screen.settle(500)
        assertTrue(Screen.texts(screen).contains(context.getString(R.string.security_check_failed_title)))
    }
}
