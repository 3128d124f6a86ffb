package com.meldenia.openbanking

import android.app.Application
import openbanking2.ConsentListState
import openbanking2.OpenBankingConnectionsViewModel
import openbanking2.OpenBankingViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The connections screens' lists, through the view model their factory builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenBankingConnectionsTest : SignedInBankTest() {

    private fun connections() = OpenBankingViewModelFactory(context).create(OpenBankingConnectionsViewModel::class.java)

    /** J90: the apps that read account information are listed with the accounts each one sees. */
    @Test
    fun appsReadingAccountInformationAreListedWithTheirAccounts() {
        val viewModel = connections()
        viewModel.loadAispConsents(context)

        assertEquals(ConsentListState.CONSENT_LIST_RECEIVED_SUCCESSFUL, viewModel.aispState.settled { it == ConsentListState.CONSENT_LIST_IN_PROGRESS })
        val budgetBuddy = viewModel.authorisedTpps.single()
        assertEquals("Budget Buddy", budgetBuddy.tradingName)
        assertEquals(listOf("70012345", "70054321"), budgetBuddy.sharingDetails!!.map { it.identifier?.accountNumber })
    }

    /** J92: the apps allowed to check funds are listed. */
    @Test
    fun appsAllowedToCheckFundsAreListed() {
        val viewModel = connections()
        viewModel.loadFundsConfirmationsConsents(context)

        assertEquals(ConsentListState.CONSENT_LIST_RECEIVED_SUCCESSFUL, viewModel.fundsState.settled { it == ConsentListState.CONSENT_LIST_IN_PROGRESS })
        assertEquals(listOf("QuickCheck Pay"), viewModel.fundsTpps.map { it.tradingName })
    }
}
