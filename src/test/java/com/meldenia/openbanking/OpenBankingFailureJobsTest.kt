package com.meldenia.openbanking

import android.app.Activity
import android.view.View
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopcomponents.base.OpenBankingFragment
import com.meldenia.coopcomponents.open_banking.session_end.SessionEndActivity
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A third party's request the customer's accounts cannot serve ends, after the login, on a failure screen
 * whose button sends the third party the bank's refusal.
 */
@RunWith(RobolectricTestRunner::class)
class OpenBankingFailureJobsTest : SignedInBankTest() {

    private fun Activity.screen(): OpenBankingFragment<*> = shownScreen(this) as OpenBankingFragment<*>

    /** Taps the screen's button and returns the redirect the third party gets. */
    private fun returnToTheThirdParty(activity: Activity): String {
        val screen = activity.screen()
        screen.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        Screen.settle(10_000) { screen.solriNexViewModel?.redirectTo != null }
        return screen.solriNexViewModel?.redirectTo ?: throw AssertionError("no redirect: ${Screen.texts(activity)}")
    }

    private fun assertShows(activity: Activity, vararg texts: String) =
        texts.forEach { assertTrue(Screen.texts(activity).toString(), it in Screen.texts(activity)) }

    private fun blockAccounts(vararg rawIds: String) = rawIds.forEach { bank.setAccountStatus(it, "DOMESTIC_ACCOUNT_BLOCKED") }

    @Test
    fun dataSharingWithNoAccountToShareFailsAndTheThirdPartyIsRefused() {
        blockAccounts(CURRENT, "08925070054321", "4929123412347788", "08925070098765")
        val failed = loggedInForTheThirdParty(aisp)

        assertShows(failed, "Data sharing failed", "Return to Budget Buddy")
        assertTrue(returnToTheThirdParty(failed).contains("error=No+eligible+accounts"))
        assertEquals("Rejected", consent(AISP_CONSENT)["status"].asString)
    }

    @Test
    fun fundsChecksOnABlockedAccountFailAndTheThirdPartyIsRefused() {
        blockAccounts(CURRENT)
        val failed = loggedInForTheThirdParty(link("login-cbpii-demo", "fundsconfirmations+offline", CBPII_CONSENT))

        assertShows(failed, "Funds check failed", "Return to QuickCheck Pay")
        assertTrue(returnToTheThirdParty(failed).contains("error=Account+not+found"))
        assertEquals("Rejected", consent(CBPII_CONSENT)["status"].asString)
    }

    @Test
    fun aPaymentWithNoAccountToPayFromIsNotEligibleAndTheThirdPartyIsRefused() {
        blockAccounts(CURRENT)
        val failed = loggedInForTheThirdParty(link("login-pisp-demo", "payments", PISP_CONSENT, "&jrn_typ=DSO"))

        assertShows(failed, "No eligible accounts", "This account cannot be used for this payment.", "Cancel and return")
        assertTrue(returnToTheThirdParty(failed).contains("error=No+eligible+accounts"))
        assertEquals("Rejected", consent(PISP_CONSENT)["status"].asString)
    }

    @Test
    fun aPaymentOverTheDailyLimitIsRefusedWithTheLimitShown() {
        val failed = loggedInForTheThirdParty(link("login-pisp-limit", "payments", LIMIT_CONSENT, "&jrn_typ=DSO"))

        assertShows(failed, "Payment limit exceeded", "Payment limits")
        assertShows(failed, "This payment is over your Daily limit of £20,000.00. You can try again after your Daily limit resets, or go back to ShopFast.")
        failed.findViewById<View>(R.id.paymentLimitsButton)!!.performClick()
        assertEquals(PaymentLimitsActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        assertTrue(returnToTheThirdParty(failed).contains("error=Payment+limit+exceeded"))
        assertEquals("Rejected", consent(LIMIT_CONSENT)["status"].asString)
    }

    /** A login screen left open on a request the customer has since logged in for: the bank refuses it, the session ends. */
    @Test
    fun loggingInAgainForAHandledRequestEndsTheSession() {
        val link = Journey.appLink(aisp)
        val earlier = Robolectric.buildActivity(AuthenticationActivity::class.java, link).setup().get()
        val later = Robolectric.buildActivity(AuthenticationActivity::class.java, link).setup().get()
        Screen.settle(1000)
        Journey.enterPassnumber(later)
        pagesLoad(later)
        assertEquals(OpenBankingMainActivity::class.java, next().javaClass)

        Journey.enterPassnumber(earlier)
        val ended = next()
        assertEquals(SessionEndActivity::class.java, ended.javaClass)
        assertShows(ended, "Your session has ended", "Please return to Budget Buddy Ltd on behalf of Budget Buddy and start again, or continue to Mobile Banking.")
        assertEquals("AwaitingAuthorisation", consent(AISP_CONSENT)["status"].asString)
        shadowOf(ended).clickMenuItem(R.id.closeItem)
        assertTrue(ended.isFinishing)
    }

    private companion object {
        const val CURRENT = "08925070012345"
        const val LIMIT_CONSENT = "e5f6a7b8-c9d0-4e1f-8a2b-3c4d5e6f7081"
    }
}
