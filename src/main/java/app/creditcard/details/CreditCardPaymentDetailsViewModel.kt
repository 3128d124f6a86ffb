/*
 * Backs the credit card payment details screen: it holds translated labels, the typed amount and
 * the payment limits of the chosen card, turns validation results into error texts, builds the
 * domestic payment request and sends it through the repository. A caller first passes the chosen
 * card to setSelectedAccount, which creates paymentRequest and flips hasAccountLive;
 * validatePaymentRequest and collectValidationErrors check amount against it only after that.
 * Results come back through LiveData, the created payment in createPaymentResultLive and failures
 * in the inherited error and loading state, so the screen observes rather than waiting on calls.
 */
package app.creditcard.details

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.callbacks.toCustomerAccountWithFlags
import app.account.display.AccountDisplay
import app.accounts2.formatAmount
import app.format.Translator
import app.format.Validator
import app.payment3.CreateDomesticPaymentRepository
import app.rules.FieldValidator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.move_money_matrix.MoveMoneyRules
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.ValidationResponse
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import com.meldenia.cooprest.models.response.CustomerAccount
import decimal.getLanguage
import kotlinx.coroutines.launch

class CreditCardPaymentDetailsViewModel(
    private val context: Context,
    private val repository: CreateDomesticPaymentRepository,
    ) : ConsentRedirectionViewModel(), Translator, Validator {
    companion object

    /**
     * Each label is translated once, while the view model is built, so a language change
     * afterwards is not seen by an instance that already exists.
     */
    private val titleText: String = translate("i18n.common.move_money.credit_card_payment.navbar.title", context)
    val continueText: String = translate("i18n.common.continue", context)
    val cancelDialogMessage: String = translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)
    val backToPaymentText: String = translate("i18n.common.move_money.cancel_action.back_to_payment", context)
    val cancelPaymentText: String = translate("i18n.common.move_money.cancel_action.cancel_payment", context)
    val amountHeaderText: String = translate("i18n.common.move_money.amount_header_text", context)
    val infoText: String = translate("i18n.common.move_money.credit_card_payment.infobox.text", context)
    val minimumPaymentInfoText: String = translate("i18n.common.move_money.credit_card_payment.minimum_payment_infobox.text", context)
    val otherAmountText: String = translate("i18n.common.move_money.credit_card_payment.other_amount.text", context)
    val minimumPaymentText: String = translate("i18n.common.move_money.credit_card_payment.minimum_payment.text", context)
    val fullRepaymentText: String = translate("i18n.common.move_money.credit_card_payment.full_repayment.text", context)
    val nextPaymentDueText: String = translate("i18n.common.move_money.credit_card_payment.next_payment_due.text", context)
    val insufficientMoneyText: String = translate("i18n.common.move_money.credit_card_payment.insufficient_money.text", context)
    val errorBoxHeaderText: String = translate("i18n.common.move_money.error_box.header.text", context)
    private val amountLengthErrorText: String = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.blank.error.txt", context)
    val choosePaymentAmountText: String = translate("i18n.common.move_money.credit_card_payment.choose_payment_amount.text", context)
    val chooseCreditCardText: String = translate("i18n.common.account_picker.choose_a_credit_card", context)
    private val amountMinErrorText: String = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.blank.error.txt", context)
    /**
     * The two translations are joined with no separator, so any space between them has to come
     * from the translated texts.
     */
    private val amountMaxErrorText: String = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.max.error.txt", context) +
            translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount_limit", context)
    private val balanceLimitErrorText: String = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.amount.balance_limit.error.txt", context)
    val selectAccountMessageText: String = translate("i18n.common.move_money.credit_card_payment.select_account_modal_message.text", context)
    val unavailableText: String = translate("i18n.common.unavailable", context)

    /**
     * Set only when the repository reports SUCCESS; errors go to the inherited error state
     * instead.
     */
    private val createPaymentResult = MutableLiveData<CoopResource<CreateDomesticPaymentResModel>>()
    val createPaymentResultLive: LiveData<CoopResource<CreateDomesticPaymentResModel>> = createPaymentResult

    /**
     * Only ever set to true, when a card is chosen; until then it holds no value.
     */
    private val hasAccount = MutableLiveData<Boolean>()
    val hasAccountLive: LiveData<Boolean> = hasAccount

    /**
     * Holds whatever list addValidationError last set, not a running total.
     */
    private val validationErrors = MutableLiveData<List<String>>()
    val validationErrorsLive: MutableLiveData<List<String>> = validationErrors


    /**
     * The toggle is read once at construction, so every request built by this instance follows the
     * same setting.
     */
    private val profanityCheckEnabled = FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(context)

    /**
     * Raw amount text, checked by validatePaymentRequest against the limits in paymentRequest.
     */
    var amount = ""
    /**
     * Stays null until setSelectedAccount runs, and while it is null validation returns null and
     * yields no errors.
     */
    var paymentRequest: FieldValidator? =  null
        private set
    var isSelected = false
        private set

    val title: String get() = titleText

    fun setSelectedAccount(account: AccountModel) {
        paymentRequest = AccountDisplay(account).buildPaymentLimits()
        hasAccount.value = (true)
    }

    fun setSelected(selected: Boolean){
        isSelected = selected
    }

    /**
     * Returns null unless the account is not blocked and its type is exactly CreditCardAccount;
     * the product category is put into a string template, so a null category is passed to the
     * rules as the text "null".
     */
    fun toCustomerAccount(account: Account): CustomerAccount? {
        if (account.getAccountStatus() != "DOMESTIC_ACCOUNT_BLOCKED" && account.get_accountType() == "CreditCardAccount") {
            val canPayFas = MoveMoneyRules(context).canDoFundTransferTo("${account.product.productCat}")
            val canPayBill =  MoveMoneyRules(context).canDoBillPaymentTo("${account.product.productCat}")
            return account.toCustomerAccountWithFlags(canPayFas, canPayBill)
        }
        return null
    }

    /**
     * A null selected does not count as false here; the result is true for an explicit false, a
     * blank value, or the literal text "null", which is what a null gives when concatenated into a
     * string.
     */
    fun isEmptyOrFalse(selected: Boolean?, value: String): Boolean {
        return selected == false || value.isBlank() || value == "null"
    }


    /**
     * Null gives false, so only an explicit false counts.
     */
    fun isFalse(selected: Boolean?): Boolean {
        return selected == false
    }

    /**
     * joinToString separates items with ", ", so header "Error" and ["A", "B"] give "Error, A, B".
     */
    fun formatValidationErrors(validationResult: List<String>): String {
        return "${errorBoxHeaderText}, ${validationResult.joinToString { it }}"
    }


    fun validatePaymentRequest(): ValidationResult?  {
       return paymentRequest?.let { it.isValid(amount) }
    }

    /**
     * The list holds at most one message and is empty when no card is chosen, the amount is valid,
     * or the response has no mapped text.
     */
    fun collectValidationErrors(): List<String> {
        val validationResult = validatePaymentRequest()
        val messages = mutableListOf<String>()
        validationResult?.let { mapValidationError(it) }?.let { messages.add(it) }
        return messages
    }


    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared; loading is
     * shown for the whole call, and an error with no detail falls back to GLOBAL_ERROR.
     */
    fun createDomesticPayment(createDomesticPaymentReqModel: CreateDomesticPaymentReqModel){
        viewModelScope.launch {
            loadingState.value = true
            val result = repository.createDomesticPayment(createDomesticPaymentReqModel)
            when (result.status) {
                CoopResourceStatus.SUCCESS -> createPaymentResult.value = result
                CoopResourceStatus.ERROR -> mutableErrors.value =
                    // lets use the error we get here if it exists
                    result.error ?: CoopResourceError.GLOBAL_ERROR()
            }
            loadingState.value = false
        }
    }

    /**
     * Only 1 counts as selected; null, 0 and any other number give false.
     */
    fun isSelectedFlag(selected: Int?): Boolean {
        return selected == 1
    }



    fun buildDomesticPaymentRequest(
        selectedAmountToPay: String, toAccount: AccountModel?, fromAccount: AccountModel?
    ): CreateDomesticPaymentReqModel {
        val control = CreateDomesticPaymentReqModel(
            ClientContext(
                context.getLanguage(),
                serviceIdentifier = ServiceIdentifier("IN001")
            )
        )
        // The request is marked as a credit card payment and debits the source account.
        control.transactionType = "CREDIT_CARD_PAYMENT"
        // Appending "" makes these strings even when fromAccount is null, in which case they hold
        // the text "null".
        control.debitSortCode = fromAccount?.sortCode + ""
        control.debitAccountNumber = fromAccount?.accountNumber + ""
        control.debitAccountType = fromAccount?.accountTypeCode + ""
        // The card name is cut to at most 18 characters, so a 22-character name keeps only its
        // first 18.
        control.benName = toAccount?.name?.take(18)
        control.payAmount = selectedAmountToPay
        control.saveBeneficiary = false
        // The payment takes effect on the date held in londonDate.
        control.effectDate = londonDate
        control.visaCardNumber = toAccount?.creditCardNumber + ""
        // refChangedInd is set only when the profanity toggle is on; otherwise it keeps the value
        // the request model gives it.
        if (profanityCheckEnabled) control.refChangedInd = false
        return control
    }

    /**
     * Replaces any earlier errors with a single-item list, so observers see one error at a time.
     */
    fun addValidationError(mtsErrorId: String){
        val changedList = mutableListOf<String>()
        changedList.add(mtsErrorId)
        validationErrors.value = changedList
    }

    /**
     * Returns null for a passing result and for any response other than the four amount cases
     * handled below.
     */
    fun mapValidationError(validationResult: ValidationResult): String? {
        if (validationResult.isValidationStatus) return null
        return when (validationResult.validationResponse) {
            ValidationResponse.MAX_VALUE_ERROR -> amountMaxErrorText

            ValidationResponse.MIN_LENGTH_ERROR -> amountLengthErrorText

            ValidationResponse.MIN_VALUE_ERROR -> amountMinErrorText

            ValidationResponse.OUT_OF_BALANCE -> insufficientMoneyText
            else -> null
        }
    }

    /**
     * A null input gives an empty string instead of a formatted amount.
     */
    fun formatAmountDisplay(getAmount: String?): String {
       return getAmount?.toCurrencyFormat(false, false)?.formatAmount() ?: ""
    }

}
