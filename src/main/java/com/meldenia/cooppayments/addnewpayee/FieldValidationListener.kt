/*
 * Keeps the form's second input and the view model's fullNameValid flag in step. A blank value
 * from setText or showError, or a failed validation result, shows the fragment's referenceTitle as
 * the error and marks the name invalid. A passed result clears the error and marks it valid.
 * Changed text holding non-ASCII characters is replaced with its ASCII-only form, with the cursor
 * moved to the end.
 */
package com.meldenia.cooppayments.addnewpayee

import com.meldenia.coopcore.model.ValidationResult
import app.binding3.TransferFormBinding
import app.common.listeners.ValidatedInputView

class FieldValidationListener(
    private val binding: TransferFormBinding,
    private val fragment: AddNewPayeeFragment
) : ValidatedInputView {
    override fun setText(value: String, isFocused: Boolean) {
        // Only blank input changes state: "  " trims to empty and marks the name invalid, while
        // "abc" leaves both the error and the flag as they were.
        val newValue = value.trim()
        if (newValue.isEmpty()) {
            binding.secondInput.setErrorText(fragment.referenceTitle)
            fragment.viewModel.fullNameValid = false
        }
    }

    override fun showValidation(result: ValidationResult) {
        when (result.isValidationStatus) {
            true -> {
                binding.secondInput.setErrorText(null)
                fragment.viewModel.fullNameValid = true
            }
            false -> {
                binding.secondInput.setErrorText(fragment.referenceTitle)
                fragment.viewModel.fullNameValid = false
            }
        }
    }

    override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
        if (!binding.secondInput.isAscii(cs.toString())) {
            binding.secondInput.textInputEditText.setText(binding.secondInput.stripNonAscii(cs.toString()))
            binding.secondInput.textInputEditText.text?.let {
                binding.secondInput.setSelection(it.length)
            }
        }
    }

    override fun showError(error: String) {
        val newValue = error.trim()
        // A non-blank error string is ignored; only blank input marks the name invalid here.
        if (newValue.isEmpty()) {
            binding.secondInput.setErrorText(fragment.referenceTitle)
            fragment.viewModel.fullNameValid = false
        }
    }

    override fun showHint(hint: String) {
        // Nothing
    }
}
