/*
 * Manages what happens when the user comes back to the app during an Open Banking app-link
 * session: it asks whether to continue that request or go to Mobile Banking. The user's answer,
 * and two other ways of leaving, end up in doReturnToMobileBanking, which starts the
 * authentication screen and closes this task's activities. The dialog is held in
 * obieContinueDialog, so only one is shown at a time and it is closed on destroy. The listener
 * hears each choice, and an analytics event is sent first whenever an analytics interface is
 * registered.
 */
package com.meldenia.coopcomponents.open_banking

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import com.meldenia.coopcomponents.base.CoopBaseActivity
import com.meldenia.coopcore.analytics_playbook.AnalyticsEventSession
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.LoginInteraction
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginAnalyticsModalPage
import ui2.DialogFactory

open class OpenBankingActivity : CoopBaseActivity(), DialogFactory {
    /**
     * Non-null only while a dialog created here exists; showContinueAlert and
     * dismissContinueDialog both check it before acting.
     */
    var obieContinueDialog: AlertDialog? = null
    /**
     * When null, choosing to continue does nothing visible, while the Mobile Banking path still
     * leaves the activity.
     */
    var returnFromBackgroundListener: ObieSessionListener? = null
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var returnFromBackgroundVM: OpenBankingBase

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so one of
     * the two callbacks always runs.
     */
    private fun createContinueDialog(): AlertDialog =
        createDialogYesNo(
            this,
            "Continue with Open Banking?",
            "You can continue your Open Banking request or log in to Mobile Banking.",
            "Go to Mobile Banking",
            "Continue",
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    // Analytics is skipped when no interface is registered, but the action below
                    // runs either way.
                    AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let { analyticsEventInterface ->
                        OpenBankingLoginAnalyticsModalPage(
                            page = analyticsEventInterface,
                            loginInteraction = LoginInteraction.DO_CONTINUE_WITH_OPEN_BANKING,
                            viewedElementDetails = "You can continue your Open Banking request or log in to Mobile Banking.",
                        ).send()
                    }
                    doContinueWithOpenBanking()
                }

                override fun onNegativeClick() {
                    AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let { analyticsEventInterface ->
                        OpenBankingLoginAnalyticsModalPage(
                            page = analyticsEventInterface,
                            loginInteraction = LoginInteraction.DO_RETURN_TO_MOBILE_BANKING,
                            viewedElementDetails = "You can continue your Open Banking request or log in to Mobile Banking.",
                        ).send()
                    }
                    doReturnToMobileBanking()
                }
            }
        ).apply { setCancelable(false) }

    private fun doContinueWithOpenBanking() {
        returnFromBackgroundListener?.onObieSessionResumed()
    }

    private fun doReturnToMobileBanking() {
        returnFromBackgroundListener?.onObieSessionEndedGoToMobileBanking()
        // The target is named by a string, so renaming that class is only caught at runtime, when
        // startActivity fails.
        val intent = Intent().apply {
            setClassName(this@OpenBankingActivity, "com.meldenia.coopauthentication.AuthenticationActivity")
            putExtra("isFromLogout", true)
        }
        startActivity(intent)
        // Finishes this activity and those below it in the task with the same affinity, so Back
        // cannot return to Open Banking screens.
        finishAffinity()
    }

    private fun showContinueAlert() {
        // Outside a current app-link session, returning from background shows nothing.
        if (AppLinksSession.isCurrentAppLink()) {
            // The check "!= true" covers both a null dialog and one that is no longer showing, so
            // a new dialog is built only then.
            if (obieContinueDialog?.isShowing != true) {
                obieContinueDialog = createContinueDialog()
                obieContinueDialog?.show()
            }
        }
    }

    fun dismissContinueDialog() {
        // The reference is cleared only if the dialog was showing.
        if (obieContinueDialog?.isShowing == true) {
            obieContinueDialog?.dismiss()
            obieContinueDialog = null
        }
    }

    /**
     * Unlike obieSessionEndAndContinueToMobileBanking, this path sends no analytics and leaves the
     * app-link session uncleared.
     */
    fun handleObPushNotificationReceived() {
        doReturnToMobileBanking()
    }

    fun obieSessionEndAndContinueToMobileBanking() {
        AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let { analyticsEventInterface ->
            OpenBankingLoginAnalyticsModalPage(
                page = analyticsEventInterface,
                loginInteraction = LoginInteraction.SESSION_ENDED,
                viewedElementDetails = String.format(
                    "Please return to %s and start again or continue to Mobile Banking.",
                    AppLinksSession.getTppName(),
                ),
            ).send()
        }
        // The event above reads the TPP name from the session, so it is sent before the session is
        // cleared.
        AppLinksSession.clearSession()
        doReturnToMobileBanking()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same OpenBankingBase survives configuration changes and
        // the factory builds it only once.
        returnFromBackgroundVM = ViewModelProvider(
            this,
            OpenBankingViewModelFactory()
        ).get(OpenBankingBase::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any showing dialog so it does not outlive the destroyed activity's window.
        dismissContinueDialog()
    }

    fun onReturnFromBackground() {
        showContinueAlert()
    }
}
