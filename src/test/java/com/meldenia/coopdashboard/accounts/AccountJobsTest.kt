package com.meldenia.coopdashboard.accounts

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsWithSearchFragment
import com.meldenia.coopdashboard.Steps
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account screens' jobs, from the accounts tab, signed in as the seeded customer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class AccountJobsTest : BankTest() {

    @Before
    fun begin() = Journey.begin()

    /** The accounts tab, and the account tapped there opened. */
    private fun account(name: String): AccountsActivity {
        val accounts = Journey.start(AccountsActivity::class.java)
        Screen.settle(5_000) { name in Screen.texts(accounts) }
        Steps.tap(accounts, name, settle = 10_000) { "Account information" in Screen.texts(accounts) && Screen.texts(accounts).size > 12 }
        return accounts
    }

    /**
     * The tab lists the customer's accounts, each with its sort code and number (the card's number masked)
     * and balance; the current account shows its balances and transactions, newest first.
     */
    @Test
    fun j38_j39_theAccountsAndTheCurrentAccountsTransactions() {
        val accounts = Journey.start(AccountsActivity::class.java)
        Screen.settle(5_000) { "EVERYDAY CURRENT ACCOUNT" in Screen.texts(accounts) }
        val names = Journey.seed.getAsJsonArray("accounts").map { it.asJsonObject.getAsJsonObject("product")["name"].asString.uppercase() }
        val rows = Screen.texts(accounts)
        assertTrue(rows.toString(), rows.containsAll(names))
        assertTrue(rows.toString(), listOf("08-92-50", "70012345", "**** **** **** 7788", "£1,845", "£412").all { it in rows })

        Steps.tap(accounts, "EVERYDAY CURRENT ACCOUNT", settle = 10_000) { "TRAINLINE" in Screen.texts(accounts) }

        val texts = Screen.texts(accounts)
        assertTrue(texts.toString(), "£1,845.20" in texts)
        assertEquals(listOf("CORNER SHOP", "SALARY NORTHWIND LTD", "NORTHERN ENERGY LTD", "ALICE BROWN RENT FLAT 2", "TRAINLINE"),
            texts.filter { it.matches(Regex("[A-Z][A-Z0-9 ]+")) && it != "PAY" })
    }

    /** The credit card shows what the bank owes and its card transactions. */
    @Test
    fun j40_theCreditCardsTransactions() {
        val card = account("EVERYDAY CREDIT CARD")
        Screen.settle(10_000) { "BOOKSHOP LONDON" in Screen.texts(card) }

        val texts = Screen.texts(card)
        val expected = Journey.seed.getAsJsonArray("accounts")[2].asJsonObject.getAsJsonArray("transactions").map { it.asJsonObject["description"].asString }
        assertTrue(texts.toString(), "£412.30" in texts && texts.containsAll(expected))
    }

    /** A tapped transaction shows its details, with the balance the bank worked out after it. */
    @Test
    fun j42_aTransactionsDetails() {
        val account = account("EVERYDAY CURRENT ACCOUNT")

        Steps.tap(account, "CORNER SHOP", settle = 3000) { "Transaction details" in Screen.texts(account) }

        val texts = Screen.texts(account)
        assertTrue(texts.toString(), listOf("Transaction details", "-£12.40", "Debit card", "£1,845.20").all { it in texts })
    }

    /** Account information lists the account's details under their labels, and the bar's item opens the product page. */
    @Test
    fun j43_theAccountInformation() {
        val account = account("EVERYDAY CURRENT ACCOUNT")
        Steps.forgetStarted()
        Steps.tap(account, "Account information", settle = 2000)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://www.bank.example/current-account", page?.getStringExtra("URL"))

        Steps.tap(account, "Account information", nth = 1, settle = 3000)

        val texts = Screen.texts(account)
        assertTrue(texts.toString(), texts.none { it.contains("i18n.") })
        assertTrue(texts.toString(), listOf("UK account details", "08-92-50", "70012345", "GB94MELD08925070012345").all { it in texts })
    }

    /** "More" offers the account's further actions, and one opens its page. */
    @Test
    fun j44_moreActions() {
        val account = account("EVERYDAY CURRENT ACCOUNT")

        Steps.tap(account, "More", settle = 2000)

        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("Moving house", "Overdraft", "Switch your current account", "View and delete payees"),
            Screen.texts(sheet).filter { it in listOf("Moving house", "Overdraft", "Switch your current account", "View and delete payees") })
        Steps.forgetStarted()
        Steps.tap(Steps.views(sheet, "Moving house").first())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("URL").orEmpty().startsWith("https://"))
    }

    /**
     * The saver's balance arriving after its transactions rebuilds the list, which keeps one scroll listener loading
     * pages and one observer taking each batch of the saver's transactions.
     */
    @Test
    fun theSaversRebuiltListKeepsOneScrollListenerAndOneTransactionsObserver() {
        val saver = account("EASY SAVER")
        Screen.settle(5_000)
        val list = Screen.find<RecyclerView>(saver)
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(list) as List<*>
        assertEquals(1, listeners.size)

        val screen = saver.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as AccountDetailsWithSearchFragment
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(screen.viewModel.transactionsLiveData)
        assertEquals(1, (observers as SafeIterableMap<*, *>).size())
    }
}
