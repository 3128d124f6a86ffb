package com.meldenia.openbanking

import androidx.lifecycle.LiveData
import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.SessionState
import app.config2.RetailConfig
import app.network2.BankingRequestService
import com.google.gson.JsonParser
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import host.BankTest
import host.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/** Open-banking jobs after the customer signed in with the bank stand-in's seeded device, as the login screen does. */
abstract class SignedInBankTest : BankTest() {
    protected val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(SignedInBankTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
        val seed = SignedInBankTest::class.java.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }
        val device = seed.asJsonObject.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(
            TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString)
        )
        assertEquals(200, login.statusCode)
        // As the login screen keeps the token and the customer identifiers it reads next.
        val token = login.body!!.authenticationToken.toString()
        SessionState.getInstance().setUserId(token)
        val identifiers = BankingRequestService().getCustomerIdentifiers(CustomerIdentifiersReqModel(ClientContext("coop"), token))
        AppLinksSession.setSessionValue(identifiers.headers?.get("mts_cookie")?.firstOrNull() ?: "")
        val ids = identifiers.body!!
        SessionState.getInstance().setAccessToken(ids.digitalCustomerId.toString())
        SessionState.getInstance().setSessionToken(ids.customerId.toString())
    }

    /** The value the view model settles on once [busy] no longer holds. */
    protected fun <T> LiveData<T>.settled(busy: (T?) -> Boolean): T? {
        Screen.settle(10_000) { !busy(value) }
        return value
    }
}
