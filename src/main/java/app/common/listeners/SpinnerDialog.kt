/*
 * Shows a non-cancelable loading card with a progress indicator and a message, building a new
 * AlertDialog on each show call. The type argument picks which theme attribute supplies the
 * indicator drawable: 1 selects the alternate loader, and any other value selects the default.
 * isShowing blocks further show calls until dismiss resets it. dismiss acts on the most recently
 * built dialog only.
 */
package app.common.listeners

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.resources2.AccountReviewConstants
import app.resources2.AppStyles
import app.ui.binding3.LoadingCardBinding

class SpinnerDialog(private val context: Context) {
    private var dialog: AlertDialog? = null
    private var isShowing = false
    /**
     * Reused across calls; resolveAttribute fills it in place, and its resourceId is then copied
     * into resourceId.
     */
    private val typedValue: TypedValue = TypedValue()
    private var resourceId = 0

    // Fallback to default.
    private fun resolveDefaultAttribute() {
        // resolveRefs is true, so attribute references are followed through to the final resource
        // id.
        context.theme?.resolveAttribute(AccountReviewConstants.defaultLoaderDrawable, typedValue, true)
    }

    fun dismiss() {
        isShowing = false
        if (null != dialog) {
            dialog!!.dismiss()
        }
    }

    @SuppressLint("InflateParams")
    fun show(type: Int, message: String) {
        if (isShowing) return
        val inflater = LayoutInflater.from(context)
        val binding = LoadingCardBinding.inflate(inflater, null, false)
        dialog = AlertDialog.Builder(context, AppStyles.loadingDialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        // Transparent window background behind the dialog content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (isShowing || null == dialog) return
        if (type == 1) {
            context.theme?.resolveAttribute(AccountReviewConstants.alternateLoaderDrawable, typedValue, true)
            resourceId = typedValue.resourceId
        } else {
            resolveDefaultAttribute()
            resourceId = typedValue.resourceId
        }
        // A null drawable is turned into an IllegalArgumentException that names the id, so show
        // fails instead of showing an empty indicator.
        binding.progressBar.indeterminateDrawable = ContextCompat.getDrawable(context, resourceId)
            ?: throw IllegalArgumentException("Cannot load drawable $resourceId")
        binding.text.text = message
        // The card's content description repeats the message, so accessibility services read the
        // same text.
        binding.card.contentDescription = message
        isShowing = true
        dialog!!.show()
    }
}
