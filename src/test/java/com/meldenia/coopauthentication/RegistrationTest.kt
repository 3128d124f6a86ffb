package com.meldenia.coopauthentication

import android.app.Application
import app.common.AppConfig
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.network2.FindCustomerPinNetworkDataSource
import host.BankTest
import host.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.FindCustomerPinRepository
import verifyusername.VerifyUsernameViewModel

/** Registration on a new device, step by step, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationTest : BankTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun environment() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        // The translations the start screen downloads, kept where the app keeps them.
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(RegistrationTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    @Test
    fun verifyingTheUsernameAsksForTwoDigitsOfTheSecurityNumber() {
        val viewModel = VerifyUsernameViewModel(
            context, FindCustomerPinRepository(FindCustomerPinNetworkDataSource(context, BankingRequestService()))
        )
        viewModel.username = "jsmith2024"
        viewModel.fetchPinPositions()
        Screen.settle { viewModel.pinResult.value != null }

        val result = viewModel.pinResult.value!!.getContentIfNotHandled()!!
        assertEquals(2, result.pinPositions!!.size)
        assertEquals(false, result.authenticationToken.isNullOrEmpty())
    }
}
