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
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsViewModelFactory
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsWithSearchViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import host.BankTest
import host.Screen
import java.io.File
import org.junit.Assert.assertEquals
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

    @Before
    fun signIn() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
        val device = seed.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(
            TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString)
        )
        assertEquals(200, login.statusCode)
        // As the login screen keeps it, for the calls that name the session by header.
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
}
