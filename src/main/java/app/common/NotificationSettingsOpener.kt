/*
 * Opens the system notification settings screen for the given package, from any Context.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

object NotificationSettingsOpener {
    fun openNotificationSettings(
        context: Context,
        packageName: String,
        applicationInfo: ApplicationInfo
    ) {
        // Open the notification settings for this package
        val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK opens it in a
            // fresh task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The package is sent under two keys, with the uid, for whichever key the screen
            // reads.
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        context.startActivity(intent)
    }
}
