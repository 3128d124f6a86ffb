package com.meldenia.statements

import android.app.Application
import androidx.lifecycle.LiveData
import app.common.AppConfig
import app.config2.RetailConfig
import app.network2.BankingRequestService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.Account
import host.BankTest
import host.Screen
import app.network2.ListCustomerAccountsDataSource
import app.network2.StatementsListNetworkDataSource
import app.network2.StatementsPDFNetworkDataSource
import com.meldenia.cooprest.models.response.Statement
import com.meldenia.cooprest.models.response.StatementYear
import repository.CustomerAccountsWithStatePrefsRepository
import repository.StatementsListRepository
import repository.StatementsPdfRepository
import statements.StatementsViewModel
import statements.StatementsViewModelFactory
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J47: the statements screen's view model lists the selected account's statements, grouped by year,
 * as the bank stand-in holds them, after signing in with the seeded device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementsJobTest : BankTest() {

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
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(StatementsJobTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
        var value: T? = null
        observeForever { if (it != null && done(it)) value = it }
        Screen.settle(10_000) { value != null }
        return value ?: throw AssertionError("no value delivered")
    }

    @Test
    fun theCurrentAccountsStatementsAreListed() {
        // The dashboard selected the seeded current account, which holds statements of 5, 36 and 66 days ago.
        LoginUserData.account = Gson().fromJson(seed.getAsJsonArray("accounts")[0], Account::class.java)
        val newest = LocalDate.now(ZoneOffset.UTC).minusDays(5)
        // The view model and repositories as the statements screen builds them.
        val viewModel = StatementsViewModelFactory(
            context,
            CustomerAccountsWithStatePrefsRepository(ListCustomerAccountsDataSource(context, BankingRequestService())),
            StatementsListRepository(StatementsListNetworkDataSource(context, BankingRequestService())),
            StatementsPdfRepository(StatementsPDFNetworkDataSource(context, BankingRequestService()))
        ).create(StatementsViewModel::class.java)

        viewModel.fetchStatements()
        val rows = viewModel.statements.await { it.isNotEmpty() }

        // A year header, then the statements newest first with the dates the bank produced them on.
        assertEquals(newest.year.toString(), (rows[0] as StatementYear).year)
        val statements = rows.filterIsInstance<Statement>()
        assertEquals(listOf(5L, 36L, 66L).map { LocalDate.now(ZoneOffset.UTC).minusDays(it) },
            statements.map { LocalDate.parse(it.producedOn!!.take(10)) })
    }
}
