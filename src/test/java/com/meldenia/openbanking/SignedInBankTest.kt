package com.meldenia.openbanking

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.auth.AppLinksSession
import app.common.SessionState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldenia.coopauthentication.AuthenticationActivity
import host.BankTest
import host.Journey
import host.Screen
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Open-banking jobs as the customer meets them: a third party's app link opens the app, the customer logs in with
 * the seeded device's passnumber, and the consent screens run against the bank stand-in's login and consent
 * requests (seed.json's loginRequests).
 */
abstract class SignedInBankTest : BankTest() {
    protected val context get() = RuntimeEnvironment.getApplication()

    /** Each test meets the bank as seeded: the third parties' login requests are answered once. */
    @Before
    fun seededBank() = bank.reset()

    /**
     * The app link a third party sends for its login request [challenge]: the request's parameters ride Base64 in
     * `data`, as the authorisation server hands them on; [extra] adds a payment's parameters.
     */
    protected fun link(challenge: String, scope: String, consentId: String, extra: String = ""): String {
        val data = "client_id=tpp&redirect_uri=https://tpp.example/callback&response_type=code&scope=${Uri.encode(scope)}" +
            "&state=s1&login_hint=coop&display=$consentId&code_challenge=c1&code_challenge_method=S256$extra"
        return "https://mobile-retail.apis.bank.example/openbanking/coop/oauthRedirect?login_challenge=$challenge&data=" +
            Uri.encode(Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP))
    }

    protected val aisp get() = link("login-aisp-demo", "accounts+offline", AISP_CONSENT)

    /**
     * Opens [link], logs in on the passnumber screen, and follows the login to the screen that takes over once the
     * bank's login request is accepted; returns that activity.
     */
    protected fun loggedInForTheThirdParty(link: String): Activity {
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, Journey.appLink(link)).setup().get()
        Screen.settle(1000)
        Journey.enterPassnumber(login)
        pagesLoad(login)
        return next()
    }

    /** The activity the app starts next, started and settled. */
    protected fun next(): Activity {
        val app = shadowOf(context)
        Screen.settle(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.peekNextStartedActivity() != null
        }
        val intent = app.nextStartedActivity ?: throw AssertionError("nothing started")
        @Suppress("UNCHECKED_CAST")
        return Journey.start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The screen's web views load the pages they are given, as a device's do (their clients hear each page finish). */
    protected fun pagesLoad(activity: Activity) =
        shadowOf(Screen.find<WebView>(activity)).performSuccessfulPageLoadClientCallbacks()

    /** The page the screen's web view was last sent to, once it has one. */
    protected fun pageLoaded(activity: Activity): String {
        val page = shadowOf(Screen.find<WebView>(activity))
        Screen.settle(10_000) { page.lastLoadedUrl != null }
        return page.lastLoadedUrl ?: throw AssertionError("no page loaded: ${Screen.texts(activity)}")
    }

    /** The consent as the bank stand-in holds it now. */
    protected fun consent(id: String): JsonObject = JsonParser.parseString(bank.consent(id)).asJsonObject

    /** The screen on top of [activity]'s open-banking graph. */
    protected fun shownScreen(activity: Activity): Fragment =
        ((activity as FragmentActivity).supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The session kept for this bank stand-in is dropped, so tests of other classes do not send it to theirs. */
    @After
    fun signOut() {
        SessionState.getInstance().setUserId("")
        SessionState.getInstance().setAccessToken("")
        AppLinksSession.clearSession()
    }

    companion object {
        const val AISP_CONSENT = "9a7b3c21-4d5e-4f60-8a71-b2c3d4e5f607"
        const val CBPII_CONSENT = "5e8f2a13-6b7c-4d8e-9f01-a2b3c4d5e6f7"
        const val PISP_CONSENT = "c4d5e6f7-a8b9-4c0d-8e1f-203040506070"
    }
}
