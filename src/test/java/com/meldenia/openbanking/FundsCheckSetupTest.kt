package com.meldenia.openbanking

import android.app.Application
import app.api.ApiServiceHolder
import app.auth.AppLinksSession
import app.openbanking2.AccountsDataSourceImpl
import app.openbanking2.AccountsRepository
import com.meldenia.coopcomponents.open_banking.IxviZoStatus
import com.meldenia.coopcomponents.open_banking.IxviZoViewModel
import com.meldenia.coopcomponents.open_banking.UpdateConsentStatus
import com.meldenia.coopcomponents.open_banking.UpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.UpdateConsentViewModelFactory
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.OBGetAccountsReqModel
import consent.ConsentAcceptViewModelFactory
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A third party's funds-check (CBPII) request set up through the set-up screen's view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FundsCheckSetupTest : SignedInBankTest() {

    /** J98: allowing the funds check authorises it on the account shown and hands the third party its code. */
    @Test
    fun allowingTheFundsCheckAuthorisesItAndHandsTheThirdPartyItsCode() {
        loggedInForTheThirdParty("login-cbpii-demo")
        val setup = ConsentAcceptViewModelFactory(context).create(IxviZoViewModel::class.java)
        setup.setAccounts(runBlocking {
            AccountsRepository(AccountsDataSourceImpl(context, ApiServiceHolder().getApiService())).fetchAccounts(
                OBGetAccountsReqModel(
                    ClientContext("coop"), AppLinksSession.getOidcDisplay(), AppLinksSession.getScopeLabel(), AppLinksSession.isAispStepUpRequired()
                )
            )
        }.data!!)
        setup.setConsents(requestedConsent())
        val update = UpdateConsentViewModelFactory(context).create(UpdateConsentViewModel::class.java)

        setup.consentId = setup.getConsents().consentID
        update.updateConsent(setup.buildUpdateRequest(ObieConsentStatus.AUTHORISED))
        Screen.settle(10_000) { update.status.value.let { it != null && it != UpdateConsentStatus.UPDATE_CONSENT_IN_PROGRESS } }
        assertEquals(UpdateConsentStatus.UPDATE_CONSENT_AUTHORISED_SUCCESSFUL, update.status.value)
        setup.ixviZo("coop")
        Screen.settle(10_000) { setup.state.value.let { it != null && it != IxviZoStatus.CONSENT_ACCEPT_IN_PROGRESS } }

        assertEquals(IxviZoStatus.CONSENT_ACCEPT_SUCCESSFUL, setup.state.value)
        assertTrue(setup.redirectUrl!!.contains("code="))
    }
}
