package com.meldenia.coopdashboard.accounts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.coopdashboard.Steps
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** An account whose rules offer no search opens by date, and its transactions narrow to the dates chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class AccountByDateJobsTest : BankTest() {

    @Before
    fun begin() = Journey.begin()

    private val isa = Journey.seed.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["_accountType"].asString == "ISA" }
    private val descriptions = isa.getAsJsonArray("transactions").map { it.asJsonObject["description"].asString }

    /** The Cash ISA opened from the accounts tab and its search opened. */
    private fun searchOpen(): AccountsActivity {
        val accounts = Journey.start(AccountsActivity::class.java)
        Screen.settle(5_000) { "CASH ISA" in Screen.texts(accounts) }
        Steps.tap(accounts, "CASH ISA", settle = 10_000) { Screen.texts(accounts).containsAll(descriptions) }
        assertTrue(Screen.texts(accounts).toString(), Screen.texts(accounts).containsAll(descriptions))

        Steps.tap(hinted(accounts.window.decorView, "Search your transactions"), settle = 3000) { "Filter by date" in Screen.texts(accounts) }
        return accounts
    }

    /** The search opened and the date sheet shown. */
    private fun dateSheet(): Pair<AccountsActivity, View> {
        val accounts = searchOpen()
        Steps.tap(accounts, "Filter by date", settle = 3000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        return accounts to ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** From and to set to today in the sheet; the list keeps the transaction the bank booked today. */
    @Test
    fun j41_theTransactionsOfTheChosenDates() {
        val (account, sheet) = dateSheet()

        described(sheet, "Select a from date")
        Screen.click(sheet, "Apply dates")
        described(sheet, "Select a to date")
        Screen.click(sheet, "Apply dates")
        Screen.click(sheet, "Apply dates")
        Screen.settle(2000) { "ISA SUBSCRIPTION" !in Screen.texts(account) }

        val today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK))
        val texts = Screen.texts(account)
        assertTrue(texts.toString(), "$today - $today" in texts)
        assertEquals(texts.toString(), listOf("ISA INTEREST"), texts.filter { it in descriptions })
    }

    /** Clearing the dates brings every transaction back and the filter its own label. */
    @Test
    fun clearingTheDatesShowsAllTransactions() {
        val (account, sheet) = dateSheet()
        described(sheet, "Select a from date")
        Screen.click(sheet, "Apply dates")

        Screen.click(sheet, "Clear dates")
        Screen.settle(2000)

        val texts = Screen.texts(account)
        assertTrue(texts.toString(), "Filter by date" in texts && texts.containsAll(descriptions))
    }

    /** The type popup lists the types; Transfers keeps the bank's two transfers and totals them. */
    @Test
    fun theTypeFilterKeepsThatTypeOnly() {
        val account = searchOpen()
        chooseType(account, "All", "Transfers")

        val texts = Screen.texts(account)
        assertEquals(texts.toString(), listOf("TRANSFER IN", "ISA SUBSCRIPTION"), texts.filter { it in descriptions })
        assertTrue(texts.toString(), "£1,500.00" in texts)
    }

    /** All, chosen again after a type, brings every transaction back. */
    @Test
    fun allTypesAgainShowsEveryTransaction() {
        val account = searchOpen()
        chooseType(account, "All", "Transfers")
        chooseType(account, "Transfers", "All")

        val texts = Screen.texts(account)
        assertTrue(texts.toString(), texts.containsAll(descriptions))
    }

    /** A savings account shown by date, with an available balance, lists its current balance beside it. */
    @Test
    fun aSavingsAccountByDateShowsItsCurrentBalance() {
        val accounts = Journey.start(AccountsActivity::class.java)
        Screen.settle(5_000) { "EASY SAVER" in Screen.texts(accounts) }
        Steps.tap(accounts, "EASY SAVER", settle = 10_000) { "INTEREST" in Screen.texts(accounts) }
        (accounts.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(R.id.accountTypeDateFragment)
        Screen.settle(10_000) { "INTEREST" in Screen.texts(accounts) }

        val texts = Screen.texts(accounts)
        assertEquals(texts.toString(), "£8,200.00", texts.getOrNull(texts.indexOf("Current balance") + 1))
    }

    /** The shown text field under [root] whose hint is [hint]. */
    /** Opens the type popup from the type [shown] and picks [choice] in it. */
    private fun chooseType(account: AccountsActivity, shown: String, choice: String) {
        val popup = { Shadows.shadowOf(account.application).latestPopupWindow }
        Steps.tap(account, shown, settle = 2000) { popup()?.isShowing == true }
        Steps.tap(Steps.views(popup().contentView, choice).first(), settle = 2000)
    }

    private fun hinted(root: View, hint: String): View {
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.hint?.toString() == hint) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: throw AssertionError("no \"$hint\" field on ${Screen.texts(root)}")
    }

    /** Taps the Compose node under [root] that a screen reader reads as [description]. */
    private fun described(root: View, description: String) {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val node = roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
        } ?: throw AssertionError("nothing to tap reads \"$description\" among ${Screen.texts(root)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle(300)
    }
}
