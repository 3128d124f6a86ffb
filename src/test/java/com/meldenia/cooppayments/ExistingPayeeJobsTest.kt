package com.meldenia.cooppayments

import android.os.Looper
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.coopui.views.CoopInputContainerWithOutline
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Paying a saved payee from the hub's "Payment details": the payee list the form's picker opens, the amount, the
 * confirm screen and the sent screen, against what the bank stand-in then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ExistingPayeeJobsTest : BankTest() {

    @Before
    fun begin() = Journey.begin()

    /** The hub's payment form with [payee] chosen in the saved-payee list that the form's "to" picker opens. */
    private fun paymentTo(payee: String): QuaveTroActivity = openHub().apply {
        tap("Payment details")
        tap("Choose a payee")
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(ElvoRioActivity::class.java.name, started.intent.component?.className)
        val payees = Journey.start(ElvoRioActivity::class.java, started.intent)
        payees.waitFor("Alice Brown", "Bright Dental Ltd", "Northern Energy Ltd")
        payees.tap(payee)
        // The list hands the payee back a moment after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        shadowOf(this).receiveResult(started.intent, shadowOf(payees).resultCode, shadowOf(payees).resultIntent)
        Screen.settle(1_000)
    }

    private fun QuaveTroActivity.type(id: Int, text: String) {
        requireViewById<CoopInputContainerWithOutline>(id).textInputEditText.setText(text)
        Screen.settle(100)
    }

    @Test
    fun j53_thePaymentFormsPayeePickerListsTheSavedPayeesAndTakesTheOneTapped() {
        val hub = paymentTo("Bright Dental Ltd")
        hub.waitFor("Payment details", "Bright Dental Ltd", "55501234", "40-12-76", "Amount")
    }

    @Test
    fun j54_aSavedPayeeIsPaidThroughTheConfirmAndSentScreens() {
        val hub = paymentTo("Alice Brown")
        hub.waitFor("RENT FLAT 2", "Today")
        hub.type(R.id.amountInputContainer, "40.00")
        hub.tap("Continue")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.paymentConfirmDetailsFragment }
        hub.waitFor("Confirm details", "Everyday Current Account", "Alice Brown", "£40.00", "RENT FLAT 2", "Today")
        hub.tap("Confirm and pay")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.paymentSentFragment }
        hub.waitFor("Your payment has been sent", "Alice Brown", "£40.00")
        hub.tap("Return to my accounts")
        // The balance the bank now holds, as the hub shows the paying account.
        openHub().waitFor("£1,805")
    }

    @Test
    fun j69_theFormOpensThePaymentLimitsTheBankSets() {
        val hub = paymentTo("Alice Brown")
        hub.tap("Payment limits")
        val started = shadowOf(hub).nextStartedActivity
        assertEquals(PaymentLimitsActivity::class.java.name, started.component?.className)
        val texts = Screen.texts(Journey.start(PaymentLimitsActivity::class.java, started))
        assertTrue(texts.toString(), texts.any { it.startsWith("You can pay up to £10,000.00 in a single payment") })
    }
}
