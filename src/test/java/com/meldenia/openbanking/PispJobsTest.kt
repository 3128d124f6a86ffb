package com.meldenia.openbanking

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A payment a third party starts (PISP), from its app link through the login to the redirect it gets back. */
@RunWith(RobolectricTestRunner::class)
class PispJobsTest : SignedInBankTest() {

    private val FragmentActivity.screen: BaseOpenBankingFragment<*>
        get() = (supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BaseOpenBankingFragment<*>

    /**
     * The third party's link for ShopFast's payment of £25.00, through the login, to the payment's confirm screen
     * (the customer's only current account is the one eligible).
     */
    private fun confirmScreen(): FragmentActivity {
        val link = link("login-pisp-demo", "payments", PISP_CONSENT, "&jrn_typ=DP&amount=25.00&ben_name=ShopFast Payments Ltd")
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, Journey.appLink(link)).setup().get()
        Screen.settle(1000)
        // The pre-authorisation screen (not in yet) hands on to the login as the PISP flow, as its Continue does.
        (login.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController
            .navigate(R.id.authenticationFragment, bundleOf("isPISPFlow" to true))
        Screen.settle(1000)
        Journey.enterPassnumber(login)
        pagesLoad(login)
        val confirm: Activity = next()
        assertEquals(OpenBankingMainActivity::class.java, confirm.javaClass)
        val texts = Screen.texts(confirm)
        assertTrue(texts.toString(), listOf("£25.00", "ShopFast Payments Ltd", "ORDER 55120", "70012345").all { it in texts })
        return confirm as FragmentActivity
    }

    /** J99: the payment confirmed past the scam warning is authorised on the account shown, and the third party gets its code. */
    @Test
    fun j99_theConfirmedPaymentIsAuthorisedOnTheAccountAndTheThirdPartyGetsItsCode() {
        val confirm = confirmScreen()

        Screen.tap(confirm, "Continue")
        Screen.tap(confirm, "A friend or family member")
        Screen.tap(confirm, "Continue")
        Screen.tap(confirm, "By continuing, you confirm you've read this warning.")
        Screen.tap(confirm, "Confirm and pay")
        val screen = confirm.screen
        Screen.settle(10_000) { screen.getConsentViewModel()?.redirectUrl != null }

        assertTrue(screen.getConsentViewModel()?.redirectUrl, screen.getConsentViewModel()?.redirectUrl!!.contains("code="))
        val granted = consent(PISP_CONSENT)
        assertEquals("Authorised", granted["status"].asString)
        assertEquals(listOf("70012345"), granted.getAsJsonArray("accounts").map { it.asJsonObject["accountNumber"].asString })
    }

    /** Cancelling on the confirm screen rejects the payment's consent, and the third party gets the refusal. */
    @Test
    fun cancellingThePaymentRejectsItsConsent() {
        val confirm = confirmScreen()

        Screen.tap(confirm, "Cancel and return")
        Screen.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel payment")
        val screen = confirm.screen
        Screen.settle(10_000) { screen.getOpenBankingViewModel()?.redirectUrl != null }

        assertTrue(screen.getOpenBankingViewModel()?.redirectUrl!!.contains("error=access_denied"))
        assertEquals("Rejected", consent(PISP_CONSENT)["status"].asString)
    }
}
