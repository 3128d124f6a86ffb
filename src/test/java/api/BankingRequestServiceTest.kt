package api

import android.app.Application
import app.common.AppConfig
import app.config2.RetailConfig
import app.network2.BankingRequestService
import host.BankTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankingRequestServiceTest : BankTest() {

    private fun applyProdEnvironment() =
        AppConfig.getInstance().applyEnvironmentConfig(RuntimeEnvironment.getApplication(), RetailConfig.instance, "Coop PROD-Card Controls")

    @Test
    fun aCallWithoutASessionComesBackAsTheServers401() {
        applyProdEnvironment()
        val response = BankingRequestService().listCustomerAccounts("coop")

        assertTrue(response.isSuccessful)
        assertEquals(401, response.statusCode)
        assertEquals(bank.baseUrl() + "/apis/retail-banking/x-rmb/v5/listCustomerAccounts", response.request?.url)
    }

    @Test
    fun anUnreachableServerCountsAsNoInternet() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("bank.baseUrl", "http://127.0.0.1:$port")
        try {
            applyProdEnvironment()
            val response = BankingRequestService().listCustomerAccounts("coop")

            assertTrue(response.isSuccessful)
            assertEquals(ErrorCode.ERROR_CODE_NO_INTERNET.code.toInt(), response.statusCode)
            assertNull(response.body)
        } finally {
            System.setProperty("bank.baseUrl", bank.baseUrl())
        }
    }
}
