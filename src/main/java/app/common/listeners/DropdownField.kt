/*
 * Shows a FormTextField as a read-only selector: setAdapter turns off typing and builds an
 * AlertDialog list of the options titled by the field's hint, a touch opens it, and the picked
 * entry becomes the text while its index goes to spinnerListener.
 */
package app.common.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import app.resources2.ViewIds

/**
 * Form Text Field with options selector
 *
 */
class DropdownField(context: Context, attrs: AttributeSet?) : FormTextField(context, attrs) {
    /**
     * Null until setAdapter runs, so a touch before then shows nothing.
     */
    private var dialogBuilder: AlertDialog.Builder? = null
    var spinnerListener: IconListener? = null
    private var items = arrayOf<String>()

    @SuppressLint("ClickableViewAccessibility")
    fun setAdapter(options: List<String>) {
        getTextInputEditText()?.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(ViewIds.DROPDOWN_ICON), null)
        getTextInputEditText()?.keyListener = null
        getTextInputEditText()?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dialogBuilder?.show()
            }
            // Returning true consumes every touch, so none reaches the edit text's own touch
            // handling.
            true
        }
        dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder!!.setTitle(getTextInputLayout()?.hint)
        dialogBuilder!!.setCancelable(true)


        items = options.toTypedArray()

        dialogBuilder!!.setItems(items) { _, which ->
            setText(items[which])
            spinnerListener?.setIcon(which, context)
        }
    }
}
