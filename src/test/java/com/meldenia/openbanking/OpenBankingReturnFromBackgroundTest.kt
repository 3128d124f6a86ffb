package com.meldenia.openbanking

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import app.auth.AppLinksSession
import com.meldenia.coopauthentication.AuthenticationActivity
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Back from the background during a third party's request, the customer continues it or goes to mobile banking. */
@RunWith(RobolectricTestRunner::class)
class OpenBankingReturnFromBackgroundTest : SignedInBankTest() {
    private val started = mutableListOf<Activity>()

    /** Every started activity stops, as when the customer switches to another app, and [activity] comes back. */
    private fun backFromTheBackground(activity: Activity): AlertDialog {
        val os = InstrumentationRegistry.getInstrumentation()
        started.toList().forEach { os.callActivityOnStop(it) }
        os.callActivityOnRestart(activity)
        os.callActivityOnStart(activity)
        Screen.settle(500)
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun backFromTheBackgroundTheCustomerContinuesTheRequestOrGoesToMobileBanking() {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { started += activity }
            override fun onActivityStopped(activity: Activity) { started -= activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        val screen = loggedInForTheThirdParty(aisp)

        val asked = backFromTheBackground(screen)
        assertTrue(asked.isShowing)
        assertEquals("Continue", asked.getButton(DialogInterface.BUTTON_POSITIVE).text)
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(500)
        assertFalse(asked.isShowing)
        assertTrue(AppLinksSession.isCurrentAppLink())
        assertTrue(Screen.texts(screen).toString(), "Budget Buddy Ltd on behalf of Budget Buddy would like to access information from your accounts." in Screen.texts(screen))

        val again = backFromTheBackground(screen)
        assertEquals("Go to Mobile Banking", again.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Screen.settle(500)
        val login = shadowOf(context).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("isFromLogout", false))
        assertTrue(screen.isFinishing)
        assertFalse(AppLinksSession.isCurrentAppLink())
        assertEquals("AwaitingAuthorisation", consent(AISP_CONSENT)["status"].asString)
    }
}
