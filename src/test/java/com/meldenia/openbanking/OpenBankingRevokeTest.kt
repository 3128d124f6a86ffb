package com.meldenia.openbanking

import android.app.Application
import app.fenmerix.BrileMexInformationSharingViewModel
import app.fenmerix.BrileMexViewModelFactory
import app.openbanking.sharing.RevokeConsentState
import app.openbanking.sharing.SharingViewModel
import app.openbanking.sharing.SharingViewModelFactory
import openbanking2.ConsentListState
import openbanking2.OpenBankingConnectionsViewModel
import openbanking2.OpenBankingViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stopping a third party's access, through the sharing screens' view models, checked on the connections list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenBankingRevokeTest : SignedInBankTest() {

    private fun connections() = OpenBankingViewModelFactory(context).create(OpenBankingConnectionsViewModel::class.java)

    private fun OpenBankingConnectionsViewModel.aisp() = apply {
        loadAispConsents(context)
        aispState.settled { it == ConsentListState.CONSENT_LIST_IN_PROGRESS }
    }

    private fun OpenBankingConnectionsViewModel.funds() = apply {
        loadFundsConfirmationsConsents(context)
        fundsState.settled { it == ConsentListState.CONSENT_LIST_IN_PROGRESS }
    }

    /** J91: stopping one account's sharing with an app leaves the app reading only the other. */
    @Test
    fun stoppingOneAccountsSharingLeavesTheAppReadingOnlyTheOther() {
        val budgetBuddy = connections().aisp().authorisedTpps.single()
        val savings = budgetBuddy.sharingDetails!!.single { it.identifier?.accountNumber == "70054321" }
        val sharing = SharingViewModelFactory(context).create(SharingViewModel::class.java)

        sharing.revokeConsentsList(context, budgetBuddy.consentID, false, listOf(savings.identifier!!))

        assertEquals(RevokeConsentState.REVOKE_CONSENT_SUCCESSFUL, sharing.revokeStatusLive.settled { it == RevokeConsentState.REVOKE_CONSENT_IN_PROGRESS })
        assertEquals(listOf("70012345"), connections().aisp().authorisedTpps.single().sharingDetails!!.map { it.identifier?.accountNumber })
    }

    /** J93: stopping an app's funds checks removes it from the apps allowed to check funds. */
    @Test
    fun stoppingFundsChecksRemovesTheAppFromTheList() {
        val quickCheck = connections().funds().fundsTpps.single()
        val sharing = BrileMexViewModelFactory(context).create(BrileMexInformationSharingViewModel::class.java)

        sharing.revokeConsents("coop", quickCheck.consentID, true, quickCheck.sharingDetails!!.map { it.identifier })

        assertEquals(RevokeConsentState.REVOKE_CONSENT_SUCCESSFUL, sharing.getState().settled { it == RevokeConsentState.REVOKE_CONSENT_IN_PROGRESS })
        assertEquals(emptyList<String>(), connections().funds().fundsTpps.map { it.tradingName })
    }
}
