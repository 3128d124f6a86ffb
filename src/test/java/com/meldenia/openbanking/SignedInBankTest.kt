package com.meldenia.openbanking

import androidx.lifecycle.LiveData
import app.api.ApiServiceHolder
import app.auth.AppLinksSession
import app.di.ServiceHolder
import app.openbanking.consent2.GetConsentsNetworkDataSource
import app.openbanking.consent2.GetConsentsRepository
import com.meldenia.coopcomponents.open_banking.LoginAcceptStatus
import com.meldenia.coopcomponents.open_banking.LoginAcceptViewModel
import com.meldenia.coopcomponents.open_banking.LoginAcceptViewModelFactory
import com.meldenia.cooprest.models.request.open_banking.GetConsentsReqModel
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import data.login.GetLoginRequestNetworkDataSource
import data.login.GetLoginRequestRepository
import kotlinx.coroutines.runBlocking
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
import org.junit.Assert.assertTrue
import org.junit.After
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

    /** The app link's login request read and accepted for the customer, as the login screen does; leaves the consent challenge stored. */
    protected fun loggedInForTheThirdParty(loginChallenge: String) {
        assertTrue(AppLinksSession.storeLoginChallenge("https://bank.example/login?login_challenge=$loginChallenge"))
        val request = GetLoginRequestRepository(GetLoginRequestNetworkDataSource(context, ServiceHolder().getService()))
        AppLinksSession.setLoginResponse(runBlocking { request.getLoginRequest(loginChallenge) }.data)
        val login = LoginAcceptViewModelFactory(context).create(LoginAcceptViewModel::class.java)
        login.loginAccept(LoginAcceptReqModel(subject = SessionState.instance.getDeviceId()))
        Screen.settle(10_000) { login.getStatus().value == LoginAcceptStatus.LOGIN_ACCEPT_SUCCESSFUL }
        assertTrue(AppLinksSession.storeConsentChallenge(login.getRedirectTo()))
    }

    /** The consent the third party asked for, as the login screen reads it for the consent screens. */
    protected fun requestedConsent(): GetConsentsResModel = runBlocking {
        GetConsentsRepository(GetConsentsNetworkDataSource(context, ApiServiceHolder().getApiService()))
            .getConsents(GetConsentsReqModel(ClientContext("coop"), AppLinksSession.getOidcDisplay(), AppLinksSession.getScopeLabel()))
    }.data!!

    /** The session kept for this bank stand-in is dropped, so tests of other classes do not send it to theirs. */
    @After
    fun signOut() {
        SessionState.getInstance().setUserId("")
        SessionState.getInstance().setAccessToken("")
        AppLinksSession.clearSession()
    }

    /** The value the view model settles on once [busy] no longer holds. */
    protected fun <T> LiveData<T>.settled(busy: (T?) -> Boolean): T? {
        Screen.settle(10_000) { !busy(value) }
        return value
    }
}
