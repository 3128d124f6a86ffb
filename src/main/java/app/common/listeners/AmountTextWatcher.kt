package app.common.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import decimal.DecimalPlaces
import decimal.formatDecimal
import decimal.getDecimalPlaces
import java.math.BigDecimal

/**
 * Rewrites the amount after each edit through formatDecimal, which gets the text before the edit,
 * the decimal state after it, and maxValue (ten billion unless given).
 */
class AmountTextWatcher(private val editText: EditText, private val maxValue: BigDecimal = BigDecimal(10_000_000_000)) : TextWatcher {
    private var previousValue: String = ""
    private var currentDecimalState: DecimalPlaces = DecimalPlaces.NO_DECIMAL

    override fun afterTextChanged(s: Editable) {
        // Detached so that setText below does not call afterTextChanged again; it is attached
        // again at the end.
        editText.removeTextChangedListener(this)

        val stringLength: Int = editText.text.length

        // Empty or one-character text is left as typed.
        if (stringLength > 1) {
            val selectStartPosition = editText.selectionStart

            val newValue = formatDecimal(editText!!.text.toString(), currentDecimalState, previousValue, maxValue)

            editText.setText(newValue)
            // Moves the cursor by the change in length, e.g. cursor 4 in a 4-character text that
            // becomes 5 characters gives cursor 5.
            val returnCursor = selectStartPosition + (editText.text.length - stringLength)
            if (returnCursor >= 0 && returnCursor <= editText.text.length)
                editText.setSelection(returnCursor)
            else if (returnCursor < 0) {//cursor is moved to the beginning
                editText.setSelection(0)
            } else {
                // A cursor past the end is set one before the end.
                editText.setSelection(editText.text.length - 1)
            }
        }
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Text before the edit, handed to formatDecimal as the previous value.
        previousValue = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Worked out from the text after the edit, before afterTextChanged runs.
        currentDecimalState = getDecimalPlaces(editText.text.toString())
    }

    companion object {
        const val MAX_DIGITS = 8

        /**
         * Formats the given string into a zero-padded decimal string with two decimal places.
         * A leading decimal point gets a "0" in front of it.
         * @param text: String : the string to format
         * @return String : the formatted string
         */
        fun formatAmount(text: String): String {
            // without a decimal point, append two decimal places
            if (!text.contains(".") || text.isEmpty()) {
                // Empty input stays empty; "5" becomes "5.00".
                return if (text.isEmpty()) {
                    text
                } else {
                    (text + ".00")
                }

            } else { // pad the string to two decimal values
                var trimmedText = text
                if (text.startsWith("."))
                    // ".5" becomes "0.5", then "0.50" below.
                    trimmedText = "0$trimmedText"

                if (trimmedText.endsWith(".")) {
                    // "3." becomes "3.00".
                    trimmedText = trimmedText + "00"
                }

                // A single decimal digit gets a trailing zero: "3.5" becomes "3.50". Longer
                // fractions are left as they are.
                if (trimmedText.indexOf(".") == trimmedText.length - 2) {
                    trimmedText += "0"
                }

                return trimmedText
            }
        }
    }
}
