/*
 * Base activity that enforces session timeouts for signed-in screens. A java.util.Timer is
 * restarted on resume and on every touch; after four idle minutes it calls onIdleTimeout, which
 * shows a dialog that cannot be cancelled and a one-minute countdown that logs out unless the user
 * chooses to stay signed in. Alongside this, a self-restarting keep-alive CountDownTimer refreshes
 * the server session every eight minutes while SessionState's isPinVerified flag holds. onStop
 * stores a lock deadline and onRestart checks it. Every logout path ends in
 * relaunchAuthentication, which clears client state and starts the authentication activity in a
 * fresh task.
 */
package com.meldenia.coopcomponents.base

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.tracking.UserActivityTracker
import app.auth.AppLinksSession
import app.bottombar.BottomBarItem
import app.bottombar.NavDestination
import app.common.AppConfig
import app.common.CoopError
import app.common.NotificationCenter
import app.common.SessionState
import app.common.SharedPrefsHolder
import app.format.Translator
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.resources2.AppStyles
import app.resources2.ThemeColors
import app.viewbinding.ButtonRowBinding
import com.meldenia.coopcomponents.notifications.NotificationRouter
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import com.meldenia.coopcore.analytics_playbook.AnalyticsEventSession
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsViewInterface
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.LoginInteraction
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginAnalyticsModalPage
import decimal.getLanguage
import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.TimerTask
import ui2.AlertDialogHost
import ui2.AlertDialogHost.AlertCallback

/**
 * The alert-dialog and Translator overrides below only forward to the interface bodies through
 * super<...>, which names which supertype's implementation to run.
 */
open class SessionTimeoutActivity : BaseComponentActivity(), Translator, IdleTimeoutListener, Observer, AnalyticsViewInterface, ObieSessionListener, AlertDialogHost {
    /**
     * Public and lateinit, and nothing in this class assigns it.
     */
    lateinit var talratiaHandler: UserActivityTracker
    /**
     * Created in onCreate; supplies the dialog texts and the countdown formatting, so onCreate
     * must run before any timeout can show.
     */
    private lateinit var countdownViewModel: CountdownViewModel
    private lateinit var logoutViewModel: LogoutViewModel
    /**
     * Set to the dialog's title view when the dialog is built; SessionCountdownTimer writes each
     * second's text into it.
     */
    private lateinit var alertMessage: TextView
    /**
     * 60000 × 4 = 240000 ms without interaction before the idle timer calls onIdleTimeout.
     */
    private val idleTimeout = 60000L * 4 // 4 minutes
    /**
     * With 1000 ms ticks, a 60000 ms countdown updates the dialog about once a second for a
     * minute.
     */
    private var countdownTime = 60000L // 1 minute
    private var timeoutDialog: AlertDialog? = null
    /**
     * Receiver of the idle timer's callback; once nulled by logoutClientSide or
     * cancelKeepAliveTimer, a pending timer task fires into nothing.
     */
    private var listener: IdleTimeoutListener? = null
    /**
     * Set true by the sign-out button and false by stay-signed-in; when true, onDestroy clears
     * client state.
     */
    private var shouldLogUserOut: Boolean = false
    private var isUserTimedOut: Boolean? = false
    /**
     * Notified in place of a logout when an app-link session is current.
     */
    private var timeoutListener: ReadyListener? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * 480000 ms, the length of each keep-alive cycle.
     */
    private var keepAliveTimeout = 60000L * 8
    /**
     * 300000 ms added to the clock in onStop to form the lock deadline.
     */
    private var backgroundTimeout = 60000L * 5
    private var isNative = false

    /**
     * These live on the class, so every instance and subclass shares one idle timer and one
     * keep-alive timer; starting a session in one activity cancels the timer started by another.
     */
    companion object {
        lateinit var keepAliveTimer: CountDownTimer
        private var timer: Timer? = null
        const val TIMEOUT_ACTIVITY_RESULT = 10001
        const val DOWNLOAD_TRANSLATION_FAILED_ACTIVITY_RESULT = 10002
    }

    /**
     * Drives the dialog countdown, e.g. 42700 ms left gives 42700 / 1000 = 42, passed to
     * formatCountdown as "42"; reaching zero logs out through doLogOut.
     */
    private class SessionCountdownTimer(
        private val activity: SessionTimeoutActivity,
        millis: Long
    ) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            activity.alertMessage.text = activity.countdownViewModel.formatCountdown(seconds.toString())
        }

        override fun onFinish() {
            activity.doLogOut()
        }

    }

    /**
     * Keep-alive cycle: each tick reasserts isPinVerified, and at the end the activity refreshes
     * the session and starts a new cycle, so the chain repeats until cancelled or the flag is
     * cleared.
     */
    private class KeepAliveCountdownTimer(
        private val activity: SessionTimeoutActivity,
        millis: Long
    ) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            SessionState.instance.isPinVerified = true
        }

        override fun onFinish() {
            // Cancels the shared companion timer, normally this same instance, since
            // startBackgroundKeepAlive stores each new timer there.
            keepAliveTimer.cancel()
            // A destroyed activity must not refresh or restart the chain, so the flag is cleared
            // instead, which lets a later setupTimeout start a new chain.
            if (activity.isDestroyed) {
                SessionState.instance.isPinVerified = false
                return
            }
            // Checked again because the flag may have been cleared after the last tick.
            if (SessionState.instance.isPinVerified) {
                NotificationCenter.instance.postNotification("KeepAlive", "KeepAlive")
                activity.makeKeepAlive()
                activity.startBackgroundKeepAlive()
            }
        }
    }

    override fun showAlertDialog(error: CoopError, context: Context) {
        super<AlertDialogHost>.showAlertDialog(error, context)
    }

    override fun showAlertDialog(
        error: CoopError,
        context: Context,
        title: String,
        message: String,
        buttonText: String
    ) {
        super<AlertDialogHost>.showAlertDialog(error, context, title, message, buttonText)
    }

    override fun showAlertDialogWithCloseActivityOption(
        error: CoopError,
        context: Context,
        title: String,
        message: String,
        buttonText: String
    ) {
        super<AlertDialogHost>.showAlertDialogWithCloseActivityOption(error, context, title, message, buttonText)
    }

    override fun showAlertDialogWithPositiveNegativeCTA(
        error: CoopError,
        context: Context,
        title: String,
        message: String,
        positiveCTA: String,
        negativeCTA: String,
        callback: AlertCallback
    ) {
        super<AlertDialogHost>.showAlertDialogWithPositiveNegativeCTA(error, context, title, message, positiveCTA, negativeCTA, callback)
    }

    override fun showAlertDialogWithCallback(
        error: CoopError,
        context: Context,
        title: String,
        message: String,
        positiveCTA: String,
        callback: AlertCallback
    ) {
        super<AlertDialogHost>.showAlertDialogWithCallback(error, context, title, message, positiveCTA, callback)
    }

    override fun showAlertDialogWithBackButton(
        error: CoopError,
        context: Context,
        callback: () -> Unit
    ) {
        super<AlertDialogHost>.showAlertDialogWithBackButton(error, context, callback)
    }

    override fun showAlertDialog(error: Error, context: Context) {
        super<AlertDialogHost>.showAlertDialog(error, context)
    }

    override fun showFrozenCardReminderDialog(
        error: CoopError,
        context: Context,
        title: String,
        message: String,
        secondaryCta: String,
        callback: AlertCallback
    ) {
        super<AlertDialogHost>.showFrozenCardReminderDialog(error, context, title, message, secondaryCta, callback)
    }

    /**
     * Acts only when a countdown exists and the dialog is on screen; otherwise it leaves both
     * untouched.
     */
    private fun cancelAndDismissTimeoutAlert() {
        if (countdownTimer != null && timeoutDialog?.isShowing == true) {
            countdownTimer?.cancel()
            countdownTimer = null
            timeoutDialog?.dismiss()
        }
    }

    /**
     * Gated on isPinVerified, which the keep-alive ticks keep true, so this runs only while a
     * chain is active; clearing the flag at the end lets setupTimeout start a fresh chain.
     */
    private fun cancelKeepAliveTimer() {
        if (SessionState.instance.isPinVerified){
            listener = null
            cancelTimer()
            keepAliveTimer.cancel()
            SessionState.instance.isPinVerified = false
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * Three outcomes: an app-link session just closes the dialog and calls timeoutListener; a
     * foreground app posts the dropout and runs the view-model logout; a background app calls the
     * logout service without a loader and relaunches authentication at once.
     */
    fun doLogOut() {
        when {
            AppLinksSession.isCurrentAppLink -> {
                cancelAndDismissTimeoutAlert()
                timeoutListener?.onReady()
            }
            foregrounded() -> {
                NotificationCenter.instance.postNotification("Dropout", "PasscodeView")
                cancelAndDismissTimeoutAlert()
                logout()
            }
            else -> {
                cancelAndDismissTimeoutAlert()
                logoutServiceWithoutLoader()
            }
        }
    }

    /**
     * Order matters: cancelKeepAliveTimer clears isPinVerified first, so the setupTimeout that
     * follows restarts the idle timer and also a new keep-alive chain.
     */
    private fun doStaySignedIn() {
        cancelAndDismissTimeoutAlert()
        cancelKeepAliveTimer()
        setupTimeout()
        SharedPrefsHolder.getInstance(this).clearLock()
        NotificationCenter.instance.postNotification("KeepAlive", "KeepAlive")
    }

    /**
     * getMyMemoryState fills the info for this process; both foreground and visible importance
     * count as on screen.
     */
    private fun foregrounded(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
    }

    /**
     * Passes a timeout result from a child activity upward by setting the same result and
     * finishing, so a stack of these activities unwinds one level per result.
     */
    private fun handleResultCode(resultCode: Int) {
        if (resultCode == TIMEOUT_ACTIVITY_RESULT) {
            setResult(TIMEOUT_ACTIVITY_RESULT, Intent())
            finish()
        }
    }

    fun makeKeepAlive() {
        logoutViewModel.loadKeepAliveSession()
    }

    /**
     * The server session is refreshed before the timers restart; the analytics event is sent only
     * in app-link sessions and only if an analytics interface exists.
     */
    private fun onSignedInClicked() {
        makeKeepAlive()

        if (AppLinksSession.isCurrentAppLink) {
            AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let {
                OpenBankingLoginAnalyticsModalPage(
                    analyticsEventInterface = it,
                    interaction = LoginInteraction.TIMEOUT_STAY_LOGGED_IN
                ).send()
            }
        }

        doStaySignedIn()
        shouldLogUserOut = false
    }

    /**
     * Records the choice after doLogOut so that onDestroy also clears client-side state.
     */
    private fun onSignedOutClicked() {
        if (AppLinksSession.isCurrentAppLink) {
            AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let {
                OpenBankingLoginAnalyticsModalPage(
                    analyticsEventInterface = it,
                    interaction = LoginInteraction.TIMEOUT_RETURN_TO,
                    returnPage = AppLinksSession.returnPage()
                ).send()
            }
        }

        doLogOut()
        shouldLogUserOut = true
    }

    private fun registerSessionListener(listener: IdleTimeoutListener) {
        this.listener = listener
    }

    /**
     * Local state is cleared before leaving; NEW_TASK with CLEAR_TASK discards the old back stack,
     * finishAffinity closes this task's activities, and overridePendingTransition(0, 0) turns off
     * the transition. previousPageName is added only when a page is given.
     */
    private fun relaunchAuthentication(pageName: AnalyticsPageName? = null) {
        logoutClientSide()
        val intent = Intent().apply {
            setClassName(this@SessionTimeoutActivity, "com.meldenia.coopauthentication.AuthenticationActivity")
            putExtra("isFromLogout", true)
            pageName?.let { putExtra("previousPageName", it) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finishAffinity()
        overridePendingTransition(0, 0)
    }

    /**
     * Registers for "Dropout" notifications and makes this activity the idle listener. A
     * keep-alive chain starts only when isPinVerified is false, since a running chain keeps it
     * true, which avoids a second parallel chain.
     */
    private fun setupTimeout() {
        NotificationCenter.instance.addObserver("Dropout", this)
        registerSessionListener(this)
        startUserSession()
        if (!SessionState.instance.isPinVerified)  startBackgroundKeepAlive()
    }

    /**
     * Builds the timeout dialog from a button-row layout: the second button keeps the session and
     * the main button signs out. Exceptions while building are printed and the dialog is skipped.
     */
    private fun showIdleTimeoutAlert(context: Context) {
        try {
            val builder = AlertDialog.Builder(context).apply {
                val buttonRow: ButtonRowBinding = ButtonRowBinding.inflate(layoutInflater)
                with(buttonRow) {
                    footerText.text = countdownViewModel.assets.footerMessage()
                    title.text = countdownViewModel.bodyText()
                    secondButton.text = countdownViewModel.assets.secondaryButtonLabel()
                    secondButton.isAllCaps = false
                    secondButton.setOnClickListener {
                        onSignedInClicked()
                    }
                    button.text = countdownViewModel.screenTitle
                    button.isAllCaps = false
                    button.setOnClickListener { onSignedOutClicked() }
                    // Kept so that each countdown tick can rewrite this view's text.
                    alertMessage = title
                }
                setView(buttonRow.root)
            }
            builder.create()?.apply {
                timeoutDialog = this
                // Not cancellable, so back or an outside tap cannot dismiss it; only the two
                // buttons or the countdown end it.
                setCancelable(false)
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posted to the main looper so the timer is created on the main thread and its callbacks run
     * there whatever thread calls this, such as the timer's own onFinish. The companion reference
     * is replaced without cancelling any earlier timer.
     */
    fun startBackgroundKeepAlive() {
        Handler(Looper.getMainLooper()).post {
            keepAliveTimer = KeepAliveCountdownTimer(this, keepAliveTimeout)
            keepAliveTimer.start()
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each call creates a new one. The
     * task runs on that timer's own thread, and each call pushes the alert to 240000 ms after the
     * latest call.
     */
    private fun startUserSession() {
        cancelTimer()
        try {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        listener?.onIdleTimeout()
                    }
                }, idleTimeout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun containsKey(context: Context, requestString: String): Boolean {
        return super<Translator>.containsKey(context, requestString)
    }

    override fun downloadedTranslationsAvailable(): Boolean {
        return super<Translator>.downloadedTranslationsAvailable()
    }

    /**
     * Finishing with TIMEOUT_ACTIVITY_RESULT makes a parent of this class run handleResultCode and
     * close too.
     */
    fun forceCloseActivity() {
        setResult(TIMEOUT_ACTIVITY_RESULT, Intent())
        finish()
    }

    override fun getCurrentPageName(): AnalyticsPageName? {
        return getPageAnalyticsData()?.currentPath
    }

    /**
     * Android 13 (API 33) and later use the typed getParcelable; older releases use the untyped
     * overload. Returns null when there are no extras or no such key.
     */
    fun getInheritPageFromIntent(): AnalyticsEventInterface? {
        val bundle = intent.extras
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getParcelable("inheritPage", AnalyticsEventInterface::class.java)
        } else {
            bundle?.getParcelable("inheritPage")
        }
    }

    /**
     * The non-null cast throws unless previousPageName is present as an AnalyticsPage; callers
     * need that extra set.
     */
    fun getPageName(): AnalyticsPage {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("previousPageName", AnalyticsPage::class.java) as AnalyticsPage
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("previousPageName") as AnalyticsPage
        }
    }

    /** Property form of getPreviousPageNameFromSafeArgs, as the screens read it. */
    val previousPageNameFromSafeArgs: AnalyticsPageName?
        @JvmName("previousPageNameFromSafeArgsValue") get() = getPreviousPageNameFromSafeArgs()

    /**
     * Same key read as a Parcelable; unlike getPageName this returns null when the extra is
     * absent.
     */
    fun getPreviousPageNameFromSafeArgs(): AnalyticsPageName? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("previousPageName", AnalyticsPageName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("previousPageName")
        }
    }

    override fun getSubstitutions(message: String, string: String, item: String): String {
        return super<Translator>.getSubstitutions(message, string, item)
    }

    /**
     * Does nothing for the route already selected or for a route not listed; otherwise it starts
     * the target by class name and finishes the context when it is an Activity.
     */
    protected open fun handleBottomBarNavigation(
        item: BottomBarItem,
        context: Context,
        selectedRoute: String
    ) {
        if (item.route == selectedRoute) return

        when (item.route) {
            NavDestination.AccountsDestination.label -> {
                Intent().apply {
                    setClassName(context, "com.meldenia.coopdashboard.accounts.AccountsActivity")
                    context.startActivity(this)
                    (context as? Activity)?.finish()
                }
            }
            NavDestination.CardsDestination.label -> {
                Intent().apply {
                    setClassName(context, "com.meldenia.alvolio.CardsActivity")
                    context.startActivity(this)
                    (context as? Activity)?.finish()
                }
            }
            NavDestination.PayTransferDestination.label -> {
                Intent().apply {
                    setClassName(context, "com.meldenia.cooppayments.payments_hub.QuaveTroActivity")
                    context.startActivity(this)
                    (context as? Activity)?.finish()
                }
            }
            NavDestination.ProductsDestination.label -> {
                Intent().apply {
                    setClassName(context, "com.meldenia.main.features.products.ProductsActivity")
                    context.startActivity(this)
                    (context as? Activity)?.finish()
                }
            }
            NavDestination.MoreDestination.label -> {
                Intent().apply {
                    setClassName(context, "com.meldenia.coopdashboard.more.MoreActivity")
                    context.startActivity(this)
                    (context as? Activity)?.finish()
                }
            }
            NavDestination.ProfileDestination.label -> {
                Intent().apply {
                    setClassName(context, "com.meldenia.coopdashboard.more.MoreActivity")
                    context.startActivity(this)
                    (context as? Activity)?.finish()
                }
            }
        }
    }

    /**
     * The observer relaunches authentication on each value logoutResult emits, tied to this
     * activity's lifecycle.
     */
    fun logout(pageName: AnalyticsPageName? = null) {
        logoutViewModel.resetAndLogout()
        logoutViewModel.logoutResult.observe(this) {
            relaunchAuthentication(pageName)
        }
    }

    /**
     * Passing true keeps the app-link session; onDestroy does this after the user chose to sign
     * out.
     */
    fun logoutClientSide(isBankingAppsLogout: Boolean = false) {
        listener = null
        cancelKeepAliveTimer()
        cancelTimer()
        SessionState.instance.clearSessionFlags()
        SharedPrefsHolder.getInstance(this).clearLock()
        PaymentsRestrictionState.isRestricted = false
        // talratiaHandler may never have been assigned, and reading an unset lateinit would throw.
        if (::talratiaHandler.isInitialized) {
            talratiaHandler.reset()
            talratiaHandler.finalize()
        }
        if (!isBankingAppsLogout && AppLinksSession.isCurrentAppLink){
            AppLinksSession.clearSession()
        }
    }

    /**
     * Unlike logout, this does not wait for the service result before relaunching authentication.
     */
    fun logoutServiceWithoutLoader() {
        logoutViewModel.logoutService(isLoadingEnable = false)
        relaunchAuthentication()
    }

    /**
     * Skips the view-model logout and only clears local state and relaunches authentication.
     */
    fun logoutUser() {
        relaunchAuthentication()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A failed translation download closes this activity; every other request is passed on,
        // then checked for a timeout result.
        if (requestCode == DOWNLOAD_TRANSLATION_FAILED_ACTIVITY_RESULT) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            handleResultCode(resultCode)
        }
    }

    /**
     * Sets screen security and the entry animation (different for a new launch and a recreation),
     * then creates the view models before anything that uses them. Timeouts arm only after
     * biometric verification, and the theme follows the flavor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfig.instance.applyScreenSecurity(window)
        if (savedInstanceState == null) {
            overridePendingTransition(ThemeColors.ENTER_ANIMATION, ThemeColors.EXIT_ANIMATION)
        } else {
            overridePendingTransition(ThemeColors.RESUME_ANIMATION, ThemeColors.EXIT_ANIMATION)
        }
        countdownViewModel = ViewModelProvider(this, CountdownViewModelFactory(this)).get(CountdownViewModel::class.java)
        logoutViewModel = ViewModelProvider(this, LogoutViewModelFactory(this)).get(LogoutViewModel::class.java)
        returnFromBackgroundListener = this
        SharedPrefsHolder.getInstance(this).clearLock()

        if (SessionState.instance.isBiometricVerified) { setupTimeout() }

        val flavor = getLanguage(this)
        when (flavor) {
            AppConfig.instance.coopFlavor -> setTheme(AppStyles.coopTheme)
            AppConfig.instance.smileFlavor -> setTheme(AppStyles.smileTheme)
        }
        // On these two screens a verified session clears isPinVerified and refreshes the session,
        // so the later setupTimeout logic can start a keep-alive chain again.
        if ((localClassName == "com.meldenia.coopdashboard.accounts.AccountsActivity"
            || localClassName == "com.meldenia.coopcomponents.pdf.PDFViewerActivity")
            && SessionState.instance.isBiometricVerified){
            SessionState.instance.isPinVerified = false
            makeKeepAlive()
        }
        sendPageAnalyticsData()
    }

    /**
     * Stops the countdown and dismisses the dialog so neither outlives the window; client state is
     * cleared only if the user chose to sign out.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.instance.removeObserver("Dropout", this)
        countdownTimer?.cancel()
        countdownTimer = null
        if (timeoutDialog?.isShowing == true) {
            timeoutDialog?.dismiss()
            timeoutDialog = null
        }
        if (shouldLogUserOut){
            logoutClientSide(true)
        }
    }

    /**
     * Called on the timer thread, so the UI work moves to the main thread; the dialog is built
     * before the countdown so alertMessage is set before the first tick.
     */
    override fun onIdleTimeout() {
        isUserTimedOut = true
        runOnUiThread {
            showIdleTimeoutAlert(this)
            countdownTimer = SessionCountdownTimer(this, countdownTime)
            countdownTimer?.start()
        }
    }

    override fun onObieSessionEndedGoToMobileBanking() {
        relaunchAuthentication()
    }

    /**
     * A resumed session takes the same path as pressing stay signed in.
     */
    override fun onObieSessionResumed() {
        doStaySignedIn()
    }

    /**
     * The lock time set in onStop decides the outcome. Zero means there is no lock; returning
     * before the deadline clears it (stopped at t, back at t + 200000 with deadline t + 300000);
     * returning later posts the dropout.
     */
    override fun onRestart() {
        super.onRestart()
        val lockTime = SharedPrefsHolder.getInstance(this).lockTime
        if (lockTime == 0L) return
        if (lockTime > System.currentTimeMillis()) {
            SharedPrefsHolder.getInstance(this).clearLock()
        } else {
            NotificationCenter.instance.postNotification("Dropout", "PasscodeView")
        }
    }

    /**
     * The idle timer restarts on every resume, so time spent away from the app does not count
     * toward the four minutes.
     */
    override fun onResume() {
        super.onResume()
        NotificationRouter().openInternalBrowser(this)
        NotificationRouter().openExternalBrowser(this)
        startUserSession()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Deadline = now + 300000 ms, read back by onRestart.
            SharedPrefsHolder.getInstance(this).lockTime = (System.currentTimeMillis() + backgroundTimeout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each touch restarts the idle countdown and clears the background lock.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        startUserSession()
        SharedPrefsHolder.getInstance(this).clearLock()
    }

    override fun sendPageAnalyticsData() {
        getPageAnalyticsData()?.send()
    }

    fun setupTimeoutCallback(listener: ReadyListener){
        this.timeoutListener = listener
    }

    override fun translate(text: String, context: Context): String {
        return super<Translator>.translate(text, context)
    }

    /**
     * Kick-out and passcode arguments log out; "KeepAlive" refreshes the session; any other
     * argument is ignored.
     */
    override fun update(notification: Observable?, argument: Any?) {
        when (argument) {
            "KickOut",
            "PasscodeView",
            "viewPassnumberDropout" -> {
                logoutUser()
            }
            "KeepAlive" -> {
                makeKeepAlive()
            }
        }
    }
}
