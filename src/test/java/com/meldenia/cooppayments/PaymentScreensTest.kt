package com.meldenia.cooppayments

import android.content.Intent
import android.os.Looper
import app.network2.BankingRequestService
import app.network2.DirectDebitsNetworkDataSource
import app.network2.ListOfBeneficiariesDataSource
import app.network2.ScheduledPaymentsNetworkDataSource
import app.network2.StandingOrdersNetworkDataSource
import app.payments.factory.PayAndTransferViewModel
import com.meldenia.coopcomponents.call_charges.CydaVoActivity
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import host.BankTest
import host.Journey
import host.Screen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payee.toPayeeModel
import repository.DirectDebitsRepository
import repository.ListOfBeneficiariesRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersViewModel

/** The payment screens the hub's forms open, each from its own activity, signed in behind the licence check. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun begin() = Journey.begin()

    @Test
    fun j69_thePaymentLimitsScreenShowsTheLimitsTheBankSets() {
        val texts = Screen.texts(Journey.start(PaymentLimitsActivity::class.java))
        assertTrue(texts.toString(), texts.any { it.startsWith("You can pay up to £10,000.00 in a single payment") })
    }

    @Test
    fun j70_theCallChargesScreenShowsTheCharges() {
        Journey.start(CydaVoActivity::class.java).waitFor("Call charges", "Calls to 0800 and 0808 numbers are free from landlines and mobiles.")
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun j53_thePayeePickerListsTheSavedPayeesAndHandsBackTheOneTapped() {
        // The saved payees as the hub loads them for the payment form's payee picker.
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
        val screen = Journey.start(ElvoRioActivity::class.java, intent)
        screen.waitFor("Alice Brown", "Bright Dental Ltd", "Northern Energy Ltd")
        screen.tap("Bright Dental Ltd")
        // The picker handles a tap a quarter of a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(ElvoRioActivity.ACTIVITY_RESULT_CODE, shadowOf(screen).resultCode)
        val chosen = shadowOf(screen).resultIntent.getParcelableExtra<PayeeModel>(ElvoRioActivity.SELECTED_ACCOUNT)!!
        assertEquals("Bright Dental Ltd", chosen.beneficiaryName)
    }
}
