package com.meldenia.openbanking

import android.app.Application
import app.auth.AppLinksSession
import app.common.AppConfig
import app.config2.RetailConfig
import app.di.ServiceHolder
import app.solrinex.SolriNexNetworkDataSource
import app.solrinex.SolriNexRepository
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import host.BankTest
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A third party's login request, as the app link hands it over, answered through the app's view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenBankingAuthorisationTest : BankTest() {

    @Test
    fun refusingToLogInForTheThirdPartySendsTheCustomerBackToItWithTheRefusal() {
        val context = RuntimeEnvironment.getApplication()
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        assertTrue(AppLinksSession.storeLoginChallenge("https://bank.example/login?login_challenge=login-aisp-demo"))
        val viewModel = SolriNexViewModel(SolriNexRepository(SolriNexNetworkDataSource(context, ServiceHolder().getService())))

        viewModel.solriNex(SolriNexReqModel.ICantLogin)
        Screen.settle(10_000) { viewModel.getStatus().value != SolriNexStatus.LOGIN_REJECT_IN_PROGRESS }

        assertEquals(SolriNexStatus.LOGIN_REJECT_SUCCESSFUL, viewModel.getStatus().value)
        assertTrue(viewModel.getRedirectTo()!!.contains("error="))
    }
}
