/*
 * Shows a session-expiry dialog that the user cannot cancel, and logs the user out when its button
 * is pressed or when a timer started on show fires while the host lifecycle is started. One
 * ExpiryState per dialog is shared by the lifecycle observer, the timer task and the click
 * handler. It holds the visibility flag and the Timer, and any dismissal cancels that timer.
 * Logout goes through the hosting SessionTimeoutActivity when the context resolves to one, then
 * notifies the optional ObieSessionListener, then redirects through SessionLogoutHelper. The timer
 * task posts its work to the main looper, because dialog and activity calls must run on the UI
 * thread.
 */
package app.sessionexpiry

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.AppConfig
import app.common.SessionLogoutHelper
import app.viewbinding.ProgressButtonBinding
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import decimal.findActivity
import java.util.Timer
import java.util.TimerTask

/**
 * Utility for handling session expiry scenarios and dialogs
 */
object SessionExpiryDialogs {

    /**
     * Handles session expiry by logging the user out
     */
    fun handleSessionExpiry(
        context: Context,
        obieSessionListener: ObieSessionListener?,
        moduleName: String?,
        withoutLoader: Boolean
    ) {
        // Logs out straight away without a dialog. The timer path also ends here.
        logoutUser(context, obieSessionListener, moduleName, withoutLoader)
    }

    /** The form the cannot-login screen calls, by its own argument names. */
    fun createSessionExpiryDialog(
        context: Context, buttonText: String, body: String, targetUrl: String, timeoutInMillis: Long,
        launcher: ActivityResultLauncher<Intent>, lifecycle: Lifecycle, delayNavigation: Boolean,
        onObieSessionListener: ObieSessionListener?
    ): AlertDialog = createSessionExpiryDialog(
        context, buttonText, body, timeoutInMillis, targetUrl, launcher, lifecycle, delayNavigation, onObieSessionListener
    )

    /**
     * Creates the session expiry dialog, which logs the user out when its button is pressed
     * or when the timer runs out while the screen is visible
     */
    fun createSessionExpiryDialog(
        context: Context,
        modalBtnText: String,
        message: String,
        timeInMilliSec: Long,
        redirectionUrl: String,
        launcher: ActivityResultLauncher<Intent>,
        lifecycle: Lifecycle,
        withoutLoader: Boolean,
        obieSessionListener: ObieSessionListener?
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context) // Use passed context
        val binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBuilder.setView(binding.root)
        dialogBuilder.setCancelable(false)
        val progressBar = ProgressBar(context)
        // The state starts with visible set to true, so a timer that fires before the first
        // onStart still logs the user out.
        val lifecycleAware = ExpiryState()

        // The observer only sets the visible flag on start and stop. It never touches the timer,
        // so a stop does not pause the countdown.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                lifecycleAware.visible = true
            }

            override fun onStop(owner: LifecycleOwner) {
                lifecycleAware.visible = false
            }
        })

        progressBar.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        binding.descriptionText.text = message
        binding.descriptionText.text = message
        binding.button.text = modalBtnText
        val dialog = dialogBuilder.create()

        // The countdown starts when the dialog is shown, not when it is created, so it measures
        // time on screen. Each show creates a fresh Timer in the state.
        dialog.setOnShowListener {
            // redirectionUrl is passed on as the moduleName that SessionLogoutHelper.redirect
            // later receives.
            scheduleAutoDismiss(lifecycleAware, timeInMilliSec, dialog, withoutLoader, context, obieSessionListener, redirectionUrl)
        }

        // Every dismissal cancels the pending timer, including the ones made in the click and
        // timer paths.
        dialog.setOnDismissListener {
            cancelTimer(lifecycleAware)
        }

        binding.button.setOnClickListener {
            onDismissClicked(lifecycleAware, dialog, withoutLoader, context, obieSessionListener, redirectionUrl)
        }
        // Apply screen security to the dialog window
        AppConfig.instance.applyScreenSecurity(dialog.window)
        return dialog
    }

    /**
     * Logs out the user from the current module
     */
    private fun logoutUser(context: Context, obieSessionListener: ObieSessionListener?, moduleName: String?, withoutLoader: Boolean) {
        // When the context does not resolve to a SessionTimeoutActivity, the activity logout is
        // skipped, but the listener and redirect below still run.
        val activity = context.findActivity()
        (activity as? SessionTimeoutActivity)?.let {
            // withoutLoader chooses which of the activity's two logout calls is used.
            if (withoutLoader) {
                it.logoutServiceWithoutLoader()
            } else {
                it.logoutUser()
            }
        }
        obieSessionListener?.onObieSessionEndedGoToMobileBanking()
        SessionLogoutHelper.redirect(context, moduleName)
    }

    /**
     * Helper class to track timer and visibility state
     */
    private class ExpiryState {
        var visible = true
        /**
         * Null until the dialog is shown. cancelTimer does nothing while it is null.
         */
        var timer: Timer? = null
    }

    /**
     * Schedules auto dismiss logic for the expiry dialog
     */
    private fun scheduleAutoDismiss(
        state: ExpiryState,
        timeInMillis: Long,
        dialog: AlertDialog,
        withoutLoader: Boolean,
        context: Context,
        obieSessionListener: ObieSessionListener?,
        moduleName: String?
    ) {
        // java.util.Timer starts its own background thread, so run() executes off the main thread.
        state.timer = Timer()
        state.timer?.schedule(
            ExpiryTimerTask(state, dialog, withoutLoader, context, obieSessionListener, moduleName),
            timeInMillis
        )
    }

    /**
     * Cancels the scheduled time for expiry dialog dismiss logic
     */
    private fun cancelTimer(state: ExpiryState) {
        state.timer?.cancel()
    }

    private fun onDismissClicked(
        state: ExpiryState,
        dialog: AlertDialog?,
        withoutLoader: Boolean,
        context: Context,
        obieSessionListener: ObieSessionListener?,
        moduleName: String?
    ) {
        // The timer is cancelled before the dismiss. The dismiss listener then cancels it again,
        // which has no effect on a Timer that is already cancelled.
        state.timer?.cancel()
        dialog?.let {
            // The isShowing guard avoids dismissing a dialog that is already closed. The logout
            // below runs either way.
            if (it.isShowing) {
                it.dismiss()
            }
        }
        logoutUser(context, obieSessionListener, moduleName, withoutLoader)
    }

    /**
     * Closes the dialog and logs out once the timer fires, if the screen is still visible
     */
    private class ExpiryTimerTask(
        private val state: ExpiryState,
        private val dialog: AlertDialog?,
        private val withoutLoader: Boolean,
        private val context: Context,
        private val obieSessionListener: ObieSessionListener?,
        private val moduleName: String?
    ) : TimerTask() {
        override fun run() {
            // Cancelling the Timer from inside its own task makes this run the last one, and the
            // timer thread can end afterwards.
            state.timer?.cancel()
            Handler(Looper.getMainLooper()).post {
                // If the screen is stopped when the post runs, nothing happens. The timer is
                // already cancelled, so the expiry is not retried when the screen returns.
                if (state.visible) {
                    dialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                    // This goes through handleSessionExpiry, which logs out in the same way as the
                    // button path.
                    handleSessionExpiry(context, obieSessionListener, moduleName, withoutLoader)
                }
            }
        }
    }
}
