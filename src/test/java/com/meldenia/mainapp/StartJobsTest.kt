package com.meldenia.mainapp

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.SharedPrefsHolder
import app.config.ConfigRegistry
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.cooptestmenu.feature_toggle.TestMenuActivity
import com.meldenia.mainapp.features.app_version_update.AppVersionUpdateFragment
import com.meldenia.mainapp.features.splash.SplashActivity
import com.meldenia.mainapp.features.splash.SplashActivityViewModel
import com.meldenia.mainapp.features.splash.SplashViewModelFactory
import host.BankTest
import host.Journey
import host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start's jobs behind the licence check, in the program's own activities: the splash's update gate and app-link
 * intake (its post-check step run on the splash's own view model, as a passed check would), and the debug test menu.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : BankTest() {
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @After
    fun end() {
        AppLinksSession.clearSession()
        bank.reset()
        Journey.freshProcess()
    }

    /** The splash started with [intent]; once its check is behind it, it loads the payment restrictions. */
    private fun splashPastTheCheck(intent: Intent = Intent(app, SplashActivity::class.java)): SplashActivity {
        val splash = Journey.start(SplashActivity::class.java, intent)
        shadowOf(app).clearNextStartedActivities()
        ViewModelProvider(splash, SplashViewModelFactory(splash))[SplashActivityViewModel::class.java].getPaymentsRestrictions()
        return splash
    }

    /** A forced-update value holds the start on the titled update prompt, with no "remind me later", linking the store. */
    @Test
    fun aForcedUpdateHoldsTheStartOnTheUpdatePrompt() {
        bank.setTranslation("i18n.common.frmWelcomeForm.allowUpdateVersion.text", "F")
        Journey.begin(signedIn = false)

        Journey.browser()
        val splash = splashPastTheCheck()
        Screen.settle(10_000) { splash.supportFragmentManager.fragments.any { it is AppVersionUpdateFragment } }

        val texts = Screen.texts(splash)
        assertTrue(texts.toString(), texts.containsAll(listOf("App update required", "Update now")))
        assertFalse("Remind me later" in texts)
        splash.findViewById<android.view.View>(R.id.updateNowButton)!!.performClick()
        Screen.settle(300)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://www.bank.example/app/android", store.data.toString())
    }

    /** An open-banking app link is taken in, its login request read from the bank, and login goes on. */
    @Test
    fun anAppLinksLoginRequestIsReadFromTheBankAndLoginGoesOn() {
        Journey.begin(signedIn = false)
        val link = "https://mobile-retail.apis.bank.example/openbanking/coop/oauthRedirect?login_challenge=login-aisp-demo"

        splashPastTheCheck(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        Screen.settle(10_000) { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(AuthenticationActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(AppLinksSession.isCurrentAppLink())
        assertEquals("login-aisp-demo", AppLinksSession.getLoginChallenge())
        assertTrue(AppLinksSession.getTppName().isNotEmpty())
    }

    /** The debug test menu lists the environments and switches the app to the one chosen. */
    @Test
    fun theTestMenuSwitchesTheAppToTheChosenEnvironment() {
        Journey.begin(signedIn = false)
        val menu = Journey.start(TestMenuActivity::class.java)

        Screen.click(menu.window.decorView, "Smile UAT-SIM Swap")
        Screen.click(menu.window.decorView, "Done")

        assertEquals("Smile UAT-SIM Swap", Screen.texts(menu).first())
        val chosen = ConfigRegistry(SharedPrefsHolder.getPreferences(app)).getEnvironmentConfig("Smile UAT-SIM Swap")
        assertSame(chosen.generalConfig.xRMBAPI, AppConfig.getInstance().primaryApiConfig)
    }

    /** The environment chosen in the test menu is the one it opens on next time. */
    @Test
    fun theTestMenuOpensOnTheEnvironmentChosenBefore() {
        Journey.begin(signedIn = false)
        val menu = Journey.start(TestMenuActivity::class.java)
        Screen.click(menu.window.decorView, "Smile UAT-SIM Swap")
        Screen.click(menu.window.decorView, "Done")

        val again = Journey.start(TestMenuActivity::class.java)
        assertEquals("Smile UAT-SIM Swap", Screen.texts(again).first())
    }
}
