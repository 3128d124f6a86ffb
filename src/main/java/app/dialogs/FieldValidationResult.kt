/*
 * Pairs a field's validity flag with an error message, which may be null.
 */
package app.dialogs

data class FieldValidationResult(
    val isValid: Boolean,
    val errorMessage: String?
)
