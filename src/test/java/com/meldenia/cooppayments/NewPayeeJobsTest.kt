package com.meldenia.cooppayments

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import app.network2.BankingRequestService
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Paying someone new from the payments hub: the name check's full match, the payment's details, the scam questions
 * and the confirm screen with its passnumber step-up, against a bank in its seeded state for each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NewPayeeJobsTest : BankTest() {

    @Before
    fun begin() {
        bank.reset()
        Journey.begin()
    }

    private fun available() = BigDecimal(BankingRequestService().listCustomerAccounts("coop")
        .body!!.customerAccountsFrom!!.first { it.accountNumber == "70012345" }.availableBalance!!.replace(",", ""))

    /** A full name-check match for Maria Gonzalez goes on to the payment's details, where [amount] is entered. */
    private fun paymentDetails(amount: String): QuaveTroActivity = checkNewPayee("Maria Gonzalez", "601613", "44556677", "BIRTHDAY").apply {
        Screen.settle(5_000) { nav.currentDestination?.id == R.id.additionalPaymentDetailsFragment }
        assertEquals(R.id.additionalPaymentDetailsFragment, nav.currentDestination?.id)
        type(R.id.amountInputContainer, amount)
    }

    /** On the scam questions: the payment's purpose, then the warning for it is read and accepted. */
    private fun QuaveTroActivity.answerScamQuestions(reason: String, vararg warning: String) {
        waitFor("Tell us what this payment is for so we can help keep you safe.", reason)
        tap(reason)
        tap("Continue")
        Screen.settle(5_000) { nav.currentDestination?.id == R.id.jalneVexReasonDetailsFragment }
        waitFor("Could this be a scam?", *warning)
        tap("By continuing, you confirm you've read this warning.")
    }

    @Test
    fun j55_j57_j58_aFullMatchIsPaidAfterTheScamQuestionsAndThePassnumber() {
        val before = available()
        val hub = paymentDetails("25.00")
        hub.waitFor("Maria Gonzalez", "Payment limits")
        hub.tap("Continue")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.jalneVexReasonFragment }
        hub.answerScamQuestions("A friend or family member", "Call them on a number you know to check it's really them.")
        hub.tap("Continue with payment")
        Screen.settle(10_000) { hub.nav.currentDestination?.id == R.id.alsaRenFragment }
        hub.waitFor("£25.00", "BIRTHDAY", "44556677")

        hub.tap("Confirm and pay")
        Screen.settle(10_000) { shadowOf(hub).peekNextStartedActivityForResult() != null }
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(AuthenticateActivity::class.java.name, started.intent.component?.className)
        val stepUp = Robolectric.buildActivity(AuthenticateActivity::class.java, started.intent).setup().get()
        Screen.settle(1000)
        Journey.enterPassnumber(stepUp)
        Screen.settle(10_000) { stepUp.isFinishing }
        shadowOf(hub).receiveResult(started.intent, shadowOf(stepUp).resultCode, shadowOf(stepUp).resultIntent)
        Screen.settle(10_000) { hub.nav.currentDestination?.id == R.id.finishDestination }
        hub.waitFor("Your payment has been sent and the payee has been saved", "£25.00", "BIRTHDAY")

        assertEquals(BigDecimal("25.00"), before - available())
        val payees = BankingRequestService().listBeneficiaries(ListOfBeneficiariesReqModel(ClientContext("coop"))).body!!.beneficiariesSet
        assertTrue(payees.toString(), payees.any { it.beneficiaryName == "Maria Gonzalez" && it.beneficiaryReference == "BIRTHDAY" })
    }

    @Test
    fun aNewPayeePaymentBeyondTheMoneyInTheAccountStaysOnItsDetails() {
        // The account holds 1,845.20 with a 500.00 overdraft.
        val hub = paymentDetails("2400.00")
        hub.tap("Continue")
        hub.waitFor("There is a problem", "You don't have enough money in this account")
        assertEquals(R.id.additionalPaymentDetailsFragment, hub.nav.currentDestination?.id)
    }

    @Test
    fun j56_j58_aCloseMatchGoesOnToTheScamQuestionsWhoseAnswersEachShowTheirWarning() {
        val hub = checkNewPayee("Maria Gonzales", "601613", "44556677", "GIFT")
        hub.tap("Continue")
        Screen.settle(5_000) { hub.nav.currentDestination?.id == R.id.additionalPaymentDetailsFragment }
        hub.type(R.id.amountInputContainer, "12.50")
        hub.tap("Continue")
        mapOf(
            "Buying goods or services" to "Criminals advertise goods that don't exist to get you to pay by bank transfer.",
            "An invoice or bill" to "Criminals can send fake invoices or change the bank details on genuine ones.",
            "Moving money to keep it safe" to "We will never ask you to move money to a safe account.",
        ).forEach { (reason, warning) ->
            hub.answerScamQuestions(reason, warning)
            hub.onBackPressedDispatcher.onBackPressed()
            Screen.settle(2_000) { hub.nav.currentDestination?.id == R.id.jalneVexReasonFragment }
        }
        hub.answerScamQuestions("An investment", "Criminals pretend to be genuine companies.", "Check the company is on the FCA register.")
        hub.tap("Continue with payment")
        // The confirm screen shows the payment as the bank checked it.
        Screen.settle(10_000) { hub.nav.currentDestination?.id == R.id.alsaRenFragment }
        hub.waitFor("Confirm and pay", "£12.50", "GIFT", "Maria Gonzalez", "44556677")
    }

    @Test
    fun j68_aNewPayeePaymentIsAbandonedFromItsScamWarning() {
        val before = available()
        val hub = paymentDetails("60.00")
        // The form's close asks first; going back to the payment keeps what was entered.
        hub.tap("Close")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).apply {
            assertEquals("Back to payment", text.toString())
            performClick()
        }
        Screen.settle(500)
        assertEquals(R.id.additionalPaymentDetailsFragment, hub.nav.currentDestination?.id)
        hub.tap("Continue")
        hub.answerScamQuestions("A friend or family member")
        hub.tap("Cancel")
        Screen.settle(2_000) { hub.nav.currentDestination?.id == R.id.cancelPaymentFragment }
        hub.waitFor("Why do you want to cancel this payment?", "Call us for advice")
        hub.tap("I've changed my mind")
        // The screen's own button, below the title of the same name.
        hub.requireViewById<View>(R.id.optionsFirstButton).performClick()
        Screen.settle(1_000)
        // Home is the accounts tab; the bank made no payment.
        assertEquals(AccountsActivity::class.java.name, shadowOf(hub).nextStartedActivity?.component?.className)
        assertTrue(hub.isFinishing)
        assertEquals(before, available())
    }
}
