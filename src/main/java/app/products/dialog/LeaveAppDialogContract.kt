/*
 * Shows a two-button dialog warning that the user is about to leave the app, with texts taken from
 * Translator keys and styling from app resources. If an analytics interface is given, each button
 * sends a LeavingApplicationAnalyticsModalPage event. Continue only closes the dialog, while leave
 * also finishes ProductsActivity and selects the leave-app navigation item.
 */
package app.products.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.AppColors
import app.resources2.AppStyles
import app.format.Translator
import calendar.NavigationIds
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.LeavingApplicationAnalyticsModalPage
import com.meldenia.main.features.products.ProductsActivity

/**
 * Dialog called when application has to leave the app
 */
interface LeaveAppDialogContract : Translator {
    /**
     * When aei is null, no analytics are sent, but both buttons otherwise behave the same.
     */
    fun showLeaveAppDialog(activity: ProductsActivity, aei: AnalyticsEventInterface?) {
        val builder = AlertDialog.Builder(activity, AppStyles.LeaveAppDialog)
        // Setting Dialog Title
        builder.setTitle(translate("i18n.common.products_leave_app_dialog_title", activity))
                // Setting Dialog Message
                .setMessage(translate("i18n.common.products_leave_app_dialog_message", activity))
                .setPositiveButton(translate("i18n.common.products_leave_app_dialog_continue", activity)) { dialog, which ->
                    aei?.let { it -> LeavingApplicationAnalyticsModalPage(it, true, true).send() }
                    // This event is sent with true as its first flag, and the leave button below
                    // sends false, which tells the two choices apart.
                    dialog.dismiss()
                }
                .setNegativeButton(translate("i18n.common.products_leave_app_dialog_leave", activity)) { dialog, which ->
                    aei?.let { it -> LeavingApplicationAnalyticsModalPage(it, false, true).send() }
                    dialog.dismiss()
                    activity.finish()
                    // The safe call skips the selection when the activity has no navigationView.
                    activity.navigationView?.selectedItemId = NavigationIds.leaveAppNavigationItem
                }
        val alert = builder.create()
        // The dialog must be shown before getButton is called, because AlertDialog creates its
        // buttons only on show. Called earlier, getButton would return null and the TextView cast
        // would throw.
        alert.show()
        val alertButtonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE) as TextView
        val alertButtonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE) as TextView
        // All-caps is turned off so the translated labels keep their own casing, and the colours
        // are resolved against the activity's theme.
        alertButtonPositive.setAllCaps(false)
        alertButtonPositive.setTextColor(ContextCompat.getColor(activity, AppColors.dialogPositiveButtonText))
        alertButtonNegative.setAllCaps(false)
        alertButtonNegative.setTextColor(ContextCompat.getColor(activity, AppColors.dialogNegativeButtonText))
    }
}
