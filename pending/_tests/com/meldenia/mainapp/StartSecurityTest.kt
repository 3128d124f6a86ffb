package com.meldenia.mainapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.AppConfig
import app.security.SecurityCheckNavigator
import app.tas.providers.TasActivityDataProvider
import app.tas.providers.TasActivityDataRefProvider
import app.tas.providers.TasObjectRefProvider
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start's security check (jobs J1 and J3), through the classes the splash screen joins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartSecurityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * J1 + J3: the start initialises the fraud SDK for its flavour; the licence is not authorised, so the start's
     * security check fails and the security-check-failed screen takes over the task.
     */
    @Test
    fun refusedLicenceRoutesTheStartToSecurityCheckFailed() {
        val tracker = TasActivityDataProvider.getTasActivityData(
            context, TasObjectRefProvider.getTasObjectRef(), TasActivityDataRefProvider.getTasActivityDataRef()
        )
        AppConfig.getInstance().applyBuildConfig(context, "coop", "4.3.0", 7683, "", "", "coop_prod", "")
        val initialised = runBlocking { tracker.getCount(AppConfig.getInstance().productFlavor) }
        assertTrue("SDK initialised: $initialised", initialised != 0 && initialised != -9)

        val splash = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SecurityCheckNavigator(splash).launchSecurityCheck(Bundle())
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, next).setup().get()
        Screen.settle(500)
        assertTrue(Screen.texts(screen).contains(context.getString(R.string.security_check_failed_title)))
    }
}
