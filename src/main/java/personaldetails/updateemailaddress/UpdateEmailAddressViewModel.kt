/*
 * Backs a screen where the user changes their email address. It holds the typed address and
 * service reference, checks the address, and sends it as a customer-update request through the
 * repository. Display strings are translated once, when the object is built, from appContext. A
 * caller sets emailAddress and serviceReference, calls validateEmailAddress, then passes
 * buildUpdateCustomerRequest's result to updateCustomer. Success is posted to
 * updateResultLiveData, and failure goes to the inherited mutableErrors.
 */
package personaldetails.updateemailaddress

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.request.UpdateCustomerReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.UpdateCustomerResModel
import app.format.Translator
import app.format.Validator
import customer.update.UpdateCustomerRepository
import decimal.getLanguage
import kotlinx.coroutines.launch

class UpdateEmailAddressViewModel(
    private val appContext: Context,
    val repository: UpdateCustomerRepository
) : ConsentRedirectionViewModel(), Translator, Validator {

    /**
     * Read when validation runs and when a request is built, so it must be set before either call.
     */
    var emailAddress = ""
    /**
     * Sent only when buildUpdateCustomerRequest is called with true.
     */
    var serviceReference = ""
    /**
     * One list is reused for every validation, so it is cleared at the start of each call.
     */
    private val errorMessages = mutableListOf<String>()
    private val updateResult = MutableLiveData<CoopResource<UpdateCustomerResModel>>()
    private val emailErrorVisible = MutableLiveData<Boolean>()
    /**
     * Exposes the same object as emailErrorVisible; nothing here sets it back to false.
     */
    var emailErrorVisibleLiveData: MutableLiveData<Boolean> = emailErrorVisible
        private set

    val updateResultLiveData: LiveData<CoopResource<UpdateCustomerResModel>>
        get() = updateResult

    val toolbarTitle =
        translate(
            "i18n.common.productApplication.your_application.wrong_details_update_email_address",
            appContext
        )
    val saveButtonText =
        translate("i18n.common.save", appContext)
    val emailLabel =
        translate("i18n.common.productApplication.playback.email_address", appContext)
    val errorBoxHeaderText: String =
        translate("i18n.common.move_money.error_box.header.text", appContext)
    val enterEmailErrorText: String =
        translate(
            "i18n.common.online_saver.wrong_details.update_your_details.enter_email_address_error.text",
            appContext
        )
    val blankEmailErrorText: String =
        translate("i18n.common.more.my_settings_and_details.email_field_blank_error.text", appContext)
    private val logoutDialogTitle =
        translate("i18n.common.logout.error.dialog.title", appContext)
    private val loggedOutInfoText =
        translate("i18n.common.logout.error.dialog.info_logged_out", appContext)
    private val returnToLoginText =
        translate("i18n.common.logout.error.dialog.return_to_login", appContext)

    /**
     * With true, the service identifier carries the fixed code and serviceReference; with false,
     * it is empty. Both branches use appContext.getLanguage() as the brand.
     */
    fun buildUpdateCustomerRequest(isServiceIdentifierValid: Boolean): UpdateCustomerReqModel {
        val request = UpdateCustomerReqModel()
        if (isServiceIdentifierValid) {
            request.clientContext = ClientContext(
                brand = appContext.getLanguage(),
                serviceIdentifier = ServiceIdentifier("IN002", serviceReference)
            )
        } else {
            request.clientContext = ClientContext(
                brand = appContext.getLanguage(),
                serviceIdentifier = ServiceIdentifier()
            )
        }
        request.emailAddress = emailAddress
        return request
    }

    fun Int.isZero(): Boolean {
        return this == 0
    }

    fun updateCustomer(updateCustomer: UpdateCustomerReqModel) {
        viewModelScope.launch {
            // The inherited loading flag is set before the repository call and cleared only after
            // the result is handled.
            loadingState.value = true
            repository.updateCustomer(updateCustomer).let { result ->
                when (result.status) {
                    // Only SUCCESS reaches updateResult; a status other than SUCCESS or ERROR
                    // updates neither LiveData.
                    CoopResourceStatus.SUCCESS -> {
                        updateResult.value = result
                    }
                    CoopResourceStatus.ERROR -> {
                        // A failed result with no error object still surfaces, as a global error.
                        if (result.error != null) {
                            mutableErrors.value = result.error
                        } else {
                            mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                        }
                    }
                }
            }
            loadingState.value = false
        }
    }

    fun isEmailAddressValid() = isValidEmail(emailAddress)

    /**
     * Returns the shared errorMessages list, which the next call clears; a caller that keeps it
     * sees it change. For example, "" gives only the blank message, while a non-empty address that
     * fails isValidEmail gives only the enter-email message. A valid address returns an empty list
     * and leaves the visibility flag unchanged.
     */
    fun validateEmailAddress(): MutableList<String> {
        errorMessages.clear()
        when {
            // Emptiness is checked first, so a blank field gets the blank message rather than the
            // invalid one.
            emailAddress.isEmpty() -> {
                errorMessages.add(blankEmailErrorText)
                emailErrorVisible.value = true
            }
            !isEmailAddressValid() -> {
                errorMessages.add(enterEmailErrorText)
                emailErrorVisible.value = true
            }
        }
        return errorMessages
    }

    companion object
}
