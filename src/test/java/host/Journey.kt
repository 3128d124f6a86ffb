package host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import app.cms.CMSMobileContentProvider
import app.authutil.PassnumberManager
import app.common.SessionState
import app.common.SharedPrefsHolder
import app.common.SingletonHolder
import com.meldenia.coopauthentication.AuthenticationLauncher
import com.meldenia.coopui.pinview.PinTextView
import decimal.getLocalizedText
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import app.network2.BankingRequestService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldenia.coopauthentication.AccountResponseHandler
import com.meldenia.coopcomponents.open_banking.malformed_error.SecurityCheckFailedActivity
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooptestmenu.feature_toggle.FeatureToggles
import com.meldenia.mainapp.features.splash.SplashActivity
import com.meldenia.mainapp.features.splash.SplashActivityViewModel
import com.meldenia.mainapp.features.splash.SplashViewModelFactory
import app.auth.AppLinksSession
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The steps every try and test takes before the screen it is about, in the order a user meets them:
 * the device's settings, the launcher (whose fraud-SDK licence check stays refused and ends on the
 * security-check-failed screen), what the splash loads after a passed check (through the splash's own classes), and
 * the seeded customer signed in through the app's own login calls. Runs against the bank stand-in of [BankTest].
 */
object Journey {
    private val context get() = RuntimeEnvironment.getApplication()

    /** The seed of the bank stand-in: its customer, devices and accounts. */
    val seed: JsonObject by lazy {
        javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
    }

    /** The seeded device the customer registered: its install id and token. */
    val device: JsonObject get() = seed.getAsJsonArray("devices")[0].asJsonObject

    /**
     * What a phone has and the host lacks: an ANDROID_ID, the Android keystore, and activity contexts with a display
     * of their own (the device identifier reads it).
     */
    fun device() {
        freshProcess()
        FakeAndroidKeyStore.install()
        System.setProperty("robolectric.createActivityContexts", "true")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /**
     * Each test is a new process with fresh preferences: the app's process-wide holders of the last test's
     * preferences, translations and test-menu toggles go, and the session state is a new one (no verified session left to keep alive)
     * holding, as the application's start leaves it, the install id kept on the device.
     */
    fun freshProcess() {
        FeatureToggles.getToggleStates().clear()
        listOf(SharedPrefsHolder::class.java to "instance", PassnumberManager::class.java to "listener").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val manager = Class.forName("app.common.TranslationManager")
        val holder = manager.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(holder)?.let { translations ->
            listOf("preferences", "commonContent").forEach { manager.getDeclaredField(it).apply { isAccessible = true }.set(translations, emptyMap<String, String>()) }
        }
        // Compose's main-thread dispatcher lives for the JVM: the host's looper reset drops the dispatch and frame it
        // had scheduled for the last test (its flags then stay set, and no effect or frame runs again) and gives the
        // thread a new Choreographer.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(AndroidUiDispatcher::class.java, it).set(main, false) }
        field(AndroidUiDispatcher::class.java, "choreographer").set(main, Choreographer.getInstance())
        main.frameClock.let { field(it.javaClass, "choreographer").set(it, Choreographer.getInstance()) }
        main.dispatch(EmptyCoroutineContext, Runnable { })
        val fresh = SessionState::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        SessionState::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach {
            it.isAccessible = true
            it.set(SessionState.getInstance(), it.get(fresh))
        }
        SessionState.getInstance().ensureInstallId(context)
    }

    /** A web browser installed on the device, for the pages the app opens outside itself. */
    fun browser() {
        val browser = ComponentName("browser", "Browser")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") }
        )
    }

    /**
     * The manifest's launcher as the host starts it: it loads the translations, then the fraud SDK refuses its
     * licence and the security-check-failed screen takes over. Returns that screen's intent. An app link's [intent] is
     * taken in before the check.
     */
    fun launcher(intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)): Intent {
        val app = shadowOf(context)
        Robolectric.buildActivity(SplashActivity::class.java, intent)
            .setup()
        Screen.settle(10_000) { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity ?: throw AssertionError("the launcher started nothing")
        check(next.component?.className == SecurityCheckFailedActivity::class.java.name) { "the launcher went on to ${next.component}" }
        return next
    }

    /** What the splash loads after a passed check: the mobile content, then the payment restrictions. */
    fun afterCheck() {
        val content = CMSMobileContentProvider(context, false, FeatureToggles.getToggleStates())
        runBlocking { content.getCMSMobileContent("mobile", context.filesDir.path, "commonContent.json") }
        check(content.hasContent) { "no mobile content: ${content.error.value}" }
        val splash = SplashViewModelFactory(context).create(SplashActivityViewModel::class.java)
        splash.getPaymentsRestrictions()
        Screen.settle(10_000) { splash.paymentRestrictionsResult.value != null }
        check(splash.paymentRestrictionsResult.value != null) { "no payment restrictions: ${splash.errors.value}" }
    }

    /**
     * The seeded customer signed in as the login screen does after the device's passnumber check: the token check,
     * the customer identifiers and the account list, kept where the screens after it read them.
     */
    fun signIn() {
        val bank = BankingRequestService()
        val login = bank.validateToken(TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString))
        check(login.statusCode == 200) { "token check: ${login.statusCode}" }
        val token = login.body!!.authenticationToken.toString()
        SessionState.getInstance().setUserId(token)
        val identifiers = bank.getCustomerIdentifiers(CustomerIdentifiersReqModel(ClientContext("coop"), token))
        AppLinksSession.setSessionValue(identifiers.headers?.get("mts_cookie")?.firstOrNull() ?: "")
        SessionState.getInstance().setAccessToken(identifiers.body!!.digitalCustomerId.toString())
        SessionState.getInstance().setSessionToken(identifiers.body!!.customerId.toString())
        AccountResponseHandler(bank.getAccountDetails(AccountReqModel(ClientContext("coop"), token)).body!!)
        // This is the seeded device: its install id, and its token kept under its passnumber as registration leaves
        // them, for the step-up screens.
        context.getSharedPreferences("session_state", 0).edit().putString("installId", device["deviceId"].asString).commit()
        SessionState.getInstance().ensureInstallId(context)
        PassnumberManager.getInstance(context).put(device["token"].asString, device["passnumber"].asString)
    }

    /**
     * The seeded device as its registration left it on the phone: its install id, its token kept under [passnumber],
     * the terms accepted and the customer remembered; the phone has no fingerprint enrolled.
     */
    fun registeredDevice(passnumber: String = PASSNUMBER) {
        context.getSharedPreferences("session_state", 0).edit().putString("installId", device["deviceId"].asString).commit()
        SessionState.getInstance().ensureInstallId(context)
        PassnumberManager.getInstance(context).put(device["token"].asString, passnumber)
        SharedPrefsHolder.getPreferences(context).setRememberMe(true)
        SharedPrefsHolder.getPreferences(context).setDeviceToken(context.getLocalizedText("i18n.common.registration.terms_and_condition.new_version.text"))
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    /**
     * An open-banking app link as the splash takes it: the launcher started by the link, the post-check loads, then
     * what the splash does next for a link: it keeps the link's login challenge, reads the login request from the
     * bank's login service and goes on to authentication. Returns the authentication screen's intent.
     */
    fun appLink(link: String): Intent {
        device()
        launcher(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        afterCheck()
        registeredDevice()
        val splash = SplashViewModelFactory(context).create(SplashActivityViewModel::class.java)
        check(AppLinksSession.isCurrentAppLink() && AppLinksSession.storeLoginChallenge(link)) { "the splash refused the link" }
        splash.getLoginRequest()
        Screen.settle(10_000) { splash.loginResult.value != null }
        AppLinksSession.setLoginResponse(splash.loginResult.value?.data ?: throw AssertionError("no login request: ${splash.errors.value}"))
        splash.onSessionChecked(true)
        AuthenticationLauncher(context, "splash", "", null).start()
        return shadowOf(context).nextStartedActivity
    }

    /** Types [passnumber] on the passnumber screen of [activity]. */
    fun enterPassnumber(activity: Activity, passnumber: String = PASSNUMBER) {
        Screen.find<PinTextView>(activity).setPIN(passnumber)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The passnumber the seeded device's token is kept under. */
    const val PASSNUMBER = "135790"

    /** The steps before a screen: device, launcher, post-check loads and, where the screen needs a session, sign-in. */
    fun begin(signedIn: Boolean = true) {
        device()
        launcher()
        afterCheck()
        if (signedIn) signIn()
    }

    /** Starts [type] as the app would through an intent, lets it settle, and returns it. */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(context, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { Screen.settle(1000) }
}
