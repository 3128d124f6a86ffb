package com.meldenia.coopcomponents.call_us

import android.content.Intent
import callus.CallUs
import com.meldenia.coopdashboard.Steps
import com.meldenia.coopdashboard.accounts.AccountsActivity
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Calling the bank from the call-us screen, as the app opens it on a topic. */
@RunWith(RobolectricTestRunner::class)
class CallUsJobTest : BankTest() {

    @Before
    fun begin() = Journey.begin()

    @Test
    fun j89_theCallButtonDialsTheBank() {
        val from = Journey.start(AccountsActivity::class.java)
        Steps.forgetStarted()
        CallUs(from, CallUsEnum.TRANSACTION_DETAILS, null).a()
        val callUs = Robolectric.buildActivity(CallUsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get()
        Screen.settle(2000)
        assertTrue(Screen.texts(callUs).toString(), "Call us if you don't recognise a transaction" in Screen.texts(callUs))
        assertEquals(Screen.texts(callUs).toString(), 1, Screen.texts(callUs).count { it == "Close" })

        Steps.tap(callUs, "Call us on 0306 999 0212")

        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+443069990212", dial.dataString)
    }
}
