/*
 * Handles edits of the form's fourth input. Each change first clears the field's error, then
 * replaces non-ASCII text with its ASCII-only form and moves the cursor to the end. Finally, it
 * shows the view model's profanity error when the view model's profanity check flags the text. A
 * whitespace-only value given to setText is cleared, and the other callbacks do nothing.
 */
package com.meldenia.cooppayments.addnewpayee

import com.meldenia.coopcore.model.ValidationResult
import app.binding3.TransferFormBinding
import app.common.listeners.ValidatedInputView

class ErrorClearingListener(
    private val binding: TransferFormBinding,
    private val fragment: AddNewPayeeFragment
) : ValidatedInputView {
    override fun setText(value: String, isFocused: Boolean) {
        if (value.isNotEmpty()) {
            val newValue = value.trim()
            if (newValue.isEmpty()) {
                // Clear a field that holds only whitespace
                binding.fourthInput.textInputEditText.text?.clear()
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
        // Clearing first means any error shown afterwards reflects only the current text.
        binding.fourthInput.setErrorText(null)
        if (!binding.fourthInput.isAscii(s.toString())) {
            binding.fourthInput.textInputEditText.setText(binding.fourthInput.stripNonAscii(s.toString()))
            binding.fourthInput.textInputEditText.text?.let {
                binding.fourthInput.setSelection(it.length)
            }
        }
        // The check runs on the text as received, before any stripping.
        if (fragment.viewModel.isProfanityCheckedValue(s.toString())) {
            binding.fourthInput.setErrorText(fragment.viewModel.profanityErrorText)
        }
    }
}
