package com.meldenia.cooppayments

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.AppConfig
import app.common.OneTimeEvent
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.network2.CancelDirectDebitNetworkDataSource
import app.network2.CancelScheduledPaymentNetworkDataSource
import app.network2.CancelStandingOrderNetworkDataSource
import app.network2.DirectDebitsNetworkDataSource
import app.network2.ListOfBeneficiariesDataSource
import app.network2.ScheduledPaymentsNetworkDataSource
import app.network2.StandingOrdersNetworkDataSource
import app.payment.cancel.CancelPaymentViewModelFactory
import app.payment.cancel.ScheduledPaymentDetailsViewModel
import app.payments.factory.PayAndTransferViewModel
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel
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
import repository.CancelDirectDebitRepository
import repository.CancelScheduledPaymentRepository
import repository.CancelStandingOrderRepository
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

    /** The account's direct debits, standing orders and future payments, as the hub lists them. */
    private fun schedules(account: String): List<ScheduledPaymentsModel> = hubViewModel().run {
        getDirectDebits("", account)
        val directDebits = getDirectDebitsLiveData().awaitEvent()
        getStandingOrders("", account)
        val standingOrders = getStandingOrdersLiveData().awaitEvent()
        getSchedulePayments("", account)
        updateAllSchedules(directDebits, standingOrders, getSchedulePaymentsLiveData().awaitEvent())
        scheduledPaymentsList
    }

    @Test
    fun scheduledPaymentsListTheAccountsDirectDebitsStandingOrdersAndFuturePaymentsAndEachCanBeCancelled() {
        val account = "0892507001234501"
        val rows = schedules(account)
        assertEquals(listOf(true, false, false, true, false, false, true, false, false), rows.map { it.isSectionHeader })
        assertEquals("NORTHERN ENERGY LTD", rows[1].directDebitModel?.beneficiaryName)
        assertEquals("ALICE BROWN", rows[4].standingOrderModel?.beneficiaryName)
        assertEquals("Bright Dental Ltd", rows[7].futureDatedModel?.beneficiaryName)
        assertEquals(true, rows[8].isScheduledPayment)

        // Cancelling from the details screen's view model, as its factory builds it.
        val details = CancelPaymentViewModelFactory(
            context,
            CancelDirectDebitRepository(CancelDirectDebitNetworkDataSource(context, BankingRequestService())),
            CancelStandingOrderRepository(CancelStandingOrderNetworkDataSource(context, BankingRequestService())),
            CancelScheduledPaymentRepository(CancelScheduledPaymentNetworkDataSource(context, BankingRequestService())),
        ).create(ScheduledPaymentDetailsViewModel::class.java)
        details.scheduledPaymentsModel = rows[1]
        details.cancelDirectDebit()
        details.directDebitResult.await()
        details.scheduledPaymentsModel = rows[4]
        details.cancelStandingOrder()
        details.standingOrderResult.await()
        details.scheduledPaymentsModel = rows[7]
        details.cancelScheduledPaymentOrder()
        details.scheduledPaymentResult.await()

        assertEquals(listOf("MANCHESTER CITY COUNCIL", "J SMITH SAVINGS"), schedules(account).mapNotNull {
            it.directDebitModel?.beneficiaryName ?: it.standingOrderModel?.beneficiaryName ?: it.futureDatedModel?.beneficiaryName
        })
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
