/*
 * Drives the credit card payment confirmation screen: it translates its labels up front, sends the
 * payment through the repository and routes the outcome to LiveData the screen observes.
 * createDomesticPayment publishes successes on resource and passes failures to handleError or
 * mutableErrors. handleError sorts server message ids into a translated errorMessage, a warning
 * flag or a generic error. A request built by buildPaymentRequest from an earlier response and the
 * decoded payee data is what createDomesticPayment sends.
 */
package app.payment.args

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.common.ServerErrorTranslator
import app.format.Translator
import app.format.translate
import app.payment3.CreateDomesticPaymentRepository

import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.authutil.DecodedPayeeData
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel

import decimal.language

import kotlinx.coroutines.launch

import galnerio.PaymentErrorCode

/**
 * The Context is kept for the whole life of the ViewModel, because translations, the feature
 * toggle and the request language all read it.
 */
class CreditCardConfirmPaymentViewModel(
    private val context: Context,
    val createPaymentRepository: CreateDomesticPaymentRepository,
    ) : ConsentRedirectionViewModel(), Translator {

    /**
     * Carries only successful payment responses; failures go to errorMessage, warningShown or
     * mutableErrors instead.
     */
    private val _resource: MutableLiveData<CoopResource<CreateDomesticPaymentResModel>> = MutableLiveData()
    val resource: LiveData<CoopResource<CreateDomesticPaymentResModel>> = _resource

    /**
     * Starts as an empty model; requiresTwoFactor reads its is2FARequired flag, so the answer
     * reflects whatever response a caller assigned last.
     */
    var paymentResponse = CreateDomesticPaymentResModel()
    var payeeData = DecodedPayeeData()

    companion object

    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    val errorMessage : LiveData<String> = _errorMessage

    /**
     * Set to true when the server reports the outstanding-payment message id, so the screen can
     * show that warning instead of an error.
     */
    private val _warningShown: MutableLiveData<Boolean> = MutableLiveData()
    val warningShown: MutableLiveData<Boolean> = _warningShown

    /**
     * Read once at construction; buildPaymentRequest uses it to decide whether to set
     * refChangedInd.
     */
    private val profanityCheckEnabled = FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(context)

    /**
     * These labels are translated once, when the ViewModel is built, so they keep the language
     * that was active at that moment.
     */
    val title: String = "i18n.common.move_money.pay_an_existing_payee.confirm_detail.title.txt".translate(context)
    val creditCardInfoText: String = "i18n.common.move_money.credit_card_payment.infobox.text".translate(context)
    val fromHeaderText: String = "i18n.common.move_money.from_header_text".translate(context)
    val toHeaderText: String = "i18n.common.move_money.to_header_text".translate(context)
    val amountHeaderText: String = "i18n.common.move_money.amount_header_text".translate(context)
    val cancelDialogMessage: String = "i18n.common.move_money.cancel_payment_dialog.message.text".translate(context)
    val backToPaymentText: String = "i18n.common.move_money.cancel_action.back_to_payment".translate(context)
    val cancelPaymentText: String = "i18n.common.move_money.cancel_action.cancel_payment".translate(context)
    val confirmAndPayText: String = "i18n.common.move_money.confirm_and_pay".translate(context)
    val logoutErrorTitle: String = "i18n.common.logout.error.dialog.title".translate(context)
    val logoutReturnToLogin: String = "i18n.common.logout.error.dialog.return_to_login".translate(context)
    val logoutLoggedOutInfo: String = "i18n.common.logout.error.dialog.info_logged_out".translate(context)
    val alreadyPaidTitle: String = "i18n.common.move_money.credit_card_payment_already_made_dialog_title.text".translate(context)
    val alreadyPaidText: String = "i18n.common.move_money.credit_card_payment_already_made.text".translate(context)
    val returnToAccountsText: String = "i18n.common.move_money.return_to_my_accounts.button.title".translate(context)

    fun requiresTwoFactor(): Boolean {
        return paymentResponse.is2FARequired
    }

    /**
     * Routes a message id to exactly one output: the listed payment codes become a translated
     * errorMessage, the outstanding-payment id sets warningShown, and anything else publishes
     * error, or GLOBAL_ERROR when error is null.
     */
    fun handleError(messageId: String?, error: CoopResourceError?) {
        if (messageId == PaymentErrorCode.ERROR_ID_2019.message ||
            messageId == PaymentErrorCode.ERROR_ID_2020.message ||
            messageId == PaymentErrorCode.ERROR_ID_2021.message ||
            messageId == PaymentErrorCode.ERROR_ID_2022.message ||
            messageId == PaymentErrorCode.ERROR_ID_2069.message ||
            messageId == PaymentErrorCode.ERROR_ID_2070.message ||
            messageId == PaymentErrorCode.ERROR_ID_2071.message ||
            messageId == PaymentErrorCode.ERROR_ID_2073.message ||
            messageId == PaymentErrorCode.ERROR_ID_2075.message ||
            messageId == PaymentErrorCode.ERROR_ID_2076.message ||
            messageId == PaymentErrorCode.ERROR_ID_2081.message ||
            messageId == PaymentErrorCode.ERROR_ID_2176.message ||
            messageId == PaymentErrorCode.ERROR_ID_2187.message ||
            messageId == PaymentErrorCode.ERROR_ID_2188.message ||
            messageId == PaymentErrorCode.ERROR_ID_2210.message ||
            messageId == PaymentErrorCode.ERROR_ID_2211.message ||
            messageId == PaymentErrorCode.ERROR_ID_2072.message ||
            messageId == PaymentErrorCode.ERROR_ID_2077.message
        ) {
            // Publish the translated server error message
            _errorMessage.value = ServerErrorTranslator.translateServerError(messageId, context)
            return
        }

        if (messageId == "common.paymentOutstandingSeeBillPayments") {
            warningShown.value = true
            return
        }
        // From createDomesticPayment error is never null here, so the GLOBAL_ERROR branch only
        // serves other callers.
        when (error) {
            null -> mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
            else -> mutableErrors.value = error
        }
    }

    /**
     * Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared; loadingState
     * wraps the repository call.
     */
    fun createDomesticPayment(paymentReqModel: CreateDomesticPaymentReqModel) {
        viewModelScope.launch {
            loadingState.value = true
            val response = createPaymentRepository.createDomesticPayment(paymentReqModel)

            when(response.status) {
                CoopResourceStatus.SUCCESS -> {
                    _resource.value = response
                }
                CoopResourceStatus.ERROR -> {
                    val error = response.error
                    if (error != null) {
                        // Only the first entry of the response's errors list decides the handling;
                        // an ERROR with no error list falls back to the plain error dialog.
                        val responseData = response.data as CreateDomesticPaymentResModel?
                        val errors = responseData?.errors
                        if (!errors.isNullOrEmpty()) {
                            handleError(errors[0].messageId, response.error)
                        } else {
                            //normal dialog
                            mutableErrors.value = error
                        }
                    }
                    else {
                        // An ERROR status without any error object still shows the generic global
                        // error.
                        mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                    }
                }
            }
            // Cleared after either outcome, so the loading indicator hides once the result is
            // published.
            loadingState.value = false
        }
    }

    /**
     * Copies the debit account, card and transaction fields from the earlier response and takes
     * the amount from the decoded payee data.
     */
    fun buildPaymentRequest(model: CreateDomesticPaymentResModel?, decodedPayeeData: DecodedPayeeData) : CreateDomesticPaymentReqModel {
        val language = context.language
        // A null model or tfld gives the text "null" here, because toString on a null reference
        // returns that string; visaCardNumber below behaves the same way.
        val tfld = model?.serviceIdentifierResponseData?.tfld.toString()
        val serviceIdentifier = ServiceIdentifier("IN002", tfld)
        val clientContext = ClientContext(brand = language, serviceIdentifier = serviceIdentifier)
        val requestModel = CreateDomesticPaymentReqModel(clientContext = clientContext)
        requestModel.debitSortCode = model?.paymentRequestObject?.debitSortCode
        requestModel.debitAccountNumber = model?.paymentRequestObject?.debitAccountNumber
        requestModel.debitAccountType = model?.paymentRequestObject?.debitAccountType
        // The beneficiary name is cut to at most 18 characters, so a 25-character name keeps its
        // first 18; shorter names pass unchanged.
        requestModel.benName = model?.paymentRequestObject?.benName?.take(18)
        requestModel.payAmount = decodedPayeeData.decodedAmount
        requestModel.effectDate = londonDate
        requestModel.saveBeneficiary = false
        requestModel.visaCardNumber = model?.paymentRequestObject?.visaCardNumber.toString()
        requestModel.transactionType = model?.paymentRequestObject?.transactionType
        // With the toggle off, refChangedInd keeps whatever default the request model gives it.
        if (profanityCheckEnabled) requestModel.refChangedInd = false
        return requestModel
    }
}
