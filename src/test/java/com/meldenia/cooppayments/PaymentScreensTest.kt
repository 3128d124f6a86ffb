package com.meldenia.cooppayments

import android.app.Activity
import app.cydavo.CydaVoViewModel
import app.cydavo.CydaVoViewModelFactory
import com.meldenia.coopcomponents.call_charges.CydaVoActivity
import host.BankTest
import host.Journey
import org.junit.Assert.assertFalse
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

    @Test
    fun j70_theCallChargesViewModelKeptForLaterScreensHoldsNoActivity() {
        Journey.start(CydaVoActivity::class.java).waitFor("Call charges")
        val model = CydaVoViewModelFactory.get("CydaVoViewModel") as CydaVoViewModel
        val context = CydaVoViewModel::class.java.getDeclaredField("context").apply { isAccessible = true }.get(model)
        assertFalse(context is Activity)
    }
}
