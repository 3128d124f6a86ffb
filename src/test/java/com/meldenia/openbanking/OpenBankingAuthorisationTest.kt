package com.meldenia.openbanking

import android.app.Application
import app.auth.AppLinksSession
import app.common.SessionState
import app.di.ServiceHolder
import app.solrinex.SolriNexNetworkDataSource
import app.solrinex.SolriNexRepository
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModel
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModelFactory
import com.meldenia.coopcomponents.open_banking.LoginAcceptStatus
import com.meldenia.coopcomponents.open_banking.LoginAcceptViewModel
import com.meldenia.coopcomponents.open_banking.LoginAcceptViewModelFactory
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A third party's login and consent requests, as the app link hands them over, answered through the app's view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenBankingAuthorisationTest : SignedInBankTest() {

    @Test
    fun refusingToLogInForTheThirdPartySendsTheCustomerBackToItWithTheRefusal() {
        assertTrue(AppLinksSession.storeLoginChallenge("https://bank.example/login?login_challenge=login-aisp-demo"))
        val viewModel = SolriNexViewModel(SolriNexRepository(SolriNexNetworkDataSource(context, ServiceHolder().getService())))

        viewModel.solriNex(SolriNexReqModel.ICantLogin)
        Screen.settle(10_000) { viewModel.getStatus().value != SolriNexStatus.LOGIN_REJECT_IN_PROGRESS }

        assertEquals(SolriNexStatus.LOGIN_REJECT_SUCCESSFUL, viewModel.getStatus().value)
        assertTrue(viewModel.getRedirectTo()!!.contains("error="))
    }
}
