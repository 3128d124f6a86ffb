package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import decimal.findActivity

/** Opens web addresses outside the app, and ends the banking session first where the journey leaves it. */
object SessionLogoutHelper {

    fun openExternalUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the address for a result, so the caller hears when the browser returns. */
    fun launchUrl(launcher: ActivityResultLauncher<Intent>, context: Context, url: String) {
        launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** After a logout: sends the customer on to the given address, when there is one. */
    fun redirect(context: Context, url: String?) {
        if (!url.isNullOrEmpty()) openExternalUrl(context, url)
    }

    /** Logs the customer out of the banking session, then opens the address. */
    fun logoutAndOpen(context: Context, url: String) {
        (context.findActivity() as? SessionTimeoutActivity)?.logoutUser()
        openExternalUrl(context, url)
    }
}
