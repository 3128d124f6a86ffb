/*
 * Reacts to edits of the form's third input: a value made only of whitespace is cleared, and
 * changed text holding non-ASCII characters is replaced with its ASCII-only form. The validation,
 * error and hint callbacks do nothing here.
 */
package com.meldenia.cooppayments.addnewpayee

import com.meldenia.coopcore.model.ValidationResult
import app.binding3.TransferFormBinding
import app.common.listeners.ValidatedInputView

class ClearOnBlankListener(
    private val binding: TransferFormBinding
) : ValidatedInputView {
    override fun setText(value: String, isFocused: Boolean) {
        // An empty value is left alone; only a non-empty value that trims to nothing, such as
        // three spaces, is cleared.
        if (value.isNotEmpty()) {
            val newValue = value.trim()
            if (newValue.isEmpty()) {
                // Clear a field that holds only whitespace
                binding.thirdInput.textInputEditText.text?.clear()
            }
        }
    }

    override fun showValidation(result: ValidationResult) {
    }

    override fun showError(error: String) {
    }

    override fun showHint(hint: String) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!binding.thirdInput.isAscii(s.toString())) {
            binding.thirdInput.textInputEditText.setText(binding.thirdInput.stripNonAscii(s.toString()))
            binding.thirdInput.textInputEditText.text?.let {
                // Replacing the text resets the cursor, so it is put after the last character to
                // let typing continue at the end.
                binding.thirdInput.setSelection(it.length)
            }
        }
    }
}
