package com.meldenia.coopcomponents.adobe

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.common.AppConfig
import app.common.SharedPrefsHolder
import app.tas.providers.TasFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meldenia.coopcomponents.adobe.banner.BannerView
import com.meldenia.coopcomponents.webview.WebViewActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import host.Screen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The marketing and risk SDK jobs through the app's own classes under the manifest's application, with the
 * Adobe and fraud-SDK stand-ins behind them. The fraud SDK's licence is never authorised, so its telemetry runs as an
 * unlicensed SDK would.
 */
@RunWith(RobolectricTestRunner::class)
class SdkJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** The translations the start screen keeps, which every screen reads. */
    private fun keepTranslations() {
        AppConfig.cacheDirectory = File(context.cacheDir, "i18.json").apply {
            writeText(SdkJobsTest::class.java.getResourceAsStream("/i18_coop.json")!!.reader().use { it.readText() })
        }
    }

    /** The push service the manifest registers for Firebase's messaging event. */
    private fun pushService(): FirebaseMessagingService {
        val query = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val name = context.packageManager.queryIntentServices(query, 0).single().serviceInfo.name
        return Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java)).create().get() as FirebaseMessagingService
    }

    private fun appProcess(importance: Int) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = context.packageName
            pkgList = arrayOf(context.packageName)
            this.importance = importance
        }))
    }

    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("bank@fcm.googleapis.com").setMessageId("m1").setData(mapOf(*data)).build()

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun j7_aPushReceivedInTheBackgroundWhileLoggedInShowsANotificationThatOpensLogin() {
        SharedPrefsHolder.getPreferences(context).setLoggedIn(true)
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)

        pushService().onMessageReceived(push("adb_title" to "New offer", "adb_body" to "See your savings rate", "adb_a_type" to "DEEPLINK"))

        val notification = notifications.single()
        assertEquals("New offer", shadowOf(notification).contentTitle)
        val opens = shadowOf(notification.contentIntent).savedIntents.single()
        assertEquals("com.meldenia.coopauthentication.AuthenticationActivity", opens.component?.className)
        assertEquals(opens.component?.className, context.packageManager.resolveActivity(opens, 0)?.activityInfo?.name)
        assertTrue(opens.getBooleanExtra("INTENT_FROM_PUSH", false))
    }

    @Test
    fun pushesInTheForegroundIncompleteOrWhileLoggedOutShowNothing() {
        val service = pushService()
        val offer = arrayOf("adb_title" to "New offer", "adb_body" to "See your savings rate", "adb_a_type" to "DEEPLINK")
        SharedPrefsHolder.getPreferences(context).setLoggedIn(true)
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        service.onMessageReceived(push(*offer))
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        service.onMessageReceived(push("adb_title" to "New offer", "adb_a_type" to "DEEPLINK"))
        SharedPrefsHolder.getPreferences(context).setLoggedIn(false)
        service.onMessageReceived(push(*offer))

        assertTrue(notifications.isEmpty())
    }

    @Test
    fun j8_aScreenOpenedFromAnExternalBrowserPushOpensItsLinkInTheBrowser() {
        SharedPrefsHolder.getPreferences(context).setNotificationsEnabled(true)
        keepTranslations()
        val url = "https://www.bank.example/offers"
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        val intent = Intent().setClassName(context, "com.meldenia.coopcomponents.notifications.NotificationSettingsActivity")
            .putExtra("INTENT_FROM_PUSH", true)
            .putExtra("adobe_push_notification_data", AJOPushNotificationDataModel("DEEPLINK", "Body", "Offers", "external_browser", url))

        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }

    @Test
    fun j9_aNewPushTokenIsKeptAndRegisteredWithMarketing() {
        pushService().onNewToken("token-123")

        assertEquals("token-123", context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE).getString("fcm_token_key", null))
        assertTrue(ShadowLog.getLogsForTag("AdobeStandIn").any { it.msg == "push identifier set" })
    }

    @Test
    fun j10_targetedBannersShowOnTheHostAndOpenTheirLinkInTheInAppBrowser() {
        keepTranslations()
        val intent = Intent().setClassName(context, "com.meldenia.mainapp.features.native_tests.adobe.TestAdobeBannersActivity")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        Screen.settle(1000)

        val banners = mutableListOf<BannerView>()
        fun walk(v: android.view.View) {
            if (v is BannerView) banners += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Both top mboxes answer into the one top slot, where the last answer wins; the bottom one has its own.
        assertEquals(2, banners.size)
        assertEquals("Find a savings account that suits you", banners[0].contentDescription)

        banners[0].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals("https://www.bank.example/products/savings", opened.getStringExtra("URL"))
    }

    @Test
    fun j11_riskTelemetryRunsBehindTheUnauthorisedLicenceAndSkipsTrackedActions() = runBlocking {
        val tracker = TasFactory.createActivityHandler(context, TasFactory.createObjectRef(), TasFactory.createActivityDataRef())

        assertEquals(-8, tracker.getCount("coop"))
        tracker.recordUserActivity("login", mapOf("channel" to "app"))
        var ran = false
        tracker.runTracked("login-page") { ran = true }
        assertFalse(ran)
    }

    @Test
    fun j12_aPageEventIsTrackedAsItsPageNameWithAdobe() {
        val event = MoreAnalyticsPage(AnalyticsPageName(AnalyticsPage.MORE), AnalyticsPage.ABOUT)
        val pageName = event.getAnalyticsModel().pagename!!

        event.send()

        assertTrue(ShadowLog.getLogsForTag("AdobeStandIn").any { it.msg.startsWith("trackState $pageName ") })
    }
}
