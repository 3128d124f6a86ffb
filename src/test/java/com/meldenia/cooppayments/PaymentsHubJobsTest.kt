package com.meldenia.cooppayments

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.main.features.products.ProductScreens
import com.meldenia.coopcomponents.account_picker_new.AccountsActivity as AccountPickerActivity
import org.robolectric.Shadows.shadowOf
import com.meldenia.mainapp.R
import com.meldenia.coopui.views.CoopCheckbox
import com.meldenia.coopui.views.CoopInputContainerWithOutline
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A visible text view showing exactly this text. */
internal fun View.find(text: String): View? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** Taps the text as a user would: on the list row, check box or radio button, or the view holding it that takes the tap. */
internal fun Activity.tap(text: String) {
    var view: View = window.decorView.find(text) ?: throw AssertionError("no \"$text\" in ${Screen.texts(this)}")
    while (!view.hasOnClickListeners() && view !is CompoundButton && view.parent is View && view.parent !is RecyclerView) view = view.parent as View
    fun View.target(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).target() } }
    (view.target() ?: view).performClick()
    Screen.settle(300)
}

/** Waits until the screen shows all these texts, and fails with what it shows otherwise. */
internal fun Activity.waitFor(vararg texts: String) {
    Screen.settle(10_000) { Screen.texts(this).containsAll(texts.toList()) }
    assertTrue(Screen.texts(this).toString(), Screen.texts(this).containsAll(texts.toList()))
}

internal val QuaveTroActivity.nav: NavController
    get() = (supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController

/**
 * The payments hub as the bottom bar opens it after the login's accounts tab (which keeps the account list the hub
 * reads), on the payment options of the account the customer picks.
 */
internal fun openHub(account: String = "EVERYDAY CURRENT ACCOUNT"): QuaveTroActivity {
    Journey.start(AccountsActivity::class.java)
    val hub = Journey.start(QuaveTroActivity::class.java)
    pick(hub, account)
    hub.waitFor("View or cancel scheduled payments")
    return hub
}

/** In the account chooser that [caller] started for a result, taps [account] and hands the choice back. */
internal fun pick(caller: Activity, account: String) {
    fun chooser() = shadowOf(caller).peekNextStartedActivityForResult()?.intent?.component?.className == AccountPickerActivity::class.java.name
    // Starts other than the chooser's (the launcher's) are passed over.
    Screen.settle(10_000) { while (shadowOf(caller).peekNextStartedActivityForResult() != null && !chooser()) shadowOf(caller).nextStartedActivityForResult; chooser() }
    val started = shadowOf(caller).nextStartedActivityForResult ?: throw AssertionError("no chooser started")
    val chooser = Journey.start(AccountPickerActivity::class.java, started.intent)
    chooser.waitFor(account)
    chooser.tap(account)
    Screen.settle(2_000) { chooser.isFinishing }
    shadowOf(caller).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
    Screen.settle(500)
}

/** Types into the form field [id] as a user does. */
internal fun Activity.type(id: Int, text: String) {
    requireViewById<CoopInputContainerWithOutline>(id).textInputEditText.setText(text)
    Screen.settle(100)
}

/** Adds a new payee from the hub and asks the payee's bank to check the name. */
internal fun checkNewPayee(name: String, sortCode: String, accountNumber: String, reference: String = "") = openHub().apply {
    tap("Pay someone new")
    waitFor("Check payee details")
    type(R.id.secondInput, name)
    type(R.id.maskInput, sortCode)
    type(R.id.firstInput, accountNumber)
    type(R.id.fourthInput, reference)
    // The form stands in the order it is filled: from, name, sort code, account number, the rest, the check box.
    ProductScreens.assertInOrder(this, "Everyday Current Account", name, sortCode.chunked(2).joinToString("-"), accountNumber, "Save this payee")
    tap("Check payee details")
    Screen.settle(3_000)
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
    Screen.settle(1_000)
}

/**
 * Viewing and cancelling scheduled payments from the payments hub: each kind of payment opens its details, is
 * cancelled through the details screen's dialog, and the list the bank returns afterwards no longer holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaymentsHubJobsTest : BankTest() {

    @Before
    fun begin() = Journey.begin()

    /** Opens the scheduled payments, then the one named, cancels it and returns to the list the bank now holds. */
    private fun cancel(payee: String, confirm: String, vararg details: String): QuaveTroActivity = openHub().apply {
        tap("View or cancel scheduled payments")
        waitFor(payee)
        tap(payee)
        assertEquals(R.id.scheduledPaymentDetailsFragment, nav.currentDestination?.id)
        waitFor(*details)
        // Each detail shows below the one before it, none drawn over another.
        val tops = details.map { text -> window.decorView.find(text)!!.let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] to v.height } }
        tops.zipWithNext().forEach { (above, below) -> assertTrue("${details.toList()} at $tops", below.first >= above.first + above.second) }
        tap(details.last())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(confirm, button.text.toString())
        button.performClick()
        Screen.settle(10_000) { nav.currentDestination?.id == R.id.paymentCancelledFragment }
        assertEquals(R.id.paymentCancelledFragment, nav.currentDestination?.id)
    }

    private fun QuaveTroActivity.backToList(gone: String) {
        tap("Return to scheduled payments")
        Screen.settle(10_000) { nav.currentDestination?.id == R.id.scheduledPaymentsFragment }
        waitFor("Direct Debits")
        assertFalse(Screen.texts(this).toString(), gone in Screen.texts(this))
    }

    @Test
    fun j63_j64_j65_aStandingOrderShowsItsDetailsAndIsCancelled() {
        val hub = cancel("ALICE BROWN", "Cancel payment", "Your monthly payment to Alice Brown", "£350.00", "20-04-15  31926819", "No end date",
            "Before you cancel", "Cancelling a standing order stops all future payments.", "Reference: RENT FLAT 2", "Cancel this payment")
        hub.waitFor("You've cancelled this payment.")
        hub.backToList("ALICE BROWN")
    }

    @Test
    fun j66_aDirectDebitIsCancelled() {
        val hub = cancel("NORTHERN ENERGY LTD", "Yes, cancel it", "£64.20", "Reference: NE-5512398", "Cancel Direct Debit")
        hub.waitFor("You've cancelled your Direct Debit.")
        hub.backToList("NORTHERN ENERGY LTD")
    }

    @Test
    fun j67_aFutureDatedPaymentIsCancelled() {
        val hub = cancel("Bright Dental Ltd", "Cancel payment", "£85.00", "40-12-76  55501234", "Reference: INV 2291", "Cancel this payment")
        hub.waitFor("You've cancelled this payment.")
        hub.backToList("Bright Dental Ltd")
    }

    @Test
    fun j55_theNameCheckShowsTheNameThePayeesBankHoldsForACloseMatch() {
        val hub = checkNewPayee("Maria Gonzales", "601613", "44556677")
        assertEquals(R.id.melvoRioFragment, hub.nav.currentDestination?.id)
        hub.waitFor("The name is a close match. The account is held in the name Maria Gonzalez", "Westgate Bank", "Continue")
    }

    @Test
    fun j56_aNameThatDoesNotMatchCanBeEditedOnTheForm() {
        val hub = checkNewPayee("Bob Smith", "601613", "44556677", "GIFT")
        hub.waitFor("Be careful", "Continue anyway", "Edit payee details")
        hub.tap("Edit payee details")
        // The form stays, showing what was checked, the business box still unticked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        Screen.settle(1_000)
        assertEquals(R.id.addPayeeFragment, hub.nav.currentDestination?.id)
        hub.waitFor("Pay someone new", "Bob Smith", "60-16-13", "44556677", "GIFT", "Check payee details")
        assertFalse(hub.requireViewById<CoopCheckbox>(R.id.firstCheckbox).checked)
        // The name mended is checked again.
        hub.type(R.id.secondInput, "Maria Gonzales")
        hub.tap("Check payee details")
        Screen.settle(3_000)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        Screen.settle(1_000)
        assertEquals(R.id.melvoRioFragment, hub.nav.currentDestination?.id)
        hub.waitFor("The name is a close match. The account is held in the name Maria Gonzalez")
    }

    @Test
    fun j60_moneyMovesBetweenTheCustomersOwnAccounts() {
        val hub = openHub()
        hub.tap("Transfer to one of your accounts")
        hub.waitFor("Transfer between accounts", "Today")
        hub.requireViewById<View>(R.id.pickerColumn2).performClick()
        pick(hub, "EASY SAVER")
        hub.type(R.id.firstInput, "25.00")
        hub.tap("Continue")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.reviewPaymentDetailsFragment }
        hub.waitFor("Confirm details", "£25.00", "Easy Saver", "70054321")
        hub.tap("Confirm and pay")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.exitDestination }
        hub.waitFor("Your payment has been sent", "£25.00")
        hub.tap("Return to my accounts")
        // The balances the bank now holds, as the hub shows the paying account.
        openHub().waitFor("£1,820")
    }
}
