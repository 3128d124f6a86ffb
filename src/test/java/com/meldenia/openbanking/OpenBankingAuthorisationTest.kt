package com.meldenia.openbanking

import android.app.Application
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServiceHolder
import app.consent2.ResourceIds
import app.consent2.StringIds
import app.openbanking2.AccountsDataSourceImpl
import app.openbanking2.AccountsRepository
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel
import com.meldenia.openbanking.aisp.choose_accounts.AISPChooseAccountsConsentFragment
import host.GraphScreen
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A third party's login and consent requests, as the app link hands them over, answered through the app's view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenBankingAuthorisationTest : SignedInBankTest() {

    /** On the "cannot log in" screen the customer refuses the third party's login, and the screen loads its page with the refusal. */
    @Test
    fun refusingToLogInForTheThirdPartySendsTheCustomerBackToItWithTheRefusal() {
        assertTrue(AppLinksSession.storeLoginChallenge("https://bank.example/login?login_challenge=login-pisp-demo"))
        val screen = GraphScreen.show(R.navigation.authentication_nav_graph, R.id.cannotLoginFragment)

        screen.requireView().findViewById<View>(R.id.button)!!.performClick()
        val page = shadowOf(screen.requireView().findViewById<WebView>(R.id.webView))
        Screen.settle(10_000) { page.lastLoadedUrl != null }

        assertTrue(page.lastLoadedUrl.contains("error="))
    }

    /** J97: on the consent screen the customer ticks the account offered and authorises, and the consent then shares that account. */
    @Test
    fun theAccountTickedOnTheConsentScreenIsSharedWithTheThirdParty() {
        loggedInForTheThirdParty("login-aisp-demo")
        val accounts = runBlocking {
            AccountsRepository(AccountsDataSourceImpl(context, ApiServiceHolder().getApiService())).fetchAccounts(
                OBGetAccountsReqModel(ClientContext("coop"), AppLinksSession.getOidcDisplay(), AppLinksSession.getScopeLabel())
            )
        }.data!!
        val consent = requestedConsent()
        val screen = GraphScreen.show(
            StringIds.openBankingNavGraph, ResourceIds.aispConsent,
            bundleOf("accountsResModel" to accounts, "consentsResModel" to consent)
        ) as AISPChooseAccountsConsentFragment

        screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.requireView().findViewById<View>(R.id.actionButton)!!.performClick()

        assertEquals(
            UpdateConsentStatus.UPDATE_CONSENT_AUTHORISED_SUCCESSFUL,
            screen.openBankingViewModel!!.state.settled { it == null || it == UpdateConsentStatus.UPDATE_CONSENT_IN_PROGRESS }
        )
        val connections = OpenBankingViewModelFactory(context).create(OpenBankingConnectionsViewModel::class.java)
        connections.loadAispConsents(context)
        Screen.settle(10_000) { connections.aispState.value == ConsentListState.CONSENT_LIST_RECEIVED_SUCCESSFUL }
        val granted = connections.authorisedTpps.single { it.consentID == consent.consentID }
        assertEquals(
            listOf(accounts.customerAccountRecentTransactions!![0].account.accountID?.accountNumber),
            granted.sharingDetails!!.map { it.identifier?.accountNumber }
        )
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
