package app.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.SessionLogoutHelper
import app.format.Translator
import app.format.translate
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import ui2.DialogFactory

interface BrowserDialogHost : DialogFactory, Translator {

    /**
     * Returns true only when some app resolves a VIEW intent for the URL and the URL was handed to
     * openExternalUrl. Otherwise it shows an alert and returns false.
     */
    fun isExternalBrowserAvailable(context: Context, urlText: String, restrictBrowser: Boolean = false, intentEvent: ResultLauncher<Intent>? = null): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlText))
        return if (intent.resolveActivity(context.packageManager) != null) {
            SessionLogoutHelper.openExternalUrl(context, urlText)
            true
        } else {
            // If no app can handle the intent, show alert
            buildYesNoDialog(
                context = context,
                title = "i18n.common.browser_unavailable.alert.title".translate(context),
                message = "i18n.common.browser_unavailable.alert.message".translate(context),
                negativeText = "i18n.common.passnumber.alert_Ok_title".translate(context),
                positiveText = "",
                commands = object : DialogFactory.DialogCommands {
                    override fun onPositiveClick() {}
                }
            ).show()
            false
        }
    }

    fun openExternalUrl(context: Context, url: String) = SessionLogoutHelper.openExternalUrl(context, url)
}
