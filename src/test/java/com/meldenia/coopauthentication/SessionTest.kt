package com.meldenia.coopauthentication

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import app.common.NotificationCenter
import com.meldenia.coopcomponents.base.IdleTimeoutListener
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.coopdashboard.more.MoreActivity
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The session of a customer who logged in on the passnumber screen, on the screens the login opens: the idle warning,
 * staying logged in and logging out, against the bank stand-in's session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SessionTest : BankTest() {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val device get() = Journey.device["deviceId"].asString

    @After
    fun end() = Journey.freshProcess()

    /** The accounts as the login opens them. */
    private lateinit var accounts: Intent

    /** Logged in with the passnumber. */
    @Before
    fun begin() {
        bank.reset()
        Journey.begin(signedIn = false)
        AuthFlow.registeredDevice()
        val flow = AuthFlow.start()
        check(flow.reaches(R.id.passcodeFragment)) { flow.texts() }
        flow.passnumber(AuthFlow.PASSNUMBER)
        Screen.settle(15_000) { shadowOf(app).peekNextStartedActivity() != null }
        accounts = shadowOf(app).nextStartedActivity
    }

    /** What the activity's idle timer does after four minutes without a touch: the warning, counting down. */
    private fun idle(activity: SessionTimeoutActivity): Dialog {
        val listener = SessionTimeoutActivity::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(activity)
        (listener as IdleTimeoutListener).onIdleTimeout()
        Screen.settle(300)
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /** The bank's session has ended and the app went back to the login: its passnumber screen. */
    private fun loggedOut() {
        Screen.settle(10_000) { device !in bank.signedInDevices() && shadowOf(app).peekNextStartedActivity() != null }
        assertFalse(device in bank.signedInDevices())
        val login = AuthFlow(Journey.start(AuthenticationActivity::class.java, shadowOf(app).nextStartedActivity))
        assertTrue(login.texts().toString(), login.reaches(R.id.passcodeFragment))
    }

    /** The idle warning's "Stay logged in" keeps the session alive at the bank. */
    @Test
    fun stayingLoggedInKeepsTheSessionAliveAtTheBank() {
        val warning = idle(Journey.start(AccountsActivity::class.java, accounts))
        val texts = Screen.texts(warning.window!!.decorView)
        assertTrue(texts.toString(), "Are you still there?" in texts && texts.any { "in 59 seconds" in it })
        val kept = bank.keepAlives(device)

        Screen.tap(warning.window!!.decorView, "Stay logged in")

        Screen.settle(5000) { bank.keepAlives(device) > kept }
        assertTrue(bank.keepAlives(device) > kept)
        assertFalse(warning.isShowing)
        assertTrue(device in bank.signedInDevices())
    }

    /** A warning left unanswered logs out once its minute runs out. */
    @Test
    fun anUnansweredWarningLogsOutWhenItsMinuteRunsOut() {
        val warning = idle(Journey.start(AccountsActivity::class.java, accounts))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        loggedOut()
        assertFalse(warning.isShowing)
    }

    /** "Log out" on the More tab ends the session at the bank and goes back to the login. */
    @Test
    fun logOutEndsTheSessionAtTheBank() {
        val more = Journey.start(MoreActivity::class.java)
        Screen.settle(3000) { "Log out" in Screen.texts(more) }

        Screen.tap(more, "Log out")

        loggedOut()
    }

    /** A screen closed earlier is not told of a later dropout: the login opens once, from the screen still open. */
    @Test
    fun aClosedScreenDoesNotReactToALaterDropout() {
        Journey.start(AccountsActivity::class.java, accounts)
        Robolectric.buildActivity(MoreActivity::class.java).setup().also { Screen.settle(1000) }.pause().stop().destroy()
        while (shadowOf(app).nextStartedActivity != null) continue

        NotificationCenter.instance.postNotification("Dropout", "PasscodeView")
        Screen.settle(1000)

        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(started.toString(), 1, started.count { it.component?.className == AuthenticationActivity::class.java.name })
    }
}
