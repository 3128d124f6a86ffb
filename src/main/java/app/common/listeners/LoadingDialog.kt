/*
 * Implements LoadingController with one non-cancelable AlertDialog, built in the constructor with
 * a title and an inflated loading layout. The shown flag turns repeated show calls into no-ops
 * until dismiss clears it. dismiss clears the flag and dismisses the dialog whether or not it is
 * showing.
 */
package app.common.listeners

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import app.common.AppConfig
import app.loading.LoadingController
import app.resources2.AppStyles
import app.resources2.Strings
import app.ui.binding3.LoadingDialogBinding

@SuppressLint("InflateParams")
class LoadingDialog(activity: Activity) : LoadingController {
    private var dialog: AlertDialog?
    private var shown = false
    override fun dismiss() {
        shown = false
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    override fun show() {
        if (!shown && dialog != null) {
            shown = true
            dialog!!.show()
        }
    }

    init {
        val inflater = LayoutInflater.from(activity)
        val binding = LoadingDialogBinding.inflate(inflater, null, false)
        dialog = AlertDialog.Builder(activity, AppStyles.loadingDialog)
            .setTitle(activity.resources.getString(Strings.loadingTitle))
            .setView(binding.root)
            .setCancelable(false)
            .create()
        // Transparent window background behind the dialog content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog's window is passed to the shared AppConfig instance, so its screen-security
        // setting applies to this window as well.
        AppConfig.getInstance().applyScreenSecurity(dialog?.window)
    }
}
