/*
 * Drives a screen where the customer corrects their email address. It holds the entered email,
 * validates it into user-facing messages, builds an update request and sends it, or loads full
 * customer details, each on a coroutine. All labels are resolved through translate while the
 * object is being constructed, so the passed context must already work then. Successful results
 * are published on updateResult or customerDetails, failures on the inherited mutableErrors, and
 * loadingState is raised around each repository call. buildUpdateRequest reads email and
 * serviceCode when it is called, so both must be set before it runs.
 */
package app.productupdate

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
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.Product
import com.meldenia.cooprest.models.response.UpdateCustomerResModel
import app.customer.CustomerDetailsRepository
import customer.update.UpdateCustomerRepository
import app.format.Translator
import app.format.Validator
import decimal.getLanguage
import kotlinx.coroutines.launch

class MiteTraUpdateDetailsViewModel(
    val context: Context,
    val repository: UpdateCustomerRepository,
    private val customerDetailsRepository: CustomerDetailsRepository
) : ConsentRedirectionViewModel(), Translator, Validator {

    /**
     * Read by both validation methods and copied into the request by buildUpdateRequest.
     */
    var email: String = ""
    /**
     * Reused across validateEmail calls and returned as that same instance, so a later call clears
     * the list an earlier caller still holds.
     */
    private val errorMessages: MutableList<String> = mutableListOf()

    private val _updateResult = MutableLiveData<CoopResource<UpdateCustomerResModel>>()
    val updateResult: LiveData<CoopResource<UpdateCustomerResModel>> = _updateResult

    private val _customerDetails = MutableLiveData<CoopResource<FullCustomerDetailsResModel>>()
    val customerDetails: LiveData<CoopResource<FullCustomerDetailsResModel>> = _customerDetails
    var pageName: String = ""
    var serviceCode: String = ""
    var product: Product = Product()

    private val _errorVisible = MutableLiveData<Boolean>()
    /**
     * Refers to the same LiveData as _errorVisible and is exposed through getErrorVisible;
     * validateEmail only ever sets it to true.
     */
    private var errorVisible: MutableLiveData<Boolean> = _errorVisible


    fun getErrorVisible(): MutableLiveData<Boolean> {
        return errorVisible
    }

    companion object {
        const val MAX_LENGTH = 8
    }

    /**
     * Property initializers run in declaration order after the constructor parameters are stored,
     * which is what lets each translate call here use context.
     */
    var toolbarTitle =
        translate(
            "i18n.common.online_saver.wrong_details.update_your_details.text",
            context
        )
    var infoTitle =
        translate(
            "i18n.common.online_saver.wrong_details.update_your_details.info.title.text",
            context
        )
    val emailTitle =
        translate(
            "i18n.common.online_saver.wrong_details.update_your_details.email.title.text",
            context
        )
    val addressText =
        translate(
                 context =context ,
            key = "i18n.common.productApplication.your_application.wrong_details_updating_your_address_or_name"
        )

    private val fenlaRelAddressText =
        translate(
            context =context ,
            key = "i18n.common.productApplication.your_application.wrong_details_address"
        )

    private val fenlaRelLoginText =
        translate(
            context =context ,
            key = "i18n.common.productApplication.your_application.wrong_details_log_in_to_online_banking_to_update_your_address"
        )

    val nameText = translate(
        context = context,
        key = "i18n.common.productApplication.your_application.wrong_details_name"
    )

    val faqText = translate(
        context = context,
        key = "i18n.common.productApplication.your_application.wrong_details_please_read_our_faq_about_updating_your_name"
    )

    val howToUpdateNameText = translate(
        context = context,
        key = "i18n.common.productApplication.your_application.wrong_details_how_can_i_update_my_name"
    )

    val saveEmailCta =
        translate(
                context =context ,
            key = "i18n.common.online_saver.wrong_details.update_your_details.save_email_address_cta.text"
        )
    var helpTitle =
        translate(
            context =context ,
            key = "i18n.common.dashboard.more_navigation.help_and_support_title.text"
        )
    var helpUrl =
        translate(
            context =context ,
            key = "i18n.common.dashboard.more_navigation.help_and_support.help_and_support_url.text"
        )
    val errorHeader =
        translate(
                 context =context ,
            key = "i18n.common.move_money.error_box.header.text"
        )
    var emailError =
        translate(
                 context =context ,
            key = "i18n.common.online_saver.wrong_details.update_your_details.enter_email_address_error.text"
            )
    var emailBlankError = translate(
        context =context ,
        key = "i18n.common.more.my_settings_and_details.email_field_blank_error.text"
    )

    /**
     * With longVersion true, the service identifier carries the fixed "IN002" and the current
     * serviceCode; otherwise it is built from its defaults. In both cases the brand comes from
     * getLanguage(context), and the email is copied as it stands without being validated here.
     */
    fun buildUpdateRequest(longVersion: Boolean): UpdateCustomerReqModel {
        val updateCustomerReqModel = UpdateCustomerReqModel()
        if (longVersion) {
            val clientContext = ClientContext(
                brand = getLanguage(context),
                serviceIdentifier = ServiceIdentifier(inFld = "IN002", tFld = serviceCode)
            )
            updateCustomerReqModel.clientContext = clientContext
        } else {
            val clientContext = ClientContext(
                brand = getLanguage(context),
                serviceIdentifier = ServiceIdentifier()
            )
            updateCustomerReqModel.clientContext = clientContext
        }
        updateCustomerReqModel.emailAddress = email

        return updateCustomerReqModel
    }

    fun isEmailValid() : Boolean {
        return isValidEmail(this.email)
    }

    /**
     * Checks run in order and stop at the first failure. An empty email gives only the blank
     * message, so "" yields [emailBlankError]. A non-empty invalid email gives only emailError,
     * and a valid one returns an empty list.
     */
    fun validateEmail (): List<String> {
        errorMessages.clear()

        when {
            (email.isEmpty()) -> {
                errorMessages.add(emailBlankError)
                _errorVisible.value = true
            }
            !isEmailValid() -> {
                errorMessages.add(emailError)
                _errorVisible.value = true
            }
        }
        return errorMessages
    }

    /**
     * Returns true only for exactly 0; negative counts give false.
     */
    fun isZero(count: Int): Boolean {
        return count == 0
    }

    fun getFenlaRelLoginText() :String {
        return this.fenlaRelLoginText
    }

    fun getFenlaRelAddressText() :String {
        return this.fenlaRelAddressText
    }


    /**
     * Runs on viewModelScope, so it is cancelled along with the ViewModel. A SUCCESS result is
     * posted whole to updateResult. An ERROR publishes its attached error, or GLOBAL_ERROR when
     * none is attached. A status not matched here publishes nothing, but the loading flag is still
     * cleared.
     */
    fun updateCustomer(updateCustomerReqModel: UpdateCustomerReqModel) {
        viewModelScope.launch {
            // The loading flag spans only the suspend call to the repository.
            loadingState.value = true

            val result = repository.updateCustomer(updateCustomerReqModel)
            when (result.status) {
                CoopResourceStatus.SUCCESS -> _updateResult.value = result
                CoopResourceStatus.ERROR -> if (result.error != null) mutableErrors.value =
                    result.error else mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
            }
            loadingState.value = false
        }
    }

    /**
     * Follows the same flow as updateCustomer, except that success is posted to customerDetails
     * and not to updateResult.
     */
    fun loadCustomerFullDetails() {
        viewModelScope.launch {
            loadingState.value = true

            val result = customerDetailsRepository.loadCustomerFullDetails()
            when (result.status) {
                CoopResourceStatus.SUCCESS -> _customerDetails.value = result
                CoopResourceStatus.ERROR -> if (result.error != null) mutableErrors.value =
                    result.error else mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
            }
            loadingState.value = false
        }
    }
}
