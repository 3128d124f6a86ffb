package com.meldenia.openbanking

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppLinksSession
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A third party's account-information request, from its app link through the login to the redirect it gets back. */
@RunWith(RobolectricTestRunner::class)
class OpenBankingAuthorisationTest : SignedInBankTest() {

    private fun FragmentActivity.consentScreen(): BaseOpenBankingFragment<*> =
        (supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BaseOpenBankingFragment<*>

    /** J96: logging in for the third party accepts its login request and hands on to its consent screen. */
    @Test
    fun loggingInForTheThirdPartyOpensItsConsentScreen() {
        val consent = loggedInForTheThirdParty(aisp)

        assertEquals(OpenBankingMainActivity::class.java, consent.javaClass)
        assertTrue(Screen.texts(consent).toString(), "Budget Buddy Ltd on behalf of Budget Buddy would like to access information from your accounts." in Screen.texts(consent))
        assertTrue(AppLinksSession.getConsentChallenge()!!.startsWith("consent-"))
    }

    /** J97: the account ticked on the consent screen is shared, and the third party gets its code. */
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

    /** J100: declining on the consent screen rejects the consent, and the third party gets the refusal. */
    @Test
    fun decliningTheConsentSendsTheThirdPartyTheRefusal() {
        val consent = loggedInForTheThirdParty(aisp) as FragmentActivity
        val screen = consent.consentScreen()

        screen.requireView().findViewById<View>(R.id.secondaryButton)!!.performClick()
        Screen.settle(10_000) { screen.getOpenBankingViewModel()?.redirectUrl != null }

        assertTrue(screen.getOpenBankingViewModel()?.redirectUrl!!.contains("error=access_denied"))
        assertEquals("Rejected", consent(AISP_CONSENT)["status"].asString)
    }

    /** J98: allowing the funds checks on the set-up screen authorises them on the account shown. */
    @Test
    fun allowingFundsChecksAuthorisesThemOnTheAccountShown() {
        val consent = loggedInForTheThirdParty(link("login-cbpii-demo", "fundsconfirmations+offline", CBPII_CONSENT)) as FragmentActivity
        val screen = consent.consentScreen()
        assertTrue(Screen.texts(consent).toString(), "Everyday Current Account" in Screen.texts(consent))

        screen.requireView().findViewById<View>(R.id.secondButton)!!.performClick()
        Screen.settle(10_000) { screen.getConsentViewModel()?.redirectUrl != null }

        assertTrue(screen.getConsentViewModel()?.redirectUrl!!.contains("code="))
        val granted = consent(CBPII_CONSENT)
        assertEquals("Authorised", granted["status"].asString)
    }
}
