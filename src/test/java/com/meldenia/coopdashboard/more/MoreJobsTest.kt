package com.meldenia.coopdashboard.more

import android.app.Application
import androidx.lifecycle.LiveData
import app.common.AppConfig
import app.common.SessionState
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.settings.preferences.MySettingsAndDetailsViewModel
import app.settings.preferences.MySettingsAndDetailsViewModelFactory
import com.google.gson.JsonParser
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import gardarel.MarketingPreferencesViewModel
import gardarel.MarketingPreferencesViewModelFactory
import app.network2.ListOfBeneficiariesDataSource
import host.BankTest
import payees2.PayeeDeleteSuccessViewModel
import payees2.PayeeViewModelFactory
import repository.ListOfBeneficiariesRepository
import host.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The More tab's jobs through the view models its screens build with their own factories, against the bank
 * stand-in after signing in with the seeded device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreJobsTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    private var userIdBefore = ""
    private var cookieBefore = ""

    /** The session holder is process-wide: what this class signed in with goes with it. */
    @After
    fun signOut() {
        SessionState.getInstance().setUserId(userIdBefore)
        SessionState.getInstance().setSessionCookie(cookieBefore)
    }

    @Before
    fun signIn() {
        cookieBefore = SessionState.getInstance().getSessionCookie()
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        val seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }
        val device = seed.asJsonObject.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(
            TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString)
        )
        assertEquals(200, login.statusCode)
        // As the login screen keeps it, for the calls that name the session by header.
        userIdBefore = SessionState.getInstance().getUserId()
        SessionState.getInstance().setUserId(login.body!!.authenticationToken.toString())
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(MoreJobsTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { if (it != null) value = it }
        Screen.settle(10_000) { value != null }
        return value ?: throw AssertionError("no value delivered")
    }

    /** J78: the More menu lists settings and payees first and log out last. */
    @Test
    fun theMoreMenuListsItsRows() {
        val viewModel = MoreViewModelFactory(context).create(MoreViewModel::class.java)
        viewModel.loadMoreOptions()

        val rows = viewModel.getMoreOptions().await().map { it.moreOptionTitle }
        assertEquals(listOf(viewModel.getSettingsText(), viewModel.getPayeesText()), rows.take(2))
        assertEquals(viewModel.getLogoutText(), rows.last())
    }

    /** J79: the personal details come from the bank's customer profile. */
    @Test
    fun theCustomerProfileIsLoaded() {
        val viewModel = MoreViewModelFactory(context).create(MoreViewModel::class.java)
        viewModel.loadCustomerProfile()

        val profile = viewModel.getCustomerProfileState().await()
        assertEquals(CoopResourceStatus.SUCCESS, profile.status)
        assertEquals("James", profile.data!!.firstName)
        assertEquals("Smith", profile.data!!.surname)
    }

    /** J84: opting in to telephone marketing is saved, and the settings screen reads it back. */
    @Test
    fun aMarketingChoiceIsSaved() {
        val settings = MySettingsAndDetailsViewModelFactory(context).create(MySettingsAndDetailsViewModel::class.java)
        settings.loadMarketingPreferences()
        val before = settings.marketingPreferencesResult.await().data!!.mktPreferences
        assertEquals(true, before.postOptOut)

        val viewModel = MarketingPreferencesViewModelFactory(context).create(MarketingPreferencesViewModel::class.java)
        viewModel.updateMarketingPreferences(viewModel.buildUpdateRequest(
            telephoneOptOut = true, postOptOut = false, emailOptOut = false, smsOptOut = false, thirdPartyOptOut = true
        ))
        assertEquals(CoopResourceStatus.SUCCESS, viewModel.updateResultLiveData.await().status)

        val reread = MySettingsAndDetailsViewModelFactory(context).create(MySettingsAndDetailsViewModel::class.java)
        reread.loadMarketingPreferences()
        val after = reread.marketingPreferencesResult.await().data!!.mktPreferences
        assertEquals(true, after.telephoneOptOut)
        assertEquals(false, after.postOptOut)
    }

    /** J86: after a payee is deleted, the success screen reloads the saved payees. */
    @Test
    fun theSavedPayeesAreReloaded() {
        val viewModel = PayeeViewModelFactory(
            context, ListOfBeneficiariesRepository(ListOfBeneficiariesDataSource(context, BankingRequestService()))
        ).create(PayeeDeleteSuccessViewModel::class.java)
        viewModel.fetchBeneficiaries()

        val payees = viewModel.getListOfBeneficiaries().await().beneficiariesSet.map { it.beneficiaryName }
        assertEquals(listOf("Alice Brown", "Northern Energy Ltd", "Bright Dental Ltd"), payees)
    }
}
