package address.manualentry

import android.content.Context

sealed interface AddressSaveAction {
    /**
     * Carries the whole form in one event. Here country is non-null, unlike in the form model.
     */
    data class OnClickSave(
        val context: Context,
        val addressLine1: String,
        val addressLine2: String,
        val addressLine3: String,
        val addressLine4: String,
        val postcode: String,
        val country: String,
        val hasSelectedAddress: Boolean,
    ) : AddressSaveAction
}
