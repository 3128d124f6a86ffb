package com.meldenia.openbanking

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopui.views.CoopPickerView
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A third party's payment (PISP), from its app link through the pre-auth screen and login to the redirect it gets back. */
@RunWith(RobolectricTestRunner::class)
class PispJobsTest : SignedInBankTest() {
    private val payment get() = link("login-pisp-demo", "payments", PISP_CONSENT,
        "&jrn_typ=DP&amount=25.00&ben_name=${Uri.encode("ShopFast Payments Ltd")}")

    /** The screen the payment link opens before the customer logs in. */
    private fun preAuth(): Activity =
        Robolectric.buildActivity(AuthenticationActivity::class.java, Journey.appLink(payment)).setup().get().also { Screen.settle(1000) }

    /** Goes on from the pre-auth screen [login] and logs in; returns the activity that takes over. */
    private fun loggedIn(login: Activity): Activity {
        Screen.tap(login, "Continue")
        Journey.enterPassnumber(login)
        pagesLoad(login)
        return next()
    }

    private fun Activity.shows(vararg texts: String) = assertTrue(Screen.texts(this).toString(), Screen.texts(this).containsAll(texts.toList()))

    /** The rows of the account list on [activity], each scrolled into view as the customer would. */
    private fun rows(activity: Activity): List<String> {
        val list = Screen.find<RecyclerView>(activity)
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            Screen.settle(300)
            Screen.texts(list.findViewHolderForAdapterPosition(i)!!.itemView).first()
        }
    }

    /** The screen on top of [activity]'s open-banking graph. */
    private val FragmentActivity.screen: BaseOpenBankingFragment<*>
        get() = shownScreen(this) as BaseOpenBankingFragment<*>

    /**
     * The payment is shown before login; after it the customer picks one of the current accounts the bank offers,
     * confirms the payment past the scam warning, and the bank authorises it on that account; the third party gets its code.
     */
    @Test
    fun j99_theCustomerChoosesTheAccountAndThePaymentIsAuthorisedOnIt() {
        bank.openCurrentAccount("Bills Account", "70011122", "600.00")
        val login = preAuth()
        login.shows("Confirm your payment", "£25.00", "ShopFast Payments Ltd", "Today")

        val payment = loggedIn(login) as FragmentActivity
        assertEquals(OpenBankingMainActivity::class.java, payment.javaClass)
        payment.shows("Choose an account to pay from")

        Screen.find<CoopPickerView>(payment).performClick()
        Screen.settle(1000)
        assertEquals(listOf("EVERYDAY CURRENT ACCOUNT", "BILLS ACCOUNT"), rows(payment))
        Screen.find<RecyclerView>(payment).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Screen.settle(1000)
        payment.shows("£25.00", "ShopFast Payments Ltd", "ORDER 55120", "70011122")

        Screen.tap(payment, "Continue")
        Screen.tap(payment, "A friend or family member")
        Screen.tap(payment, "Continue")
        Screen.tap(payment, "By continuing, you confirm you've read this warning.")
        Screen.tap(payment, "Confirm and pay")
        val screen = payment.screen
        Screen.settle(10_000) { screen.getConsentViewModel()?.redirectUrl != null }

        assertTrue(screen.getConsentViewModel()?.redirectUrl, screen.getConsentViewModel()?.redirectUrl!!.contains("code="))
        val granted = consent(PISP_CONSENT)
        assertEquals("Authorised", granted["status"].asString)
        assertEquals(listOf("70011122"), granted.getAsJsonArray("accounts").map { it.asJsonObject["accountNumber"].asString })
    }

    /** The list of accounts to pay from is titled so, under its header "Choose an account". */
    @Test
    fun theAccountListIsTitledWithTheAccountToPayFrom() {
        bank.openCurrentAccount("Bills Account", "70011122", "600.00")
        val payment = loggedIn(preAuth())
        Screen.find<CoopPickerView>(payment).performClick()
        Screen.settle(1000)
        val list = Screen.find<RecyclerView>(payment).parent as View
        assertEquals("Choose an account to pay from", Screen.find(list, Toolbar::class.java)!!.title)
    }

    /** With one eligible account the confirm screen opens at once; cancelling there rejects the payment consent. */
    @Test
    fun cancellingOnTheConfirmScreenRejectsThePayment() {
        val payment = loggedIn(preAuth()) as FragmentActivity
        payment.shows("£25.00", "ShopFast Payments Ltd", "70012345", "Continue")

        Screen.tap(payment, "Cancel and return")
        Screen.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel payment")
        val screen = payment.screen
        Screen.settle(10_000) { screen.getOpenBankingViewModel()?.redirectUrl != null }

        assertTrue(screen.getOpenBankingViewModel()?.redirectUrl!!.contains("error=access_denied"))
        assertEquals("Rejected", consent(PISP_CONSENT)["status"].asString)
    }

    /** Leaving the account choice and confirming the cancel rejects the payment consent at the bank; the third party is told. */
    @Test
    fun cancellingTheAccountChoiceRejectsThePayment() {
        bank.openCurrentAccount("Bills Account", "70011122", "600.00")
        val payment = loggedIn(preAuth()) as FragmentActivity
        payment.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val screen = payment.screen
        Screen.settle(10_000) { screen.getOpenBankingViewModel()?.redirectUrl != null }

        assertTrue(screen.getOpenBankingViewModel()?.redirectUrl!!.contains("error=access_denied"))
        assertEquals("Rejected", consent(PISP_CONSENT)["status"].asString)
    }

    /** Cancelling on the pre-auth screen refuses the third party's login, and with it the payment. */
    @Test
    fun cancellingBeforeLoginRejectsThePayment() {
        val login = preAuth()
        Screen.tap(login, "Cancel and return")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Cancel payment", cancel.text.toString())
        cancel.performClick()

        assertTrue(pageLoaded(login).contains("error="))
        assertEquals("Rejected", consent(PISP_CONSENT)["status"].asString)
    }
}
