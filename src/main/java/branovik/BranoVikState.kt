package branovik

import app.dialogs.FieldValidationResult
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.GetListPostCodeLookUpResponseModel

/**
 * Holds the states of the postcode search.
 */
sealed class BranoVikState {
    /**
     * Object to indicate the initial state of the postcode search.
     */
    data object Initialise : BranoVikState()

    /**
     * Object class to indicate the loading state of the postcode search.
     */
    data object Loading : BranoVikState()

    /**
     * Data class to indicate the success state of the postcode search.
     * [response] holds the [GetListPostCodeLookUpResponseModel] in case of success in the fetch call.
     */
    data class Success(val response: GetListPostCodeLookUpResponseModel?) : BranoVikState()

    /**
     * Data class to indicate validation failure in the entered postcode.
     * [postcodeValidationResult] holds the result of validation.
     */
    data class ValidationFailure(val postcodeValidationResult: FieldValidationResult) : BranoVikState()

    /**
     * Failure state in case the fetch call fails.
     * The [response] holds the [CoopResourceError] in case of failure.
     */
    data class Failure(val response: CoopResourceError?) : BranoVikState()
}
