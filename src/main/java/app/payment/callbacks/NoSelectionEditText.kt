package app.payment.callbacks

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.resources2.AppColors

/**
 * A custom EditText that disables selection functionality, ensuring that the cursor is fixed at the
 * end of the text and preventing any selection-related operations.
 *
 * This EditText configures several properties to disable the default behaviors seen in regular
 * EditText fields.
 *
 * @see AppCompatEditText
 */
class NoSelectionEditText(context: Context) : AppCompatEditText(context) {
    init {
        configure(context)
    }

    /** Configures the EditText to disable selection and ensure the cursor remains at the end. */
    private fun configure(context: Context) {
        // The hidden caret and non-selectable text work with onSelectionChanged to hold the caret
        // at the end.
        isCursorVisible = false
        setTextColor(ContextCompat.getColor(context, AppColors.textColor))
        background = null // remove underline
        inputType = InputType.TYPE_CLASS_NUMBER // numeric keyboard
        imeOptions = EditorInfo.IME_ACTION_NONE
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    /**
     * Overrides the onSelectionChanged method to prevent selection changes and keep the cursor at
     * the end.
     *
     * @param selStart The start position of the selection.
     * @param selEnd The end position of the selection.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val length: Int? = text?.length

        // A moved caret or a range is snapped back to the end. setSelection calls back in with
        // both ends equal to length, which reaches super, so it does not loop. Null text goes
        // straight to super.
        if (length != null && (selStart != length || selEnd != length)) {
            // keep cursor always at end
            setSelection(length, length)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
