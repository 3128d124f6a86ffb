package com.meldenia.openbanking

import android.app.Application
import android.view.View
import androidx.core.os.bundleOf
import app.auth.AppLinksSession
import app.common.AppConfig
import app.config2.RetailConfig
import app.consent2.ResourceIds
import app.consent2.StringIds
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.ObieJourneyType
import com.meldenia.openbanking.aisp.data_sharing_setup_failed.DataSharingSetupFailedFragment
import host.BankTest
import host.GraphScreen
import host.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Open-banking screens: where a third party's request ends when it cannot go ahead, and the connections the customer manages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenBankingScreensTest : BankTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun environment() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(OpenBankingScreensTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
        assertTrue(AppLinksSession.storeLoginChallenge("https://bank.example/login?login_challenge=login-aisp-demo"))
    }

    /** J101: with no account to share, the screen says so, and its button returns the customer to the third party with the refusal. */
    @Test
    fun dataSharingFailureTellsTheCustomerAndReturnsThemToTheThirdPartyWithTheRefusal() {
        val screen = GraphScreen.show(StringIds.openBankingNavGraph, ResourceIds.aispDataSharingSetupFailed)
            as DataSharingSetupFailedFragment
        assertTrue("We couldn't share your information. Please try again later." in Screen.texts(screen.requireView()))

        screen.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        Screen.settle(10_000) { screen.solriNexViewModel!!.getStatus().value == SolriNexStatus.LOGIN_REJECT_SUCCESSFUL }

        assertTrue(screen.solriNexViewModel!!.getRedirectTo()!!.contains("error="))
    }

    /** J91: once sharing is stopped, the screen names the provider and takes the customer back to their accounts. */
    @Test
    fun stoppedSharingNamesTheProviderAndReturnsToTheAccounts() {
        val screen = GraphScreen.show(
            R.navigation.open_banking_connections_nav_graph, R.id.returnToConnectionsDestination,
            bundleOf(
                "TPP_NAME" to "Budget Buddy", "PRODUCT_HOLDINGS" to "Current account", "TPP_AGENT_NAME" to "Budget Buddy Ltd",
                "previousPageName" to AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP, AnalyticsPage.OPEN_BANKING)),
                "OBIE_JOURNEY_TYPE" to ObieJourneyType.AISP,
            )
        )
        assertTrue("You've stopped sharing Budget Buddy with this provider." in Screen.texts(screen.requireView()))

        screen.requireView().findViewById<View>(R.id.firstButton)!!.performClick()

        assertEquals(
            "com.meldenia.coopdashboard.accounts.AccountsActivity",
            shadowOf(context).nextStartedActivity.component?.className
        )
    }
}
