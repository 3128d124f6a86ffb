/*
 * Backs a form for adding a new payee: it collects the payee's name, sort code, account number and
 * reference, validates them, and sends a check request through the repository. The view writes the
 * public fields, including the validity flags, the verified values and the source account, before
 * it calls validate() or performTelvoTro(). Results reach the view only through LiveData posts.
 * The profanity path carries state across calls: when the check fails on profanity, the current
 * reference is stored. Each later validate() call then rejects that same reference until a success
 * or another error clears it.
 */
package app.dashboard.factory

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.telvotro.TelvoTroRepository
import app.format.DateFormatter2
import app.format.Translator
import app.quavetro.StringResources
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.rules.SortCodeValidation
import com.meldenia.coopcomponents.base.BaseViewModel
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeValidationResult
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.FormError
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.isSortCodeRestricted
import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.TelvoTroReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.TelvoTroResModel
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import decimal.dashString
import decimal.emptyString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import galnerio.PaymentErrorCode
import reasoncode.ReasonCode
import ui2.DialogFactory

/**
 * Every label below is translated once, during construction, using the context passed in here. A
 * later change of locale therefore does not update them.
 */
class AddPayeeDetailsViewModel(context: Context, private val repository: TelvoTroRepository)
    : BaseViewModel(), Translator, DateFormatter2, DialogFactory {
    private var context: Context = context
    private val _fullNameError = MutableLiveData<Boolean>()
    /**
     * This is the same MutableLiveData object as the private backing field, so anyone holding it
     * can also post to it.
     */
    var fullNameError = _fullNameError
    private val _sortCodeError = MutableLiveData<Boolean>()
    var sortCodeError = _sortCodeError
    private val _accountNumberError = MutableLiveData<Boolean>()
    var accountNumberError = _accountNumberError
    private val _sameAccountError = MutableLiveData<Boolean>()
    var sameAccountError = _sameAccountError
    /**
     * Receives a one-element list from postErrorMessage.
     */
    private val _errorMessages = MutableLiveData<List<String>>()
    var errorMessages = _errorMessages

    private val _telvoTroResult = MutableLiveData<CoopResource<TelvoTroResModel>>()
    val telvoTroResult: LiveData<CoopResource<TelvoTroResModel>> = _telvoTroResult
    private val _serverError: MutableLiveData<CoopResourceError> = MutableLiveData()
    /**
     * Posted only when the check request fails for a reason other than profanity.
     */
    val serverError: MutableLiveData<CoopResourceError> = _serverError
    private val _profanityError: MutableLiveData<CoopResourceError> = MutableLiveData()
    /**
     * Carries the profanity failure; it is set back to null after a successful check or a
     * non-profanity error.
     */
    val profanityError: LiveData<CoopResourceError> = _profanityError
    private var _customerAccounts = MutableLiveData<ListCustomerAccountsResModel>()
    var customerAccountsResult: LiveData<ListCustomerAccountsResModel> = _customerAccounts
    var accountType: String = ""
    var payeeName: String = ""
    var fullName: String = ""
    var reference: String? = null
    /**
     * Holds the reference text that the last check rejected for profanity. Null means no reference
     * is currently blocked.
     */
    private var profanityCheckedValue: String? = null
    /**
     * Sent as the identification in the check request, and used as the baseline for
     * isAccountNumberChanged.
     */
    var verifiedAccountNumber: String = ""
    /**
     * The three validity flags are set from outside. validate() trusts them and does not run the
     * Validation objects itself.
     */
    var fullNameValid: Boolean = false
    var sortCode: String = ""
    var accountNumber: String = ""
    var verifiedSortCode: String = ""
    var sortCodeValid: Boolean = false
    var accountNumberValid: Boolean = false
    /**
     * validate() compares sortCode against sourceSortCode after stripping its dashes, so the
     * source sort code must be stored without dashes. For example, "12-34-56" becomes "123456" and
     * matches a source of "123456".
     */
    var sourceAccountNumber: String = ""
    var sourceSortCode: String = ""

    private var progressStatusCode: Int = 0
    /**
     * Returns the value stored by the most recent showLoading call; it is 0 before the first call.
     */
    override fun getStatusCode() = progressStatusCode
    private var progressMessage: String = ""
    override fun getMessage() = progressMessage

    fun hideProgress() {
        // Hides the progress indicator through the loadingState inherited from BaseViewModel.
        loadingState.postValue(false)
    }

    var customerAccounts: MutableList<CustomerAccount>? = null

    var accountModel: AccountModel = AccountModel()

    val navbarTitle: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.navbar.title", context)
    val errorBoxTitle: String = translate("i18n.common.move_money.error_box.header.text", context)
    val payBusinessCheckboxTitle: String = translate("i18n.common.move_money.save_pay_new_payee.pay_business.checkbox.title", context)
    /**
     * Declared var, unlike the other labels, so it can be reassigned after construction.
     */
    var fullNameLabel: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.full_name.label.title", context)
    val businessNameLabel: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.business_name.label.title", context)
    val nickNameLabel: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.nick_name.label.title", context)
    val referenceLabel: String = translate("i18n.common.move_money.reference_optional_input_field.label.text", context)
    val sortCodeLabel: String = translate("i18n.common.sort_code", context)
    val accountNumberLabel: String = translate("i18n.common.account_number", context)
    val melvoRioButtonTitle: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.verify_payee.button.title", context)
    val nickNameSubText: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.nick_name_subTextLable.title", context)
    val payeeNameErrorText: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error_detail.payee_name.text", context)
    val businessNameErrorText: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error_detail.business_name.text", context)
    val sortCodeErrorText: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error_detail.sort_code.text", context)
    val accountNumberErrorText: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error_detail.accountnumber.text", context)
    val payFromSavingsInfo: String = translate("i18n.v3_3_0.common.move_money.save_pay_new_payee.add_payee_detail.pay_from_savings_account.instruction.info", context)

    val payeeNameErrorMessage: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error.payee_name.text", context)
    val businessNameErrorMessage: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error.business_name.text", context)
    val sortCodeErrorMessage: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error.sort_code.text", context)
    val accountNumberErrorMessage: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error.account_number.text", context)
    val checkingDetailsMessage: String = translate("i18n.v3_3_0.common.move_money.save_pay_new_payee.add_payee_detail.checking_the_details_progressbar_message", context)
    /**
     * This is a translated string, not a number. It is parsed with toIntOrNull as the full name
     * maximum, and text that is not numeric makes that maximum 0.
     */
    val fullNameMaxCount: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.full_name_input_field_count", context)
    val nickNameMaxCount: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.nick_name_input_field_count", context)
    val referenceMaxCount: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.reference_input_field_count", context)
    val fullMatchDialogMessage: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.full_match_dialog_message_text", context)
    val cancelPaymentMessage: String = translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)
    val backToPaymentText: String = translate("i18n.common.move_money.cancel_action.back_to_payment", context)
    val cancelPaymentText: String = translate("i18n.common.move_money.cancel_action.cancel_payment", context)
    val savePayeeCheckboxTitle: String = translate("i18n.common.move_money.save_pay_new_payee.save_payee.checkbox.title", context)
    val sameAccountErrorText: String = translate("i18n.common.move_money.server_errors.common.remitterAndBeneficiaryAccountDetailsAreTheSame", context)
    val customerAccountListEmptyText: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error_customer_account_list_empty.text", context)
    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val logoutErrorInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutReturnToLoginText: String = translate("i18n.common.logout.error.dialog.return_to_login", context)
    val accountVerifiedWith: String = translate("i18n.common.move_money.cop_check.account_verified_with", context)
    val restrictedSortCodeExistingInfo: String = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.restricted_sort_code.info_box.txt", context)
    val restrictedSortCodeNewInfo: String = translate("i18n.common.move_money.pay_new_payee.payment_detail.restricted_sort_code.info_box.txt", context)

    /**
     * Resolved through an Android string resource rather than a translation key.
     */
    val pageDescription: String = context.getString(StringResources.pageDescription)
    val profanityErrorText: String = translate("i18n.common.move_money.payee.profanity_checker.error_text", context)
    /**
     * The feature toggle is read once, at construction time.
     */
    val internalBillPaymentsEnabled: Boolean =
        FeatureToggleEnum.INTERNAL_BILL_PAYMENTS.isEnabled(context)

    // Full name rejects the characters listed in the pattern.
    var fullNameValidation = Validation(validCharacters = "[^\u20ac><;\u00c0-\u00ff\u0101\u0113\u012b\u014d\u016b\u0100\u0112\u012a\u014c\u016a\u00df\u1e9e\u00e6\u0153\u00c6\u0152\u0142\u0141\u00a5%`\u00b4'<>+|\u03c0\u2206\u00a3\u2022\u221a\u00a2\u00b6\"\\\u2026\\\\]",
        mandatory = true,
        min = 1,
        max = fullNameMaxCount.toIntOrNull() ?: 0
        )

    /**
     * Accepts exactly 8 characters, all of them digits, because the pattern is anchored and min
     * and max are both 8.
     */
    var accountNumberValidation = Validation(validCharacters = "^[0-9]*$",
        mandatory = true,
        min = 8,
        max = 8
    )

    /**
     * Requires exactly 6 characters; the other rules are left null.
     */
    var sortCodeValidation = SortCodeValidation(
        min = 6,
        max = 6,
        mandatory = true, divisibleBy = null, regExString = null, validCharacters = null, errorMessage = null
    )

    /**
     * Builds the result by collecting messages in a fixed order: name, sort code, account number,
     * same account, then profanity. Each check that fails posts true to its own error LiveData,
     * except the profanity check. Nothing here ever posts false, so a flag stays set until
     * something else resets it. The result is valid only when no message was collected. The field
     * list holds fixed English names, for analytics.
     */
    fun validate(): AddNewPayeeValidationResult {
        val errors = ArrayList<String>()
        val fields = ArrayList<String>()
        if (fullName.isEmpty() || !fullNameValid) {
            // Only the exact value "Personal" selects the payee-name message. Any other value,
            // including the empty default, selects the business-name message.
            if (accountType == "Personal") {
                errors.add(payeeNameErrorMessage)
                _fullNameError.postValue(true)
            } else {
                errors.add(businessNameErrorMessage)
                _fullNameError.postValue(true)
            }
            fields.add("Full Name")
        }

        if (sortCode.isEmpty() || !sortCodeValid) {
            errors.add(sortCodeErrorMessage)
            _sortCodeError.postValue(true)
            fields.add("Sort Code")
        }

        if (accountNumber.isEmpty() || !accountNumberValid) {
            errors.add(accountNumberErrorMessage)
            _accountNumberError.postValue(true)
            fields.add("Account Number")
        }

        // This check runs even when the earlier checks failed. Because every one of these fields
        // starts as "", an untouched form also counts as the same account. In that case four
        // messages are collected.
        if (accountNumber == sourceAccountNumber && sortCode.replace("-", "") == sourceSortCode) {
            errors.add(sameAccountErrorText)
            _sameAccountError.postValue(true)
            fields.add("Same Source & Destination Account Number")
        }

        // For the profanity case, the translated text goes into the field list as well as the
        // message list.
        if(isProfanityCheckedValue(reference)){
            errors.add(profanityErrorText)
            fields.add(profanityErrorText)
        }

        // With a title of "Errors" and the messages [A, B], this gives "Errors, A, B". With no
        // messages it gives "Errors, " with a trailing separator.
        val accessibilityText = "$errorBoxTitle, ${errors.joinToString(", ")}"
        return AddNewPayeeValidationResult(
            isValid = errors.isEmpty(),
            errorBoxTitle = errorBoxTitle,
            errorList = errors,
            fieldList = fields,
            formError = FormError(
                pageerrormessage = accessibilityText,
                formfielderrorelementdetails = fields.joinToString(", "),
                formerrormessage = errors.joinToString(", ")
            )
        )
    }

    fun isProfanityCheckedValue(enteredValue: String?) : Boolean {
        // Returns true only when both values are non-null and equal. Editing the reference clears
        // the match, and changing it back to the rejected text matches again.
        return (enteredValue != null && profanityCheckedValue != null && enteredValue == profanityCheckedValue)
    }

    fun performTelvoTro(checkValue: Boolean? = null) {
        // Runs on the IO dispatcher, so every outcome reaches observers through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // A null checkValue leaves refChangedInd out of the request, so the request model's
            // default applies. The two branches differ only in that argument.
            val response = if(checkValue != null) {
                // The request sends payeeName, not fullName, and a null reference is sent as an
                // empty string.
                repository.getTelvoTro(
                    TelvoTroReqModel(
                        clientContext = ClientContext(AppConfig.instance.theme),
                        schemeName = "SortCodeAccountNumber",
                        accountType = accountType,
                        name = payeeName,
                        customerReference = reference.orEmpty(),
                        identification = verifiedAccountNumber,
                        refChangedInd = checkValue
                    )
                )
            } else {
                repository.getTelvoTro(
                    TelvoTroReqModel(
                        clientContext = ClientContext(AppConfig.instance.theme),
                        schemeName = "SortCodeAccountNumber",
                        accountType = accountType,
                        name = payeeName,
                        customerReference = reference.orEmpty(),
                        identification = verifiedAccountNumber
                    )
                )
            }

            // Only SUCCESS and ERROR are handled; any other status posts nothing.
            when (response.status) {
                CoopResourceStatus.SUCCESS -> {
                    _telvoTroResult.postValue(response)
                    clearProfanityError()
                }

                CoopResourceStatus.ERROR -> {
                    // Only the messageId of the first error entry is inspected. If the data or its
                    // error list is null, the safe calls yield null and control falls through to
                    // the server-error branch.
                    if((response.data?.error?.get(0)?.messageId) == PaymentErrorCode.PROFANITY_CHECK_FAILED.message) {
                        _profanityError.postValue(response.error)
                        // Storing the reference here makes validate() reject the same text until
                        // the check succeeds or fails for another reason.
                        profanityCheckedValue = reference
                    } else {
                        _serverError.postValue(response.error)
                        clearProfanityError()
                    }
                }
            }
        }
    }

    /**
     * Resets both the exposed profanity error and the stored reference, so the next validate() no
     * longer blocks any reference.
     */
    fun clearProfanityError() {
        _profanityError.postValue(null)
        profanityCheckedValue = null
    }

    /**
     * Wraps the single id in a new list, replacing whatever list was posted before.
     */
    fun postErrorMessage(mtsErrorId: String) {
        val errorMessage: MutableList<String> = ArrayList()
        errorMessage.add(mtsErrorId)
        _errorMessages.postValue(errorMessage)
    }

    fun isTrue(condition: Boolean?): Boolean {
        // Maps null to false.
        return condition == true
    }

    /**
     * Trims the surrounding whitespace first, then hands the result to the newline helper. The
     * result is nullable because of that helper's return type.
     */
    fun normalizeInput(enteredValue: String): String? {
        val trimmedValue = enteredValue.trim()

        return with(DateFormatter2.DateFormatHelpers) { replaceNewlines(trimmedValue) }
    }

    /**
     * The code and message are stored before the post, so an observer reacting to true reads the
     * new values through getStatusCode and getMessage.
     */
    fun showLoading(statusCode: Int, loadingMessage: String) {
        progressStatusCode = statusCode
        progressMessage = loadingMessage
        loadingState.postValue(true)
    }

    fun isAccountNumberChanged(accountNumber: String?): Boolean {
        // The stored values are non-null Strings, so a null argument always counts as a change.
        // The same applies to the two checks below.
        return accountNumber != verifiedAccountNumber
    }

    fun isPayeeNameChanged(verifiedPayeeName: String?): Boolean {
        return verifiedPayeeName != payeeName
    }

    fun isFullNameChanged(updatedFullName: String?): Boolean {
        return updatedFullName != fullName
    }

    fun isRestrictedReasonCode(reasonCode: String?): Boolean {
        // True when the code equals either of the two restricted reason codes; null gives false.
        return reasonCode == ReasonCode.SCNS_Reason_Code.code || reasonCode == ReasonCode.BNRT_Reason_Code.code
    }

    fun buildErrorBoxMessage(validationResult: AddNewPayeeValidationResult): String {
        // joinToString uses its default ", " separator. For example, a title of "Errors" with [A]
        // produces "Errors, A".
        return "${validationResult.errorBoxTitle}, ${validationResult.errorList.joinToString { it }}"
    }

    /**
     * The sortCode parameter shadows the property of the same name. The result is chosen as
     * follows. When the savings option is unchecked, payFromSavingsInfo is returned whatever the
     * sort code. When it is checked and the stored sortCodeValid is false,
     * restrictedSortCodeNewInfo is returned. When it is checked and the sort code is valid,
     * restrictedSortCodeExistingInfo is returned only if the restriction check is requested and
     * the restriction model lists the dash-stripped digits. Otherwise the result is null.
     */
    fun getRestrictedSortCodeMessage(isPayFromSavingsChecked: Boolean, isCheckRestrictedSortCode: Boolean, sortCode: String): String? {
        if (!isPayFromSavingsChecked) {
            return payFromSavingsInfo
        } else if(sortCodeValid) {
            if (isCheckRestrictedSortCode) {
                val sortCodeDigits = sortCode.replace(String.dashString, String.emptyString)
                // A missing restriction model, or one without sort-code data, leaves this null.
                // The method then returns null.
                val restrictedSortCodes = PaymentsRestrictionState.getRestrictionModel()?.restrictedSortCodesModel
                if (restrictedSortCodes != null
                    && isSortCodeRestricted(restrictedSortCodes, sortCodeDigits)) {
                    return restrictedSortCodeExistingInfo
                }
            }
        } else {
            return restrictedSortCodeNewInfo
        }

        return null
    }
}
