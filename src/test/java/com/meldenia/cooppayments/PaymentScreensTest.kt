package com.meldenia.cooppayments

import android.content.Intent
import app.common.AppConfig
import com.meldenia.coopcomponents.call_charges.CydaVoActivity
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity
import com.meldenia.mainapp.features.splash.SplashActivityViewModel
import com.meldenia.mainapp.features.splash.SplashViewModelFactory
import host.BankTest
import host.Screen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
