package com.meldenia.main.features.products

import app.authutil.PassnumberManager
import app.common.SessionState
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.main.features.products.ProductScreens.tap
import com.meldenia.mainapp.R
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

/** J116 on its own bank: its step-up swaps the device's token, which the other classes' sign-in reads from the seed. */
@RunWith(RobolectricTestRunner::class)
class OnlineSaverUpdateDetailsTest : BankTest() {

    private lateinit var products: ProductsActivity

    @Before
    fun begin() {
        Journey.begin()
        // The seeded device as registration leaves it: its install id, and its token kept under its passnumber.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("session_state", 0).edit().putString("installId", Journey.device["deviceId"].asString).commit()
        SessionState.getInstance().ensureInstallId(app)
        PassnumberManager.getInstance(app).put(Journey.device["token"].asString, PASSNUMBER)
        products = OnlineSaverJobsTest.openSavings()
        OnlineSaverJobsTest.checkEligibility(products)
    }

    /** J116: a new email address is checked, approved with the passnumber, saved by the bank and shown back. */
    @Test
    fun aNewEmailIsSavedAfterTheStepUp() {
        tap(products, "No, these details are wrong")
        ProductScreens.type(products, 0, "james.new@example.com")

        tap(products, "Save email address", 1000)
        Screen.settle(10_000) { shadowOf(products).peekNextStartedActivityForResult() != null }
        val started = shadowOf(products).nextStartedActivityForResult
        assertEquals(AuthenticateActivity::class.java.name, started.intent.component!!.className)
        val stepUp = Robolectric.buildActivity(AuthenticateActivity::class.java, started.intent).setup().get()
        Screen.settle(1000)
        ProductScreens.type(stepUp, 0, PASSNUMBER)
        Screen.settle(10_000) { stepUp.isFinishing }
        shadowOf(products).receiveResult(started.intent, shadowOf(stepUp).resultCode, shadowOf(stepUp).resultIntent)
        Screen.settle(10_000) { ProductScreens.destination(products) == R.id.confirmYourDetailsFragment }

        assertEquals(R.id.confirmYourDetailsFragment, ProductScreens.destination(products))
        assertTrue("james.new@example.com" in Screen.texts(products))
    }

    private companion object {
        const val PASSNUMBER = "135790"
    }
}
