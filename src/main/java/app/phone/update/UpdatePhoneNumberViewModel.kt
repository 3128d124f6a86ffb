/*
 * Backs a screen for editing the customer's mobile, landline, work and extension numbers. It holds
 * translated labels and error texts, a regex and an input rule for each field, and per-field
 * checks that return one error text or an empty string. buildUpdateRequest turns the entered
 * numbers into an UpdateCustomerReqModel, and updateCustomer sends that model through
 * UpdateCustomerRepository inside viewModelScope. Success is published on updateResult and failure
 * on the inherited mutableErrors, while the inherited loadingState stays true for the length of
 * the call. When consent editing is on, setServiceId has to run before buildUpdateRequest, because
 * the request reads the stored id.
 */
package app.phone.update

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.rules.AddressInputRules
import app.rules.AmountInputRules
import app.rules.NameInputRules
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.UpdateCustomerResModel
import customer.update.UpdateCustomerRepository
import decimal.getLanguage
import kotlinx.coroutines.launch

/**
 * View model for update phone number
 */
class UpdatePhoneNumberViewModel(
    private val context: Context,
    val repository: UpdateCustomerRepository
) : ConsentRedirectionViewModel(), Translator {
    /**
     * Private writable backing for updateResult. Only updateCustomer writes it, and only on
     * success.
     */
    private val updateResultData: MutableLiveData<CoopResource<UpdateCustomerResModel>> = MutableLiveData()
    val updateResult: LiveData<CoopResource<UpdateCustomerResModel>> = updateResultData
    val infoBoxTitle = translate("i18n.common.dashboard.more_navigation.update_phone_numbers.infobox_title", context)
    private val logoutErrorTitle = translate("i18n.common.logout.error.dialog.title", context)
    private val logoutErrorInfo = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    private val logoutReturnLabel = translate("i18n.common.logout.error.dialog.return_to_login", context)
    var mobileNumberInput: String = ""
    var landlineNumberInput: String = ""
    var workNumberInput: String = ""
    var workExtNumberInput: String = ""
    /**
     * Empty until setServiceId runs. buildUpdateRequest sends whatever this holds whenever consent
     * editing is enabled.
     */
    private var serviceId: String = ""
    /**
     * The label and error texts have private setters. They are filled from translations at
     * construction, and callers can only read them.
     */
    var toolbarTitle = translate("i18n.common.dashboard.more_navigation.update_phone_numbers.navigation_title", context)
        private set

    var mobileNumberLabel = translate("i18n.common.mobile_number.text", context)
        private set

    var landlineLabel: String = translate("i18n.common.dashboard.more_navigation.my_settings_and_details.personal_details.Landline_number.text", context)
        private set

    var workNumberLabel = translate("i18n.common.more.personal_details.phone_work", context)
        private set

    var workExtLabel = translate("i18n.common.more.personal_details.phone_work_ext", context)
        private set

    var saveLabel = translate("i18n.common.save", context)
        private set

    var errorBoxTitle = translate("i18n.common.move_money.error_box.header.text", context)
        private set

    var mobileInvalidPrefixError: String = translate("i18n.common.dashboard.more_navigation.update_phone_numbers.mobile_number_invalid_prefix_error", context)
        private set

    var noPhoneNumbersError: String = translate("i18n.common.dashboard.more_navigation.update_phone_numbers.no_phone_numbers_error", context)
        private set

    var mobileLengthError = translate("i18n.common.mobile_number_length_error.text", context)
        private set

    val landlineLengthError: String = translate("i18n.common.dashboard.more_navigation.update_phone_numbers.landline_number_length_error", context)
    val extLengthError = translate("i18n.common.dashboard.more_navigation.update_phone_numbers.ext_number_length_error", context)
    val noLandlineError: String = translate("i18n.common.dashboard.more_navigation.update_phone_numbers.no_landline_number", context)
    // Regex values for telephone numbers

    val mobileRegex = "^$|^0(7[0-9]{9})$"
    /**
     * Accepts an empty string, or a 0 followed by 9 or 10 digits. Each digit may have spaces
     * before it and a closing parenthesis after it, and an opening parenthesis may come before the
     * 0. For example, "(01234) 567890" gives ten digit groups after the 0 and matches.
     */
    val landlineRegex = "^$|^\\(?0( *\\d\\)?){9,10}$"
    /**
     * Accepts an empty string or 3 to 5 plain digits. The length range of 3 to 5 is the same one
     * validatePhoneNumber enforces for extensions.
     */
    val extRegex = "^$|^[0-9]{3,5}$"


    // Regex Validation Values
    var mobileValidation: AddressInputRules = AddressInputRules(
        11, 11, "07", null, mobileRegex, null, null, true
    )
        private set
    var landlineValidation: NameInputRules = NameInputRules(
        10, 11, "0", null, landlineRegex, null, null, true
    )
        private set
    /**
     * Every rule object gets its own field's regex, so each field is matched against the pattern
     * defined above it.
     */
    var extValidation: AmountInputRules = AmountInputRules(
        3, 5, null, null, extRegex, null, null, true
    )
        private set

    companion object

    /**
     * Store the id before building a request with consent editing enabled. A new call replaces the
     * earlier value.
     */
    fun setServiceId(id: String) {
        this.serviceId = id
    }

    fun isZero(value: Int): Boolean {
        return value == 0
    }

    /**
     *To build request model
     */

    fun buildUpdateRequest(
        isEditConsentEnabled: Boolean,
        mobileNumber: String,
        landLineNumber: String,
        workNumber: String,
        workExtNumber: String,
    ): UpdateCustomerReqModel {
        val updateCustomerReqModel = UpdateCustomerReqModel()

        // With consent editing enabled, the service identifier carries the fixed code "IN002" and
        // the stored serviceId. Otherwise it is built with ServiceIdentifier's defaults. Both
        // branches set the brand from the context's language.
        if (isEditConsentEnabled) {
            updateCustomerReqModel.clientContext = ClientContext(
                brand = context.getLanguage(),
                serviceIdentifier = ServiceIdentifier("IN002", serviceId)
            )
        } else {
            updateCustomerReqModel.clientContext = ClientContext(
                brand = context.getLanguage(),
                serviceIdentifier = ServiceIdentifier()
            )
        }

        // A number field is set only when its input is non-empty, so a blank input leaves that
        // field at the model's default. For example, mobile "07123456789" with every other input
        // blank sets only contactNumber1.
        if (mobileNumber.isNotEmpty()) {
            updateCustomerReqModel.contactNumber1 = mobileNumber
        }
        if (landLineNumber.isNotEmpty()) {
            updateCustomerReqModel.contactNumber2 = landLineNumber
        }
        if (workNumber.isNotEmpty()) {
            updateCustomerReqModel.contactNumber3 = workNumber
        }
        if (workExtNumber.isNotEmpty()) {
            updateCustomerReqModel.contactNumber3Extn = workExtNumber
        }
        return updateCustomerReqModel
    }

    /**
     * Update customer data model
     */
    fun updateCustomer(updateCustomer: UpdateCustomerReqModel) {
        // The coroutine runs on viewModelScope, so it is cancelled when the model is cleared. It
        // runs on the main dispatcher, which lets the LiveData values be set directly.
        viewModelScope.launch {
            loadingState.value = true
            val response = repository.updateCustomer(updateCustomer)

            // Only SUCCESS and ERROR publish anything. Any other status leaves both LiveData
            // unchanged and only clears the loading flag.
            when (response.status) {
                CoopResourceStatus.SUCCESS -> {
                    updateResultData.value = response
                }

                CoopResourceStatus.ERROR -> {
                    // Report error
                    val error = response.error
                    if (error != null) {
                        mutableErrors.value = error
                    } else {
                        // An error response with no detail falls back to a generic global error,
                        // so observers of mutableErrors still receive a value.
                        mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                    }
                }
            }
            // Reached only when repository.updateCustomer returns. If it throws, the coroutine
            // ends before this reset runs.
            loadingState.value = false
        }
    }

    /**
     * Collects validation errors for the phone number inputs
     */
    fun validateInputs(
        mobileNo: String,
        landLineNo: String,
        workPhoneNo: String,
        mobileNoErrorText: String,
        landLineNoErrorText: String,
        workPhoneNoErrorText: String,
        extNoErrorText: String,
    ): MutableList<String> {
        val errorsList = mutableListOf<String>()
        // When all three numbers are empty, the list holds only the no-numbers error and the
        // per-field texts are skipped. The extension is not part of this check.
        if (mobileNo.isEmpty() && landLineNo.isEmpty() && workPhoneNo.isEmpty()) {
            errorsList.add(noPhoneNumbersError)
            return errorsList
        }
        // A field with no error is marked by the literal text "null", so each error text is
        // compared with that string, not with null or an empty string.
        if (mobileNoErrorText != "null") {
            errorsList.add(mobileNoErrorText)
        }
        if (landLineNoErrorText != "null") {
            errorsList.add(landLineNoErrorText)
        }
        // A work-number error that equals the landline error is dropped, so a shared message is
        // listed once. For example, if both are "X", the list gets a single "X". The list order is
        // mobile, landline, work, then extension.
        if (workPhoneNoErrorText != "null" && workPhoneNoErrorText != landLineNoErrorText) {
            errorsList.add(workPhoneNoErrorText)
        }
        if (extNoErrorText != "null") {
            errorsList.add(extNoErrorText)
        }
        return errorsList
    }

    /**
     * Returns the first error text that applies, or an empty string when the number is empty or
     * passes every check. Only the first true flag counts, in the order mobile, landline,
     * extension.
     */
    fun validatePhoneNumber(
        number: String, isMobile: Boolean, isLandline: Boolean, isExt: Boolean
    ): String {
        if (number.isNotEmpty()) {
            // The mobile prefix is checked only once at least two characters are typed. For
            // example, "0" passes this check and then fails the length check, and "08" gets the
            // prefix error.
            if (isMobile) {
                // Check the prefix once at least two digits are entered
                if (number.length >= 2) {
                    // Display an error if mobile number doesn't start with 07
                    val firstTwoDigits = number.substring(0, 2)
                    if (firstTwoDigits != "07") {
                        return mobileInvalidPrefixError
                    }
                }
            } else if (isLandline) {
                // Display an error if landline number doesn't start with 0
                val firstDigit = number.substring(0, 1)
                // Any non-empty landline that does not start with 0 gets this error.
                if (firstDigit != "0") {
                    return noLandlineError
                }
            } else if (isExt) {
                // Ext number must have 3 to 5 digits
                if (number.length < 3 || number.length > 5) {
                    // For an extension, this range check already returns before the minimum-length
                    // check below can apply.
                    return extLengthError
                }
            }

            // Minimum lengths: 11 for mobile, 10 for landline, matching landlineValidation. 3 for
            // extensions, which the range check above
            // already covers.
            val inputLength: Int = when {
                isMobile -> {
                    11
                }
                isLandline -> {
                    10
                }
                isExt -> {
                    3
                }
                else -> {
                    // When no flag is set the minimum is 0, so any non-empty number passes and the
                    // method returns an empty string.
                    0
                }
            }

            // For example, the mobile number "0712345" has length 7, which is below 11, so
            // mobileLengthError is returned. This method has no upper limit for mobile or landline
            // numbers, so "071234567890" passes here.
            if (number.length < inputLength) {
                if (isMobile) {
                    return mobileLengthError
                } else if (isLandline) {
                    return landlineLengthError
                } else if (isExt) {
                    return extLengthError
                }
            }
        }
        return ""
    }


    /**
     * The qualified super call picks Translator's own implementation of translate.
     */
    override fun translate(input: String, context: Context): String {
        return super<Translator>.translate(input, context)
    }

}
