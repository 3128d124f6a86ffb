package com.meldenia.coopdashboard.accounts

import android.app.Application
import androidx.lifecycle.LiveData
import app.common.AppConfig
import app.common.SessionState
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.transactions.model.TransactionListItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldenia.coopauthentication.AccountResponseHandler
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsViewModelFactory
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsWithSearchViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import android.os.Parcel
import app.transactiondetail.TransactionDetailsFragmentArgs
import app.transactiondetail.TransactionDetailsViewModel
import app.transactiondetail.TransactionDetailsViewModelFactory
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountFragmentDirections
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import app.moreactions.MoreAction
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.mainapp.R
import host.BankTest
import org.robolectric.Robolectric
import host.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The account screens' jobs through the view model the account-details screen builds with its own factory, for
 * the account the dashboard selected, against the bank stand-in after signing in with the seeded device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var seed: JsonObject

    private var userIdBefore = ""
    private var cookieBefore = ""

    /** The session holder is process-wide: what this class signed in with goes with it. */
    @After
    fun signOut() {
        SessionState.getInstance().setUserId(userIdBefore)
        SessionState.getInstance().setSessionCookie(cookieBefore)
        LoginUserData.recentTransactions = null
    }

    @Before
    fun signIn() {
        cookieBefore = SessionState.getInstance().getSessionCookie()
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
        val device = seed.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(
            TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString)
        )
        assertEquals(200, login.statusCode)
        // As the login screen keeps it, for the calls that name the session by header.
        userIdBefore = SessionState.getInstance().getUserId()
        SessionState.getInstance().setUserId(login.body!!.authenticationToken.toString())
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(AccountJobsTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { if (it != null) value = it }
        Screen.settle(10_000) { value != null }
        return value ?: throw AssertionError("no value delivered")
    }

    /** The account the dashboard selected, from the account list the login loads. */
    private fun accountDetails(index: Int): AccountDetailsWithSearchViewModel {
        val accounts = BankingRequestService().getAccountDetails(
            AccountReqModel(ClientContext("coop"), SessionState.getInstance().getUserId())
        ).body!!.customerAccountRecentTransactions!!
        val account = accounts[index].account
        LoginUserData.account = account
        return AccountDetailsViewModelFactory(context, account).create(AccountDetailsWithSearchViewModel::class.java)
    }

    /** J39: the current account's balance details and its transactions, newest first. */
    @Test
    fun theCurrentAccountShowsItsTransactions() {
        val viewModel = accountDetails(0)
        viewModel.loadAccountBalanceDetails()
        assertEquals(CoopResourceStatus.SUCCESS, viewModel.balanceDetailsLiveData.await().status)

        viewModel.loadTransactions()
        val rows = viewModel.recentTransactions.await()
        assertEquals(
            listOf("CORNER SHOP", "SALARY NORTHWIND LTD", "NORTHERN ENERGY LTD", "ALICE BROWN RENT FLAT 2", "TRAINLINE"),
            rows.filterIsInstance<TransactionListItem.DomesticTransactionItem>().map { it.transaction.description }
        )
    }

    /** J40: a credit card's transactions come from the card list. */
    @Test
    fun theCreditCardShowsItsTransactions() {
        val viewModel = accountDetails(2)
        viewModel.loadTransactions()
        val rows = viewModel.recentTransactions.await()
        val expected = seed.getAsJsonArray("accounts")[2].asJsonObject.getAsJsonArray("transactions").map { it.asJsonObject["description"].asString }
        assertEquals(expected.sorted(), rows.filterIsInstance<TransactionListItem.CreditCardTransactionItem>().mapNotNull { it.transaction.description }.sorted())
    }

    /** J42: a tapped transaction reaches the details screen through its navigation arguments and shows as a debit. */
    @Test
    fun aTransactionsDetailsAreShown() {
        val list = accountDetails(0)
        list.loadTransactions()
        val tapped = list.recentTransactions.await().filterIsInstance<TransactionListItem.DomesticTransactionItem>().first()

        // The account screen's action to the details screen, its bundle parcelled as the navigator keeps it.
        val bundle = AccountFragmentDirections.actionToTransactionDetails(AccountTransactionModelHandler(tapped.transaction), null).arguments
        val parcel = Parcel.obtain().apply { writeBundle(bundle); setDataPosition(0) }
        val handler = TransactionDetailsFragmentArgs.fromBundle(parcel.readBundle(javaClass.classLoader)!!).accountTransactionModelHandler

        val details = TransactionDetailsViewModelFactory(context, LoginUserData.account).create(TransactionDetailsViewModel::class.java)
        details.accountTransactionModelHandler = handler
        assertEquals("Debit card", details.getTransactionDescription())
        assertTrue(handler.isDebitTransaction())
        assertEquals("-£12.40", handler.amountOut())
    }

    /** J44: the account's actions come from the product rules, account information first, the rest behind "more". */
    @Test
    fun theAccountsActionsAreOffered() {
        val viewModel = accountDetails(0)
        Screen.settle(5_000) { runCatching { viewModel.actionsMoreActionsPair }.isSuccess }
        val (shown, more) = viewModel.actionsMoreActionsPair
        assertEquals(listOf(MoreAction.ACCOUNT_INFORMATION, MoreAction.STATEMENTS, MoreAction.MORE), shown)
        assertEquals(listOf(MoreAction.MOVING_HOUSE, MoreAction.OVERDRAFT, MoreAction.CURRENT_ACCOUNT_SWITCH, MoreAction.VIEW_AND_DELETE_PAYEES), more)
    }

    /**
     * J38 and J39 on screen: the account list the login loads, handed on as the login screen does, is what the
     * accounts tab lists; the account tapped there opens its screen, with its transactions and actions.
     */
    @Test
    @Config(application = com.meldenia.mainapp.MainApplication::class, qualifiers = "h3000dp")
    fun theAccountsTabListsTheAccountsAndOpensOnesTransactions() {
        AccountResponseHandler(
            BankingRequestService().getAccountDetails(AccountReqModel(ClientContext("coop"), SessionState.getInstance().getUserId())).body!!
        )
        val activity = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
        Screen.settle(5_000) { "Everyday Current Account" in Screen.texts(activity) }
        val names = seed.getAsJsonArray("accounts").map { it.asJsonObject.getAsJsonObject("product")["name"].asString }
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(names))
        val accounts = activity.requireViewById<RecyclerView>(R.id.accountsList)
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<android.view.View>(R.id.summaryLayout).performClick()

        Screen.settle(10_000) { "TRAINLINE" in Screen.texts(activity) }
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), "CORNER SHOP" in texts && "TRAINLINE" in texts)
        assertTrue(texts.toString(), "Account information" in texts)
    }
}
