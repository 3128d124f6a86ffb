package com.meldenia.main.features.products

import android.app.Activity
import android.content.Intent
import com.meldenia.coopcomponents.pdf.PdfDisplayActivity
import com.meldenia.main.features.products.ProductScreens.follow
import com.meldenia.main.features.products.ProductScreens.tap
import com.meldenia.main.features.products.product_address_finder.BrimeTixActivity
import com.meldenia.main.features.products.product_help.ProductHelpActivity
import com.meldenia.main.features.products.product_important_documents.list.ProductSyleLioListActivity
import com.meldenia.main.features.products.product_requirements.ProductRequirementsActivity
import com.meldenia.main.features.products.product_your_application.dropouts.ProductAccountRequiredActivity
import com.meldenia.main.features.products.product_your_application.dropouts.ProductUnderAgeActivity
import com.meldenia.main.features.products.product_your_application.dropouts.ProductUpdatePhoneActivity
import com.meldenia.mainapp.R
import com.google.gson.JsonParser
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The products tab's hub and credit-card jobs, from ProductsActivity as the products tab starts it. */
@RunWith(RobolectricTestRunner::class)
class ProductsJobsTest : BankTest() {

    private lateinit var products: ProductsActivity

    @Before
    fun begin() {
        Journey.begin()
        products = Journey.start(ProductsActivity::class.java)
    }

    private fun texts(activity: Activity = products) = Screen.texts(activity)

    /** Hub, credit-card list, then the 3 Year Fixed card's details. */
    private fun openCardDetails() {
        ProductScreens.touch(products, "Credit cards")
        tap(products, "Check eligibility")
    }

    /** The hub lists the product ranges; a touch on its credit-card row opens the cards with their labels. */
    @Test
    fun theHubListsTheRangesAndOpensTheCreditCards() {
        assertTrue(texts().containsAll(listOf("Savings", "Credit cards", "Current accounts", "Mortgages")))

        ProductScreens.touch(products, "Credit cards")

        assertEquals(R.id.productListFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("Our credit cards", "3 Year Fixed Rate Credit Card", "Check eligibility")))
        assertFalse(texts().any { it.contains("i18n.") })
    }

    /** The card's details screen draws its rows, and no loading dialog is left over it. */
    @Test
    fun theDetailsShowTheCardsRows() {
        openCardDetails()

        assertEquals(R.id.productDetailsFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("18.9% APR representative (fixed for 3 years)", "Fixed purchase rate for 3 years", "Representative example")))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** A double tap on "Check eligibility" opens the card's details once. */
    @Test
    fun aDoubleTapOpensTheDetailsOnce() {
        ProductScreens.touch(products, "Credit cards")
        val details = ProductScreens.view(products, "Check eligibility")
        repeat(2) { details.performClick() }
        Screen.settle(3000)

        assertEquals(R.id.productDetailsFragment, ProductScreens.destination(products))
    }

    /** The eligibility rules by section, what you'll need, and the help behind a linked phrase. */
    @Test
    fun eligibilityListsTheRulesAndOpensRequirementsAndHelp() {
        openCardDetails()
        tap(products, "If you spend £1,200 at a purchase rate of 18.9% p.a. (fixed), your representative rate is 18.9% APR (fixed). Read what a representative example is.", 1000)
        val help = follow(products)
        assertTrue(help is ProductHelpActivity)
        assertTrue(texts(help).any { it.startsWith("What is a representative example?") })
        ProductScreens.close(help)

        tap(products, "Check you're eligible")
        assertEquals(R.id.productEligibilityFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("About you:", "You're 18 or over", "Your finances:", "You have an income of £7,500 or more a year")))

        tap(products, "What you'll need", 1000)
        val requirements = follow(products)
        assertTrue(requirements is ProductRequirementsActivity)
        assertTrue(texts(requirements).containsAll(listOf("Your income and outgoings", "Your employer's name and address")))
    }

    /** The card's important documents list opens a document as the PDF the bank serves. */
    @Test
    fun theImportantDocumentsOpenAsTheBanksPdf() {
        openCardDetails()
        tap(products, "Check you're eligible")
        tap(products, "View documents")
        tap(products, "View documents", 1000)

        val documents = follow(products)
        assertTrue(documents is ProductSyleLioListActivity)
        tap(documents, "Summary box", 1000)
        val pdf = follow(documents) as PdfDisplayActivity
        Screen.settle(10_000) { pdf.pdfFile != null }

        assertTrue(pdf.pdfFile!!.readText().contains("(3 Year Fixed Rate Credit Card: Summary box)"))
    }

    /** After the documents, "your application" shows the name, address and email the bank holds. */
    @Test
    fun yourApplicationShowsTheDetailsTheBankHolds() {
        openCardDetails()
        tap(products, "Check you're eligible")
        tap(products, "View documents")
        ProductScreens.tick(products, "I have read and saved the important documents")
        tap(products, "Continue")

        assertEquals(R.id.productMyApplicationFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("James Smith", "james.smith@example.com", "Yes, these are correct")))
        assertTrue(texts().any { it.startsWith("14 Oak Avenue") })
    }

    /** "Your application" confirmed: the credit-card form's first questions. */
    private fun openCardForm() {
        yourApplicationShowsTheDetailsTheBankHolds()
        tap(products, "Yes, these are correct")
    }

    /** The form's questions (a recent move-in asks for the previous address, found by postcode), the playback of the answers, and the submit the bank numbers. */
    @Test
    fun theCardFormsAnswersAreReviewedAndSubmitted() {
        openCardForm()
        ProductScreens.tick(products, "No"); tap(products, "Next")
        ProductScreens.tick(products, "Male"); tap(products, "Next")
        ProductScreens.choose(products, 0, 0); tap(products, "Next")
        ProductScreens.choose(products, 0, 0); ProductScreens.pickYear(products, 1, 2025)
        tap(products, "Edit previous address", 1000)
        val started = shadowOf(products).nextStartedActivityForResult
        val finder = Robolectric.buildActivity(BrimeTixActivity::class.java, started.intent).setup().get()
        Screen.settle(1000)
        ProductScreens.type(finder, 0, "M20 2AB")
        tap(finder, "Search")
        tap(finder, Screen.texts(finder).first { it.startsWith("12 Oak Avenue") }, 500)
        shadowOf(products).receiveResult(started.intent, shadowOf(finder).resultCode, shadowOf(finder).resultIntent)
        Screen.settle(1000)
        ProductScreens.scrollListsToEnd(products); ProductScreens.pickYear(products, 2, 2020); tap(products, "Next")
        ProductScreens.choose(products, 0, 0); ProductScreens.choose(products, 1, 2); tap(products, "Next")
        ProductScreens.type(products, 0, "32000"); tap(products, "Next")

        assertEquals(R.id.playbackFragment, ProductScreens.destination(products))
        assertTrue(ProductScreens.textsScrolled(products).containsAll(listOf("Male", "Employed", "Home owner", "Single", "£32,000")))
        assertFalse(ProductScreens.view(products, "Submit application").isEnabled)
        ProductScreens.tick(products, "Confirm application")
        assertTrue(ProductScreens.view(products, "Submit application").isEnabled)
        tap(products, "Submit application")
        Screen.settle(10_000) { ProductScreens.destination(products) == R.id.completeFragment }

        assertTrue("Your application is complete" in texts())
        val sent = JsonParser.parseString(bank.applications()).asJsonArray.single().asJsonObject
        assertEquals("VISA", sent["productDetails"].asJsonObject["productType"].asString)
        assertEquals(32000, sent["finanaceDetails"].asJsonObject["grossAnnualIncome"].asInt)
        assertEquals(2, sent["personalDetails"].asJsonObject["dependants"].asInt)
        assertEquals("12 Oak Avenue", sent["personalDetails"].asJsonObject["editedPreviousAddress"].asJsonObject["line1"].asString)
    }

    /** The application questions' rules: an unanswered question or an amount under the minimum keeps Next off, the amount with its error. */
    @Test
    fun theFormHoldsBackUnansweredAndTooSmallAnswers() {
        openCardForm()
        assertFalse(ProductScreens.view(products, "Next").isEnabled)
        ProductScreens.tick(products, "No"); tap(products, "Next")
        ProductScreens.tick(products, "Male"); tap(products, "Next")
        ProductScreens.choose(products, 0, 0); tap(products, "Next")
        ProductScreens.choose(products, 0, 0); ProductScreens.pickYear(products, 1, 2015); tap(products, "Next")
        ProductScreens.choose(products, 0, 0); ProductScreens.choose(products, 1, 2); tap(products, "Next")

        ProductScreens.type(products, 0, "0")
        assertTrue("Enter your annual income" in texts())
        assertFalse(ProductScreens.view(products, "Next").isEnabled)
    }

    /** Each drop-out screen says why the customer cannot apply, and its button leaves it. */
    @Test
    fun theDropOutsSayWhyAndLeave() {
        val underAge = Journey.start(ProductUnderAgeActivity::class.java)
        assertTrue("You must be 18 or over to apply." in texts(underAge))
        tap(underAge, "Return to my accounts", 500)
        assertTrue(underAge.isFinishing)

        val accountRequired = Journey.start(ProductAccountRequiredActivity::class.java)
        assertTrue(texts(accountRequired).containsAll(listOf("To apply in the app, you need one of these accounts with us:", "Current account or savings account")))
        tap(accountRequired, "View our products", 500)
        assertTrue(accountRequired.isFinishing)

        val updatePhone = Journey.start(ProductUpdatePhoneActivity::class.java)
        assertTrue("We don't have a mobile number for you" in texts(updatePhone))
        tap(updatePhone, "Update phone number", 500)
        assertTrue(updatePhone.isFinishing)
    }

    /** Leaving for the mortgages site says so in general words and opens that site's address. */
    @Test
    fun leavingForMortgagesOpensTheirSite() {
        Journey.browser()
        val site = "https://www.bank.example/product/product-navigation/product-list/mortgages"

        ProductScreens.touch(products, "Mortgages", 1000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("You're about to leave the app to visit our website." in Screen.texts(dialog.window!!.decorView))
        tap(dialog.window!!.decorView, "Continue", 1000)

        val opened = shadowOf(products).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(site, opened.dataString)
    }
}
