/*
 * Models the states of a manual address entry form as one sealed hierarchy: singleton states for
 * start and loading, result states that carry an update response or error, and one state per
 * validated field wrapping its FieldValidationResult.
 */
package address.manualentry

import app.dialogs.FieldValidationResult
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.UpdateCustomerResModel

sealed class AddressFormState {

    data object Initialise : AddressFormState()

    data object Loading : AddressFormState()

    /**
     * The error may be null, so a Failure can carry no detail.
     */
    data class Failure(
        val response: CoopResourceError?,
    ) : AddressFormState()

    /**
     * isAuthSuccess is a var, so it can change after construction, and it still counts in equals
     * and hashCode.
     */
    data class Success(
        val response: UpdateCustomerResModel?,
        var isAuthSuccess: Boolean
    ) : AddressFormState()

    // Validations
    data class PostCodeValidationResult(
        val postCodeValidationResult: FieldValidationResult
    ) : AddressFormState()

    /**
     * Each field validation state holds only its own field's result, so one emitted state reports
     * a single field.
     */
    data class AddressLine1ValidationResult(
        val addressLine1ValidationResult: FieldValidationResult
    ) : AddressFormState()

    data class AddressLine2ValidationResult(
        val addressLine2ValidationResult: FieldValidationResult
    ) : AddressFormState()

    data class CountryValidationResult(
        val countryValidationResult: FieldValidationResult
    ) : AddressFormState()
}
