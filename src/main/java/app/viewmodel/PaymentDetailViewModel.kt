/*
 * Holds the state behind a screen for paying an existing payee: translated labels, the chosen
 * debit account, payee, amount text, reference, payment date and bank holidays. The screen pushes
 * inputs through setters, then asks for validation messages, which come from a FieldValidator
 * built in onAccountSelected and from the reference rules. buildCreatePaymentRequest merges those
 * inputs with the shared PaymentFlowViewModel, and createDomesticPayment sends the request and
 * routes the outcome to one of several LiveData streams. After success, buildPaymentData joins the
 * response with local state for the next step. It also rewrites referenceText and refFlag, which
 * later reads see.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.display.AccountDisplay
import app.authutil.SecretSquirrelUtil
import app.format.Translator
import app.format.Validator
import app.payment3.CreateDomesticPaymentRepository
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.payments2.PaymentFlowViewModel
import app.rules.FieldValidator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.coopcore.model.PaymentDataModel
import com.meldenia.coopcore.model.ValidationResponse
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.response.BeneficiariesDataResModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import galnerio.PaymentErrorCode
import calendar.HolidayCalendar
import decimal.getLanguage
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Takes a Context for translations and feature toggles, and a repository that sends the payment.
 * Most inputs live in plain private vars and are changed only through setters, while results reach
 * the screen through LiveData.
 */
class PaymentDetailViewModel(
    private val context: Context,
    private val createPaymentRepository: CreateDomesticPaymentRepository,
) : ConsentRedirectionViewModel(), Validator, Translator {

    /**
     * Every label below is translated once, when the view model is built, so each getter returns
     * that stored string rather than translating again.
     */
    private val title =
        translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.title", context)

    private val continueLabel =
        translate("i18n.common.continue", context)

    private val paymentLimitTitle =
        translate("i18n.common.pay_and_transfer.payments_limit_title.text", context)

    private val referenceOptionalLabel =
        translate("i18n.common.move_money.reference_optional_input_field.label.text", context)

    private val referenceHeader =
        translate("i18n.common.move_money.reference_header_text", context)

    private val amountHeader =
        translate("i18n.common.move_money.amount_header_text", context)

    private val amountLabel =
        translate("i18n.common.move_money.amount_header_text", context)

    private val amountBlankError =
        translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.blank.error.txt", context)

    private val amountEnterError =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.enter_amount.error.text", context)

    /**
     * The per-transaction limit is read from PaymentsRestrictionState only at construction, so a
     * limit that changes later does not reach this message.
     */
    private val dailyLimitMessage =
        String.format(
            translate("i18n.common.move_money.pay_and_transfer.digital_payment_limit.single.text", context),
            PaymentsRestrictionState.getRestrictionModel()?.dailyLimitsModel?.formattedLimitPerTransaction
        )

    private val balanceLimitError =
        translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.balance_limit.error.txt", context)

    private val insufficientAmountError =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.insufficient_amount.error.text", context)

    private val referenceInfo =
        translate("i18n.v3_3_0.common.move_money.pay_an_existing_payee.payment_detail.reference.info_box.txt", context)

    private val errorHeader =
        translate("i18n.common.move_money.error_box.header.text", context)

    private val cancelDialogMessage =
        translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)

    private val cancelBackLabel =
        translate("i18n.common.move_money.cancel_action.back_to_payment", context)

    private val cancelPaymentLabel =
        translate("i18n.common.move_money.cancel_action.cancel_payment", context)

    private val referenceCountMessage =
        translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.reference_input_field_count", context)

    private val changingReferenceInfo =
        translate("i18n.common.move_money.pay_an_existing_payee.changing_reference_info", context)

    private val restrictedSortCodeInfo =
        translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.restricted_sort_code.info_box.txt", context)

    private val restrictedSortCodeLink =
        translate("i18n.common.move_money.restricted_sort_code.info_box.link", context)

    private val profanityErrorText =
        translate("i18n.common.move_money.payee.profanity_checker.error_text", context)
    private val noInternetTitle =
        translate("i18n.common.alertTitleNoInternet.text", context)
    private val noInternetDescription =
        translate("i18n.common.alertDescriptionNoInternet.text", context)

    private val paymentDateLabel =
        translate("i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text", context)

    private val paymentDateAccessibility =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.payment_date_selected_accessibility.text", context)

    private val doubleTapAccessibility =
        translate("i18n.common.double_tap_to_edit.accessibility", context)

    private val standingOrderLabel =
        translate("i18n.common.move_money.pay_and_transfer.standing_order.create_a_standing_order", context)

    companion object

    /**
     * Rules for the reference text, checked against referenceText in collectValidationErrors. It
     * is a public var, so callers may swap in other rules, and the same character-class pattern is
     * given in two argument positions.
     */
    var validationRules = Validation(
        0,
        18,
        null,
        "[^\u20ac><;\u00c0-\u00ff\u0101\u0113\u012b\u014d\u016b\u0100\u0112\u012a\u014c\u016a\u00df\u1e9e\u00e6\u0153\u00c6\u0152\u0142\u0141\u00a5%`\u00b4'<>+|\u03c0\u2206\u00a3\u2022\u221a\u00a2\u00b6\"\\\u2026\\\\]",
        "[^\u20ac><;\u00c0-\u00ff\u0101\u0113\u012b\u014d\u016b\u0100\u0112\u012a\u014c\u016a\u00df\u1e9e\u00e6\u0153\u00c6\u0152\u0142\u0141\u00a5%`\u00b4'<>+|\u03c0\u2206\u00a3\u2022\u221a\u00a2\u00b6\"\\\u2026\\\\]",
        null,
        false
    )

    /**
     * Set to true by the default-reference path of buildPaymentData and to false by the other
     * path. resetState clears it.
     */
    private var refFlag = false
    /**
     * Changed only by setFutureDatedEnabled and read only by isFutureDatedEnabled. The request and
     * message logic check futureDatedPaymentsEnabled instead.
     */
    private var futureDatedEnabled = false
    /**
     * Stays null until onAccountSelected runs. While it is null, collectValidationErrors adds no
     * amount message and getValidationMessage returns null.
     */
    private var accountValidation: FieldValidator? = null

    /**
     * selectedAccount, beneficiaries and customerAccounts are filled by setters and read together
     * by loadAccountsAndBeneficiaries.
     */
    private var selectedAccount = AccountModel()
    private var beneficiaries = listOf<BeneficiariesDataResModel>()
    private var customerAccounts: List<CustomerAccount>? = null
    /**
     * While true, collectValidationErrors adds profanityErrorText to its list.
     */
    private var profanityFlagged = false
    /**
     * Starts at -1 until setLastResultCode is called. This class only stores the code and hands it
     * back.
     */
    private var lastResultCode = -1
    /**
     * The reference the user is entering. buildPaymentData may clear it or fill it from the
     * payee's stored reference.
     */
    private var referenceText = ""
    private var payeeName = ""
    /**
     * The payee's stored reference, which hasReferenceChanged compares with referenceText.
     */
    private var payeeReference = ""
    /** Whether the reference field holds the payee's own reference, as the screen filled it. */
    var referencePrefilled = false


    /**
     * Both toggles are read once at construction, so a toggle flipped later is not seen by code
     * that uses these fields.
     */
    private val futureDatedPaymentsEnabled: Boolean =
        FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)

    private val standingOrdersEnabled: Boolean =
        FeatureToggleEnum.EXISTING_PAYEE_STANDING_ORDERS.isEnabled(context)

    /**
     * Starts as an empty list, so collectors see no holidays until the coroutine in
     * loadBankHolidays sets a value.
     */
    private val _bankHolidays = MutableStateFlow<List<LocalDate>>(emptyList())
    val bankHolidays: StateFlow<List<LocalDate>> = _bankHolidays

    init {
        loadBankHolidays()
    }

    /**
     * Any exception from fetchBankHolidays is caught, and the list then comes straight from
     * HolidayCalendar.getHolidays(). An exception from that second call is not caught here.
     */
    private fun loadBankHolidays() {
        viewModelScope.launch {
            try {
                val holidays = fetchBankHolidays()
                _bankHolidays.value = holidays
            } catch (e: Exception) {
                _bankHolidays.value = HolidayCalendar.getHolidays()
            }
        }
    }

    private suspend fun fetchBankHolidays(): List<LocalDate> {
        return HolidayCalendar.getHolidays()
    }

    /**
     * Today is taken in the Europe/London zone, so the device's zone does not shift the default
     * date. For example, 00:30 on a device one hour ahead of London is still the previous day
     * here.
     */
    private val _paymentDate = MutableLiveData(LocalDate.now(ZoneId.of("Europe/London")))
    val paymentDateLiveData: LiveData<LocalDate> get() = _paymentDate

    /**
     * Carries no data. Each post only tells observers that the payment date was changed.
     */
    private val _dateChanged = MutableLiveData<Unit>()
    val dateChangedLiveData: LiveData<Unit> get() = _dateChanged

    private val _customerAccountsResult =
        MutableLiveData<Pair<ListCustomerAccountsResModel, ListOfBeneficiariesResModel>>()
    val customerAccountsResult: LiveData<Pair<ListCustomerAccountsResModel, ListOfBeneficiariesResModel>> =
        _customerAccountsResult

    private val _accountData = MutableLiveData<AccountModel>()
    val accountLiveData: LiveData<AccountModel> get() = _accountData

    private val _payeeData = MutableLiveData<PayeeModel>()
    val payeeLiveData: LiveData<PayeeModel> get() = _payeeData

    /**
     * Set to true by publishAccounts when the account has both a number and a sort code, or set
     * directly through setRefChanged.
     */
    private val _refChanged = MutableLiveData<Boolean>()
    val refChangedLiveData: LiveData<Boolean> get() = _refChanged

    private val _resetValidation = MutableLiveData<Boolean>()
    val resetValidationLiveData: LiveData<Boolean> get() = _resetValidation

    private val _dailyLimitError = MutableLiveData<CoopResourceError>()
    val dailyLimitError: LiveData<CoopResourceError> get() = _dailyLimitError

    private val _profanityError = MutableLiveData<CoopResourceError>()
    val profanityError: LiveData<CoopResourceError> get() = _profanityError

    private val _createPaymentResult = MutableLiveData<CoopResource<CreateDomesticPaymentResModel>>()
    val createPaymentResult: LiveData<CoopResource<CreateDomesticPaymentResModel>> get() = _createPaymentResult

    /**
     * Exposed as MutableLiveData, so holders of this property can post to it as well.
     */
    private val _validationErrors = MutableLiveData<List<String>>()
    val validationErrorsLiveData: MutableLiveData<List<String>> get() = _validationErrors

    /**
     * Posts loading true, awaits the repository, then routes by status. SUCCESS goes only to
     * createPaymentResult, so failures never appear on that stream. Any status other than SUCCESS
     * or ERROR posts nothing except the final loading false.
     */
    fun createDomesticPayment(createDomesticPaymentReqModel: CreateDomesticPaymentReqModel) {
        viewModelScope.launch {
            loadingState.postValue(true)
            val response =
                createPaymentRepository.createDomesticPayment(createDomesticPaymentReqModel)
            when (response.status) {
                CoopResourceStatus.SUCCESS -> {
                    _createPaymentResult.postValue(response)
                }

                CoopResourceStatus.ERROR -> {
                    val resModel = response.data
                    // Only the first error's messageId is checked. If the list holds [other,
                    // cumulative-exceeded], the generic branch is taken.
                    val errorCode = resModel?.errors?.firstOrNull()?.messageId

                    when (errorCode) {
                        // Sends a daily-limit error that carries a translation key, not text the
                        // user can read yet.
                        PaymentErrorCode.CUMULATIVE_PAYMENT_EXCEEDED.message -> {
                            _dailyLimitError.postValue(
                                CoopResourceError.DailyPaymentLimitReached(
                                    "i18n.common.move_money.pay_and_transfer.digital_payment_limit.cumulative.text"
                                )
                            )
                        }

                        PaymentErrorCode.PROFANITY_CHECK_FAILED.message -> {
                            _profanityError.postValue(response.error)
                        }

                        else -> {
                            // Uses the response's own error when there is one, otherwise
                            // GLOBAL_ERROR, so the errors stream always gets a value on this path.
                            response.error?.let {
                                mutableErrors.postValue(it)
                            } ?: run {
                                mutableErrors.postValue(CoopResourceError.GLOBAL_ERROR())
                            }
                        }
                    }
                }
            }

            loadingState.postValue(false)
        }
    }

    /**
     * Returns true if the check is bypassed, the reference is unchanged, or referenceText is
     * blank. For example, refChanged true, no bypass and referenceText "RENT" gives false.
     */
    fun isReferenceValid(
        refChanged: Boolean,
        shouldAvoidPaymentSecurityRefCheck: Boolean,
    ): Boolean {
        return shouldAvoidPaymentSecurityRefCheck || !refChanged || referenceText.isBlank()
    }

    /**
     * Debit fields come from the shared view model's account, and beneficiary fields come from its
     * fromAccount. digitalBeneficiaryId is read from payeeLiveData.value, so it reflects
     * setPayeeData only after that posted value has been delivered.
     */
    fun buildCreatePaymentRequest(
        quaveTroSharedViewModel: PaymentFlowViewModel,
        isReferenceEmpty: Boolean,
        isReferenceChanged: Boolean?,
    ): CreateDomesticPaymentReqModel {
        return CreateDomesticPaymentReqModel(
            clientContext = ClientContext(
                brand = context.getLanguage(),
                serviceIdentifier = ServiceIdentifier(
                    inFld = "IN001"
                )
            )
        ).apply {
            debitSortCode = quaveTroSharedViewModel.account?.sortCode
            debitAccountNumber = quaveTroSharedViewModel.account?.accountNumber
            debitAccountType = quaveTroSharedViewModel.account?.accountTypeCode
            benSortCode = quaveTroSharedViewModel.fromAccount?.sortCode
            benAccountNumber = quaveTroSharedViewModel.fromAccount?.accountNumber
            // The name is cut to at most 18 characters, so a 25-character name keeps its first 18
            // and a null name stays null.
            benName = quaveTroSharedViewModel.fromAccount?.name?.take(18)
            benAccountType = quaveTroSharedViewModel.fromAccount?.accountTypeCode
            payAmount = quaveTroSharedViewModel.amount
            transactionType = "PAY_UK_PAYEE"
            // When isReferenceEmpty is true, an empty reference is sent even if referenceText
            // holds text.
            benRef = if (isReferenceEmpty) "" else referenceText
            digitalBeneficiaryId = payeeLiveData.value?.digitalBeneficiaryId

            // With the toggle on, the chosen date goes out in LocalDate's ISO year-month-day form.
            // With it off, londonDate is used.
            if (futureDatedPaymentsEnabled) {
                effectDate = paymentDateLiveData.value.toString()
            } else {
                effectDate = londonDate
            }

            // When the argument is null, refChangedInd keeps whatever value the request model
            // gives it by default.
            isReferenceChanged?.let { refChangedInd = it }
        }
    }

    fun isStandingOrdersEnabled(): Boolean = standingOrdersEnabled

    /**
     * Replaces the current error list with a list holding only this id.
     */
    fun postMtsError(mtsErrorId: String) {
        _validationErrors.postValue(mutableListOf(mtsErrorId))
    }

    /**
     * Marks the current validator's field as optional or required if a validator exists. The reset
     * event is posted either way.
     */
    fun resetValidation(optional: Boolean) {
        accountValidation?.isOptional = optional
        _resetValidation.postValue(true)
    }

    fun notifyDateChanged() {
        _dateChanged.postValue(Unit)
    }

    /**
     * Uses setValue, so it must run on the main thread, as LiveData requires.
     */
    fun refreshToday() {
        _paymentDate.value = LocalDate.now(ZoneId.of("Europe/London"))
    }

    /**
     * Sets the date synchronously before posting the change event, so an observer of that event
     * already reads the new date.
     */
    fun setPaymentDate(date: LocalDate) {
        _paymentDate.value = date
        notifyDateChanged()
    }

    /**
     * Returns null when validation passed. Below the minimum length or value gives the
     * enter-amount text with the toggle on, otherwise the blank text. Above the maximum gives the
     * daily limit message. Too little balance picks between two texts by the cached toggle. Any
     * other response gives null.
     */
    fun getValidationErrorMessage(validationResult: ValidationResult): String? {
        if (validationResult.isValidationStatus) return null

        return when (validationResult.validationResponse) {
            ValidationResponse.MIN_LENGTH_ERROR ->
                if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)) amountEnterError
                else amountBlankError

            ValidationResponse.MAX_VALUE_ERROR ->
                dailyLimitMessage

            ValidationResponse.MIN_VALUE_ERROR ->
                if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)) amountEnterError
                else amountBlankError

            ValidationResponse.OUT_OF_BALANCE ->
                if (futureDatedPaymentsEnabled) insufficientAmountError
                else balanceLimitError

            else -> null
        }
    }

    /**
     * Builds the validator from the account's display limits, with the per-transaction cap as
     * maximum (null without a restriction model). It neither stores the account in selectedAccount
     * nor posts it to accountLiveData.
     */
    fun onAccountSelected(account: AccountModel) {
        val accountDisplay = AccountDisplay(account)
        accountValidation = accountDisplay.buildPaymentLimits(
            maximumValue = PaymentsRestrictionState.getRestrictionModel()?.dailyLimitsModel?.rawLimitPerTransaction
        )
        _resetValidation.postValue(true)
    }

    /**
     * Messages are collected in a fixed order: first the amount check (only when a validator
     * exists), then the reference check, then the profanity flag. An empty list means nothing
     * failed.
     */
    fun collectValidationErrors(): List<String> {
        val errors = mutableListOf<String>()

        val validation = accountValidation?.let {
            it.isValid(payeeName, paymentDateLiveData.value)
        }
        validation?.let { res ->
            val message = getValidationErrorMessage(res)
            if (message != null) errors.add(message)
        }

        val referenceError = getMessageOrNull(
            this.validationRules.isValid(referenceText)
        )
        if (referenceError != null) errors.add(referenceError)

        if (profanityFlagged) {
            errors.add(profanityErrorText)
        }

        return errors
    }

    /**
     * Wraps the stored lists in response models and sorts beneficiaries by name with
     * compareValues, which puts nulls first and compares case by case. For example, ["bob", null,
     * "Amy", "Zed"] becomes [null, "Amy", "Zed", "bob"].
     */
    fun loadAccountsAndBeneficiaries() {
        val localCustomerAccounts = ListCustomerAccountsResModel()
        val localBeneficiaries = ListOfBeneficiariesResModel()

        localCustomerAccounts.customerAccountsFrom = customerAccounts
        localBeneficiaries.beneficiariesSet =
            beneficiaries.sortedWith(
                Comparator { o1, o2 ->
                    compareValues(
                        o1.beneficiaryName,
                        o2.beneficiaryName
                    )
                },
            )

        publishAccounts(localCustomerAccounts, localBeneficiaries, selectedAccount)
    }

    /**
     * Gives only the amount message, using the same inputs as collectValidationErrors. Returns
     * null when there is no validator, the validator returns null, or the check passes.
     */
    fun getValidationMessage(): String? {
        accountValidation?.let { validatorFn ->
            val validation = validatorFn.isValid(payeeName, paymentDateLiveData.value)
            if (validation != null) return getValidationErrorMessage(validation)
        }
        return null
    }

    /**
     * Puts the header first, then a comma, then the items joined with ", ". For example, header
     * "Errors" with ["A", "B"] gives "Errors, A, B".
     */
    fun formatErrorList(validationResult: List<String>): String {
        return "$errorHeader, ${validationResult.joinToString { "$it" }}"
    }

    /**
     * Fills the accessibility template with the label and the date text, then appends the
     * double-tap hint after a space.
     */
    fun formatPaymentDate(paymentDateValue: String): String {
        val formattedaccessibilityText =
            paymentDateAccessibility.format(paymentDateLabel, paymentDateValue)
        return "$formattedaccessibilityText $doubleTapAccessibility"
    }

    fun getTitle(): String = title

    fun getContinueLabel(): String = continueLabel

    fun getPaymentLimitTitle(): String = paymentLimitTitle

    fun getProfanityErrorText(): String = profanityErrorText

    fun getReferenceText(): String = referenceText

    fun getAmountHeader(): String = amountHeader

    fun getAmountLabel(): String = amountLabel

    fun getErrorHeader(): String = errorHeader

    fun getCancelDialogMessage(): String = cancelDialogMessage

    fun getCancelBackLabel(): String = cancelBackLabel

    fun getCancelPaymentLabel(): String = cancelPaymentLabel

    fun getChangingReferenceInfo(): String = changingReferenceInfo

    fun getRestrictedSortCodeInfo(): String = restrictedSortCodeInfo

    fun getRestrictedSortCodeLink(): String = restrictedSortCodeLink

    fun getStandingOrderLabel(): String = standingOrderLabel

    /**
     * Hands the response's benRef and key to SecretSquirrelUtil.decode, and both may be null. The
     * branch chosen also changes referenceText and refFlag, so later calls such as
     * hasReferenceChanged see those values.
     */
    fun buildPaymentData(
        isDefaultReference: Boolean,
        createDomesticPaymentResModel: CreateDomesticPaymentResModel?,
        shouldAvoidPaymentSecurityRefValue: Boolean,
    ): PaymentDataModel {

        val benRef = createDomesticPaymentResModel?.paymentRequestObject?.benRef
        val decodedData = SecretSquirrelUtil.getInstance().decode(
            createDomesticPaymentResModel?.serviceIdentifierResponseData?.key,
            benRef,
        )

        // In the default-reference path the reference is hidden and sent empty, and referenceText
        // is cleared.
        return if (isDefaultReference) {
            referenceText = ""
            refFlag = true

            PaymentDataModel(
                fromAccount = accountLiveData.value,
                toPayeeAccount = payeeLiveData.value,
                amount = payeeName,
                reference = "",
                showReference = false,
                canDoBills = shouldAvoidPaymentSecurityRefValue,
                decodedPayeeData = decodedData,
                inFld = createDomesticPaymentResModel?.serviceIdentifierResponseData?.inFld,
                tfld = createDomesticPaymentResModel?.serviceIdentifierResponseData?.tfld,
                aflg = createDomesticPaymentResModel?.serviceIdentifierResponseData?.isAFlag == true,
                is2FARequired = createDomesticPaymentResModel?.is2FARequired,
                benRef = "",
                digitalBeneficiaryId = payeeLiveData.value?.digitalBeneficiaryId,
                effectDate = createDomesticPaymentResModel?.paymentRequestObject?.effectDate
            )
        } else {
            refFlag = false

            // Falls back to the payee's stored reference only when nothing was typed. If no payee
            // is loaded, it falls back to an empty string.
            if (referenceText.isEmpty()) {
                referenceText = payeeLiveData.value?.reference.orEmpty()
            }

            PaymentDataModel(
                fromAccount = accountLiveData.value,
                toPayeeAccount = payeeLiveData.value,
                amount = payeeName,
                reference = referenceText,
                showReference = true,
                canDoBills = shouldAvoidPaymentSecurityRefValue,
                decodedPayeeData = decodedData,
                inFld = createDomesticPaymentResModel?.serviceIdentifierResponseData?.inFld,
                tfld = createDomesticPaymentResModel?.serviceIdentifierResponseData?.tfld,
                aflg = createDomesticPaymentResModel?.serviceIdentifierResponseData?.isAFlag == true,
                is2FARequired = createDomesticPaymentResModel?.is2FARequired,
                benRef = createDomesticPaymentResModel?.paymentRequestObject?.benRef.orEmpty(),
                digitalBeneficiaryId = payeeLiveData.value?.digitalBeneficiaryId,
                effectDate = createDomesticPaymentResModel?.paymentRequestObject?.effectDate
            )
        }
    }

    /**
     * Posts the pair as it is and does not re-sort it. refChanged is posted only when both the
     * account number and the sort code turn into non-empty strings.
     */
    fun publishAccounts(
        customerAccounts: ListCustomerAccountsResModel,
        beneficiariesList: ListOfBeneficiariesResModel,
        accountModel: AccountModel,
    ) {
        _customerAccountsResult.postValue(Pair(customerAccounts, beneficiariesList))
        if (accountModel.accountNumber.toString()
                .isNotEmpty() && accountModel.sortCode.toString().isNotEmpty()
        ) {
            setRefChanged(true)
        }
    }

    fun getReferenceInfo(): String = referenceInfo

    fun getReferenceCountMessage(): String = referenceCountMessage

    fun getReferenceOptionalLabel(): String = referenceOptionalLabel

    fun getReferenceHeader(): String = referenceHeader

    fun getMessageOrNull(validationResult: ValidationResult): String? {
        return if (validationResult.isValidationStatus) null
        else null
    }

    fun getLastResultCode(): Int = lastResultCode


    fun getAccountValidation(): FieldValidator? = accountValidation

    fun getSelectedAccount(): AccountModel = selectedAccount

    fun getPayeeName(): String = payeeName

    fun getPayeeReference(): String = payeeReference

    fun getRefFlag(): Boolean = refFlag

    fun isFutureDatedEnabled(): Boolean = futureDatedEnabled

    /**
     * setAccountData and setPayeeData use postValue, so a read of .value right after the call can
     * still return the old model.
     */
    fun setAccountData(checkedData: AccountModel) {
        _accountData.postValue(checkedData)
    }

    fun setPayeeData(checkedData: PayeeModel) {
        _payeeData.postValue(checkedData)
    }

    /**
     * Posts null to the account, payee, refChanged and reset streams, so observers must accept
     * null. If both reset posts happen before the main thread runs, LiveData delivers only the
     * last one, true. payeeReference, selectedAccount, the lists, profanityFlagged and the date
     * are left unchanged.
     */
    fun resetState() {
        _customerAccountsResult.postValue(null)
        _accountData.postValue(null)
        _payeeData.postValue(null)
        _refChanged.postValue(null)
        _resetValidation.postValue(null)

        payeeName = ""
        referenceText = ""
        refFlag = false
        resetValidation(false)
    }

    /**
     * True only when referenceText is non-empty and differs from payeeReference, comparing case by
     * case. For example, "ABC" against "abc" gives true, and an empty referenceText gives false.
     */
    fun hasReferenceChanged(): Boolean {
        return if (!payeeReference.equals(referenceText) && referenceText.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    fun setProfanityFlagged(boolean: Boolean) {
        profanityFlagged = boolean
    }

    fun setPayeeReference(newReference: String) {
        payeeReference = newReference
    }

    fun setReferenceText(newReference: String) {
        referenceText = newReference
    }

    fun setPayeeName(newPayeeName: String) {
        payeeName = newPayeeName
    }

    fun setSelectedAccount(account: AccountModel) {
        selectedAccount = account
    }

    fun setBeneficiaries(newBeneficiaries: List<BeneficiariesDataResModel>) {
        beneficiaries = newBeneficiaries
    }

    fun setCustomerAccounts(newCustomerAccounts: List<CustomerAccount>?) {
        customerAccounts = newCustomerAccounts
    }

    fun setRefFlag(flag: Boolean) {
        refFlag = flag
    }

    fun setFutureDatedEnabled(newState: Boolean) {
        futureDatedEnabled = newState
    }

    fun setLastResultCode(resultCode: Int) {
        lastResultCode = resultCode
    }

    /**
     * Posts asynchronously, so observers get the value on the main thread later.
     */
    fun setRefChanged(changed: Boolean) {
        _refChanged.postValue(changed)
    }
}
