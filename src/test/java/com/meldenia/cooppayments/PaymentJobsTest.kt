package com.meldenia.cooppayments

import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.LiveData
import app.api.ApiServiceHolder
import app.common.AppConfig
import app.common.SessionState
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldenia.coopcomponents.move_money_matrix.MoveMoneyRules
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import host.BankTest
import host.Journey
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.coopui.views.CoopInputContainerWithOutline
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.mainapp.features.native_tests.payee_picker.TestElvoRioActivity
import com.meldenia.mainapp.features.native_tests.account_picker_transfer.TestAccountPickerTransferActivity
import com.meldenia.mainapp.R
import com.meldenia.coopcomponents.account_picker_new.AccountsActivity
import com.meldenia.mainapp.features.native_tests.account_picker_new.NewTestAccountPickerActivity
import org.robolectric.Shadows.shadowOf
import host.Screen
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Paying a new payee and moving money between own accounts, each step through the view model its screen uses, against the
 * bank stand-in after signing in with the seeded device; the shared payment state is filled as the
 * screens fill it.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest : BankTest() {
    @Before fun begin() = Journey.begin()

    /** Taps the view that shows [text], or its nearest clickable parent, as a finger would. */
    private fun Activity.tap(text: String) = window.decorView.tapIn(text)

    private fun View.tapIn(text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        fun target(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { target(g.getChildAt(it)) } }
        var v = find(rootView) ?: throw AssertionError("no \"$text\" in ${Screen.texts(rootView)}")
        // Up to the view that answers the tap, or to the list row that holds one.
        while (!v.hasOnClickListeners() && v !is CompoundButton && v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        (target(v) ?: v).performClick()
        // Some rows answer a moment after the tap (a posted, delayed handler).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Screen.settle(1000)
    }

    /** The activity the screen started last, started in its turn as the app would start it. */
    private fun <T : Activity> Activity.next(type: Class<T>): T {
        Screen.settle(10_000) { shadowOf(this).peekNextStartedActivity() != null }
        val intent = shadowOf(this).peekNextStartedActivity()
        assertEquals(type.name, intent?.component?.className)
        return Journey.start(type, intent)
    }

    /** What a picker activity hands back, delivered to the screen that started it. */
    private fun Activity.receive(picker: Activity) {
        val result = shadowOf(picker)
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        Screen.settle(1000)
    }

    private fun available(account: String) = BigDecimal(BankingRequestService().listCustomerAccounts("coop")
        .body!!.customerAccountsFrom!!.first { it.accountNumber == account }.availableBalance!!.replace(",", ""))

    /** What the card's own screen shows of its balance at the bank. */
    private fun cardBalance() = BigDecimal(BankingRequestService().getAccountDetails(AccountReqModel(ClientContext("coop"), SessionState.getInstance().userId))
        .body!!.customerAccountRecentTransactions!!.first { it.account.identifier.rawIdValue == "4929123412347788" }.account.currentBalance!!.replace(",", ""))

    /** The card payment screens from the details screen on: another amount, continue, confirm; ends on the sent screen. */
    private fun payTheCard(activity: Activity, amount: String) {
        Screen.settle(5_000) { "Other amount" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { it.startsWith("Next payment due ") })
        activity.tap("Other amount")
        activity.requireViewById<CoopInputContainerWithOutline>(R.id.firstInput).textInputEditText.setText(amount)
        activity.tap("Continue")
        Screen.settle(10_000) { "Confirm and pay" in Screen.texts(activity) }
        // The confirm screen shows the amount and the card it pays.
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("Amount", "£$amount", "**** **** **** 7788")))
        activity.tap("Confirm and pay")
        Screen.settle(10_000) { "Your payment has been sent" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), "Your payment has been sent" in Screen.texts(activity))
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun j59_theHubPaysTheCreditCardFromTheChosenAccount() {
        val (before, owed) = available("70012345") to cardBalance()
        // The accounts tab the sign-in lands on, then the hub, as its tab starts it.
        val accounts = Journey.start(com.meldenia.coopdashboard.accounts.AccountsActivity::class.java)
        Screen.settle(5_000) { "EVERYDAY CURRENT ACCOUNT" in Screen.texts(accounts) }
        val hub = Journey.start(QuaveTroActivity::class.java)
        // The hub asks which account to pay from.
        val from = hub.next(AccountsActivity::class.java)
        from.tap("EVERYDAY CURRENT ACCOUNT")
        hub.receive(from)
        Screen.settle(10_000) { "Pay your credit card" in Screen.texts(hub) }
        hub.tap("Pay your credit card")
        payTheCard(hub, "30.00")
        assertEquals(BigDecimal("30.00"), before - available("70012345"))
        assertEquals(BigDecimal("30.00"), owed - cardBalance())
    }

    @Test
    @Config(qualifiers = "w1200dp-h3000dp")
    fun j45_theCardsOwnAccountViewPaysTheCard() {
        // A second current account, there when the customer signs in: the card's page asks which one to pay from.
        bank.openCurrentAccount("Bills Account", "70011122", "600.00")
        Journey.signIn()
        val (before, owed) = available("70011122") to cardBalance()
        val accounts = Journey.start(com.meldenia.coopdashboard.accounts.AccountsActivity::class.java)
        Screen.settle(5_000) { "EVERYDAY CREDIT CARD" in Screen.texts(accounts) }
        accounts.requireViewById<RecyclerView>(R.id.accountsList).findViewHolderForAdapterPosition(2)!!
            .itemView.requireViewById<View>(R.id.summaryLayout).performClick()
        // The card's actions: the last, "More", opens the sheet that holds "Make a payment".
        Screen.settle(10_000) { Screen.texts(accounts).count { it == "Account information" } > 1 }
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val actions = all(accounts.window.decorView).first { it.id == R.id.recyclerView } as RecyclerView
        actions.scrollToPosition(actions.adapter!!.itemCount - 1)
        Screen.settle(500)
        accounts.tap("More")
        val sheet = ShadowDialog.getLatestDialog()
        sheet.window!!.decorView.tapIn("Make a payment")
        Screen.settle(5_000) { "Choose an account" in Screen.texts(accounts) }
        accounts.tap("Choose an account")
        val from = accounts.next(AccountsActivity::class.java)
        from.tap("BILLS ACCOUNT")
        accounts.receive(from)
        payTheCard(accounts, "45.50")
        assertEquals(BigDecimal("45.50"), before - available("70011122"))
        assertEquals(BigDecimal("45.50"), owed - cardBalance())
    }

    @Test
    fun j14_theDebugPickersOfferTheCustomersAccountsAndPayees() {
        val accounts = Journey.start(NewTestAccountPickerActivity::class.java)
        accounts.requireViewById<View>(R.id.accountPicker).performClick()
        val list = accounts.next(AccountsActivity::class.java)
        list.tap("EASY SAVER")
        accounts.receive(list)
        assertTrue(Screen.texts(accounts).toString(), "Easy Saver" in Screen.texts(accounts))

        val payees = Journey.start(TestElvoRioActivity::class.java)
        payees.requireViewById<View>(R.id.picker).performClick()
        val payeeList = payees.next(ElvoRioActivity::class.java)
        payeeList.tap("Alice Brown")
        payees.receive(payeeList)
        // A payee shows its name and bank details, and no balance.
        assertEquals(listOf("Alice Brown", "31926819", "20-04-15"), Screen.texts(payees).drop(1))

        // The transfer picker, on the saved-payee flow, offers the payees already paid once accounts and payees have both loaded.
        val transfer = Journey.start(TestAccountPickerTransferActivity::class.java)
        Screen.settle(5_000) { "Choose a payee" in Screen.texts(transfer) }
        transfer.tap("Choose a payee")
        val transferPayees = transfer.next(ElvoRioActivity::class.java)
        transferPayees.tap("Alice Brown")
        transfer.receive(transferPayees)
        assertTrue(Screen.texts(transfer).toString(), "Alice Brown" in Screen.texts(transfer))
    }
}

@RunWith(RobolectricTestRunner::class)
class PaymentViewModelJobsTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun begin() = Journey.begin()

    @Test
    fun theMoveMoneyMatrixOffersOnlyTheAccountsEachPaymentCanGoFromAndTo() {
        val accounts = BankingRequestService().getAccountDetails(
            AccountReqModel(ClientContext("coop"), SessionState.getInstance().userId)
        ).body!!.customerAccountRecentTransactions
        val rules = MoveMoneyRules(context)

        assertEquals(listOf("01", "04"), rules.fromAccountRules(accounts).map { it.productCategoryCode })
        assertEquals(listOf("01"), rules.fromAccountRulesForCreditCardPayment(accounts).map { it.productCategoryCode })
        assertEquals(listOf("04", "09"), rules.toAccountRules(accounts, AccountModel(productCategoryCode = "01")).map { it.productCategoryCode })
        assertEquals(listOf("01"), rules.toAccountRules(accounts, AccountModel(productCategoryCode = "04")).map { it.productCategoryCode })
    }
}
