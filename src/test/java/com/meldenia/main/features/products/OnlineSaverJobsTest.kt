package com.meldenia.main.features.products

import com.meldenia.coopdashboard.accounts.AccountsActivity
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
import org.robolectric.RobolectricTestRunner

/**
 * The Online Saver jobs from ProductsActivity, after the accounts tab the sign-in lands on: the savings list, the
 * introduction and summary, the eligibility check and the customer's details as the bank holds them.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineSaverJobsTest : BankTest() {

    private lateinit var products: ProductsActivity

    @Before
    fun begin() {
        Journey.begin()
        products = openSavings()
    }

    private fun texts() = Screen.texts(products)



    /** J113: the savings list shows the products of the mobile content the app loaded after its check. */
    @Test
    fun theSavingsListShowsTheProductsOfTheMobileContent() {
        assertEquals(R.id.savingsProductsFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("Online Saver", "Easy access savings you open and manage in the app.", "2.10% AER variable")))
    }

    /** J114: the Online Saver opens on its introduction, then its summary with the balance illustration. */
    @Test
    fun theOnlineSaverShowsItsIntroductionAndSummary() {
        tap(products, "Online Saver")
        assertEquals(R.id.miteTraFragment, ProductScreens.destination(products))

        tap(products, "View summary")

        assertEquals(R.id.summaryFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("What is the interest rate?", "Balance after 12 months", "£1,021.00")))
    }

    /** J115: an eligible customer goes on to confirm the name, address and email the bank holds for them. */
    @Test
    fun anEligibleCustomerConfirmsTheDetailsTheBankHolds() {
        checkEligibility(products)

        assertEquals(R.id.confirmYourDetailsFragment, ProductScreens.destination(products))
        assertTrue(texts().containsAll(listOf("James Smith", "james.smith@example.com")))
        assertTrue(texts().any { it.startsWith("14 Oak Avenue") })
    }

    companion object {
        /** The accounts tab the sign-in lands on, then the products tab and its savings list. */
        fun openSavings(): ProductsActivity {
            Journey.start(AccountsActivity::class.java)
            return Journey.start(ProductsActivity::class.java).also { tap(it, "Savings") }
        }

        /** Online Saver, its summary read to the end, then the eligibility confirmed. */
        fun checkEligibility(products: ProductsActivity) {
            tap(products, "Online Saver")
            tap(products, "View summary")
            ProductScreens.scrollToEnd(products)
            tap(products, "Continue")
            ProductScreens.tick(products, "I confirm all of the above are true")
            tap(products, "Continue")
        }
    }
}
