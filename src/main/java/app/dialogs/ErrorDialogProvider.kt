/*
 * Builds the app's modal error dialogs as default members of an interface that also supplies
 * translation, so any implementer can show them on a Context. Each builder loads its texts,
 * creates a non-cancelable AlertDialog with one positive button and restyles that button in an
 * on-show listener. It then passes the window to AppConfig's screen security, shows the dialog and
 * returns it, in some cases with its message. The generic error dialog is left to implementers
 * through the abstract showAlertDialog, which showErrorDialog forwards to, while createErrorDialog
 * always opens the logout dialog.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.ResourceHelper
import app.format.Translator
import app.format.translate
import app.resources2.AccountReviewConstants
import calendar.AppResources
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.OpenBankingActivity
import com.meldenia.coopcore.analytics_playbook.AnalyticsEventSession
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.LoginInteraction
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginAnalyticsModalPage
import com.meldenia.cooprest.models.response.CoopResourceError
import decimal.findActivity

interface ErrorDialogProvider : Translator {

    /**
     * Both methods have empty default bodies, so an implementer overrides only the events it
     * needs. The dialogs below invoke onBack from their back buttons.
     */
    interface DialogCallback {
        fun onError(error: CoopResourceError) {
        }

        fun onBack() {
        }
    }

    /**
     * Abstract and declared as a member extension, so it can be called only where an
     * ErrorDialogProvider is in scope, for example inside an implementing class. showErrorDialog
     * is the plain-argument entry point to it.
     */
    fun CoopResourceError.showAlertDialog(
        context: Context,
        callback: DialogCallback? = null
    ): Pair<AlertDialog, String>

    /** The implementer's error dialog, called with the error as an argument. */
    fun showErrorDialog(
        error: CoopResourceError,
        context: Context,
        callback: DialogCallback? = null
    ): Pair<AlertDialog, String> = error.showAlertDialog(context, callback)

    /** The dialog for an error the session cannot recover from: it logs the user out. */
    fun createErrorDialog(error: CoopResourceError, context: Context): Pair<AlertDialog, String> =
        error.showLogoutErrorDialog(context)

    fun CoopResourceError.showNoInternetDialog(
        context: Context,
        callback: DialogCallback?
    ): Pair<AlertDialog, String> {
        val builder = AlertDialog.Builder(context)
        // Translated once and used both as the dialog body and as the second value returned, so
        // the caller gets exactly the text the user saw.
        val message: String = "i18n.common.alertDescriptionNoInternet.text".translate(context)
        builder.apply {
            setTitle("i18n.common.alertTitleNoInternet.text".translate(context))
            setMessage(message)
            // The callback runs before the dialog is dismissed. With a null callback the button
            // only closes the dialog.
            setPositiveButton("i18n.common.back".translate(context)) { dialog: DialogInterface, _: Int ->
                callback?.onBack()
                dialog.dismiss()
            }
            // Back presses and outside taps cannot close the dialog, so the button handler, and
            // with it onBack, is the only way out.
            setCancelable(false)
        }

        val alertDialog: AlertDialog = builder.create()
        // Styling waits for the show event because AlertDialog sets up its buttons only then.
        // getButton returns null before that, so moving this code to just after create() would
        // fail.
        alertDialog.setOnShowListener { _: DialogInterface ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ResourceHelper.getThemeValue(
                        context,
                        AccountReviewConstants.dialogButtonColor
                    )
                )
            // Stops the theme from upper-casing the translated label, so the label keeps the
            // casing of its translation.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        // The dialog has its own window, separate from the activity's, so it gets its own call.
        // Doing this before show() means the setting is already in place when the dialog first
        // appears.
        AppConfig.getInstance().applyScreenSecurity(alertDialog.window)

        alertDialog.show()

        return Pair(alertDialog, message)
    }

    /**
     * Builds a dialog with the same title, message, button, callback order and styling as
     * showNoInternetDialog.
     */
    fun CoopResourceError.showNoInternetDialogSimple(
        context: Context,
        callback: DialogCallback?
    ): Pair<AlertDialog, String> {
        val builder = AlertDialog.Builder(context)
        val message: String = "i18n.common.alertDescriptionNoInternet.text".translate(context)
        builder.apply {
            setTitle("i18n.common.alertTitleNoInternet.text".translate(context))
            setMessage(message)
            setPositiveButton("i18n.common.back".translate(context)) { dialog: DialogInterface, _: Int ->
                callback?.onBack()
                dialog.dismiss()
            }
            setCancelable(false)
        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.setOnShowListener { _: DialogInterface ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ResourceHelper.getThemeValue(
                        context,
                        AccountReviewConstants.dialogButtonColor
                    )
                )
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        AppConfig.getInstance().applyScreenSecurity(alertDialog.window)
        alertDialog.show()

        return Pair(alertDialog, message)
    }

    /**
     * Shares the no-internet title and back button but uses the check-internet message. Its back
     * button also reports an analytics event.
     */
    fun CoopResourceError.showCheckInternetDialog(
        context: Context,
        callback: DialogCallback?
    ): Pair<AlertDialog, String> {
        val builder = AlertDialog.Builder(context)
        val message: String = "i18n.common.alert_description_check_internet.text".translate(context)
        builder.apply {
            setTitle("i18n.common.alertTitleNoInternet.text".translate(context))
            setMessage(message)
            setPositiveButton("i18n.common.back".translate(context)) { dialog: DialogInterface, _: Int ->
                callback?.onBack()

                // The analytics interface is nullable; when it is unset, no event is sent and the
                // dialog still closes. The event carries the translated message, so it records the
                // text that was shown.
                AnalyticsEventSession.INSTANCE.analyticsEventInterface?.let {
                    OpenBankingLoginAnalyticsModalPage(it, LoginInteraction.THERE_IS_BEEN_ERROR_BACK, message).send()
                }

                dialog.dismiss()
            }
            setCancelable(false)
        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.setOnShowListener { _: DialogInterface ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ResourceHelper.getThemeValue(
                        context,
                        AccountReviewConstants.dialogButtonColor
                    )
                )
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        AppConfig.getInstance().applyScreenSecurity(alertDialog.window)
        alertDialog.show()
        return Pair(alertDialog, message)
    }

    /**
     * Unlike the other builders, this one reads its texts from Android string resources rather
     * than translation keys. It returns only the dialog, without a message.
     */
    fun CoopResourceError.showSessionAlert(
        context: Context,
        callback: DialogCallback?
    ): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.resources.getString(AppResources.sessionAlertTitle))
        // String.format fills the resource's placeholder with the third-party name. An argument
        // that the format does not use is ignored, but a format asking for more than one argument
        // throws.
        builder.setMessage(
            String.format(
                context.resources.getString(AppResources.sessionAlertMessage), AppLinksSession.getTppName()
            )
        )
        // The button label is formatted the same way, using the client name from AppLinksSession.
        builder.setPositiveButton(
            String.format(
                context.resources.getString(AppResources.sessionAlertButton), AppLinksSession.getClientName(true)
            )
        ) { dialog: DialogInterface, _: Int ->
            callback?.onBack()
            dialog.dismiss()
        }

        builder.setCancelable(false)
        val alertDialog: AlertDialog = builder.create()

        alertDialog.setOnShowListener { _: DialogInterface ->

            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ResourceHelper.getThemeValue(
                        context,
                        AccountReviewConstants.dialogButtonColor
                    )
                )
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        AppConfig.getInstance().applyScreenSecurity(alertDialog.window)
        alertDialog.show()

        return alertDialog
    }

    /**
     * Takes no callback: the only button dismisses the dialog and then logs the user out through
     * the hosting activity.
     */
    fun CoopResourceError.showLogoutErrorDialog(
        context: Context
    ): Pair<AlertDialog, String> {
        val builder = AlertDialog.Builder(context)
        val message = "i18n.common.logout.error.dialog.info_logged_out".translate(context)

        builder.apply {
            setTitle("i18n.common.logout.error.dialog.title".translate(context))
            setMessage(message)
            // findActivity resolves the activity behind the context. If that activity is not a
            // SessionTimeoutActivity, the as? cast yields null and the button only closes the
            // dialog, with no logout.
            setPositiveButton(
                "i18n.common.logout.error.dialog.return_to_login".translate(context)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                (context.findActivity() as? SessionTimeoutActivity)?.logoutUser()
            }
            setCancelable(false)
        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.setOnShowListener { _: DialogInterface ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ResourceHelper.getThemeValue(
                        context,
                        AccountReviewConstants.dialogButtonColor
                    )
                )
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        AppConfig.getInstance().applyScreenSecurity(alertDialog.window)
        alertDialog.show()

        return Pair(alertDialog, message)
    }

    /**
     * Tells the user the open banking session has ended, naming the third party in the message,
     * and offers only continuing to mobile banking. It returns just the dialog.
     */
    fun CoopResourceError.showOpenBankingSessionEndedDialog(
        context: Context
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("i18n.common.open_banking.your_session_ended.text".translate(context))
        builder.setMessage(
            String.format(
                "i18n.common.open_banking.return_to_tpp_or_continue_to_mobile_banking.text".translate(context),
                AppLinksSession.getTppName()
            )
        )
        // The handler casts the context itself to OpenBankingActivity instead of resolving it with
        // findActivity as the logout dialog does. A wrapped context therefore fails the cast, and
        // the button only closes the dialog.
        builder.setPositiveButton(
            "i18n.common.open_banking.continue_to_mobile_banking.text".translate(context)
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            (context as? OpenBankingActivity)?.obieSessionEndAndContinueToMobileBanking()
        }
        builder.setCancelable(false)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.setOnShowListener { _: DialogInterface ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ResourceHelper.getThemeValue(
                        context,
                        AccountReviewConstants.dialogButtonColor
                    )
                )
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        AppConfig.getInstance().applyScreenSecurity(alertDialog.window)
        alertDialog.show()

        return alertDialog
    }
}
