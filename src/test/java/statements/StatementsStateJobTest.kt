package statements

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.AppConfig
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.network2.StatementsStateNetworkDataSource
import app.network2.StatementsStateToggleDataSource
import app.statements2.StatementsStateViewModel
import app.statements2.StatementsStateViewModelFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.Account
import host.BankTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.StatementsStateRepository

/**
 * J50: the paperless switch of the statements-state screen, through the view model and repository
 * the screen builds, against the bank stand-in after signing in with the seeded device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementsStateJobTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var seed: JsonObject

    @Before
    fun signIn() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
        val device = seed.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(
            TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString)
        )
        assertEquals(200, login.statusCode)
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
    fun theCurrentAccountGoesPaperless() {
        // The screen works on the account the dashboard selected; the seeded current account gets paper statements.
        LoginUserData.account = Gson().fromJson(seed.getAsJsonArray("accounts")[0], Account::class.java)
        val repository = StatementsStateRepository(
            StatementsStateNetworkDataSource(context, BankingRequestService()),
            StatementsStateToggleDataSource(context, BankingRequestService())
        )
        val viewModel = StatementsStateViewModelFactory(context, repository).create(StatementsStateViewModel::class.java)

        viewModel.togglePaperlessStatements(true)

        // The bank answers with the state it now holds for the account the request named.
        assertEquals(true, viewModel._toggleResult.await().togglePaperless)
    }
}
