package com.meldenia.cooppayments

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.AppConfig
import app.common.OneTimeEvent
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.network2.DirectDebitsNetworkDataSource
import app.network2.ListOfBeneficiariesDataSource
import app.network2.ScheduledPaymentsNetworkDataSource
import app.network2.StandingOrdersNetworkDataSource
import app.payments.factory.PayAndTransferViewModel
import com.google.gson.JsonParser
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import host.BankTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payee.ElvoRioViewModel
import payee.toPayeeModel
import repository.DirectDebitsRepository
import repository.ListOfBeneficiariesRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersViewModel

/**
 * The payments hub's jobs through the hub's own view model, repositories and data sources, as the
 * hub's screen joins them, against the bank stand-in after signing in with the seeded device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsHubJobsTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        val seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }
        val device = seed.asJsonObject.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(
            TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString)
        )
        assertEquals(200, login.statusCode)
        // The translations the start screen downloads, kept where the app keeps them.
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(PaymentsHubJobsTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    private fun hubViewModel() = PayAndTransferViewModel(
        context,
        DirectDebitsRepository(DirectDebitsNetworkDataSource(context, BankingRequestService())),
        StandingOrdersViewModel(StandingOrdersNetworkDataSource(context, BankingRequestService())),
        ScheduledPaymentsRepository(ScheduledPaymentsNetworkDataSource(context, BankingRequestService())),
        ListOfBeneficiariesRepository(ListOfBeneficiariesDataSource(context, BankingRequestService()))
    )

    /** The first value the live data delivers, running the main looper until it comes. */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { if (value == null) value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value ?: throw AssertionError("no value delivered")
    }

    private fun <T> LiveData<OneTimeEvent<T>>.awaitEvent(): T = await().contentIfNotHandled!!

    @Test
    fun scheduledPaymentsListTheAccountsDirectDebitsStandingOrdersAndFuturePayments() {
        val hub = hubViewModel()
        val account = "0892507001234501"

        hub.getDirectDebits("", account)
        val directDebits = hub.getDirectDebitsLiveData().awaitEvent()
        hub.getStandingOrders("", account)
        val standingOrders = hub.getStandingOrdersLiveData().awaitEvent()
        hub.getSchedulePayments("", account)
        val futurePayments = hub.getSchedulePaymentsLiveData().awaitEvent()
        hub.updateAllSchedules(directDebits, standingOrders, futurePayments)

        val rows = hub.scheduledPaymentsList
        assertEquals(listOf(true, false, false, true, false, false, true, false, false), rows.map { it.isSectionHeader })
        assertEquals("NORTHERN ENERGY LTD", rows[1].directDebitModel?.beneficiaryName)
        assertEquals("ALICE BROWN", rows[4].standingOrderModel?.beneficiaryName)
        assertEquals("Bright Dental Ltd", rows[7].futureDatedModel?.beneficiaryName)
        assertEquals(true, rows[8].isScheduledPayment)
    }

    @Test
    fun thePayeePickerGroupsTheSavedPayeesByTheirFirstLetter() {
        val hub = hubViewModel()
        hub.loadBeneficiaries()
        val payees = hub.getBeneficiariesLiveData().await().beneficiariesSet!!.map { it.toPayeeModel() }

        val rows = ElvoRioViewModel(context, payees).getPickerItems()

        assertEquals(listOf("A", "Alice Brown", "B", "Bright Dental Ltd", "N", "Northern Energy Ltd"),
            rows.map { it.payee?.beneficiaryName ?: it.name })
    }
}
