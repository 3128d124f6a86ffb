package com.meldenia.mainapp

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import com.meldenia.coopcomponents.open_banking.malformed_error.SecurityCheckFailedActivity
import com.meldenia.coopui.network_error.NetworkErrorActivity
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
import org.robolectric.shadows.ShadowDialog

/** The start as the host runs it: the manifest's MainApplication and its launcher, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartSecurityTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)
    ).setup().get().also { Screen.settle(5000) { shadowOf(context).peekNextStartedActivity() != null } }

    /**
     * The launcher loads the translations, initialises the fraud SDK for its flavour and scans the device;
     * the SDK's licence is not authorised, so the security-check-failed screen takes over.
     */
    @Test
    fun launchEndsOnSecurityCheckFailedWhileTheLicenceIsRefused() {
        assertTrue(context is MainApplication)
        assertTrue(launch().isFinishing)
        val next = shadowOf(context).nextStartedActivity
        assertEquals(SecurityCheckFailedActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(SecurityCheckFailedActivity::class.java, next).setup().get()
        Screen.settle(500)
        assertTrue(Screen.texts(screen).contains(context.getString(R.string.security_check_failed_title)))
    }

    /** Started with no network, the launcher hands over to the no-internet screen, which closes when accepted. */
    @Test
    fun launchWithoutInternetShowsTheNoInternetScreen() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        launch()
        val next = shadowOf(context).nextStartedActivity
        assertEquals(NetworkErrorActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(NetworkErrorActivity::class.java, next).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.networkErrorMessage), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
