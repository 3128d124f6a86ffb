/*
 * Shows the no-internet alert. showNoInternetAlert translates the title, the description and the
 * back-button label, then passes them to showAlertDialogWithCallback together with a CoopError
 * built from the title. The caller's lambda is wrapped in PositiveButtonListener so that the
 * dialog's confirm callback runs it; by default that lambda does nothing.
 */
package app.alert

import android.content.Context
import app.common.CoopError
import app.format.Translator
import ui2.AlertDialogHost

/*
* This class is responsible for showing alert dialogs
*/
object AlertDialogHelper : Translator, AlertDialogHost {

    fun showNoInternetAlert(
        requireContext: Context,
        onPositiveButtonClick: () -> Unit = {}
    ) {
        // The title is translated twice, once for the CoopError and once for the dialog heading,
        // so both come from the same key.
        showAlertDialogWithCallback(
            CoopError(
                getNoInternetTitle(requireContext),
            ),
            requireContext,
            getNoInternetTitle(requireContext),
            getCheckInternetDescription(requireContext),
            translate("i18n.common.back", requireContext),
            PositiveButtonListener(onPositiveButtonClick)
        )
    }

    fun getNoInternetTitle(context: Context): String {
        return translate(
            "i18n.common.alertTitleNoInternet.text",
            context
        )

    }
    fun getCheckInternetDescription(context: Context): String {
        return translate("i18n.common.alert_description_check_internet.text", context)
    }

    /**
     * Adapts a plain lambda to the AlertCallback interface that showAlertDialogWithCallback expects.
     */
    private class PositiveButtonListener(
        private val onPositiveButtonClick: () -> Unit
    ) : AlertDialogHost.AlertCallback {
        override fun onConfirm() {
            onPositiveButtonClick()
        }

    }
}
