package com.meldenia.openbanking

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.accounts.review.AccountViewHolder
import app.auth.AppLinksSession
import app.resources2.MenuIds
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.openbanking.aisp.review_data.AISPReviewDataActivity
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A third party's account-information request, from its app link through the login to the redirect it gets back. */
@RunWith(RobolectricTestRunner::class)
class OpenBankingAuthorisationTest : SignedInBankTest() {

    private fun FragmentActivity.consentScreen(): BaseOpenBankingFragment<*> = shownScreen(this) as BaseOpenBankingFragment<*>

    /** Logging in for the third party accepts its login request and hands on to its consent screen. */
    @Test
    fun loggingInForTheThirdPartyOpensItsConsentScreen() {
        val consent = loggedInForTheThirdParty(aisp)

        assertEquals(OpenBankingMainActivity::class.java, consent.javaClass)
        assertTrue(Screen.texts(consent).toString(), "Budget Buddy Ltd on behalf of Budget Buddy would like to access information from your accounts." in Screen.texts(consent))
        assertTrue(AppLinksSession.getConsentChallenge()!!.startsWith("consent-"))
    }

    /** The lockout count in a third party's login: a wrong passnumber tells the tries left, and the last try is named as such. */
    @Test
    fun aWrongPassnumberInTheThirdPartysLoginTellsTheTriesLeft() {
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, Journey.appLink(aisp)).setup().get()
        Screen.settle(1000)
        fun wrongTry() = Journey.enterPassnumber(login, "000000").let { Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView) }

        assertEquals(listOf("Incorrect passnumber", "That passnumber is incorrect. You have 4 attempts left, or return to Budget Buddy Ltd on behalf of Budget Buddy."),
            wrongTry().take(2))
        repeat(2) { wrongTry() }
        assertEquals("One attempt left", wrongTry().first())
    }

    /** The account ticked on the consent screen is shared, and the third party gets its code. */
    @Test
    fun theAccountTickedIsSharedAndTheThirdPartyGetsItsCode() {
        val consent = loggedInForTheThirdParty(aisp) as FragmentActivity
        val screen = consent.consentScreen()

        screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        Screen.settle(10_000) { screen.getConsentViewModel()?.redirectUrl != null }

        assertTrue(screen.getConsentViewModel()?.redirectUrl, screen.getConsentViewModel()?.redirectUrl!!.contains("code="))
        val granted = consent(AISP_CONSENT)
        assertEquals("Authorised", granted["status"].asString)
        assertEquals(listOf("70012345"), granted.getAsJsonArray("accounts").map { it.asJsonObject["accountNumber"].asString })
    }

    /** An account ticked by a tap on its row stays ticked when the list binds the row again. */
    @Test
    fun anAccountTickedByItsRowStaysTickedWhenTheRowIsBoundAgain() {
        val consent = loggedInForTheThirdParty(aisp) as FragmentActivity
        val rows = consent.consentScreen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rows.adapter!!.notifyItemChanged(0)
        Screen.settle(500)

        assertTrue((rows.findViewHolderForAdapterPosition(0) as AccountViewHolder).binding.checkbox.checked)
    }

    /** An account's review entry on the consent screen shows what the third party will receive from it; Close goes back. */
    @Test
    fun theReviewEntryShowsWhatTheThirdPartyReceivesFromTheAccount() {
        val consent = loggedInForTheThirdParty(aisp) as FragmentActivity
        val rows = consent.consentScreen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun review(position: Int): List<String> {
            val entry = (rows.findViewHolderForAdapterPosition(position) as AccountViewHolder).binding.chooseAccountsReviewDataLink
            (entry.text as Spanned).getSpans(0, entry.text.length, ClickableSpan::class.java).single().onClick(entry)
            val review = next()
            assertEquals(AISPReviewDataActivity::class.java, review.javaClass)
            return Screen.texts(review).also { shadowOf(review).clickMenuItem(MenuIds.closeItem); assertTrue(review.isFinishing) }
        }
        val footer = "Budget Buddy Ltd on behalf of Budget Buddy will receive this information for as long as you share this account."

        val current = review(0)
        assertTrue(current.toString(), listOf("Review", "Current and savings account details", "Account transactions\nCurrent account regular payments",
            "Shared from Everyday Current Account", footer).all { it in current })
        // A credit card shares its own details and transactions, with no regular payments.
        assertEquals(listOf("Credit card account details", "Account transactions", "Shared from Everyday Credit Card", footer), review(2).takeLast(4))
    }

    /** Declining on the consent screen rejects the consent, and the third party gets the refusal. */
    @Test
    fun decliningTheConsentSendsTheThirdPartyTheRefusal() {
        val consent = loggedInForTheThirdParty(aisp) as FragmentActivity
        val screen = consent.consentScreen()

        screen.requireView().findViewById<View>(R.id.secondaryButton)!!.performClick()
        Screen.settle(10_000) { screen.getOpenBankingViewModel()?.redirectUrl != null }

        assertTrue(screen.getOpenBankingViewModel()?.redirectUrl!!.contains("error=access_denied"))
        assertEquals("Rejected", consent(AISP_CONSENT)["status"].asString)
    }

    /** Allowing the funds checks on the set-up screen authorises them on the account the consent names, which is shown. */
    @Test
    fun allowingFundsChecksAuthorisesThemOnTheAccountShown() {
        bank.openCurrentAccount("Bills Account", "70011122", "600.00")
        bank.nameConsentAccount(CBPII_CONSENT, "70011122")
        val consent = loggedInForTheThirdParty(link("login-cbpii-demo", "fundsconfirmations+offline", CBPII_CONSENT)) as FragmentActivity
        val screen = consent.consentScreen()
        assertTrue(Screen.texts(consent).toString(), "Bills Account" in Screen.texts(consent))

        screen.requireView().findViewById<View>(R.id.secondButton)!!.performClick()
        Screen.settle(10_000) { screen.getConsentViewModel()?.redirectUrl != null }

        assertTrue(screen.getConsentViewModel()?.redirectUrl!!.contains("code="))
        val granted = consent(CBPII_CONSENT)
        assertEquals("Authorised", granted["status"].asString)
        assertEquals(listOf("70011122"), granted.getAsJsonArray("accounts").map { it.asJsonObject["accountNumber"].asString })
    }
}
