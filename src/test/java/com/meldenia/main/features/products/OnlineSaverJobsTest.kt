package com.meldenia.main.features.products

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonParser
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.main.features.products.ProductScreens.pick
import com.meldenia.main.features.products.ProductScreens.tap
import com.meldenia.main.features.products.ProductScreens.tick
import com.meldenia.main.features.products.product_address_finder.BrimeTixActivity
import com.meldenia.main.features.products.product_important_documents.list.ProductSyleLioListActivity
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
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
import org.robolectric.shadows.ShadowDialog

/**
 * The Online Saver jobs from ProductsActivity, after the accounts tab the sign-in lands on: the savings list, the
 * introduction and summary, the eligibility check, the customer's details as the bank holds them, the application's
 * questions and its submission.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineSaverJobsTest : BankTest() {

    private lateinit var products: ProductsActivity

    @Before
    fun begin() {
        bank.reset()
        Journey.begin()
        Journey.start(AccountsActivity::class.java)
        products = Journey.start(ProductsActivity::class.java)
        ProductScreens.touch(products, "Savings")
    }

    private fun texts() = Screen.texts(products)

    /** Online Saver, its summary read to the end, then the eligibility screen. */
    private fun openEligibility() {
        tap(products, "Online Saver")
        tap(products, "View summary")
        ProductScreens.scrollToEnd(products)
        tap(products, "Continue")
    }

    /** The eligibility confirmed. */
    private fun checkEligibility() {
        openEligibility()
        tick(products, "I confirm all of the above are true")
        tap(products, "Continue")
    }

    /** The previous address found by postcode in the address finder the residential-status screen opens from the one on file, picked from the bank's list. */
    private fun findPreviousAddress() {
        tap(products, "Edit previous address", 1000)
        val started = shadowOf(products).nextStartedActivityForResult
        val finder = Robolectric.buildActivity(BrimeTixActivity::class.java, started.intent).setup().get()
        Screen.settle(1000)
        assertFalse("No address found for this postcode" in Screen.texts(finder))

        ProductScreens.type(finder, 0, "M20 2AB")
        tap(finder, "Search")
        assertTrue(Screen.texts(finder).any { it.startsWith("12 Oak Avenue") })
        tap(finder, Screen.texts(finder).first { it.startsWith("12 Oak Avenue") }, 500)
        assertTrue(finder.isFinishing)
        shadowOf(products).receiveResult(started.intent, shadowOf(finder).resultCode, shadowOf(finder).resultIntent)
        Screen.settle(1000)
    }

    /** The details confirmed, then the questions up to the residential status, answered as a home owner since [movedIn]; [onPreviousName] runs first on the previous-name question, [beforeDate] before the move-in date is picked. */
    private fun answerUpToResidence(movedIn: Int, beforeDate: () -> Unit = {}, onPreviousName: () -> Unit = {}) {
        checkEligibility()
        tap(products, "Yes, these are correct")
        onPreviousName()
        tick(products, "No")
        tap(products, "Next")
        tick(products, "Male")
        tap(products, "Next")
        pick(products, 0, 1)
        tap(products, "Next")
        pick(products, 0, 1)
        beforeDate()
        ProductScreens.pickYear(products, 0, movedIn)
    }

    /** Every question answered, up to the confirm screen with its answers listed to the end; moved in 2025, the previous address found by postcode. */
    private fun answerAll() {
        answerUpToResidence(2025)
        findPreviousAddress()
        ProductScreens.pickYear(products, 1, 2020)
        tap(products, "Next")
        pick(products, 0, 2)
        pick(products, 1, 1)
        tap(products, "Next")
        tick(products, "Yes")
        tap(products, "Next")
        tick(products, "Yes", 0)
        tick(products, "No", 1)
        tap(products, "Next")
        tick(products, "No")
        tap(products, "Next")
        ProductScreens.scrollListsToEnd(products)
    }

    /** The savings list shows the products of the mobile content the app loaded after its check. */
    @Test
    fun theSavingsListShowsTheProductsOfTheMobileContent() {
        assertEquals(R.id.savingsProductsFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("Online Saver", "Easy access savings you open and manage in the app.", "2.10% AER variable")))
    }

    /** The Online Saver opens on its introduction, then its summary with the balance illustration and its answers, each heading above its own text and the confirmation line last; Continue turns on once the summary is read to its end, on a tall phone as soon as its end is on the screen. */
    @Test
    fun theOnlineSaverShowsItsIntroductionAndSummary() {
        tap(products, "Online Saver")
        assertEquals(R.id.miteTraFragment, ProductScreens.destination(products))

        tap(products, "View summary")

        assertEquals(R.id.summaryFragment, ProductScreens.destination(products))
        // Continue waits until the summary has been read to its end.
        assertFalse(ProductScreens.view(products, "Continue").isEnabled)
        assertTrue(texts().containsAll(listOf("What is the interest rate?", "Balance after 12 months", "£1,021.00")))
        assertEquals(0, ProductScreens.blankButtons(products))
        val answers = listOf("2.10% AER/gross variable", "the rate is variable", "what your balance would be", "manage your account in the app", "withdraw money at any time", "Interest is paid monthly")
        assertTrue(texts().toString(), answers.all { answer -> texts().any { answer in it } })
        // Each heading stands above its own text, in the order the summary fills them, and the confirmation line last.
        ProductScreens.assertInOrder(products, "Online Saver", "Summary box", "An easy access savings account you open and manage in the app.",
            "What is the interest rate?", "2.10% AER/gross variable\n\nInterest is calculated daily.",
            "Can the bank change the interest rate?", "Yes, the rate is variable.\n\nWe'll tell you before we change it.",
            "What would the estimated balance be after 12 months?", "Deposit", "£1,000.00", "Balance after 12 months", "£1,021.00", "This shows what your balance would be after 12 months.\n\nIt is based on a £1,000 deposit and no withdrawals.",
            "How do I open and manage my account?", "You must be 16 or over and live in the UK.\n\nYou can open and manage your account in the app.",
            "Can I withdraw money?", "You can withdraw money at any time.\n\nThere is no charge for withdrawals.",
            "Is there anything else I need to know?", "Interest is paid monthly into your Online Saver.\n\nInterest is paid without tax taken off.",
            "I have read the summary box")
        ProductScreens.scrollToEnd(products)
        assertTrue(ProductScreens.view(products, "Continue").isEnabled)

        // On a tall phone the whole summary fits on the screen (411x891dp on a phone; the tests' text lines are taller, so
        // 411x1600dp here): Continue turns on without scrolling and opens eligibility.
        RuntimeEnvironment.setQualifiers("w411dp-h1600dp")
        products = Journey.start(ProductsActivity::class.java)
        ProductScreens.touch(products, "Savings")
        tap(products, "Online Saver")
        tap(products, "View summary")
        assertTrue(ProductScreens.view(products, "Continue").isEnabled)
        tap(products, "Continue")
        assertEquals(R.id.miteTraEligibilityFragment, ProductScreens.destination(products))
    }

    /** Continue waits for the confirmation; an eligible customer goes on to confirm the name, address and email the bank holds for them. */
    @Test
    fun anEligibleCustomerConfirmsTheDetailsTheBankHolds() {
        openEligibility()
        tap(products, "View important documents")
        assertEquals(ProductSyleLioListActivity::class.java.name, shadowOf(products).nextStartedActivity?.component?.className)
        assertFalse(ProductScreens.view(products, "Continue").isEnabled)
        tick(products, "I confirm all of the above are true")
        assertTrue(ProductScreens.view(products, "Continue").isEnabled)
        tap(products, "Continue")

        assertEquals(R.id.confirmYourDetailsFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("James Smith", "james.smith@example.com")))
        assertTrue(texts().any { it.startsWith("14 Oak Avenue") })
    }

    /** A customer with no phone number on file is asked to update it; "Return to your accounts" goes to the accounts tab. */
    @Test
    fun withNoPhoneNumberReturnGoesToTheAccounts() {
        listOf("contactNumber1", "contactNumber2", "contactNumber3").forEach { bank.setCustomerDetail(it, "") }
        checkEligibility()
        assertEquals(R.id.miteTraUpdateYourDetailsFragment, ProductScreens.destination(products))

        tap(products, "Return to your accounts", 500)
        assertEquals(AccountsActivity::class.java.name, shadowOf(products).nextStartedActivity?.component?.className)
    }

    /** A new email address is checked, approved with the passnumber, saved by the bank and shown back. */
    @Test
    fun aNewEmailIsSavedAfterTheStepUp() {
        checkEligibility()
        tap(products, "No, these details are wrong")
        ProductScreens.type(products, 0, "james.new@example.com")

        tap(products, "Save email address", 1000)
        Screen.settle(10_000) { shadowOf(products).peekNextStartedActivityForResult() != null }
        val started = shadowOf(products).nextStartedActivityForResult
        assertEquals(AuthenticateActivity::class.java.name, started.intent.component!!.className)
        val stepUp = Robolectric.buildActivity(AuthenticateActivity::class.java, started.intent).setup().get()
        Screen.settle(1000)
        ProductScreens.type(stepUp, 0, Journey.PASSNUMBER)
        Screen.settle(10_000) { stepUp.isFinishing }
        shadowOf(products).receiveResult(started.intent, shadowOf(stepUp).resultCode, shadowOf(stepUp).resultIntent)
        Screen.settle(10_000) { ProductScreens.destination(products) == R.id.confirmYourDetailsFragment }

        assertEquals(R.id.confirmYourDetailsFragment, ProductScreens.destination(products))
        assertTrue("james.new@example.com" in texts())
    }

    /** A customer at their address under three years finds the previous one by postcode, from the bank's list. */
    @Test
    fun aPreviousAddressIsFoundByPostcode() {
        answerUpToResidence(2025)
        findPreviousAddress()

        assertEquals(R.id.residentialStatusFragment, ProductScreens.destination(products))
        assertTrue(texts().any { it.startsWith("12 Oak Avenue") && it.contains("M202AB") })
    }

    /** Each question shows above its answers and Next, with no bare buttons; the answers given are the ones the confirm screen lists. */
    @Test
    fun theAnswersAreListedForConfirmation() {
        // No part of the previous address shows, its date field included.
        fun noPreviousAddress() {
            assertTrue(texts().toString(), texts().none { it.startsWith("3 Mill Lane") || it in listOf("Edit previous address", "Find address", "Enter your previous address", "When did you move in?") })
            assertFalse(products.findViewById<View>(R.id.phone_input)!!.isShown)
        }
        // Before a move-in date is picked.
        answerUpToResidence(2015, beforeDate = ::noPreviousAddress) {
            tick(products, "Yes")
            ProductScreens.assertInOrder(products, "Have you been known by any other name?", "No", "Yes", "What was your previous name?", "Title", "Please select", "Next")
        }
        ProductScreens.assertInOrder(products, "What is your residential status?", "Home owner", "When did you move into your current address?", "Next")
        // Moved in over three years ago.
        noPreviousAddress()
        tap(products, "Next")
        pick(products, 0, 2)
        pick(products, 1, 1)
        ProductScreens.assertInOrder(products, "How many dependants do you have?", "2", "What is your marital status?", "Single", "Next")
        tap(products, "Next")
        ProductScreens.assertInOrder(products, "Are you a UK national?", "No", "Yes", "Next")
        tick(products, "Yes")
        tap(products, "Next")
        // Next with no answer shows the problem; the answer "not a UK tax resident" then shows only its text and links.
        tap(products, "Next")
        ProductScreens.assertInOrder(products, "There is a problem", "Select an answer")
        tick(products, "No", 0)
        tick(products, "No", 1)
        tap(products, "Next")
        assertEquals(listOf("You must be a UK tax resident to open this account."), texts().filter { it in listOf("You must be a UK tax resident to open this account.", "There is a problem", "Are you a UK tax resident?", "Next") })
        tap(products, "Return to application")
        tick(products, "Yes", 0)
        tap(products, "Next")
        assertEquals(0, ProductScreens.blankButtons(products))
        ProductScreens.assertInOrder(products, "Are you a US citizen?", "No", "Yes", "Next")
        tick(products, "No")
        tap(products, "Next")
        ProductScreens.scrollListsToEnd(products)

        assertEquals(R.id.confirmMiteTraApplicationDetails, ProductScreens.destination(products))
        val listed = ProductScreens.textsScrolled(products)
        assertTrue(listed.toString(), listed.containsAll(listOf("Male", "Employed", "Home owner", "Single", "Are you a US citizen?")))
    }

    /** The move-in date's month and year picker, open as the screen turns, comes back with the screen, which goes on. */
    @Test
    fun theMoveInDatePickerOpenAsTheScreenTurnsComesBackWithIt() {
        answerUpToResidence(2025, beforeDate = {
            Screen.find(products.window.decorView, EditText::class.java)!!.performClick()
            Screen.settle(1000)
            products.recreate()
            Screen.settle(1000)
            products = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<ProductsActivity>().single()
            assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        })
        ProductScreens.assertInOrder(products, "What is your residential status?", "Home owner", "When did you move into your current address?", "Next")
    }

    /** The confirmed application goes to the bank with the answers from the screens, and completes. */
    @Test
    fun theApplicationIsSubmittedWithTheScreensAnswers() {
        answerAll()
        tick(products, "I confirm the details above are correct")

        tap(products, "Submit application")
        Screen.settle(10_000) { ProductScreens.destination(products) == R.id.applicationCompleteFragment }

        assertEquals(R.id.applicationCompleteFragment, ProductScreens.destination(products))
        assertTrue("Your Online Saver is open" in texts())
        tap(products, "View important documents")
        assertEquals(ProductSyleLioListActivity::class.java.name, shadowOf(products).nextStartedActivity?.component?.className)
        val sent = JsonParser.parseString(bank.applications()).asJsonArray.single().asJsonObject.getAsJsonObject("personalDetails")
        // The bank's codes of the answers picked: home owner, employed, single.
        assertEquals("O", sent["residentialStatus"].asString)
        assertEquals("E", sent["employmentStatus"].asString)
        assertEquals("S", sent["maritalStatus"].asString)
        // The previous address found has no third line: the bank receives it empty.
        val previous = sent.getAsJsonObject("editedPreviousAddress")
        assertEquals("12 Oak Avenue", previous["line1"].asString)
        assertEquals("", previous["line3"].asString)
    }
}
