package com.meldenia.mainapp

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.auth.AppLinksSession
import app.common.AppConfig
import app.config2.RetailConfig
import app.di2.AppModule
import app.environment.EnvironmentSwitcher
import app.testmenu.TestMenuEvent
import app.testmenu.TestMenuViewModel
import com.meldenia.cooptestmenu.feature_toggle.FeatureToggles
import app.di.ServiceHolder
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.updateprompt.UpdatePromptViewModel
import app.common.TranslationManager
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.mainapp.features.splash.UpdateMessageProvider
import data.login.GetLoginRequestNetworkDataSource
import data.login.GetLoginRequestRepository
import host.BankTest
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start's jobs through the classes the splash screen joins, against the bank stand-in, with the build and
 * environment applied as MainApplication applies them. The launcher itself stops at the fraud SDK's licence check,
 * so these begin behind it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartJobsTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun applyBuildAndEnvironment() {
        AppConfig.getInstance().applyBuildConfig(
            context, "coop", "4.3.0", 7683,
            "https://mobile-retail.apis.example/apis/oauth-admin/v1/admin/",
            "https://mobile-retail.apis.example/apis/oauth/v1/oauth2/auth", "coop_prod", "user1"
        )
        // The environment the config registry picks for the coop_prod flavour.
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
    }

    /**
     * Translations as the start screen keeps them, with the update gate's value set to [gate]; read afresh, as the
     * app does when it restarts after a new download.
     */
    private fun translations(gate: String) {
        val text = StartJobsTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() }
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(text.replace(
                "\"i18n.common.frmWelcomeForm.allowUpdateVersion.text\", \"Value\": \"D\"",
                "\"i18n.common.frmWelcomeForm.allowUpdateVersion.text\", \"Value\": \"$gate\""
            ))
        }
        val translations = TranslationManager.instance(context.resources)
        TranslationManager::class.java.getDeclaredField("preferences").apply { isAccessible = true }.set(translations, emptyMap<String, String>())
    }

    /** J2: a forced-update value holds the start on the prompt, which hides "remind me later" and links the store. */
    @Test
    fun forcedUpdateValueHoldsTheStartOnTheUpdatePrompt() {
        translations("F")
        assertNotEquals(PaymentsRestrictionState.codeD, UpdateMessageProvider(context).updateMessage)
        val prompt = UpdatePromptViewModel(context)
        assertTrue(prompt.isUpdateForced)
        assertFalse(prompt.isUpdateAllowed)
        assertTrue(prompt.downloadLink, prompt.downloadLink.startsWith("http"))
    }

    /** J6: an open-banking app link is taken in, and its login request is read from the bank's login service. */
    @Test
    fun appLinkLoginRequestIsReadFromTheBank() {
        val link = "https://mobile-retail.apis.bank.example/openbanking/coop/oauthRedirect?login_challenge=login-aisp-demo"
        AppLinksSession.clearSession()
        AppLinksSession.setAppLinks(Intent.ACTION_VIEW, Uri.parse(link), AppConfig.getInstance().appLinksPath)
        assertTrue(AppLinksSession.isCurrentAppLink())
        assertTrue(AppLinksSession.storeLoginChallenge(link))

        val repository = GetLoginRequestRepository(GetLoginRequestNetworkDataSource(context, ServiceHolder().getService()))
        val result = runBlocking { repository.getLoginRequest(AppLinksSession.getLoginChallenge().orEmpty()) }
        assertEquals(CoopResourceStatus.SUCCESS, result.status)
        assertEquals("login-aisp-demo", result.data?.challenge)
        assertTrue(result.data?.client != null)
    }

    /** J13: the debug test menu lists the brand's environments and switches the app to the one chosen. */
    @Test
    fun testMenuSwitchesTheAppToTheChosenEnvironment() {
        val module = AppModule()
        val preferences = module.provideSharedPreferences(context)
        val registry = module.provideSharedPreferencesStore(preferences)
        val menu = TestMenuViewModel(FeatureToggles(context), preferences, registry, module.provideApiService(), EnvironmentSwitcher(context))
        menu.onEvent(TestMenuEvent.OnLaunch)
        val chosen = menu.state.value.environmentNames.last { it != menu.state.value.selectedEnvironmentName }
        menu.onEvent(TestMenuEvent.OnSelectEnvironment(chosen))
        assertEquals(chosen, menu.state.value.selectedEnvironmentName)
        assertSame(registry.getEnvironmentConfig(chosen).generalConfig.xRMBAPI, AppConfig.getInstance().primaryApiConfig)
    }
}
