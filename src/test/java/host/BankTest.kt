package host

import bankstub.BankServer
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * Base of tests that run the app against the bank stand-in: a fresh server per test class, on loopback, with the
 * app's base URLs pointed at it (system property bank.baseUrl, read when the app applies its environment).
 */
abstract class BankTest {
    companion object {
        lateinit var bank: BankServer

        @JvmStatic
        @BeforeClass
        fun startBank() {
            bank = BankServer.start(0)
            System.setProperty("bank.baseUrl", bank.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBank() = bank.stop()
    }
}
