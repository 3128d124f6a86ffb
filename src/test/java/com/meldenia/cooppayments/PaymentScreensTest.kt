package com.meldenia.cooppayments

import com.meldenia.coopcomponents.call_charges.CydaVoActivity
import host.BankTest
import host.Journey
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment screens the hub's forms open, each from its own activity, signed in behind the licence check. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest : BankTest() {

    @Before
    fun begin() = Journey.begin()

    @Test
    fun j70_theCallChargesScreenShowsTheCharges() {
        Journey.start(CydaVoActivity::class.java).waitFor("Call charges", "Calls to 0800 and 0808 numbers are free from landlines and mobiles.")
    }
}
