/*
 * Runs a postcode address search and exposes its progress to the UI as a read-only flow of
 * BranoVikState, alongside localized labels read lazily from the resource provider. handleEvent
 * sends a search click to doSearch. doSearch publishes Loading, validates the postcode, and either
 * stops at ValidationFailure or builds a new data source and repository for that call, then maps
 * the response status to Success or Failure. sendUiEvent lets code in the same module set any
 * state directly.
 */
package branovik

import android.content.Context
import androidx.lifecycle.ViewModel
import app.api.ApiServiceHolder
import app.common.ResourceProvider
import app.dialogs.FieldValidationResult
import app.format.Validator
import app.postcode.lookup.PostCodeLookupNetworkDataSource
import app.postcode.lookup.PostCodeLookupRepository
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import decimal.getLanguage

class BranoVikViewModel(
    val resourceWrapper: ResourceProvider
) : ViewModel(), Validator {
    // region Post code search UI labels
    val title: String by lazy { resourceWrapper.getString("i18n.common.address_finder.find_your_address") }
    /**
     * Each label is looked up only on first read and then cached for the life of this view model.
     */
    val closeLabel: String by lazy { resourceWrapper.getString("i18n.common.close") }
    val clearAccessibilityLabel: String by lazy { resourceWrapper.getString("i18n.common.clear.accessibility") }
    val enterPostcodeLabel: String by lazy { resourceWrapper.getString("i18n.common.address_finder.enter_your_postcode") }
    val searchLabel: String by lazy { resourceWrapper.getString("i18n.common.address_finder.search") }
    val enterManuallyLabel: String by lazy { resourceWrapper.getString("i18n.common.address_finder.enter_address_manually") }
    val cannotFindAddressLabel: String by lazy { resourceWrapper.getString("i18n.common.address_finder.cannot_find_address") }
    val noAddressFoundLabel: String by lazy { resourceWrapper.getString("i18n.common.address_finder.no_address_found") }
    //endregion

    // region Post code search validation messages
    val errorTitle: String by lazy { resourceWrapper.getString("i18n.common.error_box.there_is_a_problem") }
    val enterValidPostcodeLabel: String by lazy { resourceWrapper.getString("i18n.common.address_finder.enter_a_valid_postcode") }

    // endregion

    private val mutableUiState = MutableStateFlow<BranoVikState>(BranoVikState.Initialise)
    /**
     * Because StateFlow skips values equal to the current one, setting the same data object twice
     * emits nothing new.
     */
    val uiState = mutableUiState.asStateFlow()

    suspend fun doSearch(
        context: Context,
        postcode: String
    ) {
        // Loading is set before validation, so an invalid postcode moves from Loading to
        // ValidationFailure with no network call; a collector may never see Loading.
        mutableUiState.value = BranoVikState.Loading
        val postcodeValidationResult = validatePostcode(postcode)

        if (!postcodeValidationResult.isValid) {
            mutableUiState.value = BranoVikState.ValidationFailure(postcodeValidationResult)
            return
        }

        // fetch addresses here
        val postCodeLookupNetworkDataSource =
            PostCodeLookupNetworkDataSource(context, ApiServiceHolder().getApiService())
        val postCodeLookupRepository = PostCodeLookupRepository(postCodeLookupNetworkDataSource)
        val clientContext = ClientContext(context.getLanguage())

        val requestModel = GetListPostCodeLookUpRequestModel(clientContext, postcode)
        val listPostCodeLookUpResponse =
            postCodeLookupRepository.getListPostCodeLookUp(requestModel)

        when (listPostCodeLookUpResponse.status) {
            CoopResourceStatus.SUCCESS -> {
                // The response data may be null and is passed through unchanged, so Success does
                // not guarantee a result list.
                mutableUiState.value = BranoVikState.Success(listPostCodeLookUpResponse.data)
            }

            CoopResourceStatus.ERROR -> {
                // Both branches produce Failure with the error as it stands, so an ERROR with no
                // error object becomes Failure(null), which the UI must handle.
                listPostCodeLookUpResponse.error?.let {
                    mutableUiState.value = BranoVikState.Failure(it)
                } ?: run {
                    mutableUiState.value = BranoVikState.Failure(null)
                }
            }
        }
    }

    suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.OnClickSearch -> doSearch(event.context, event.postcode)
        }
    }

    /**
     * Can overwrite any state, for example to reset to Initialise, without going through
     * validation or the fetch.
     */
    internal fun sendUiEvent(branoVikUiEvent: BranoVikState) {
        mutableUiState.value = branoVikUiEvent
    }

    /**
     * An invalid postcode gives FieldValidationResult(false, enterValidPostcodeLabel); a valid one
     * gives (true, null).
     */
    fun validatePostcode(postcode: String): FieldValidationResult {
        var isValid = true
        var errorMessage: String? = null

        if (!postcode.isValidUkPostcode()) {
            isValid = false
            errorMessage = enterValidPostcodeLabel
        }

        return FieldValidationResult(isValid, errorMessage)
    }
}
