package payees

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.AppConfig
import app.config2.RetailConfig
import app.network2.BankingRequestService
import com.google.gson.JsonParser
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DigitalBeneficiaryId
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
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

/**
 * J86: the saved payees listed under their letters and one deleted, through the view model the
 * view-and-delete screen builds, against the bank stand-in after signing in with the seeded device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewAndDeletePayeeJobTest : BankTest() {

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
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(ViewAndDeletePayeeJobTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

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

    @Test
    fun theSavedPayeesAreListedByLetterAndOneIsDeleted() {
        val viewModel = PayeeViewModelFactory(context).create(ViewAndDeletePayeeViewModel::class.java)

        viewModel.loadBeneficiaries()
        viewModel.beneficiaries = viewModel.groupBeneficiaries(ArrayList(viewModel.getListResult().await().beneficiariesSet))
        assertEquals(listOf("A", "Alice Brown", "B", "Bright Dental Ltd", "N", "Northern Energy Ltd"),
            viewModel.beneficiaries.map { it.beneficiaryName })
        assertEquals(listOf(true, false, true, false, true, false), viewModel.beneficiaries.map { it.isSection })

        val northernEnergy = viewModel.beneficiaries.last()
        viewModel.removeBeneficiaries(arrayListOf(DigitalBeneficiaryId(northernEnergy.digitalBeneficiaryId)))

        assertEquals(CoopResourceStatus.SUCCESS, viewModel.getRemoveResult().await().status)
    }
}
