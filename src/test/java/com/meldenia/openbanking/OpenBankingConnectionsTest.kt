package com.meldenia.openbanking

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.openbanking.openbankingconnections.OpenBankingConnectionsActivity
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import selrito.SelriToHistoryViewModel

/** The third parties the signed-in customer lets read accounts or check funds, managed from the connections screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp") // a phone's height: the lists' first rows stand below their headers and info boxes
class OpenBankingConnectionsTest : SignedInBankTest() {

    private fun connections(list: String): Activity {
        Journey.begin()
        return Journey.start(OpenBankingConnectionsActivity::class.java).also { Screen.tap(it, list) }
    }

    private fun Activity.open(name: String) = also { Screen.tap(this, name); Screen.settle(2000) }

    /** Confirms the "are you sure" dialog the stop-sharing button opens. */
    private fun confirmStop(screen: Activity) {
        Screen.tap(screen, "Stop sharing")
        Screen.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Stop sharing")
        Screen.settle(5000) { "Stop sharing" !in Screen.texts(screen) }
    }

    /** The first consent row's labels from its status down to [end], its dates shown as "date". */
    private fun rowLabels(texts: List<String>, end: String) =
        texts.dropWhile { it != "Status" }.drop(1).takeWhile { it != end }.map { if (it.any(Char::isDigit)) "date" else it }

    private fun sharedAccounts(consentId: String) =
        consent(consentId).getAsJsonArray("accounts").map { it.asJsonObject["accountNumber"].asString }

    /** The apps that read account information are listed, each with the accounts it reads. */
    @Test
    fun appsReadingAccountInformationAreListedWithTheirAccounts() {
        val screen = connections("View account information sharing")
        assertTrue(Screen.texts(screen).toString(), "Budget Buddy Ltd on behalf of Budget Buddy" in Screen.texts(screen))
        assertTrue(Screen.texts(screen).toString(), "Past sharing" in Screen.texts(screen))

        val sharing = Screen.texts(screen.open("Budget Buddy Ltd on behalf of Budget Buddy"))
        assertTrue(sharing.toString(), "Currently sharing with Budget Buddy Ltd on behalf of Budget Buddy" in sharing)
        assertTrue(sharing.toString(), "70012345" in sharing && "Everyday Current Account" in sharing)
        // A current permission with an expiry date is neither ongoing nor cancelled; each date stands under its label.
        assertEquals(sharing.toString(), listOf("Permission given on", "date", "Permission expires on", "date", "Last shared on", "date"),
            rowLabels(sharing, "Data you're sharing"))
    }

    /** Stopping one account's sharing leaves the app reading only the other. */
    @Test
    fun stoppingOneAccountsSharingLeavesTheAppReadingOnlyTheOther() {
        val screen = connections("View account information sharing").open("Budget Buddy Ltd on behalf of Budget Buddy")

        confirmStop(screen)

        assertEquals(listOf("70054321"), sharedAccounts(BUDGET_BUDDY))
        assertTrue(Screen.texts(screen).toString(), "You've stopped sharing with Budget Buddy Ltd on behalf of Budget Buddy." in Screen.texts(screen))
    }

    /** The apps allowed to check funds are listed; an app's row shows each of its dates under its own label. */
    @Test
    fun appsAllowedToCheckFundsAreListed() {
        val screen = connections("View funds checks")

        assertTrue(Screen.texts(screen).toString(), "QuickCheck Ltd on behalf of QuickCheck Pay" in Screen.texts(screen))
        val checks = Screen.texts(screen.open("QuickCheck Ltd on behalf of QuickCheck Pay"))
        assertEquals(checks.toString(), listOf("Permission given on", "date", "Permission expires on", "date"), rowLabels(checks, "Stop sharing"))
    }

    /** Stopping an app's funds checks revokes its consent, and the funds-check list shows it under past sharing. */
    @Test
    fun stoppingFundsChecksRevokesTheAppsConsent() {
        val screen = connections("View funds checks").open("QuickCheck Ltd on behalf of QuickCheck Pay")

        confirmStop(screen)

        assertEquals("Revoked", consent(QUICKCHECK)["status"].asString)
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).any { "QuickCheck" in it && "stopped sharing" in it })
        val funds = screen.open("Return to open banking").open("View funds checks")
        Screen.find<RecyclerView>(funds).scrollToPosition(3)
        Screen.settle(500)
        val list = Screen.texts(funds)
        val past = list.indexOf("Past sharing")
        assertTrue(list.toString(), past >= 0 && list.indexOf("QuickCheck Ltd on behalf of QuickCheck Pay") > past)
    }

    /** An app's funds-check history lists each check the bank answered, with its outcome. */
    @Test
    fun fundsCheckHistoryListsEachCheckWithItsOutcome() {
        val screen = connections("View funds checks").open("QuickCheck Ltd on behalf of QuickCheck Pay").open("View funds checks")

        val history = Screen.texts(screen)
        assertTrue(history.toString(), history.containsAll(listOf("QC-88121", "Enough funds", "QC-87410", "Not enough funds")))
    }

    /** The history is asked for the account the app checks funds on, which the app's row hands to the history screen. */
    @Test
    fun fundsCheckHistoryIsAskedForTheAccountTheAppChecks() {
        val screen = connections("View funds checks").open("QuickCheck Ltd on behalf of QuickCheck Pay").open("View funds checks")

        val history = (shownScreen(screen) as CoopBaseFragment<*>).viewModel as SelriToHistoryViewModel
        assertEquals("70012345", history.getIdentifier()?.accountNumber)
    }

    private companion object {
        const val BUDGET_BUDDY = "3f1c2a9e-5b7d-4c1e-9a2b-7d8e6f5a4b31"
        const val QUICKCHECK = "7c2d9b14-3e6a-4f0b-8d51-2a9c4e7f1b63"
    }
}
