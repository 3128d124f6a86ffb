package com.meldenia.openbanking

import android.app.Application
import app.auth.AppLinksSession
import app.di.ServiceHolder
import app.solrinex.SolriNexNetworkDataSource
import app.solrinex.SolriNexRepository
import com.meldenia.coopcomponents.open_banking.DrabeTorStatus
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModel
import com.meldenia.coopcomponents.open_banking.DrabeTorViewModelFactory
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import host.Screen
import app.openbanking3.OpenBankingConsentViewModel
import app.openbanking3.OpenBankingConsentViewModelFactory
import com.meldenia.coopcomponents.open_banking.AISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.AISPUpdateConsentViewModelFactory
import com.meldenia.coopcomponents.open_banking.UpdateConsentStatus
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.IDModel
import openbanking2.ConsentListState
import openbanking2.OpenBankingConnectionsViewModel
import openbanking2.OpenBankingViewModelFactory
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
        assertTrue(AppLinksSession.storeLoginChallenge("https://bank.example/login?login_challenge=login-pisp-demo"))
        val viewModel = SolriNexViewModel(SolriNexRepository(SolriNexNetworkDataSource(context, ServiceHolder().getService())))

        viewModel.solriNex(SolriNexReqModel.ICantLogin)
        Screen.settle(10_000) { viewModel.getStatus().value != SolriNexStatus.LOGIN_REJECT_IN_PROGRESS }

        assertEquals(SolriNexStatus.LOGIN_REJECT_SUCCESSFUL, viewModel.getStatus().value)
        assertTrue(viewModel.getRedirectTo()!!.contains("error="))
    }

    /** J97: the customer grants the app read access to the account chosen, and the app then reads it. */
    @Test
    fun grantingAccountInformationAccessSharesTheChosenAccountWithTheApp() {
        loggedInForTheThirdParty("login-aisp-demo")
        val consent = OpenBankingConsentViewModelFactory(context).create(OpenBankingConsentViewModel::class.java)
        consent.consentsResModel = requestedConsent()
        consent.selectedIdModels[0] = IDModel(sortCode = "089250", accountNumber = "70012345")
        val update = AISPUpdateConsentViewModelFactory(context).create(AISPUpdateConsentViewModel::class.java)

        update.updateConsent(consent.buildUpdateConsentRequest(ObieConsentStatus.AUTHORISED))
        Screen.settle(10_000) { update.state.value.let { it != null && it != UpdateConsentStatus.UPDATE_CONSENT_IN_PROGRESS } }

        assertEquals(UpdateConsentStatus.UPDATE_CONSENT_AUTHORISED_SUCCESSFUL, update.state.value)
        val connections = OpenBankingViewModelFactory(context).create(OpenBankingConnectionsViewModel::class.java)
        connections.loadAispConsents(context)
        Screen.settle(10_000) { connections.aispState.value == ConsentListState.CONSENT_LIST_RECEIVED_SUCCESSFUL }
        val granted = connections.authorisedTpps.single { it.consentID == consent.consentsResModel.consentID }
        assertEquals(listOf("70012345"), granted.sharingDetails!!.map { it.identifier?.accountNumber })
    }

    /** J100: once logged in for the third party, declining its consent sends the customer back to it with the refusal. */
    @Test
    fun decliningTheThirdPartysConsentSendsTheCustomerBackToItWithTheRefusal() {
        loggedInForTheThirdParty("login-cbpii-demo")
        val consent = DrabeTorViewModelFactory(context).create(DrabeTorViewModel::class.java)

        consent.drabeTor(DrabeTorReqModel.UserDeclinedConsent)
        Screen.settle(10_000) { consent.state.value == DrabeTorStatus.CONSENT_REJECT_SUCCESSFUL }

        assertTrue(consent.redirectUrl!!.contains("error=access_denied"))
    }
}
