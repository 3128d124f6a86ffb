package com.meldenia.cooppayments

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.coopui.views.CoopInputContainerWithOutline
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Paying a saved payee from the hub's "Payment details": the payee list the form's picker opens, the amount, the
 * confirm screen and the sent screen, against what the bank stand-in then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ExistingPayeeJobsTest : BankTest() {

    @Before
    fun begin() {
        bank.reset()
        Journey.begin()
    }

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
    fun aChangedReferenceIsPaidOnlyAfterThePassnumberStepUp() {
        val hub = paymentTo("Alice Brown")
        hub.type(R.id.amountInputContainer, "15.00")
        hub.type(R.id.referenceInputContainer, "JUNE RENT")
        hub.tap("Continue")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.paymentConfirmDetailsFragment }
        hub.waitFor("JUNE RENT")
        hub.tap("Confirm and pay")
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(AuthenticateActivity::class.java.name, started.intent.component?.className)
        val stepUp = Journey.start(AuthenticateActivity::class.java, started.intent)
        Journey.enterPassnumber(stepUp)
        Screen.settle(10_000) { stepUp.isFinishing }
        shadowOf(hub).receiveResult(started.intent, shadowOf(stepUp).resultCode, shadowOf(stepUp).resultIntent)
        // The confirm screen pays a moment after the step-up answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.paymentSentFragment }
        hub.waitFor("Your payment has been sent", "£15.00", "JUNE RENT")
        hub.tap("Return to my accounts")
        openHub().waitFor("£1,830")
    }

    @Test
    fun moreThanTheAccountCanPayStaysOnTheFormWithTheReason() {
        val hub = paymentTo("Alice Brown")
        hub.type(R.id.amountInputContainer, "5000.00")
        hub.tap("Continue")
        Screen.settle(1_000)
        assertEquals(R.id.paymentDetailFragment, hub.nav.currentDestination?.id)
        hub.waitFor("There is a problem", "You don't have enough money in this account")
    }

    /** The semantics nodes of the Compose views under [root] that take a click. */
    private fun clickable(root: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { it.config.contains(SemanticsActions.OnClick) }
    }

    /** In the open date sheet, the first day after today that the sheet lets the customer pick (on to the next month if need be). */
    private fun pickLaterDay(sheet: View): LocalDate {
        val format = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.UK)
        repeat(2) {
            val day = clickable(sheet).filter { !it.config.contains(SemanticsProperties.Disabled) }.firstNotNullOfOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text
                    ?.let { runCatching { LocalDate.parse(it, format) }.getOrNull() }?.takeIf { it.isAfter(LocalDate.now()) }?.let { node to it }
            }
            if (day != null) {
                day.first.config[SemanticsActions.OnClick].action!!.invoke()
                Screen.settle(300)
                Screen.click(sheet, "Set")
                return day.second
            }
            clickable(sheet).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Change to next month") == true }
                .config[SemanticsActions.OnClick].action!!.invoke()
            Screen.settle(500)
        }
        throw AssertionError("no day to pick in ${Screen.texts(sheet)}")
    }

    @Test
    fun j61_aPaymentDatedLaterIsBookedByTheBankForThatDay() {
        val hub = paymentTo("Alice Brown")
        hub.type(R.id.amountInputContainer, "60.00")
        hub.requireViewById<CoopInputContainerWithOutline>(R.id.futurePaymentDateContainer).textInputEditText.performClick()
        Screen.settle(1_000)
        val date = pickLaterDay(ShadowDialog.getLatestDialog().window!!.decorView)
        val shown = date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK))
        hub.waitFor(shown)
        hub.tap("Continue")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.paymentConfirmDetailsFragment }
        hub.waitFor("Confirm details", "Alice Brown", "£60.00", shown)
        hub.tap("Confirm and pay")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.paymentSentFragment }
        hub.waitFor("Your payment has been sent", "£60.00", shown)
        hub.tap("Return to my accounts")
        // Nothing leaves the account today; the bank holds the payment among the scheduled ones.
        openHub().apply {
            waitFor("£1,845")
            tap("View or cancel scheduled payments")
            waitFor("Future one-off payments", "£60.00", "Date of payment: " + date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "Alice Brown")

        }
    }

    /** The date sheet of the transfer form, open as the screen turns, still hands the day picked to the form. */
    @Test
    fun aDatePickedInTheSheetAfterTheScreenTurnsReachesTheTransferForm() {
        val hub = openHub()
        hub.tap("Transfer to one of your accounts")
        hub.waitFor("Transfer between accounts", "Today")
        hub.requireViewById<CoopInputContainerWithOutline>(R.id.secondInput).textInputEditText.performClick()
        Screen.settle(1_000)
        hub.recreate()
        Screen.settle(1_000)
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<QuaveTroActivity>().single()
        val date = pickLaterDay(ShadowDialog.getLatestDialog().window!!.decorView)
        again.waitFor(date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK)))
    }

    /** The content descriptions of the Compose views under [root], as a screen reader hears the dropdowns. */
    private fun descriptions(root: View): List<String> = clickable(root).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList() }

    @Test
    fun j62_theStandingOrderSwitchShowsTheStandingOrderFormInPlaceOfThePaymentDate() {
        val hub = paymentTo("Alice Brown")
        hub.waitFor("Make this a standing order", "Today")
        hub.tap("Make this a standing order")
        val form = hub.requireViewById<View>(R.id.standingOrderView)
        assertTrue(form.isShown)
        assertFalse(hub.requireViewById<View>(R.id.futurePaymentDateContainer).isShown)
        assertEquals(listOf("Frequency Monthly selected", "Until Until further notice selected"), descriptions(form))
        // The start-date box names what it takes.
        assertTrue(Screen.texts(form).toString(), "First payment date" in Screen.texts(form))
    }

    @Test
    fun j68_abandoningAtTheConfirmScreenGoesBackToTheAccountsWithNothingPaid() {
        val hub = paymentTo("Alice Brown")
        hub.type(R.id.amountInputContainer, "40.00")
        hub.tap("Continue")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.paymentConfirmDetailsFragment }
        hub.tap("Close")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Back to payment", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        val cancel = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Cancel payment", cancel.text.toString())
        cancel.performClick()
        Screen.settle(1_000)
        assertTrue(hub.isFinishing)
        openHub().waitFor("£1,845")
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
