package com.meldenia.cooppayments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network2.BankingRequestService
import app.network2.DirectDebitsNetworkDataSource
import app.network2.ListOfBeneficiariesDataSource
import app.network2.ScheduledPaymentsNetworkDataSource
import app.network2.StandingOrdersNetworkDataSource
import app.payments.factory.PayAndTransferViewModel
import com.google.gson.JsonParser
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import payee.toPayeeModel
import repository.DirectDebitsRepository
import repository.ListOfBeneficiariesRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersViewModel
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import app.common.AppConfig
import com.meldenia.coopcomponents.call_charges.CydaVoActivity
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.AccountReqModel
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.mainapp.features.splash.SplashActivityViewModel
import com.meldenia.mainapp.features.splash.SplashViewModelFactory
import host.BankTest
import host.Screen
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Payment screens started by intent under the manifest's application, as the hub starts them. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun translations() {
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(PaymentScreensTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    private fun texts(type: Class<out android.app.Activity>): List<String> {
        val screen = Robolectric.buildActivity(type, Intent(context, type)).setup().get()
        Screen.settle(500)
        return Screen.texts(screen)
    }

    @Test
    fun thePaymentLimitsScreenShowsTheLimitsTheStartLoaded() {
        val start = SplashViewModelFactory(context).create(SplashActivityViewModel::class.java)
        start.getPaymentsRestrictions()
        Screen.settle(10_000) { start.paymentRestrictionsResult.value != null }

        val texts = texts(PaymentLimitsActivity::class.java)
        assertTrue(texts.toString(), texts.any { it.startsWith("You can pay up to £10,000.00 in a single payment") })
    }

    @Test
    fun theCallChargesScreenShowsTheCharges() {
        val texts = texts(CydaVoActivity::class.java)
        assertTrue(texts.toString(), "Call charges" in texts)
        assertTrue(texts.toString(), "Calls to 0800 and 0808 numbers are free from landlines and mobiles." in texts)
    }

    /** A visible text view showing exactly this text. */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** A tall screen: the row layout the payee rows share with the account rows is tall. */
    private fun View.tapTarget(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tapTarget() } }

    @Test
    @Config(qualifiers = "h2000dp")
    fun thePayeePickerListsTheSavedPayeesAndHandsBackTheOneTapped() {
        val seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }
        val device = seed.asJsonObject.getAsJsonArray("devices")[0].asJsonObject
        BankingRequestService().validateToken(TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString))
        // The saved payees as the hub loads them and hands them to the picker.
        val hub = PayAndTransferViewModel(
            context,
            DirectDebitsRepository(DirectDebitsNetworkDataSource(context, BankingRequestService())),
            StandingOrdersViewModel(StandingOrdersNetworkDataSource(context, BankingRequestService())),
            ScheduledPaymentsRepository(ScheduledPaymentsNetworkDataSource(context, BankingRequestService())),
            ListOfBeneficiariesRepository(ListOfBeneficiariesDataSource(context, BankingRequestService()))
        )
        hub.loadBeneficiaries()
        Screen.settle(10_000) { hub.getBeneficiariesLiveData().value != null }
        val payees = ArrayList(hub.getBeneficiariesLiveData().value!!.beneficiariesSet!!.map { it.toPayeeModel() })

        val intent = Intent(context, ElvoRioActivity::class.java).putParcelableArrayListExtra(ElvoRioActivity.PAYEE_LIST, payees)
        val screen = Robolectric.buildActivity(ElvoRioActivity::class.java, intent).setup().get()
        Screen.settle(500)
        val texts = Screen.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Alice Brown", "Bright Dental Ltd", "Northern Energy Ltd")))

        // The row holding the payee's name, and the part of it that takes the tap.
        var row = screen.window.decorView.find("Bright Dental Ltd")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.tapTarget()!!.performClick()
        // The picker handles a tap a quarter of a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(ElvoRioActivity.ACTIVITY_RESULT_CODE, shadowOf(screen).resultCode)
        val chosen = shadowOf(screen).resultIntent.getParcelableExtra<PayeeModel>(ElvoRioActivity.SELECTED_ACCOUNT)!!
        assertEquals("Bright Dental Ltd", chosen.beneficiaryName)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theHubStartsOnThePaymentOptionsOfTheCustomersAccountAndOpensItsScheduledPayments() {
        val seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
        val device = seed.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString))
        // The customer's current account, from the account list the login loads, as the hub reads it.
        LoginUserData.recentTransactions = BankingRequestService().getAccountDetails(
            AccountReqModel(ClientContext("coop"), login.body!!.authenticationToken.toString())
        ).body!!.customerAccountRecentTransactions!!.take(1)

        val hub = Robolectric.buildActivity(QuaveTroActivity::class.java, Intent(context, QuaveTroActivity::class.java)).setup().get()
        // The saved payees load, the only account is chosen and its options are listed.
        Screen.settle(10_000) { "View or cancel scheduled payments" in Screen.texts(hub) }
        val texts = Screen.texts(hub)
        assertTrue(texts.toString(), texts.containsAll(listOf("Payment details", "Pay someone new", "View or cancel scheduled payments")))

        // Scheduled payments: the account's direct debits, standing orders and future payments load, then their list opens.
        var row = hub.window.decorView.find("View or cancel scheduled payments")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.tapTarget()!!.performClick()
        val host = hub.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        Screen.settle(10_000) { host.navController.currentDestination?.id == com.meldenia.mainapp.R.id.scheduledPaymentsFragment }
        assertEquals(com.meldenia.mainapp.R.id.scheduledPaymentsFragment, host.navController.currentDestination!!.id)
        Screen.settle(1_000) { "NORTHERN ENERGY LTD" in Screen.texts(hub) }
        assertTrue(Screen.texts(hub).toString(), Screen.texts(hub).containsAll(listOf("NORTHERN ENERGY LTD", "ALICE BROWN")))
        LoginUserData.recentTransactions = null
    }
}
