/*
 * Backs a manual address entry form: a save event is validated field by field, and only a fully
 * valid entry is copied into a held customer update request and sent through a repository. Each
 * required field publishes its own validation result on a read-only state flow. The request's
 * progress is published separately as Loading, then Success or Failure. Control runs handleEvent,
 * then applyAddressEntry, then validateAddress, then updateCustomer. The display strings are
 * resolved from resource keys the first time each is read.
 */
package address.manualentry

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiServiceHolder
import app.common.ResourceProvider
import app.dialogs.FieldValidationResult
import app.format.Validator
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.UpdateCustomerResModel
import customer.update.UpdateCustomerNetworkDataSource
import customer.update.UpdateCustomerRepository
import decimal.getLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.api.updateCustomer

/**
 * Each state holder is a private MutableStateFlow exposed through asStateFlow, so only this class
 * writes to it while the UI collects the read-only view.
 */
class ManualAddressViewModel(
    val resourceWrapper: ResourceProvider,
) : ViewModel(), Validator {
    //region #### value declarations ####

    private val addressLine1Validation = MutableStateFlow<AddressFormState>(AddressFormState.Initialise)
    /**
     * Holds Initialise until the first save attempt replaces it with an
     * AddressLine1ValidationResult.
     */
    val addressLine1Flow = addressLine1Validation.asStateFlow()

    private val addressLine2Validation = MutableStateFlow<AddressFormState>(AddressFormState.Initialise)
    val addressLine2Flow = addressLine2Validation.asStateFlow()

    private val postcodeValidation = MutableStateFlow<AddressFormState>(AddressFormState.Initialise)
    val postcodeFlow = postcodeValidation.asStateFlow()

    private val countryValidation = MutableStateFlow<AddressFormState>(AddressFormState.Initialise)
    val countryFlow = countryValidation.asStateFlow()
    /**
     * Carries the request lifecycle (Loading, Success, Failure) set by updateCustomer, and can
     * also be overwritten from outside through setManualAddressUiEvent.
     */
    private val manualAddressUiEventState = MutableStateFlow<AddressFormState>(AddressFormState.Initialise)
    val manualAddressUiEventFlow = manualAddressUiEventState.asStateFlow()

    /**
     * The same instance is reused across saves: its properties are overwritten in place on each
     * valid save, and its clientContext is replaced inside updateCustomer.
     */
    var updateCustomerRequest: UpdateCustomerReqModel = UpdateCustomerReqModel()
        private set

    /**
     * Each lazy label is fetched once on first access and cached for the ViewModel's lifetime, so
     * later reads return that first string.
     */
    val enterAddressManuallyLabel: String by lazy {resourceWrapper.getString("i18n.common.address_finder.enter_address_manually") }
    val findYourAddressLabel: String by lazy {resourceWrapper.getString("i18n.common.address_finder.find_your_address")}
    val closeLabel: String by lazy {resourceWrapper.getString("i18n.common.close")}
    val clearAccessibilityLabel: String by lazy {resourceWrapper.getString("i18n.common.clear.accessibility")}
    val addressLine1Label: String by lazy {resourceWrapper.getString("i18n.common.address_finder.address_line_1") }
    val addressLine2Label: String by lazy {resourceWrapper.getString("i18n.common.address_finder.address_line_2") }
    val addressLine3Label: String by lazy {resourceWrapper.getString("i18n.common.address_finder.address_line_3_opt")}
    val addressLine4Label: String by lazy {resourceWrapper.getString("i18n.common.address_finder.address_line_4_opt") }
    val postcodeLabel: String by lazy {resourceWrapper.getString("i18n.common.address_finder.postcode") }

    val countryLabel: String by lazy {resourceWrapper.getString("i18n.common.address_finder.country")}
    val saveAddressLabel: String by lazy {resourceWrapper.getString("i18n.common.address_finder.save_address")}
    val branoVikLabel: String by lazy {resourceWrapper.getString("i18n.common.address_finder.postcode_search")}

    val errorTitle: String by lazy {resourceWrapper.getString("i18n.common.error_box.there_is_a_problem")}
    val addressLine1Error:String by lazy {
        resourceWrapper.getString("i18n.common.address_finder.enter_first_line.error")}

    val addressLine2Error:String by lazy {
         resourceWrapper.getString("i18n.common.address_finder.enter_second_line.error") }
    val invalidPostcodeError:String by lazy {
         resourceWrapper.getString("i18n.common.address_finder.enter_a_valid_postcode") }
    val countryError:String by lazy {
        resourceWrapper.getString("i18n.common.address_finder.select_country.error")
    }
    /**
     * Read only when updateCustomer runs with isAuthSuccess true, where it becomes the second
     * ServiceIdentifier argument. It is not changed anywhere in this class.
     */
    var selectedPostcode: String =""
    //endregion

    //region #### setters ####
    fun setManualAddressUiEvent(manualAddressUiEvent: AddressFormState) {
        // Lets the caller reset the event state, for example back to Initialise after a Success or
        // Failure has been handled.
        this.manualAddressUiEventState.value = manualAddressUiEvent
    }

    fun handleEvent(event: AddressSaveAction) {
        // OnClickSave is the only branch, so every event routes its context and seven field
        // strings into applyAddressEntry.
        when (event) {
            is AddressSaveAction.OnClickSave -> {
                applyAddressEntry(
                    event.context,
                    event.addressLine1,
                    event.addressLine2,
                    event.addressLine3,
                    event.addressLine4,
                    event.postcode,
                    event.country
                )
            }
        }
    }
    //endregion

    private fun applyAddressEntry(
        context: Context,
        addressLine1: String,
        addressLine2: String,
        addressLine3: String,
        addressLine4: String,
        postcode: String,
        country: String
    ) {
        // All four validators run and publish before the result is combined, so every invalid
        // field shows its error at once rather than only the first.
        val isValid = validateAddress(addressLine1, addressLine2, postcode, country)
        if (isValid) {
            if (addressLine4.isBlank() && addressLine3.isBlank()) {
                updateCustomerRequest.addressLine4 = addressLine2
                updateCustomerRequest.addressLine3 = addressLine3
            } else if (addressLine4.isBlank() && !addressLine3.isBlank()) {
                updateCustomerRequest.addressLine4 = addressLine3
                updateCustomerRequest.addressLine3 = ""
            } else {
                updateCustomerRequest.addressLine4 = addressLine4
                updateCustomerRequest.addressLine3 = addressLine3
            }
            updateCustomerRequest.addressLine1 = addressLine1
            updateCustomerRequest.addressLine2 = addressLine2
            updateCustomerRequest.postCode = postcode
            updateCustomerRequest.countryCode = country
            // Passing false makes updateCustomer attach an empty ServiceIdentifier instead of one
            // built from selectedPostcode.
            updateCustomer(context, updateCustomerRequest, false)
        }
    }

    //region #### custom functions ####
    fun validateCountry(country: String): FieldValidationResult {
        var isValid = true
        var errorMessage: String? = null

        // Only blankness is checked; any non-blank string passes, including codes absent from
        // COUNTRY_NAMES.
        if (country.isBlank()) {
            isValid = false
            errorMessage = countryError
        }

        return FieldValidationResult(isValid, errorMessage)
    }

    fun validatePostcode(postcode: String): FieldValidationResult {
        var isValid = true
        var errorMessage: String? = null

        // A postcode fails whenever isValidUkPostcode returns false, and the error text is
        // invalidPostcodeError.
        if (!postcode.isValidUkPostcode()) {
            isValid = false
            errorMessage = invalidPostcodeError
        }

        return FieldValidationResult(isValid, errorMessage)
    }

    /**
     * Public, so other callers can send a request with isAuthSuccess true. In that case the client
     * context carries the "IN002" identifier together with selectedPostcode.
     */
    fun updateCustomer(
        context: Context,
        updateCustomer: UpdateCustomerReqModel,
        isAuthSuccess: Boolean
    ) {
        viewModelScope.launch {
            // Loading is published inside the coroutine before any network work, so collectors see
            // it before the result arrives.
            this@ManualAddressViewModel.manualAddressUiEventState.value =  AddressFormState.Loading
                if (isAuthSuccess) {
                    // The context is written onto the held updateCustomerRequest, not onto the
                    // updateCustomer parameter. The two are the same object only when the caller
                    // passes the held request, as applyAddressEntry does.
                    updateCustomerRequest.clientContext = ClientContext(
                        getLanguage(context),
                        serviceIdentifier = ServiceIdentifier("IN002", selectedPostcode)
                    )
                } else {
                    updateCustomerRequest.clientContext = ClientContext(
                        getLanguage(context),
                        serviceIdentifier = ServiceIdentifier()
                    )
                }
            // A new data source and repository are built on every call, using the supplied
            // context.
            val dataSource = UpdateCustomerNetworkDataSource(context, ApiServiceHolder().getApiService())
            val repository = UpdateCustomerRepository(dataSource)

            // Suspends the coroutine until the repository returns a result carrying a status, data
            // and error.
            val result = repository.updateCustomer(updateCustomer)
            when (result.status) {
                // The cast requires SUCCESS results to carry an UpdateCustomerResModel, and
                // isAuthSuccess is passed through so the UI can tell the two paths apart.
                CoopResourceStatus.SUCCESS -> this@ManualAddressViewModel.manualAddressUiEventState.value = AddressFormState.Success(result.data as UpdateCustomerResModel, isAuthSuccess)
                // Both branches produce Failure wrapping result.error, which may be null.
                CoopResourceStatus.ERROR -> if (result.error != null) this@ManualAddressViewModel.manualAddressUiEventState.value = AddressFormState.Failure(result.error) else this@ManualAddressViewModel.manualAddressUiEventState.value = AddressFormState.Failure(null)
            }
        }
    }


    fun validateAddress(
        addressLine1: String,
        addressLine2: String,
        postcode: String,
        country: String
    ): Boolean {

        // Each field's result is pushed to its own flow before the combined Boolean is returned.
        val line1Response = validateAddressLine(addressLine1,addressLine1Error)
        addressLine1Validation.value = AddressFormState.AddressLine1ValidationResult(line1Response)
        val line2Response = validateAddressLine(addressLine2,addressLine2Error)
        addressLine2Validation.value = AddressFormState.AddressLine2ValidationResult(line2Response)
        val postcodeResponse = validatePostcode(postcode)
        postcodeValidation.value = AddressFormState.PostCodeValidationResult(postcodeResponse)
        val countryResponse = validateCountry(country)
        countryValidation.value = AddressFormState.CountryValidationResult(countryResponse)
        return line1Response.isValid && line2Response.isValid && postcodeResponse.isValid && countryResponse.isValid
    }
    //endregion

    companion object {
        /**
         * Maps a short country code to its display name. Nothing in this class reads it.
         */
        internal val COUNTRY_NAMES = mapOf(
            "UK" to "UK Mainland",
            "CC" to "Channel Islands",
            "MN" to "Isle of Man"
        )
    }

//// validators ////
    fun validateAddressLine(
        addressLine: String,
        invalidAddressLineError: String
    ): FieldValidationResult {
        // Because && short-circuits, isValidAddressLine is only called on non-blank input, and
        // blank lines fail straight away.
        val isValid = !addressLine.isBlank() && isValidAddressLine(addressLine)
        return FieldValidationResult(isValid, if (isValid) null else invalidAddressLineError)
    }

    fun getFindOrEnterAddressLabel(isFindYourAddress: Boolean): String {
        // Chooses between the two cached lazy labels depending on the mode the caller is in.
        return if(isFindYourAddress) findYourAddressLabel else enterAddressManuallyLabel
    }
}
