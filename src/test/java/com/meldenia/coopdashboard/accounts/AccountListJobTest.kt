package com.meldenia.coopdashboard.accounts

import android.content.Intent
import app.common.AppConfig
import app.common.SessionState
import app.network2.BankingRequestService
import com.google.gson.JsonParser
import com.meldenia.coopauthentication.AccountResponseHandler
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import host.BankTest
import host.Screen
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J38: the account list the login loads, handed on as the login screen does, is what the accounts tab shows. */
@RunWith(RobolectricTestRunner::class)
class AccountListJobTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        SessionState.getInstance().setSessionCookie("")
        LoginUserData.recentTransactions = null
    }

    @Test
    fun theAccountsTabListsTheAccountsTheLoginLoaded() {
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(AccountListJobTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
        val seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
        val device = seed.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString))
        AccountResponseHandler(
            BankingRequestService().getAccountDetails(AccountReqModel(ClientContext("coop"), login.body!!.authenticationToken.toString())).body!!
        )

        val accounts = Robolectric.buildActivity(AccountsActivity::class.java, Intent(context, AccountsActivity::class.java)).setup().get()
        Screen.settle(5_000) { "Everyday Current Account" in Screen.texts(accounts) }
        val names = seed.getAsJsonArray("accounts").map { it.asJsonObject.getAsJsonObject("product")["name"].asString }
        assertTrue(Screen.texts(accounts).toString(), Screen.texts(accounts).containsAll(names))
    }
}
